/*
 * Groups Time lists under the seven weekday keys MON through SUN for Gson and carries them through
 * Parcels as seven typed lists. isEmpty treats the schedule as absent only when every day's list
 * is null. Parcel round trips keep that distinction, because a typed list written as null is read
 * back as null. The seven reads in the Parcel constructor must stay in the same Monday-to-Sunday
 * order as the writes.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.Time;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayDay implements Parcelable {

    public static final Creator<DisplayDay> CREATOR = new Creator<DisplayDay>() {
        @Override
        public DisplayDay createFromParcel(Parcel in) {
            return new DisplayDay(in);
        }

        @Override
        public DisplayDay[] newArray(int size) {
            return new DisplayDay[size];
        }
    };
    /**
     * Each day is null when its key is missing from the JSON and is an empty list when the key
     * maps to an empty array, so callers must handle both cases.
     */
    @Expose
    @SerializedName("MON")
    public List<Time> mon;
    @Expose
    @SerializedName("TUE")
    public List<Time> tue;
    @Expose
    @SerializedName("WED")
    public List<Time> wed;
    @Expose
    @SerializedName("THU")
    public List<Time> thu;
    @Expose
    @SerializedName("FRI")
    public List<Time> fri;
    @Expose
    @SerializedName("SAT")
    public List<Time> sat;
    @Expose
    @SerializedName("SUN")
    public List<Time> sun;

    /**
     * Each createTypedArrayList consumes one list's length prefix and items. Swapping two reads
     * here would, for example, assign Tuesday's times to Monday.
     */
    public DisplayDay(Parcel in) {
        mon = in.createTypedArrayList(Time.CREATOR);
        tue = in.createTypedArrayList(Time.CREATOR);
        wed = in.createTypedArrayList(Time.CREATOR);
        thu = in.createTypedArrayList(Time.CREATOR);
        fri = in.createTypedArrayList(Time.CREATOR);
        sat = in.createTypedArrayList(Time.CREATOR);
        sun = in.createTypedArrayList(Time.CREATOR);
    }

    /**
     * An empty list counts as present: a schedule with MON mapped to [] and every other day null
     * returns false.
     */
    public boolean isEmpty() {
        return sun == null && mon == null && tue == null && wed == null && thu == null && fri == null && sat == null;
    }

    public List<Time> getMon() {
        return mon;
    }

    public void setMon(List<Time> mon) {
        this.mon = mon;
    }

    public List<Time> getTue() {
        return tue;
    }

    public void setTue(List<Time> tue) {
        this.tue = tue;
    }

    public List<Time> getWed() {
        return wed;
    }

    public void setWed(List<Time> wed) {
        this.wed = wed;
    }

    public List<Time> getThu() {
        return thu;
    }

    public void setThu(List<Time> thu) {
        this.thu = thu;
    }

    public List<Time> getFri() {
        return fri;
    }

    public void setFri(List<Time> fri) {
        this.fri = fri;
    }

    public List<Time> getSat() {
        return sat;
    }

    public void setSat(List<Time> sat) {
        this.sat = sat;
    }

    public List<Time> getSun() {
        return sun;
    }

    public void setSun(List<Time> sun) {
        this.sun = sun;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mon);
        dest.writeTypedList(tue);
        dest.writeTypedList(wed);
        dest.writeTypedList(thu);
        dest.writeTypedList(fri);
        dest.writeTypedList(sat);
        dest.writeTypedList(sun);
    }
}
