/*
 * Describes one vendor integration record for a member: its id, active and deleted flags, and
 * vendor identifiers, parsed by Gson and parcelled field by field.
 */
package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IntegrationId(

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("isActive")
	val isActive: Boolean,

	@field:SerializedName("isMemberDeleted")
	val isMemberDeleted: Boolean,

	@field:SerializedName("vendor")
	val vendor: String,

	@field:SerializedName("vendorMemberId")
	val vendorMemberId: String
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		// Booleans are written as 1 or 0, and the reader maps any nonzero int back to true.
		dest.writeInt(if (isActive) 1 else 0)
		dest.writeInt(if (isMemberDeleted) 1 else 0)
		dest.writeString(vendor)
		dest.writeString(vendorMemberId)
	}

	companion object CREATOR : Parcelable.Creator<IntegrationId> {
		/**
		 * Strings are read with !! because the constructor takes non-null values; reading a null
		 * string throws NullPointerException.
		 */
		override fun createFromParcel(parcel: Parcel) = IntegrationId(
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readString()!!
		)

		override fun newArray(size: Int): Array<IntegrationId?> {
			return arrayOfNulls(size)
		}
	}
}
