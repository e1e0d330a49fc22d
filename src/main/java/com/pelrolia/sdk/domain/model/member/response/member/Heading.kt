package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import app.common.vr6

data class Heading(

	@field:vr6("Ar")
	val ar: String?,

	@field:vr6("En")
	val en: String?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeString and readString carry null themselves, so no presence flag is needed. The
		// order ar then en must match createFromParcel.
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
