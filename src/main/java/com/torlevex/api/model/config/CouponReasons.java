/*
 * Holds two integer codes from the JSON keys DEFAULT and COUPON_USAGE_EXHAUST and passes them as a
 * Parcelable. writeToParcel writes default_ and then couponUsageExhaust as ints, and the
 * constructor reads them back in that order. There are no checks on the values.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponReasons  implements Parcelable {

    @Expose
    @SerializedName("DEFAULT")
    private int default_;

    @Expose
    @SerializedName("COUPON_USAGE_EXHAUST")
    private int couponUsageExhaust;

    /**
     * Both values are plain ints, so swapping these reads would exchange the two codes with no
     * error.
     */
    public CouponReasons(Parcel in) {
        default_ = in.readInt();
        couponUsageExhaust = in.readInt();
    }

    public static final Creator<CouponReasons> CREATOR = new Creator<CouponReasons>() {
        @Override
        public CouponReasons createFromParcel(Parcel in) {
            return new CouponReasons(in);
        }

        @Override
        public CouponReasons[] newArray(int size) {
            return new CouponReasons[size];
        }
    };

    public int getCouponUsageExhaust() {
        return couponUsageExhaust;
    }

    public int getDefault_() {
        return default_;
    }


    public void setCouponUsageExhaust(int couponUsageExhaust) {
        this.couponUsageExhaust = couponUsageExhaust;
    }

    public void setDefault_(int default_) {
        this.default_ = default_;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the constructor's reads: default_ first, then couponUsageExhaust.
        parcel.writeInt(default_);
        parcel.writeInt(couponUsageExhaust);
    }
}
