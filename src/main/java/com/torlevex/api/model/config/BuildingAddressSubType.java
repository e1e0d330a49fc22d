/*
 * Groups three optional address layouts (building, villa, compound) into one item. Gson maps each
 * layout from its own JSON key, and the item is parcelled as three nested Parcelables.
 * writeToParcel and the Parcel constructor handle the layouts in the order building, villa,
 * compound. Each nested object goes through writeParcelable and readParcelable, so any of them may
 * be null.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingAddressSubType implements Parcelable {

    @Expose
    @SerializedName("buildingAddress")
    private BuildingAddress buildingAddress;

    @Expose
    @SerializedName("villaAddress")
    private VillaAddress villaAddress;
    @Expose
    @SerializedName("compoundAddress")
    private CompoundAddress compoundAddress;

    /**
     * Each readParcelable uses the class loader of the expected type so the nested CREATOR can be
     * found. The order must match writeToParcel, or objects would be handed to the wrong loader.
     */
    public BuildingAddressSubType(Parcel in) {
        buildingAddress = in.readParcelable(BuildingAddress.class.getClassLoader());
        villaAddress = in.readParcelable(VillaAddress.class.getClassLoader());
        compoundAddress = in.readParcelable(CompoundAddress.class.getClassLoader());
    }

    public static final Creator<BuildingAddressSubType> CREATOR = new Creator<BuildingAddressSubType>() {
        @Override
        public BuildingAddressSubType createFromParcel(Parcel in) {
            return new BuildingAddressSubType(in);
        }

        @Override
        public BuildingAddressSubType[] newArray(int size) {
            return new BuildingAddressSubType[size];
        }
    };

    public BuildingAddress getBuildingAddress() {
        return buildingAddress;
    }

    public CompoundAddress getCompoundAddress() {
        return compoundAddress;
    }

    public VillaAddress getVillaAddress() {
        return villaAddress;
    }

    public void setBuildingAddress(BuildingAddress buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public void setCompoundAddress(CompoundAddress compoundAddress) {
        this.compoundAddress = compoundAddress;
    }

    public void setVillaAddress(VillaAddress villaAddress) {
        this.villaAddress = villaAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the concrete class name before the object's data and writes a null
     * marker when the field is null, which is why absent layouts survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(buildingAddress, flags);
        dest.writeParcelable(villaAddress, flags);
        dest.writeParcelable(compoundAddress, flags);
    }
}
