/*
 * Holds a heading's text under the JSON keys Ar and En, and parcels it as two strings.
 */
package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Heading(

	@field:SerializedName("Ar")
	val ar: String?,

	@field:SerializedName("En")
	val en: String?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeString accepts null and readString gives it back, so either text may be missing;
		// the reader takes ar first, matching this order.
		dest.writeString(ar)
		dest.writeString(en)
	}

	companion object CREATOR : Parcelable.Creator<Heading> {
		override fun createFromParcel(parcel: Parcel): Heading {
			return Heading(
				parcel.readString(),
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<Heading?> {
			return arrayOfNulls(size)
		}
	}
}
