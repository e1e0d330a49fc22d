/*
 * Stores one message in an English and an Arabic variant under the JSON keys "En" and "Ar". It
 * picks the variant at read time from the language held by the shared CountryPrefManager instance.
 * Both strings are parcelled, English first.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.preference.CountryPrefManager;

import com.google.gson.annotations.SerializedName;

public class CheckoutCancelMsg implements Parcelable {

    @SerializedName("En")
    String en;
    @SerializedName("Ar")
    String ar;

    public CheckoutCancelMsg(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }

    public static final Creator<CheckoutCancelMsg> CREATOR = new Creator<CheckoutCancelMsg>() {
        @Override
        public CheckoutCancelMsg createFromParcel(Parcel in) {
            return new CheckoutCancelMsg(in);
        }

        @Override
        public CheckoutCancelMsg[] newArray(int size) {
            return new CheckoutCancelMsg[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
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

    /**
     * Compares the current language to "En" ignoring case, so "en" or "EN" return the English
     * text. Every other value, for example "ar" or "fr", returns the Arabic text.
     */
    public String getMsg() {
        return CountryPrefManager.Companion.getInstance().getLanguage().equalsIgnoreCase("En") ? getEn() : getAr();
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
