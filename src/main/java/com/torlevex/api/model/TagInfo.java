/*
 * Pairs a step id with an option id, filled by Gson, by the two-int constructor, or from an
 * Android Parcel.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagInfo implements Parcelable {
    /**
     * Both ids are public and also have getters and setters, so code may change them directly.
     */
    @Expose
    @SerializedName("stepId")
    public int stepId;
    @Expose
    @SerializedName("optionId")
    public int optionId;

    public TagInfo(int stepId, int optionId) {
        this.stepId = stepId;
        this.optionId = optionId;
    }

    /**
     * Reads stepId then optionId, the order writeToParcel writes them; swapping either side would
     * silently exchange the two ids.
     */
    public TagInfo(Parcel in) {
        stepId=in.readInt();
        optionId=in.readInt();
    }

    public int getOptionId() {
        return optionId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(stepId);
        parcel.writeInt(optionId);
    }
}
