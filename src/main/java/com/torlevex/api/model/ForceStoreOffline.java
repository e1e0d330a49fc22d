/*
 * Pairs a day number with a list of Time entries, filled by Gson from JSON or carried between
 * Android components as a Parcelable. Writing puts the typed list first and then the day as a
 * value, and both the Parcel constructor and readFromParcel read them back in that order.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceStoreOffline implements Parcelable {

    @Expose
    @SerializedName("times")
    private List<Time> times = null;
    @Expose
    @SerializedName("day")
    private Integer day;

    public ForceStoreOffline() {
    }

    public ForceStoreOffline(Parcel in) {
        times = in.createTypedArrayList(Time.CREATOR);
        // readValue restores the boxed Integer, including a null day stored by writeValue, so a
        // missing day survives the round trip.
        day = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public List<Time> getTimes() {
        return times;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setTimes(List<Time> times) {
        this.times = times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(times);
        dest.writeValue(day);
    }


    public static final Creator<ForceStoreOffline> CREATOR = new Creator<ForceStoreOffline>() {
        @Override
        public ForceStoreOffline createFromParcel(Parcel in) {
            return new ForceStoreOffline(in);
        }

        @Override
        public ForceStoreOffline[] newArray(int size) {
            return new ForceStoreOffline[size];
        }
    };

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, so it must stay
     * in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {

        times = in.createTypedArrayList(Time.CREATOR);
        day = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
