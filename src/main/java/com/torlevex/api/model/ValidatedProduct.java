/*
 * Extends ProductDbDto with validation results for one cart product, availability, a price change
 * flag and a quantity, filled by Gson from JSON or carried in an Android Parcel. Parceling writes
 * the parent's fields first and then these three, and the Parcel constructor reads them in that
 * same order.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatedProduct extends ProductDbDto {

    @Expose
    @SerializedName("isAvailable")
    private boolean isAvailable;

    @Expose
    @SerializedName("isPriceChange")
    private boolean isPriceChange;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    public ValidatedProduct(Parcel in) {
        // The parent's fields must be read first because writeToParcel calls super.writeToParcel
        // before writing its own.
        super(in);
        // Booleans travel as bytes, 1 for true and 0 for false, and any nonzero byte reads back as
        // true.
        isAvailable = in.readByte() != 0;
        isPriceChange = in.readByte() != 0;
        quantity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeByte((byte) (isPriceChange ? 1 : 0));
        dest.writeInt(quantity);
    }

    /**
     * Parcel reads find this CREATOR through the object's class, so unparceling rebuilds a
     * ValidatedProduct with its three extra fields.
     */
    public static final Parcelable.Creator<ValidatedProduct> CREATOR = new Parcelable.Creator<ValidatedProduct>() {
        @Override
        public ValidatedProduct createFromParcel(Parcel in) {
            return new ValidatedProduct(in);
        }

        @Override
        public ValidatedProduct[] newArray(int size) {
            return new ValidatedProduct[size];
        }
    };

    public int getQuantity() {
        return quantity;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isPriceChange() {
        return isPriceChange;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setPriceChange(boolean priceChange) {
        isPriceChange = priceChange;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
