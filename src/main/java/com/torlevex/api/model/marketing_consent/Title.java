/*
 * Holds a title in English and Arabic, read by Gson from "En" and "Ar" and parceled as English
 * then Arabic, with the same two language-picking rules as Text.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.preference.CountryPrefManager;

import app.common.ConfigManager;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Title implements Parcelable {

    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("Ar")
    @Expose
    private String ar;

    public Title(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }

    public static final Creator<Title> CREATOR = new Creator<Title>() {
        @Override
        public Title createFromParcel(Parcel in) {
            return new Title(in);
        }

        @Override
        public Title[] newArray(int size) {
            return new Title[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public String getMsg() {
        // The default country is the receiver here, so a null selected country is passed to
        // equalsIgnoreCase, which returns false, and Arabic is returned.
        return ConfigManager.Companion.getInstance().getDefaultCountry().equalsIgnoreCase(CountryPrefManager.Companion.getInstance().getSelectedCountry()) ? getEn() : getAr();
    }

    public String getLocalizeMessgae(String langauge) {
        // English is returned only when the given code matches the English code, ignoring case.
        // Every other code yields Arabic, and a null code throws.
        return langauge.equalsIgnoreCase(ConfigManager.Companion.getInstance().getEnglishCode()) ? getEn() : getAr();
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
        dest.writeString(en);
        dest.writeString(ar);
    }
}
