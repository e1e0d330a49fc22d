/*
 * Holds a joining bonus's expiry and metric amount, both kept as strings as they arrive in JSON,
 * and parcels them in declaration order.
 */
package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JoiningBonusInfo(

	@field:SerializedName("expiresAt")
	val expiresAt: String,

	@field:SerializedName("metricAmount")
	val metricAmount: String
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(expiresAt)
		dest.writeString(metricAmount)
	}

	companion object CREATOR : Parcelable.Creator<JoiningBonusInfo> {
		/**
		 * Fields are read back in the order they were written, expiresAt first; !! makes a null
		 * string fail here.
		 */
		override fun createFromParcel(parcel: Parcel): JoiningBonusInfo {
			return JoiningBonusInfo(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<JoiningBonusInfo?> {
			return arrayOfNulls(size)
		}
	}
}
