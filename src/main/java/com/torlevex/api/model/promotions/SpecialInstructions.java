/*
 * Holds a deal's special instructions in English and Arabic, read by Gson from "En" and "Ar", and
 * carries them across Android components as a Parcelable. getLocalizedName picks one of the two by
 * comparing a language code with the Arabic code from ConfigManager.
 */
package com.torlevex.api.model.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.ConfigManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The special instructions of a deal, in English and Arabic.
 */
public class SpecialInstructions implements Parcelable {

    @Expose
    @SerializedName("En")
    private String en;
    @Expose
    @SerializedName("Ar")
    private String ar;

    public static final Creator<SpecialInstructions> CREATOR = new Creator<SpecialInstructions>() {
        @Override
        public SpecialInstructions createFromParcel(Parcel in) {
            return new SpecialInstructions(in);
        }

        @Override
        public SpecialInstructions[] newArray(int size) {
            return new SpecialInstructions[size];
        }
    };

    public SpecialInstructions() {
    }

    /**
     * Reads English then Arabic, in the order writeToParcel writes them.
     */
    public SpecialInstructions(Parcel in) {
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

    /**
     * The Arabic text when the language is the Arabic code, ignoring case; the English text
     * otherwise (a null language included).
     */
    public String getLocalizedName(String language) {
        // The configured code is the receiver of equalsIgnoreCase, not the argument, so a null
        // language gives false instead of an exception; the text returned can still be null when
        // that key was missing from the JSON.
        return ConfigManager.Companion.getInstance().getArabicLanguage().equalsIgnoreCase(language) ? ar : en;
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
