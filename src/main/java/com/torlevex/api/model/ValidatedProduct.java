package com.torlevex.api.model;

import android.os.Parcel;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import app.common.n52;
import app.common.vr6;

/**
 * A ProductDbDto with added availability, price-change and quantity fields.
 */
public class ValidatedProduct extends ProductDbDto {

    @n52
    @vr6("isAvailable")
    private boolean isAvailable;

    @n52
    @vr6("isPriceChange")
    private boolean isPriceChange;

    @n52
    @vr6("quantity")
    private int quantity;

    public ValidatedProduct(Parcel in) {
        super(in);
    }

    /**
     * Quantity is a primitive int, so it reads 0 when never set.
     */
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
