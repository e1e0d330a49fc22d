/*
 * Carries a menu config id and an optional integer expiry time, filled by Gson from the JSON keys
 * in the annotations and passed between Android components as a Parcelable. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them: the id string, then a one-byte
 * presence flag, then the int only when it is present.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuConfigModel implements Parcelable {

    @Expose
    @SerializedName("menuConfigId")
    private String menuConfigId;

    @Expose
    @SerializedName("expiryTime")
    private Integer expiryTime;

    public MenuConfigModel(Parcel in) {
        menuConfigId = in.readString();
        // A zero flag marks a null expiry, so no int follows it in the parcel.
        if (in.readByte() == 0) {
            expiryTime = null;
        } else {
            expiryTime = in.readInt();
        }
    }

    public static final Creator<MenuConfigModel> CREATOR = new Creator<MenuConfigModel>() {
        @Override
        public MenuConfigModel createFromParcel(Parcel in) {
            return new MenuConfigModel(in);
        }

        @Override
        public MenuConfigModel[] newArray(int size) {
            return new MenuConfigModel[size];
        }
    };

    public Integer getExpiryTime() {
        return expiryTime;
    }

    public String getMenuConfigId() {
        return menuConfigId;
    }

    public void setExpiryTime(Integer expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setMenuConfigId(String menuConfigId) {
        this.menuConfigId = menuConfigId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(menuConfigId);
        // A null Integer cannot be written as an int, so a flag byte records presence, and the
        // value follows only after a 1.
        if (expiryTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(expiryTime);
        }
    }
}
