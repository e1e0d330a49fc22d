/*
 * Holds two label strings, keyed "IMMEDIATE" and "FUTURE" in the JSON, and parcels them in that
 * same order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceOrderLabelData implements Parcelable {

    /**
     * The field names match the upper-case JSON keys, and the accessors keep that form, as in
     * getIMMEDIATE and getFUTURE.
     */
    @Expose
    @SerializedName("IMMEDIATE")
    private String IMMEDIATE;

    @Expose
    @SerializedName("FUTURE")
    private String FUTURE;

    /**
     * Reads IMMEDIATE before FUTURE to match writeToParcel. Since both are strings, swapping the
     * order on one side would not fail; the two labels would just trade places after a round trip.
     */
    public AdvanceOrderLabelData(Parcel in) {
        IMMEDIATE = in.readString();
        FUTURE = in.readString();
    }

    public static final Creator<AdvanceOrderLabelData> CREATOR = new Creator<AdvanceOrderLabelData>() {
        @Override
        public AdvanceOrderLabelData createFromParcel(Parcel in) {
            return new AdvanceOrderLabelData(in);
        }

        @Override
        public AdvanceOrderLabelData[] newArray(int size) {
            return new AdvanceOrderLabelData[size];
        }
    };

    public String getFUTURE() {
        return FUTURE;
    }

    public String getIMMEDIATE() {
        return IMMEDIATE;
    }

    public void setFUTURE(String FUTURE) {
        this.FUTURE = FUTURE;
    }

    public void setIMMEDIATE(String IMMEDIATE) {
        this.IMMEDIATE = IMMEDIATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMMEDIATE);
        dest.writeString(FUTURE);
    }

}
