/*
 * Groups the loyalty entries for three brands with an overall total, parsed by Gson and parcelled
 * by writing each BrandLoyalty's own parcel layout after a presence flag.
 */
package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtraPointsModelResponse(

	@field:SerializedName("kfc")
	val kfc: BrandLoyalty?,

	@field:SerializedName("phd")
	val phd: BrandLoyalty?,

	@field:SerializedName("hrd")
	val hrd: BrandLoyalty?,

	@field:SerializedName("total")
	val total: Int
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Each brand writes 0 when absent, or 1 followed by the nested BrandLoyalty fields; the
		// reader checks that flag before delegating, so an absent brand takes up only one int.
		if (kfc == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			kfc.writeToParcel(dest, flags)
		}
		if (phd == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			phd.writeToParcel(dest, flags)
		}
		if (hrd == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			hrd.writeToParcel(dest, flags)
		}
		// total cannot be null, so it is written last with no presence flag.
		dest.writeInt(total)
	}

	companion object CREATOR : Parcelable.Creator<ExtraPointsModelResponse> {
		override fun createFromParcel(parcel: Parcel): ExtraPointsModelResponse {
			return ExtraPointsModelResponse(
				if (parcel.readInt() == 0) null else BrandLoyalty.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else BrandLoyalty.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else BrandLoyalty.CREATOR.createFromParcel(parcel),
				parcel.readInt(),
			)
		}

		override fun newArray(size: Int): Array<ExtraPointsModelResponse?> {
			return arrayOfNulls(size)
		}
	}
}
