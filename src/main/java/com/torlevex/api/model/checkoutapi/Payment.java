/*
 * Holds a payment's name, float amount, method id, method group id, group code and single-click
 * flag, filled from JSON by Gson through the annotated fields and passed between Android
 * components as a Parcelable. CREATOR rebuilds an instance through the Parcel constructor, which
 * must read the fields in exactly the order writeToParcel writes them. paymentMethodId is the only
 * nullable number, so it travels behind a presence byte.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private float amount;
    @SerializedName("paymentMethodId")
    @Expose
    private Integer paymentMethodId;
    @SerializedName("paymentMethodGroupId")
    @Expose
    private int paymentMethodGroupId ;
    @SerializedName("paymentGroupCode")
    @Expose
    private String paymentGroupCode;
    @SerializedName("singleClickCheckout")
    @Expose
    private boolean singleClickCheckout;

    /**
     * Reads in the same order as writeToParcel: presence byte, optional id, name, amount, group
     * id, group code, flag byte; reordering either side shifts every later value.
     */
    public Payment(Parcel in) {
        // A 0 presence byte means the id was null and no int follows, so nothing else is read for
        // it.
        if (in.readByte() == 0) {
            paymentMethodId = null;
        } else {
            paymentMethodId = in.readInt();
        }
        name = in.readString();
        amount = in.readFloat();
        paymentMethodGroupId = in.readInt();
        paymentGroupCode = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        singleClickCheckout = in.readByte() != 0;
    }

    /**
     * Used by Android to recreate instances and typed arrays from a Parcel.
     */
    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    public float getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getPaymentGroupCode() {
        return paymentGroupCode;
    }

    public int getPaymentMethodGroupId() {
        return paymentMethodGroupId;
    }

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public boolean isSingleClickCheckout() {
        return singleClickCheckout;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentGroupCode(String paymentGroupCode) {
        this.paymentGroupCode = paymentGroupCode;
    }

    public void setPaymentMethodGroupId(int paymentMethodGroupId) {
        this.paymentMethodGroupId = paymentMethodGroupId;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setSingleClickCheckout(boolean singleClickCheckout) {
        this.singleClickCheckout = singleClickCheckout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel cannot hold a null int, so a leading byte records whether an int follows: null
        // writes only 0, while a value such as 42 writes 1 and then 42.
        if (paymentMethodId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(paymentMethodId);
        }
        dest.writeString(name);
        dest.writeFloat(amount);
        dest.writeInt(paymentMethodGroupId);
        dest.writeString(paymentGroupCode);
        dest.writeByte((byte) (singleClickCheckout ? 1 : 0));
    }
}
