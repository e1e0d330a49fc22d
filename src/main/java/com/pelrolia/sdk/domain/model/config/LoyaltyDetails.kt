/*
 * Loyalty details data mapped from JSON by Gson and passed through Parcel, holding an optional
 * LoyaltyDetailsInfo and four strings. The Parcel constructor reads back exactly what
 * writeToParcel writes, in the same order, and CREATOR builds instances through that constructor.
 */
package com.pelrolia.sdk.domain.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyDetails(
    @SerializedName("details") val details: LoyaltyDetailsInfo?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("note") val note: String?,
    @SerializedName("title") val title: String?

):Parcelable{
    // A leading int flag marks whether the details object follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LoyaltyDetailsInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }



    companion object CREATOR : Parcelable.Creator<LoyaltyDetails> {
        override fun createFromParcel(parcel: Parcel): LoyaltyDetails {
            return LoyaltyDetails(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order must match the Parcel constructor, because changing one side alone shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val details = this.details
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested info is written inline with no class name, so the constructor reads it
            // through LoyaltyDetailsInfo.CREATOR.
            details.writeToParcel(parcel, flags)
        }
        parcel.writeString(cta)
        parcel.writeString(desc)
        parcel.writeString(note)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
