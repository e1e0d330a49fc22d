/*
 * Holds six optional strings read from JSON and lets them pass between Android components as a
 * Parcel. writeToParcel writes them in constructor order and Creator reads them back in that same
 * order, so reordering either side shifts values into the wrong fields.
 */
package com.solmeno.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Login(
    @SerializedName("_id")
    val id: String?,

    @SerializedName("fullPhnNo")
    val fullPhnNo: String?,

    @SerializedName("cCode")
    val cCode: String?,

    @SerializedName("phnNo")
    val phnNo: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("name")
    val name: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * writeString accepts null, so absent fields round-trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)

        out.writeString(fullPhnNo)

        out.writeString(cCode)

        out.writeString(phnNo)

        out.writeString(email)

        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Login> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Login = Login(parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Login> = Creator()
    }
}
