package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.List;

/**
 * An order as the order APIs return it. It has the fields of an order-history row, and with them
 * the row's OrderStatus, so OrderInfo.OrderStatus is OrderHistoryList.OrderStatus.
 */
public class OrderInfo extends OrderHistoryList {

    /** The order's amount lines (sub total, delivery, discount, total...); "amount" is its total. */
    @SerializedName("amounts")
    private List<Amount> amounts;
    @SerializedName("vat")
    private Amount vat;
    @SerializedName("country")
    private String country;
    /** The number the store's system gave the order. */
    @SerializedName("sdmOrderRef")
    private long sdmOrderRef;
    /** The table or car the order is served to (dine-in, carhop). */
    @SerializedName("deliveryInstructions")
    private String deliveryInstructions;

    /** The order's id. */
    public String getOrderId() {
        return getId();
    }

    public List<Amount> getAmount() {
        return amounts;
    }

    public Amount getVat() {
        return vat;
    }

    public String getCountry() {
        return country;
    }

    public long getSdmOrderRef() {
        return sdmOrderRef;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }
}
