package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.n52;
import app.common.vr6;

/**
 * Labels, Arabic variants and example hints for building-type address fields, plus a visibility
 * flag that can be true, false or unset.
 */
public class BuildingAddress implements Parcelable {

    @n52
    @vr6("buildingNoOrName")
    private String buildingNoOrName;
    @n52
    @vr6("buildingNoOrNameAr")
    private String buildingNoOrNameAr;
    @n52
    @vr6("flatNumber")
    private String flatNumber;
    @n52
    @vr6("flatNumberAr")
    private String flatNumberAr;
    @n52
    @vr6("floorNumber")
    private String floorNumber;
    @n52
    @vr6("floorNumberAr")
    private String floorNumberAr;
    @n52
    @vr6("isVisible")
    private Boolean isVisible;
    @n52
    @vr6("buildingExample")
    private String buildingExample;
    @n52
    @vr6("buildingExampleAr")
    private String buildingExampleAr;
    @n52
    @vr6("flatExample")
    private String flatExample;
    @n52
    @vr6("flatExampleAr")
    private String flatExampleAr;

    /**
     * Reads in the same order as writeToParcel: six strings, the visibility byte, then four
     * strings. A new field has to go in at the same position in both methods.
     */
    public BuildingAddress(Parcel in) {
        buildingNoOrName = in.readString();
        buildingNoOrNameAr = in.readString();
        flatNumber = in.readString();
        flatNumberAr = in.readString();
        floorNumber = in.readString();
        floorNumberAr = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value, normally 2,
        // gives false.
        byte tmpIsVisible = in.readByte();
        isVisible = tmpIsVisible == 0 ? null : tmpIsVisible == 1;
        buildingExample = in.readString();
        buildingExampleAr = in.readString();
        flatExample = in.readString();
        flatExampleAr = in.readString();
    }

    public static final Creator<BuildingAddress> CREATOR = new Creator<BuildingAddress>() {
        @Override
        public BuildingAddress createFromParcel(Parcel in) {
            return new BuildingAddress(in);
        }

        @Override
        public BuildingAddress[] newArray(int size) {
            return new BuildingAddress[size];
        }
    };

    public String getBuildingExample() {
        return buildingExample;
    }

    public String getBuildingExampleAr() {
        return buildingExampleAr;
    }

    public String getBuildingNoOrName() {
        return buildingNoOrName;
    }

    public String getBuildingNoOrNameAr() {
        return buildingNoOrNameAr;
    }

    public String getFlatExample() {
        return flatExample;
    }

    public String getFlatExampleAr() {
        return flatExampleAr;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public String getFlatNumberAr() {
        return flatNumberAr;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public String getFloorNumberAr() {
        return floorNumberAr;
    }

    /**
     * getIsVisible and getVisible return the same field.
     */
    public Boolean getIsVisible() {
        return isVisible;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setBuildingExample(String buildingExample) {
        this.buildingExample = buildingExample;
    }

    public void setBuildingExampleAr(String buildingExampleAr) {
        this.buildingExampleAr = buildingExampleAr;
    }

    public void setBuildingNoOrName(String buildingNoOrName) {
        this.buildingNoOrName = buildingNoOrName;
    }

    public void setBuildingNoOrNameAr(String buildingNoOrNameAr) {
        this.buildingNoOrNameAr = buildingNoOrNameAr;
    }

    public void setFlatExample(String flatExample) {
        this.flatExample = flatExample;
    }

    public void setFlatExampleAr(String flatExampleAr) {
        this.flatExampleAr = flatExampleAr;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setFlatNumberAr(String flatNumberAr) {
        this.flatNumberAr = flatNumberAr;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setFloorNumberAr(String floorNumberAr) {
        this.floorNumberAr = floorNumberAr;
    }

    /**
     * setIsVisible and setVisible both write the same field.
     */
    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildingNoOrName);
        dest.writeString(buildingNoOrNameAr);
        dest.writeString(flatNumber);
        dest.writeString(flatNumberAr);
        dest.writeString(floorNumber);
        dest.writeString(floorNumberAr);
        // A boxed Boolean needs three states, so null is written as 0, true as 1 and false as 2.
        // Writing false as 0 would read it back as null.
        dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
        dest.writeString(buildingExample);
        dest.writeString(buildingExampleAr);
        dest.writeString(flatExample);
        dest.writeString(flatExampleAr);
    }
}
