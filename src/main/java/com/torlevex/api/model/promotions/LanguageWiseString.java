/*
 * Keeps one deal text in English and Arabic, filled by Gson from the "En" and "Ar" keys, and
 * carries both across Android components as a Parcelable. No language is chosen here; callers pick
 * getEn or getAr.
 */
package com.torlevex.api.model.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A deal text in English and Arabic.
 */
public class LanguageWiseString implements Parcelable {

    @Expose
    @SerializedName("En")
    private String en;
    @Expose
    @SerializedName("Ar")
    private String ar;

    public static final Creator<LanguageWiseString> CREATOR = new Creator<LanguageWiseString>() {
        @Override
        public LanguageWiseString createFromParcel(Parcel in) {
            return new LanguageWiseString(in);
        }

        @Override
        public LanguageWiseString[] newArray(int size) {
            return new LanguageWiseString[size];
        }
    };

    public LanguageWiseString() {
    }

    /**
     * Reads English then Arabic, the order writeToParcel writes them; swapping one side would show
     * each text in the other language.
     */
    public LanguageWiseString(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en);
        dest.writeString(ar);
    }
}
