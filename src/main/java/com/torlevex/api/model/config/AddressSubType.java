/*
 * Describes one address or service sub-type: its type key, enable and visibility flags, sort
 * sequence, images, and names in two languages. Gson fills it from JSON, and it moves between
 * components as a Parcelable. Lists of these objects sort by ascending sequence through compareTo.
 * getLocalizedName picks the display name from the language that CountryPrefManager reports. The
 * parcel format holds all fifteen fields in one fixed order, shared by the Parcel constructor and
 * writeToParcel.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.preference.CountryPrefManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressSubType implements Parcelable, Comparable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("enable")
    private boolean enable;

    @Expose
    @SerializedName("visible")
    private boolean visible;

    /**
     * isVisibleOnHome and setVisibleOnHome read and write serviceTypeVisibilityOnHome, not this
     * field. Only Gson and the parcel set this one.
     */
    @Expose
    @SerializedName("visibleOnHome")
    private boolean visibleOnHome;

    @Expose
    @SerializedName("default")
    private boolean isDefault;

    @Expose
    @SerializedName("sequence")
    private int sequence;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("imageAlt")
    private String imageAlt;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("nameAr")
    private String nameAr;

    @Expose
    @SerializedName("ServiceTypeVisibilityOnHome")
    private boolean serviceTypeVisibilityOnHome;

    /**
     * The JSON key comes from SerializedName, so this capitalised field name plays no part in
     * parsing. Both isVisibleOnLocation and isServiceTypeVisibilityOnLocation read this same
     * field.
     */
    @Expose
    @SerializedName("ServiceTypeVisibilityOnLocation")
    private boolean ServiceTypeVisibilityOnLocation;

    @Expose
    @SerializedName("comingSoon")
    private boolean comingSoon;

    private boolean isSelectedService;

    private boolean isSelected;

    /**
     * Reads fields in the order writeToParcel writes them, with each boolean as one byte where any
     * non-zero value means true. The last byte read replaces the isSelected = false default.
     */
    public AddressSubType(Parcel in) {
        isSelected = false;
        type = in.readString();
        enable = in.readByte() != 0;
        visible = in.readByte() != 0;
        visibleOnHome = in.readByte() != 0;
        isDefault = in.readByte() != 0;
        sequence = in.readInt();
        image = in.readString();
        imageAlt = in.readString();
        name = in.readString();
        nameAr = in.readString();
        serviceTypeVisibilityOnHome = in.readByte() != 0;
        ServiceTypeVisibilityOnLocation = in.readByte() != 0;
        comingSoon = in.readByte() != 0;
        isSelectedService = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    /**
     * Builds a sub-type in code rather than from JSON. Fields not passed in keep Java defaults:
     * null strings, false flags and sequence 0. Such an object therefore sorts ahead of any with a
     * positive sequence.
     */
    public AddressSubType(String type, boolean enable, boolean visible) {
        isSelected = false;
        this.enable = enable;
        this.type = type;
        this.visible = visible;
    }

    /**
     * Same as the three-argument form, except that visible stays false.
     */
    public AddressSubType(String type, boolean enable) {
        isSelected = false;
        this.enable = enable;
        this.type = type;
    }

    public AddressSubType() {
        isSelected = false;
    }

    public boolean isVisibleOnLocation() {
        return ServiceTypeVisibilityOnLocation;
    }

    public void setVisibleOnLocation(boolean serviceTypeVisibilityOnLocation) {
        this.ServiceTypeVisibilityOnLocation = serviceTypeVisibilityOnLocation;
    }

    /**
     * This pair and isServiceTypeVisibilityOnHome/setServiceTypeVisibilityOnHome read and write
     * the same field, serviceTypeVisibilityOnHome.
     */
    public boolean isVisibleOnHome() {
        return serviceTypeVisibilityOnHome;
    }

    public void setVisibleOnHome(boolean serviceTypeVisibilityOnHome) {
        this.serviceTypeVisibilityOnHome = serviceTypeVisibilityOnHome;
    }

    public String getNameAr() {
        return nameAr;
    }

    /**
     * Asks the CountryPrefManager singleton on every call, so the result follows the current
     * language setting. In Arabic it returns nameAr even when that is null; otherwise it returns
     * name.
     */
    public String getLocalizedName() {
        if (CountryPrefManager.Companion.getInstance().isArabic()){
            return nameAr;
        } else {
            return name;
        }
    }


    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public boolean isComingSoon() {
        return comingSoon;
    }

    public void setComingSoon(boolean comingSoon) {
        this.comingSoon = comingSoon;
    }

    public boolean isSelectedService() {
        return isSelectedService;
    }

    public void setSelectedService(boolean selectedService) {
        isSelectedService = selectedService;
    }

    public boolean isServiceTypeVisibilityOnHome() {
        return serviceTypeVisibilityOnHome;
    }

    public void setServiceTypeVisibilityOnHome(boolean serviceTypeVisibilityOnHome) {
        this.serviceTypeVisibilityOnHome = serviceTypeVisibilityOnHome;
    }

    public boolean isServiceTypeVisibilityOnLocation() {
        return ServiceTypeVisibilityOnLocation;
    }

    public void setServiceTypeVisibilityOnLocation(boolean serviceTypeVisibilityOnLocation) {
        ServiceTypeVisibilityOnLocation = serviceTypeVisibilityOnLocation;
    }

    public static final Creator<AddressSubType> CREATOR = new Creator<AddressSubType>() {
        @Override
        public AddressSubType createFromParcel(Parcel in) {
            return new AddressSubType(in);
        }

        @Override
        public AddressSubType[] newArray(int size) {
            return new AddressSubType[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageAlt() {
        return imageAlt;
    }

    public void setImageAlt(String imageAlt) {
        this.imageAlt = imageAlt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Orders by ascending sequence. For example, sequences 2 and 5 give 2 - 5 = -3, so the first
     * sorts ahead. Any argument that is not an AddressSubType, including null, counts as equal and
     * gives 0.
     */
    @Override
    public int compareTo(Object o) {
        if(o instanceof AddressSubType)
            return this.sequence - ((AddressSubType) o).getSequence();
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // Each boolean goes out as one byte, 1 or 0, to match the != 0 reads in the Parcel
        // constructor. All fifteen writes must keep this order.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (visibleOnHome ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeInt(sequence);
        dest.writeString(image);
        dest.writeString(imageAlt);
        dest.writeString(name);
        dest.writeString(nameAr);
        dest.writeByte((byte) (serviceTypeVisibilityOnHome ? 1 : 0));
        dest.writeByte((byte) (ServiceTypeVisibilityOnLocation ? 1 : 0));
        dest.writeByte((byte) (comingSoon ? 1 : 0));
        dest.writeByte((byte) (isSelectedService ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
