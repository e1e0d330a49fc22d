/*
 * Holds a limit record mapped by Gson, a maximum kept as text and an int id, and lets it be
 * carried between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must keep the same field order, the string first and the int second, or each value would be read
 * into the wrong field.
 */
package com.torlevex.api.db.entity.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Constraint implements Parcelable {

    /**
     * Mapped from the JSON key maximum and kept as text; nothing here parses it as a number.
     */
    @SerializedName("maximum")
    private String maxValue;

    @SerializedName("id")
    private int constraintId;

    public Constraint() {
    }

    public Constraint(Parcel in) {
        maxValue = in.readString();
        constraintId = in.readInt();
    }

    public static final Creator<Constraint> CREATOR = new Creator<Constraint>() {
        @Override
        public Constraint createFromParcel(Parcel in) {
            return new Constraint(in);
        }

        @Override
        public Constraint[] newArray(int size) {
            return new Constraint[size];
        }
    };

    public int getConstraintId() {
        return constraintId;
    }

    public String getMaxValue() {
        return maxValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(maxValue);
        parcel.writeInt(constraintId);
    }
}
