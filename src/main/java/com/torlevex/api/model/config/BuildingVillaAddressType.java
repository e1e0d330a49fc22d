/*
 * Holds a list of address subtypes plus two street or area strings (plain and Ar). It is filled by
 * Gson and parcelled for passing between components. The list is written as a typed list of
 * BuildingAddressSubType, followed by the two strings, and the Parcel constructor reads them back
 * in that order using the subtype's CREATOR.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingVillaAddressType implements Parcelable {

    /**
     * Stays null when the JSON omits the key. The parcel code keeps that null rather than turning
     * it into an empty list.
     */
    @Expose
    @SerializedName("addressSubType")
    private List<BuildingAddressSubType> addressSubType = null;
    @Expose
    @SerializedName("streetNameAera")
    private String streetNameAera;
    @Expose
    @SerializedName("streetNameAeraAr")
    private String streetNameAeraAr;

    public BuildingVillaAddressType(Parcel in) {
        // createTypedArrayList returns null when the stored count is negative, which is what
        // writeTypedList writes for a null list. Otherwise it builds each element through
        // BuildingAddressSubType.CREATOR.
        addressSubType = in.createTypedArrayList(BuildingAddressSubType.CREATOR);
        streetNameAera = in.readString();
        streetNameAeraAr = in.readString();
    }

    public static final Creator<BuildingVillaAddressType> CREATOR = new Creator<BuildingVillaAddressType>() {
        @Override
        public BuildingVillaAddressType createFromParcel(Parcel in) {
            return new BuildingVillaAddressType(in);
        }

        @Override
        public BuildingVillaAddressType[] newArray(int size) {
            return new BuildingVillaAddressType[size];
        }
    };

    /**
     * Returns the internal list itself, so changes the caller makes to it affect this object.
     */
    public List<BuildingAddressSubType> getAddressSubType() {
        return addressSubType;
    }

    public String getStreetNameAera() {
        return streetNameAera;
    }

    public String getStreetNameAeraAr() {
        return streetNameAeraAr;
    }

    public void setAddressSubType(List<BuildingAddressSubType> addressSubType) {
        this.addressSubType = addressSubType;
    }

    public void setStreetNameAera(String streetNameAera) {
        this.streetNameAera = streetNameAera;
    }

    public void setStreetNameAeraAr(String streetNameAeraAr) {
        this.streetNameAeraAr = streetNameAeraAr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list stores no class name per element, so every element is rebuilt as a
        // BuildingAddressSubType by the reader.
        dest.writeTypedList(addressSubType);
        dest.writeString(streetNameAera);
        dest.writeString(streetNameAeraAr);
    }
}
