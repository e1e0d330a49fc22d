/*
 * Describes the building address form as plain text values with Ar-suffixed twins, plus a
 * visibility flag that may be absent, mapped from JSON by Gson and moved between components as a
 * Parcelable. Serialization is strictly positional. writeToParcel emits six strings, one byte for
 * the flag, then four more strings, and the Parcel constructor consumes them in that same
 * sequence. Getter and setter pairs named with and without the "Is" prefix both read and write the
 * single visibility field, so callers may use either.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingAddress implements Parcelable {

    @Expose
    @SerializedName("buildingNoOrName")
    private String buildingNoOrName;
    @Expose
    @SerializedName("buildingNoOrNameAr")
    private String buildingNoOrNameAr;
    @Expose
    @SerializedName("flatNumber")
    private String flatNumber;
    @Expose
    @SerializedName("flatNumberAr")
    private String flatNumberAr;
    @Expose
    @SerializedName("floorNumber")
    private String floorNumber;
    @Expose
    @SerializedName("floorNumberAr")
    private String floorNumberAr;
    /**
     * Boxed so that a missing JSON key stays null instead of defaulting to false; the parcel code
     * preserves that third state.
     */
    @Expose
    @SerializedName("isVisible")
    private Boolean isVisible;
    @Expose
    @SerializedName("buildingExample")
    private String buildingExample;
    @Expose
    @SerializedName("buildingExampleAr")
    private String buildingExampleAr;
    @Expose
    @SerializedName("flatExample")
    private String flatExample;
    @Expose
    @SerializedName("flatExampleAr")
    private String flatExampleAr;

    /**
     * Mirrors writeToParcel field for field; adding a field means inserting the read at the same
     * position as its write.
     */
    public BuildingAddress(Parcel in) {
        buildingNoOrName = in.readString();
        buildingNoOrNameAr = in.readString();
        flatNumber = in.readString();
        flatNumberAr = in.readString();
        floorNumber = in.readString();
        floorNumberAr = in.readString();
        // Decodes the tri-state byte: 0 gives null and 1 gives true. Any other value gives false,
        // so the 2 written for false comes back as false.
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
     * Returns the same field as getVisible, so both report null when the flag was absent.
     */
    public Boolean getIsVisible() {
        return isVisible;
    }

    /**
     * Alias of getIsVisible; callers that unbox the result must handle null.
     */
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
     * Same effect as setVisible; both assign the one isVisible field.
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
        // Encodes the nullable Boolean into one byte: null → 0, true → 1, false → 2. For example,
        // false is written as 2, and the constructor reads 2 as "not 0, not 1", so it decodes to
        // false again.
        dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
        dest.writeString(buildingExample);
        dest.writeString(buildingExampleAr);
        dest.writeString(flatExample);
        dest.writeString(flatExampleAr);
    }
}
