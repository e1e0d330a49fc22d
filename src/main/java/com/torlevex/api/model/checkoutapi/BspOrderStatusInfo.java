/*
 * Represents one entry of an order's status log, parsed by Gson and parceled as an element of
 * BspInfo's typed list. Each entry holds a status text, an id and an updatedAt long.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BspOrderStatusInfo implements Parcelable {

    @Expose
    @SerializedName("bspOrderStatus")
    private String bspOrderStatus;

    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    /**
     * Reads _id first, not in declaration order, because writeToParcel writes _id, then
     * bspOrderStatus, then updatedAt. The two methods must stay in step.
     */
    public BspOrderStatusInfo(Parcel in) {
        _id = in.readString();
        bspOrderStatus = in.readString();
        updatedAt = in.readLong();
    }

    public static final Creator<BspOrderStatusInfo> CREATOR = new Creator<BspOrderStatusInfo>() {
        @Override
        public BspOrderStatusInfo createFromParcel(Parcel in) {
            return new BspOrderStatusInfo(in);
        }

        @Override
        public BspOrderStatusInfo[] newArray(int size) {
            return new BspOrderStatusInfo[size];
        }
    };

    public String getBspOrderStatus() {
        return bspOrderStatus;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public void setBspOrderStatus(String bspOrderStatus) {
        this.bspOrderStatus = bspOrderStatus;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(bspOrderStatus);
        dest.writeLong(updatedAt);
    }
}
