/*
 * Holds a rider-tracking text in English and Arabic, read by Gson from "En" and "Ar", and moves it
 * across Android components as a Parcelable.
 */
package com.torlevex.api.model.riderTracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A text in English and Arabic.
 */
public class EnArModel implements Parcelable {

    @Expose
    @SerializedName("En")
    private String en;
    @Expose
    @SerializedName("Ar")
    private String ar;

    /**
     * Lets Android rebuild instances and arrays when a parcel holding them is read.
     */
    public static final Creator<EnArModel> CREATOR = new Creator<EnArModel>() {
        @Override
        public EnArModel createFromParcel(Parcel in) {
            return new EnArModel(in);
        }

        @Override
        public EnArModel[] newArray(int size) {
            return new EnArModel[size];
        }
    };

    public EnArModel() {
    }

    /**
     * Reads English then Arabic in writeToParcel's order; a null string round-trips as null.
     */
    public EnArModel(Parcel in) {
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
