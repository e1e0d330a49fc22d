/*
 * Holds one saved address in three forms at once: a Room row of t_address, a Gson object filled
 * from the back end's JSON through the @Expose and @SerializedName fields, and a Parcelable passed
 * between screens. Room and the parcel both carry every field, including selected and lastUsedAt,
 * which have no Gson annotations. writeToParcel and the Parcel constructor walk the fields in one
 * fixed order that differs from the order they are declared in, so the two lists must be changed
 * together.
 */
package com.torlevex.api.db.entity.address;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved address of the user and the store that serves it; selected and lastUsedAt are kept on
 * the device, not in the JSON.
 */
@Entity(tableName = "t_address")
public class Address implements Parcelable {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("addressType")
    private String addressType;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The SQL default of 0 fills this column for any row written without a value for it.
     */
    @Expose
    @SerializedName("storeId")
    @ColumnInfo(defaultValue = "0")
    private int storeId;
    @Expose
    @SerializedName("storeCode")
    private int storeCode;
    @Expose
    @SerializedName("menuTemplateId")
    private int menuTemplateId;
    @Expose
    @SerializedName("latitude")
    public double latitude;
    @Expose
    @SerializedName("longitude")
    public double longitude;
    /** The address as the user wrote it (as the home's header shows it). */
    @Expose
    @SerializedName("label")
    public String label;
    /**
     * selected is an int rather than a boolean and lastUsedAt a long; Room stores both as they
     * are, and the parcel writes them with writeInt and writeLong.
     */
    private int selected;
    private long lastUsedAt;

    /**
     * Rebuilds an Address through the Parcel constructor; newArray only sizes the array and leaves
     * every slot null.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Address() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: id, addressType and country,
     * the three ints, the two doubles, selected, lastUsedAt, then label and the address lines from
     * tag to landmark. A read out of step shifts every later field, so an int or long read from a
     * string's slot corrupts the rest.
     */
    public Address(Parcel in) {
        id = in.readString();
        addressType = in.readString();
        country = in.readString();
        storeId = in.readInt();
        storeCode = in.readInt();
        menuTemplateId = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        selected = in.readInt();
        lastUsedAt = in.readLong();
        label = in.readString();
        tag = in.readString();
        type = in.readString();
        addressSubType = in.readString();
        description = in.readString();
        flat = in.readString();
        floor = in.readString();
        building = in.readString();
        villa = in.readString();
        street = in.readString();
        area = in.readString();
        city = in.readString();
        landmark = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(int storeCode) {
        this.storeCode = storeCode;
    }

    public int getMenuTemplateId() {
        return menuTemplateId;
    }

    public void setMenuTemplateId(int menuTemplateId) {
        this.menuTemplateId = menuTemplateId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public long getLastUsedAt() {
        return lastUsedAt;
    }

    public void setLastUsedAt(long lastUsedAt) {
        this.lastUsedAt = lastUsedAt;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused since no field is a nested Parcelable; a null string is written and read
     * back as null by writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(addressType);
        dest.writeString(country);
        dest.writeInt(storeId);
        dest.writeInt(storeCode);
        dest.writeInt(menuTemplateId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(selected);
        dest.writeLong(lastUsedAt);
        dest.writeString(label);
        dest.writeString(tag);
        dest.writeString(type);
        dest.writeString(addressSubType);
        dest.writeString(description);
        dest.writeString(flat);
        dest.writeString(floor);
        dest.writeString(building);
        dest.writeString(villa);
        dest.writeString(street);
        dest.writeString(area);
        dest.writeString(city);
        dest.writeString(landmark);
    }

    /** The address's id, as the screens name it. */
    public String getAddressId() {
        return id;
    }

    // ---- what the address says, as the back end sends it (kept in t_address for the home's header) ----

    /** HOME, OFFICE, HOTEL or OTHER. */
    @Expose
    @SerializedName("tag")
    public String tag;
    /** DELIVERY, or STORE / CARHOP for an order's store. */
    @Expose
    @SerializedName("type")
    public String type;
    /** BUILDING or VILLA, as the config's address types name them. */
    @Expose
    @SerializedName("addressSubType")
    public String addressSubType;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("flatNum")
    public String flat;
    @Expose
    @SerializedName("floorNum")
    public String floor;
    @Expose
    @SerializedName("bldgName")
    public String building;
    @Expose
    @SerializedName("villaName")
    public String villa;
    @Expose
    @SerializedName("streetName")
    public String street;
    @Expose
    @SerializedName("area")
    public String area;
    @Expose
    @SerializedName("city")
    public String city;
    /**
     * Sent as howToReach in the JSON but held and parcelled as landmark; it is the last value
     * written to and read from the parcel.
     */
    @Expose
    @SerializedName("howToReach")
    public String landmark;
}
