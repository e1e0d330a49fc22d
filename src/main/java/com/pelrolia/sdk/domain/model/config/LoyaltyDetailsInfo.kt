/*
 * Question-and-answer details mapped from JSON by Gson, which LoyaltyDetails writes inline inside
 * its own parcel. The answer list is parcelled by hand: writeToParcel writes a presence flag, then
 * a count, then each Answer, and the Parcel constructor reads these back in the same order before
 * the three strings.
 */
package com.pelrolia.sdk.domain.model.config

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LoyaltyDetailsInfo(
    @SerializedName("ans") val answers: ArrayList<Answer>?,
    @SerializedName("desc") val description: String?,
    @SerializedName("ques") val question: String?,
    @SerializedName("title") val title: String?
) : Parcelable {
    // A leading int flag marks whether the list follows, then its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Answer>(size)
            for (i in 0 until size) {
                // Reads each Answer through parcelize's parcelableCreator, with no class name
                // before it, matching what writeToParcel writes.
                list.add(parcelableCreator<Answer>().createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val answers = this.answers
        if (answers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two answers this writes 1, then 2, then both Answer payloads, while an empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(answers.size)
            for (answer in answers) {
                answer.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(description)
        parcel.writeString(question)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyDetailsInfo> {
        override fun createFromParcel(parcel: Parcel): LoyaltyDetailsInfo {
            return LoyaltyDetailsInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyDetailsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
