/*
 * Carries a cart purge setting: an on/off flag and two integers, mapped by Gson from the keys
 * "status", "time" and "Offset". When parcelled, it is written as one byte followed by two ints
 * and read back in the same order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartPurge implements Parcelable {

    /**
     * Primitive, so a missing key or a parcelled 0 both yield false; there is no "unset" state,
     * unlike the boxed flag in BuildingAddress.
     */
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("time")
    private int cartPurgeTime;
    @Expose
    @SerializedName("Offset")
    private int cartPurgeOffset;

    public CartPurge(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        status = in.readByte() != 0;
        cartPurgeTime = in.readInt();
        cartPurgeOffset = in.readInt();
    }

    public static final Creator<CartPurge> CREATOR = new Creator<CartPurge>() {
        @Override
        public CartPurge createFromParcel(Parcel in) {
            return new CartPurge(in);
        }

        @Override
        public CartPurge[] newArray(int size) {
            return new CartPurge[size];
        }
    };

    public int getCartPurgeOffset() {
        return cartPurgeOffset;
    }

    public int getCartPurgeTime() {
        return cartPurgeTime;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCartPurgeOffset(int cartPurgeOffset) {
        this.cartPurgeOffset = cartPurgeOffset;
    }

    public void setCartPurgeTime(int cartPurgeTime) {
        this.cartPurgeTime = cartPurgeTime;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sequence is flag byte, time, offset; the constructor depends on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(cartPurgeTime);
        dest.writeInt(cartPurgeOffset);
    }
}
