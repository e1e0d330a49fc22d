/*
 * Holds the details of an address edit as a value object that Gson can turn into a JSON body keyed
 * by the @SerializedName names, and that Android can pass between components as a Parcelable.
 * Callers choose one of four value constructors depending on which optional parts (villa,
 * compound, floor, street) they have, and any field a constructor skips stays null. writeToParcel
 * and the Parcel constructor move the twelve fields in one fixed order, because Parcel values are
 * read back by position. CREATOR is the hook Android uses to rebuild an instance from that stream.
 */
package com.torlevex.api.model.address.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditAddressRequest implements Parcelable {

    /**
     * Sent under the JSON key addressId, but Java code reads and writes it through getId and setId
     * rather than a getAddressId pair.
     */
    @Expose
    @SerializedName("addressId")
    private String addressId;

    /**
     * Every constructor takes lat and lng, and the Parcel form carries them first as two doubles,
     * ahead of all the strings.
     */
    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lng")
    private double lng;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("flatNum")
    private String flatNum;

    @Expose
    @SerializedName("bldgName")
    private String bldgName;

    @Expose
    @SerializedName("tag")
    private String tag;

    /**
     * howToReach has a getter but no setter, so only a value constructor or the Parcel constructor
     * can give it a value.
     */
    @Expose
    @SerializedName("howToReach")
    private String howToReach;

    @Expose
    @SerializedName("villaName")
    private String villaName;

    @Expose
    @SerializedName("floorNum")
    private String floorNum;

    @Expose
    @SerializedName("streetName")
    private String streetName;

    @Expose
    @SerializedName("compoundName")
    private String compoundName;

    /**
     * Sets floor, street and villa, and leaves compoundName null. The parameter order is floorNum,
     * streetName, villaName, so positional callers must follow that order rather than the field
     * order.
     */
    public EditAddressRequest(String addressId, double lat, double lng, String description, String bldgName, String flatNum, String tag, String howToReach, String floorNum, String streetName, String villaName) {
        this.addressId = addressId;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.streetName = streetName;
        this.floorNum = floorNum;
    }

    /**
     * Full form that sets all twelve fields. The villa argument is spelled villaname here and
     * fills villaName.
     */
    public EditAddressRequest(String addressId, double lat, double lng, String description, String bldgName, String flatNum, String tag, String howToReach, String floorNum, String streetName, String villaname, String compoundName) {
        this.addressId = addressId;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.howToReach = howToReach;
        this.villaName = villaname;
        this.streetName = streetName;
        this.floorNum = floorNum;
        this.compoundName = compoundName;
    }

    /**
     * Villa and compound variant: floorNum and streetName stay null, and the last argument fills
     * compoundName.
     */
    public EditAddressRequest(String addressId, double lat, double lng, String description, String bldgName, String flatNum, String tag, String howToReach, String villaName, String compound) {
        this.addressId = addressId;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.compoundName = compound;
    }

    /**
     * Minimal variant: villaName, compoundName, floorNum and streetName all stay null. With Gson's
     * default settings, null fields are left out of the JSON.
     */
    public EditAddressRequest(String addressId, double lat, double lng, String description, String bldgName, String flatNum, String tag, String howToReach) {
        this.addressId = addressId;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.howToReach = howToReach;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two doubles, then ten strings starting with
     * description, with addressId right after tag. Changing one side without the other shifts
     * every later value into the wrong field.
     */
    public EditAddressRequest(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        description = in.readString();
        flatNum = in.readString();
        bldgName = in.readString();
        tag = in.readString();
        addressId = in.readString();
        howToReach = in.readString();
        villaName = in.readString();
        compoundName = in.readString();
        floorNum = in.readString();
        streetName = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances, and
     * it simply delegates to the Parcel constructor.
     */
    public static final Creator<EditAddressRequest> CREATOR = new Creator<EditAddressRequest>() {
        @Override
        public EditAddressRequest createFromParcel(Parcel in) {
            return new EditAddressRequest(in);
        }

        @Override
        public EditAddressRequest[] newArray(int size) {
            return new EditAddressRequest[size];
        }
    };

    public String getCompoundName() {
        return compoundName;
    }

    public void setCompoundName(String compoundName) {
        this.compoundName = compoundName;
    }

    public String getVillaName() {
        return villaName;
    }

    public void setVillaName(String villaName) {
        this.villaName = villaName;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setId(String addressId) {
        this.addressId = addressId;
    }

    public String getId() {
        return addressId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlatNum() {
        return flatNum;
    }

    public void setFlatNum(String flatNUm) {
        this.flatNum = flatNUm;
    }

    public String getBldgName() {
        return bldgName;
    }

    public void setBldgName(String bldgName) {
        this.bldgName = bldgName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHowToReach() {
        return howToReach;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(description);
        dest.writeString(flatNum);
        dest.writeString(bldgName);
        dest.writeString(tag);
        dest.writeString(addressId);
        dest.writeString(howToReach);
        dest.writeString(villaName);
        dest.writeString(compoundName);
        dest.writeString(floorNum);
        dest.writeString(streetName);
    }
}
