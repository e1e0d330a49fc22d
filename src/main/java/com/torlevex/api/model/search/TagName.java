package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.ConfigManager;
import app.common.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A text in two languages, with a helper that picks one of them.
 */
public class TagName implements Parcelable {
    @Expose
    @SerializedName("En")
    private String en;

    @Expose
    @SerializedName("Ar")
    private String ar;

    public TagName(String en, String ar) {
        this.en = en;
        this.ar = ar;
    }

    public TagName(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }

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

    // ar when languageCode matches the Arabic language code, en otherwise
    public String getLocalizedName(String languageCode) {
        // The comparison ignores case. With Arabic code "ar", an input of "AR" returns ar, while
        // "en", null or "" return en. The code is read on every call, and the chosen value
        // itself may be null.
        return StringUtils.isEmpty(languageCode) || !languageCode.equalsIgnoreCase(ConfigManager.Companion.getInstance().getArabicLanguage()) ? en : ar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes en before ar, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(en);
        parcel.writeString(ar);
    }

    public static final Creator<TagName> CREATOR = new Creator<TagName>() {
        @Override
        public TagName createFromParcel(Parcel in) {
            return new TagName(in);
        }

        @Override
        public TagName[] newArray(int size) {
            return new TagName[size];
        }
    };
}
