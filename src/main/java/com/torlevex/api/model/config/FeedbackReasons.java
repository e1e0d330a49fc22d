/*
 * Holds two string lists from the JSON keys En and Ar and chooses between them by the app's
 * language setting. getReasons asks the shared CountryPrefManager instance on every call, so the
 * result follows the current setting rather than the setting at load time. The lists travel
 * through a Parcel as string lists, English first, which is the order the constructor reads them
 * back.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.preference.CountryPrefManager;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackReasons implements Parcelable {

    @Expose
    @SerializedName("En")
    private ArrayList<String> reasonsEn;

    @Expose
    @SerializedName("Ar")
    private ArrayList<String> reasonsAr;

    public FeedbackReasons(Parcel in) {
        // createStringArrayList returns null when null was written, so a missing list is still
        // null after the round trip.
        reasonsEn = in.createStringArrayList();
        reasonsAr = in.createStringArrayList();
    }

    /**
     * Returns the Arabic list when CountryPrefManager isArabic() is true, otherwise the English
     * one. It hands back the stored list itself, so changes to it change this object.
     */
    public ArrayList<String> getReasons() {
        return CountryPrefManager.Companion.getInstance().isArabic() ? getReasonsAr() : getReasonsEn();
    }

    public ArrayList<String> getReasonsAr() {
        return reasonsAr;
    }

    public ArrayList<String> getReasonsEn() {
        return reasonsEn;
    }

    public void setReasonsAr(ArrayList<String> reasonsAr) {
        this.reasonsAr = reasonsAr;
    }

    public void setReasonsEn(ArrayList<String> reasonsEn) {
        this.reasonsEn = reasonsEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keeps English before Arabic to match the constructor.
        dest.writeStringList(reasonsEn);
        dest.writeStringList(reasonsAr);
    }

    public static final Creator<FeedbackReasons> CREATOR = new Creator<FeedbackReasons>() {
        @Override
        public FeedbackReasons createFromParcel(Parcel source) {
            return new FeedbackReasons(source);
        }

        @Override
        public FeedbackReasons[] newArray(int size) {
            return new FeedbackReasons[size];
        }
    };
}
