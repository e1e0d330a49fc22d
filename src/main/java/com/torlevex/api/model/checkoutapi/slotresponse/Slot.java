/*
 * Holds one slot with a string value and a nullable default marker, read by Gson and parcelable
 * between Android components. The three-state Boolean is packed into one byte on write and
 * unpacked in the Parcel constructor.
 */
package com.torlevex.api.model.checkoutapi.slotresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot implements Parcelable {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("default")
    @Expose
    private Boolean _default;

    public Slot() {
    }

    /**
     * Reads value then the marker byte, the same order writeToParcel uses.
     */
    public Slot(Parcel in) {
        value = in.readString();
        byte tmpDefault = in.readByte();
        // Decodes the byte: 0 gives null, 1 gives true and any other value gives false; for
        // example false is written as 2, and 2 == 1 reads back as false.
        _default = tmpDefault == 0 ? null : tmpDefault == 1;
    }

    public static final Creator<Slot> CREATOR = new Creator<Slot>() {
        @Override
        public Slot createFromParcel(Parcel in) {
            return new Slot(in);
        }

        @Override
        public Slot[] newArray(int size) {
            return new Slot[size];
        }
    };

    public Boolean getDefault() {
        return _default;
    }

    public String getValue() {
        return value;
    }

    public void setDefault(Boolean defaultDate) {
        this._default = defaultDate;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        // null writes 0, true writes 1 and false writes 2, keeping null separate from false.
        dest.writeByte((byte) (_default == null ? 0 : _default ? 1 : 2));
    }
}
