/*
 * Carries the data for registering a new address, for Gson to serialize into a JSON body under the
 * @SerializedName keys and for Android to pass between screens as a Parcelable. Besides the
 * location and building details, it holds addressType, addressSubType and addressVia. Five value
 * constructors cover different subsets of the optional villa, compound, floor and street fields.
 * writeToParcel and the Parcel constructor share one fixed order of two doubles followed by twelve
 * strings, and CREATOR relies on that order when Android rebuilds an instance.
 */
package com.torlevex.api.model.address.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterAddressRequest implements Parcelable {

    /**
     * lat and lng are primitives, so they are always present in the JSON body and the Parcel, even
     * though several string fields may be null.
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
     * addressType, addressSubType and addressVia are passed through as given; nothing in this
     * class checks or normalizes their values.
     */
    @Expose
    @SerializedName("addressType")
    private String addressType;

    @Expose
    @SerializedName("addressSubType")
    private String addressSubType;

    @Expose
    @SerializedName("addressVia")
    private String addressVia;

    /**
     * As in the edit request, howToReach has only a getter, so it is set only through a
     * constructor or the Parcel constructor.
     */
    @Expose
    @SerializedName("howToReach")
    private String howToReach;

    @Expose
    @SerializedName("floorNum")
    private String floorNum;

    @Expose
    @SerializedName("streetName")
    private String streetName;

    @Expose
    @SerializedName("villaName")
    private String villaName;

    @Expose
    @SerializedName("compoundName")
    private String compoundName;

    /**
     * Sets the core location fields, the building details and the three address-category strings.
     * villaName, floorNum and streetName stay null.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgName, String flatNum, String tag, String addressType, String addressSubType, String addressVia, String howToReach) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.addressType = addressType;
        this.addressSubType = addressSubType;
        this.addressVia = addressVia;
        this.howToReach = howToReach;
        this.compoundName = compoundName;
    }

    /**
     * Adds villaName and compoundName to the core fields, while floorNum and streetName stay null.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgName, String flatNum, String tag, String addressType, String addressSubType, String addressVia, String howToReach, String villaName, String compoundName) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.addressType = addressType;
        this.addressSubType = addressSubType;
        this.addressVia = addressVia;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.compoundName = compoundName;
    }

    /**
     * Sets floor, street and villa, taking them in the argument order floorNum, streetName,
     * villaName. compoundName stays null.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgName, String flatNum, String tag, String addressType, String addressSubType, String addressVia, String howToReach,String floorNum,String streetName,String villaName,boolean status) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.addressType = addressType;
        this.addressSubType = addressSubType;
        this.addressVia = addressVia;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.floorNum = floorNum;
        this.streetName = streetName;
    }

    /**
     * Reads by position, mirroring writeToParcel: lat and lng, then description, flatNum,
     * bldgName, tag, the three address-category strings, howToReach, floorNum, streetName,
     * villaName and compoundName. Any reordering or new field has to be made on both sides, or
     * every later value lands in the wrong field.
     */
    public RegisterAddressRequest(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        description = in.readString();
        flatNum = in.readString();
        bldgName = in.readString();
        tag = in.readString();
        addressType = in.readString();
        addressSubType = in.readString();
        addressVia = in.readString();
        howToReach = in.readString();
        floorNum = in.readString();
        streetName = in.readString();
        villaName = in.readString();
        compoundName = in.readString();

    }

    /**
     * Sets the same fields as the variant that also takes a boolean, with the same floorNum,
     * streetName, villaName argument order. compoundName stays null.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgName, String flatNum, String tag, String addressType, String addressSubType, String addressVia, String howToReach, String floorNum, String streetName, String villaName) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.addressType = addressType;
        this.addressSubType = addressSubType;
        this.addressVia = addressVia;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.floorNum = floorNum;
        this.streetName = streetName;
    }

    /**
     * Complete form that sets all fourteen fields, with compoundName as the last argument.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgName, String flatNum, String tag, String addressType, String addressSubType, String addressVia, String howToReach, String floorNum, String streetName, String villaName, String compoundName) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.addressType = addressType;
        this.addressSubType = addressSubType;
        this.addressVia = addressVia;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.floorNum = floorNum;
        this.streetName = streetName;
        this.compoundName = compoundName;
    }

    /**
     * Android looks up this static CREATOR field to unmarshal instances, and it delegates straight
     * to the Parcel constructor.
     */
    public static final Creator<RegisterAddressRequest> CREATOR = new Creator<RegisterAddressRequest>() {
        @Override
        public RegisterAddressRequest createFromParcel(Parcel in) {
            return new RegisterAddressRequest(in);
        }

        @Override
        public RegisterAddressRequest[] newArray(int size) {
            return new RegisterAddressRequest[size];
        }
    };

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

    public void setFlatNum(String flatNum) {
        this.flatNum = flatNum;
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

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public void setAddressSubType(String addressSubType) {
        this.addressSubType = addressSubType;
    }

    public String getAddressVia() {
        return addressVia;
    }

    public void setAddressVia(String addressVia) {
        this.addressVia = addressVia;
    }

    public String getHowToReach() {
        return howToReach;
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

    public String getVillaName() {
        return villaName;
    }

    public void setVillaName(String villaName) {
        this.villaName = villaName;
    }

    public String getCompoundName() {
        return compoundName;
    }

    /**
     * The parameter is spelled CompoundName but writes the compoundName field, which is sent as
     * the JSON key compoundName.
     */
    public void setCompoundName(String CompoundName) {
        this.compoundName = CompoundName;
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
        dest.writeString(addressType);
        dest.writeString(addressSubType);
        dest.writeString(addressVia);
        dest.writeString(howToReach);
        // Same order as the Parcel constructor reads them
        dest.writeString(floorNum);
        dest.writeString(streetName);
        dest.writeString(villaName);
        dest.writeString(compoundName);

    }
}
