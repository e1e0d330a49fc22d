/*
 * Holds one A/B test entry that Gson reads from the JSON keys "name", "status", "cases",
 * "scaleVariant", "scaleType" and "scale", and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must use the same field order: name,
 * status, the TestCases list, scaleVariant, scaleType, then scale. The getters and setters pass
 * values through without checks.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AbTestConfig implements Parcelable {

    @SerializedName("name")
    String name;

    @SerializedName("status")
    int status;

    @SerializedName("cases")
    List<TestCases> casesList;
    @SerializedName("scaleVariant")
    private int scaleVariant;
    @SerializedName("scaleType")
    private String scaleType;
    @SerializedName("scale")
    private String scale;

    /**
     * Reads in the exact order writeToParcel writes. Moving or adding a field in only one of the
     * two methods shifts every later read onto the wrong bytes.
     */
    public AbTestConfig(Parcel in) {
        name = in.readString();
        status = in.readInt();
        // Rebuilds the list through TestCases.CREATOR. A list that writeTypedList wrote as null
        // comes back as null, not as an empty list.
        casesList = in.createTypedArrayList(TestCases.CREATOR);
        scaleVariant = in.readInt();
        scaleType = in.readString();
        scale = in.readString();
    }

    /**
     * The platform uses this to recreate instances from a Parcel. newArray only allocates an array
     * of nulls.
     */
    public static final Creator<AbTestConfig> CREATOR = new Creator<AbTestConfig>() {
        @Override
        public AbTestConfig createFromParcel(Parcel in) {
            return new AbTestConfig(in);
        }

        @Override
        public AbTestConfig[] newArray(int size) {
            return new AbTestConfig[size];
        }
    };

    public List<TestCases> getCasesList() {
        return casesList;
    }

    public String getName() {
        return name;
    }

    public String getScale() {
        return scale;
    }

    public String getScaleType() {
        return scaleType;
    }

    public int getScaleVariant() {
        return scaleVariant;
    }

    public int getStatus() {
        return status;
    }

    public void setCasesList(List<TestCases> casesList) {
        this.casesList = casesList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setScaleVariant(int scaleVariant) {
        this.scaleVariant = scaleVariant;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(status);
        // Each TestCases element writes itself through its own writeToParcel, so that format must
        // stay in step with TestCases.CREATOR.
        dest.writeTypedList(casesList);
        dest.writeInt(scaleVariant);
        dest.writeString(scaleType);
        dest.writeString(scale);
    }


}
