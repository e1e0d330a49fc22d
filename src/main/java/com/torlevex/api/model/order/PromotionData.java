/*
 * Carries a coupon's code, id and a promo id. Instances are filled from JSON by Gson or passed
 * between Android components as a Parcelable.
 */
package com.torlevex.api.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromotionData implements Parcelable {

    @SerializedName("couponCode")
    private String couponCode;

    @SerializedName("couponId")
    private String couponId;

    @SerializedName("noonPayPromoid")
    private String noonPayPromoid;

    /**
     * Reads the three strings in the exact order writeToParcel writes them. Reordering either side
     * swaps values; for example, the coupon code would land in couponId.
     */
    public PromotionData(Parcel in) {
        couponCode = in.readString();
        couponId = in.readString();
        noonPayPromoid = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild single instances and arrays of them when unparceling.
     */
    public static final Creator<PromotionData> CREATOR = new Creator<PromotionData>() {
        @Override
        public PromotionData createFromParcel(Parcel in) {
            return new PromotionData(in);
        }

        @Override
        public PromotionData[] newArray(int size) {
            return new PromotionData[size];
        }
    };

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getNoonPayPromoid() {
        return noonPayPromoid;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setNoonPayPromoid(String noonPayPromoid) {
        this.noonPayPromoid = noonPayPromoid;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeString(couponId);
        dest.writeString(noonPayPromoid);
    }
}
