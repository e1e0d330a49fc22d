/*
 * Holds the status of one service type: a type key, enable and visible flags, and a list of
 * integers. Gson maps them from "type", "ENABLE", "VISIBLE" and "PAYMENT_METHODS". In the parcel,
 * the list sits between enable and visible rather than in declaration order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdvanceOrderServiceStatus implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("ENABLE")
    private boolean enable;

    @SerializedName("VISIBLE")
    private boolean visible;

    @SerializedName("PAYMENT_METHODS")
    private List<Integer> paymentMethods;

    /**
     * Reads type, enable, the list, then visible, matching writeToParcel. The list is created
     * empty first because readList adds into an existing list rather than returning a new one.
     */
    public AdvanceOrderServiceStatus(Parcel in) {
        type = in.readString();
        enable = in.readByte() != 0;
        paymentMethods = new ArrayList<>();
        // Integer's class loader is passed for reading back the boxed elements that writeList
        // wrote.
        in.readList(paymentMethods, Integer.class.getClassLoader());
        visible = in.readByte() != 0;
    }

    /**
     * Leaves the list null, whereas an instance built from a Parcel always has a non-null list.
     */
    public AdvanceOrderServiceStatus() {
    }

    public static final Creator<AdvanceOrderServiceStatus> CREATOR = new Creator<AdvanceOrderServiceStatus>() {
        @Override
        public AdvanceOrderServiceStatus createFromParcel(Parcel in) {
            return new AdvanceOrderServiceStatus(in);
        }

        @Override
        public AdvanceOrderServiceStatus[] newArray(int size) {
            return new AdvanceOrderServiceStatus[size];
        }
    };

    public List<Integer> getPaymentMethods() {
        return paymentMethods;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPaymentMethods(List<Integer> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeList(paymentMethods);
        dest.writeByte((byte) (visible ? 1 : 0));
    }
}
