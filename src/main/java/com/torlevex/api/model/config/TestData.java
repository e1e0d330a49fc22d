/*
 * Wraps the checkoutCancelMsg object from JSON config and carries it through an Android Parcel as
 * a nested Parcelable, so a parcelled TestCases brings its message along.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestData implements Parcelable {
    @SerializedName("checkoutCancelMsg")
    private CheckoutCancelMsg checkoutCancelMsg;

    public CheckoutCancelMsg getCheckoutCancelMsg() {
        return checkoutCancelMsg;
    }

    public void setCheckoutCancelMsg(CheckoutCancelMsg checkoutCancelMsg) {
        this.checkoutCancelMsg = checkoutCancelMsg;
    }


    public TestData(Parcel in) {
        // Must mirror writeToParcel, which writes only this one value with writeParcelable; the
        // class loader lets the Parcel locate the CREATOR of CheckoutCancelMsg.
        checkoutCancelMsg = in.readParcelable(CheckoutCancelMsg.class.getClassLoader());
    }

    public static final Creator<TestData> CREATOR = new Creator<TestData>() {
        @Override
        public TestData createFromParcel(Parcel in) {
            return new TestData(in);
        }

        @Override
        public TestData[] newArray(int size) {
            return new TestData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(checkoutCancelMsg, flags);
    }
}
