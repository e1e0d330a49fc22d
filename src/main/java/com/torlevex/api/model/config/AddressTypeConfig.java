/*
 * Groups a top-level address type with its enable flag and its list of AddressSubType entries, as
 * parsed by Gson and carried as a Parcelable. Parcelling is nested: writeToParcel writes type and
 * enable, then hands each sub-type to its own writeToParcel. The Parcel constructor reverses this
 * through AddressSubType.CREATOR.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressTypeConfig implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("enable")
    private boolean enable;

    @Expose
    @SerializedName("subType")
    private List<AddressSubType> subType;

    /**
     * Leaves type and subType null and enable false until the setters are called.
     */
    public AddressTypeConfig() {
    }

    public AddressTypeConfig(Parcel in) {
        type = in.readString();
        enable = in.readByte() != 0;
        // A subType list that writeTypedList wrote as null reads back as null. getSubType can
        // therefore return null as well as an empty list.
        subType = in.createTypedArrayList(AddressSubType.CREATOR);
    }

    public static final Creator<AddressTypeConfig> CREATOR = new Creator<AddressTypeConfig>() {
        @Override
        public AddressTypeConfig createFromParcel(Parcel in) {
            return new AddressTypeConfig(in);
        }

        @Override
        public AddressTypeConfig[] newArray(int size) {
            return new AddressTypeConfig[size];
        }
    };

    public List<AddressSubType> getSubType() {
        return subType;
    }

    public void setSubType(List<AddressSubType> subType) {
        this.subType = subType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeTypedList(subType);
    }

}
