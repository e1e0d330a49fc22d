/*
 * Carries two strings that Gson reads from the JSON keys "Ar" and "En". The class parcels them in
 * the order ar then en, and the Parcel constructor reads them back in that same order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Phone implements Parcelable {

    @Expose
    @SerializedName("Ar")
    private String ar;

    @Expose
    @SerializedName("En")
    private String en;


    /**
     * Both values are strings, so reading them in the wrong order would not fail. The two values
     * would just be swapped without any error.
     */
    public Phone(Parcel in) {
        ar = in.readString();
        en = in.readString();
    }

    public static final Creator<Phone> CREATOR = new Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel in) {
            return new Phone(in);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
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
        // This order must match the constructor's reads: ar first, then en.
        dest.writeString(ar);
        dest.writeString(en);
    }
}
