/*
 * Stores one message in English and Arabic, read by Gson from "En" and "Ar" and parceled as two
 * strings with English first. Callers pick the language either from the selected country or from
 * an explicit language code.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.preference.CountryPrefManager;

import app.common.ConfigManager;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Text implements Parcelable {

    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("Ar")
    @Expose
    private String ar;

    public Text(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }

    public static final Creator<Text> CREATOR = new Creator<Text>() {
        @Override
        public Text createFromParcel(Parcel in) {
            return new Text(in);
        }

        @Override
        public Text[] newArray(int size) {
            return new Text[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public String getMsg() {
        // A null selected country becomes an empty string so the comparison has a receiver.
        // English is returned only when the selected country equals the default country, ignoring
        // case; otherwise Arabic is returned.
        String selectedCountry = CountryPrefManager.Companion.getInstance().getSelectedCountry();
        if (selectedCountry == null)
            selectedCountry = "";
        return selectedCountry.equalsIgnoreCase(ConfigManager.Companion.getInstance().getDefaultCountry()) ? getEn() : getAr();
    }

    public String getLocalizeMessage(String langauge) {
        // Any code other than the English code, compared ignoring case, falls back to Arabic. The
        // argument must not be null.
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
