/*
 * Pairs two strings from the JSON keys Ar and En and carries them as a Parcelable. writeToParcel
 * writes ar before en and the constructor reads them in that order. Because both are Strings,
 * changing the order on only one side would exchange the values with no error.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email implements Parcelable {

    @Expose
    @SerializedName("Ar")
    private String ar;

    @Expose
    @SerializedName("En")
    private String en;

    /**
     * Unlike FullCountryNameEnglishAr, the getters return the stored values unchanged, so null can
     * come back.
     */
    public Email(Parcel in) {
        ar = in.readString();
        en = in.readString();
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ar);
        dest.writeString(en);
    }
}
