/*
 * Holds one brand's loyalty flag and point balance, read from JSON by Gson and passed between
 * Android components as a Parcelable; writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrandLoyalty(

	@field:SerializedName("isLoyaltyMember")
	val isLoyaltyMember: Boolean?,

	@field:SerializedName("pointBalance")
	val pointBalance: Int?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A lone 0 flag stands for null, while a 1 flag comes before the value, so a null
		// membership and a false one stay distinct.
		if (isLoyaltyMember == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (isLoyaltyMember) 1 else 0)
		}
		if (pointBalance == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(pointBalance)
		}
	}

	companion object CREATOR : Parcelable.Creator<BrandLoyalty> {
		override fun createFromParcel(parcel: Parcel): BrandLoyalty {
			return BrandLoyalty(
				if (parcel.readInt() == 0) null
				else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
			)
		}

		override fun newArray(size: Int): Array<BrandLoyalty?> {
			return arrayOfNulls(size)
		}
	}
}
