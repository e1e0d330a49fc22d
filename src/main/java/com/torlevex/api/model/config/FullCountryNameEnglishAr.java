/*
 * Holds a country name under the JSON keys En and Ar, and each getter returns "" when
 * StringUtils.isEmpty finds its stored value empty. The Parcel carries the raw fields, writing en
 * and then ar and reading them in that order. A null therefore survives parcelling and becomes ""
 * only when a getter is called.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.StringUtils;
import com.google.gson.annotations.SerializedName;

public class FullCountryNameEnglishAr implements Parcelable {

    /**
     * Reads en before ar to match writeToParcel; the fields themselves are declared below this
     * constructor.
     */
    public FullCountryNameEnglishAr(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }
    @SerializedName("En")
    private String en;

    @SerializedName("Ar")
    private String ar;

    public static final Creator<FullCountryNameEnglishAr> CREATOR = new Creator<FullCountryNameEnglishAr>() {
        @Override
        public FullCountryNameEnglishAr createFromParcel(Parcel in) {
            return new FullCountryNameEnglishAr(in);
        }

        @Override
        public FullCountryNameEnglishAr[] newArray(int size) {
            return new FullCountryNameEnglishAr[size];
        }
    };

    /**
     * Returns "" instead of the stored value whenever StringUtils.isEmpty(ar) is true.
     */
    public String getAr() {
        return StringUtils.isEmpty(ar) ? "" : ar;
    }

    /**
     * Applies the same rule as getAr to en.
     */
    public String getEn() {
        return StringUtils.isEmpty(en) ? "" : en;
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
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the raw fields, not the getters' results, so an empty value keeps its original
        // form across the Parcel.
        parcel.writeString(en);
        parcel.writeString(ar);
    }
}
