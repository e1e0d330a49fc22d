/*
 * Holds lists of Day entries for each weekday, read from the JSON keys MON to SUN. It moves them
 * across Android parcels by turning each list into a JSON string with Gson and back. The
 * constructor and writeToParcel must treat the seven days in the same order, because the parcel
 * carries only positional strings. getDaysSlotsMap exposes the days that have entries under the
 * same three-letter keys, and isDaySlotsNull reports whether no day was set at all.
 */
package com.torlevex.api.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaySlots implements Parcelable {

    @Expose
    @SerializedName("MON")
    private List<Day> mon = null;

    @Expose
    @SerializedName("TUE")
    private List<Day> tue = null;

    @Expose
    @SerializedName("WED")
    private List<Day> wed = null;

    @Expose
    @SerializedName("THU")
    private List<Day> thu = null;

    @Expose
    @SerializedName("FRI")
    private List<Day> fri = null;

    @Expose
    @SerializedName("SAT")
    private List<Day> sat = null;

    @Expose
    @SerializedName("SUN")
    private List<Day> sun = null;

    /**
     * Reads seven strings from Monday to Sunday. A null list was written as the JSON text null and
     * parses back to null, so an absent day stays absent after the round trip.
     */
    public DaySlots(Parcel in) {
        mon = getJsonObjectList(in.readString());
        tue = getJsonObjectList(in.readString());
        wed = getJsonObjectList(in.readString());
        thu = getJsonObjectList(in.readString());
        fri = getJsonObjectList(in.readString());
        sat = getJsonObjectList(in.readString());
        sun = getJsonObjectList(in.readString());
    }

    /**
     * Gson writes a null list as the text null and an empty list as []. If serializing a Day
     * throws, the result is an empty string, which parses back to null on the reading side.
     */
    private String getItemJsonStr(List<Day> dayList) {
        try {
            return new Gson().toJson(dayList);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<Day> element type at runtime, so Gson
     * builds Day objects rather than generic maps. Example: a JSON array of two objects yields a
     * two-element list, while malformed text is caught and yields a new empty list instead of an
     * exception.
     */
    private List<Day> getJsonObjectList(String txt) {
        try {
            TypeToken<ArrayList<Day>> token = new TypeToken<ArrayList<Day>>() {
            };
            Type listType = token.getType();
            return new Gson().fromJson(txt, listType);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static final Creator<DaySlots> CREATOR = new Creator<DaySlots>() {
        @Override
        public DaySlots createFromParcel(Parcel in) {
            return new DaySlots(in);
        }

        @Override
        public DaySlots[] newArray(int size) {
            return new DaySlots[size];
        }
    };

    /**
     * Builds a fresh map holding only the days whose list is non-null and non-empty, keyed as in
     * the JSON. Example: MON with two slots, TUE empty and the rest null gives a map containing
     * just MON. HashMap iteration does not follow weekday order, so callers that need Monday first
     * must sort the keys themselves.
     */
    public HashMap<String, List<Day>> getDaysSlotsMap() {
        HashMap<String, List<Day>> daySlotsMap = new HashMap<>(7);
        if (mon != null && !mon.isEmpty()) {
            daySlotsMap.put("MON", mon);
        }
        if (tue != null && !tue.isEmpty()) {
            daySlotsMap.put("TUE", tue);
        }
        if (wed != null && !wed.isEmpty()) {
            daySlotsMap.put("WED", wed);
        }
        if (thu != null && !thu.isEmpty()) {
            daySlotsMap.put("THU", thu);
        }
        if (fri != null && !fri.isEmpty()) {
            daySlotsMap.put("FRI", fri);
        }
        if (sat != null && !sat.isEmpty()) {
            daySlotsMap.put("SAT", sat);
        }
        if (sun != null && !sun.isEmpty()) {
            daySlotsMap.put("SUN", sun);
        }
        return daySlotsMap;
    }


    public List<Day> getFri() {
        return fri;
    }

    public List<Day> getMon() {
        return mon;
    }

    public List<Day> getSat() {
        return sat;
    }

    public List<Day> getSun() {
        return sun;
    }

    public List<Day> getThu() {
        return thu;
    }

    public List<Day> getTue() {
        return tue;
    }

    public List<Day> getWed() {
        return wed;
    }

    /**
     * True only when all seven lists are null. An empty list counts as set, so a day sent as []
     * makes this false even though getDaysSlotsMap leaves that day out.
     */
    public boolean isDaySlotsNull() {
        if (sun == null && mon == null
                && tue == null && wed == null
                && thu == null && fri == null) {
            return sat == null;
        }
        return false;
    }

    public void setFri(List<Day> fri) {
        this.fri = fri;
    }

    public void setMon(List<Day> mon) {
        this.mon = mon;
    }

    public void setSat(List<Day> sat) {
        this.sat = sat;
    }

    public void setSun(List<Day> sun) {
        this.sun = sun;
    }

    public void setThu(List<Day> thu) {
        this.thu = thu;
    }

    public void setTue(List<Day> tue) {
        this.tue = tue;
    }

    public void setWed(List<Day> wed) {
        this.wed = wed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the days from Monday to Sunday to match the Parcel constructor. A new day field must
     * be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getItemJsonStr(mon));
        dest.writeString(getItemJsonStr(tue));
        dest.writeString(getItemJsonStr(wed));
        dest.writeString(getItemJsonStr(thu));
        dest.writeString(getItemJsonStr(fri));
        dest.writeString(getItemJsonStr(sat));
        dest.writeString(getItemJsonStr(sun));
    }
}
