package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The "orderPlaced" part of a place-order answer: the new order's id. */
public class OrderPlaced {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
