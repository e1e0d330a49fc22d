/*
 * Wraps the payload of checkout responses. Gson fills whichever of the placed order, cart
 * validation result or payment options the JSON contains, and leaves the others null.
 */
package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.cartModel.CartValidationResModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("orderPlaced")
    private OrderPlaced orderPlaced;

    @Expose
    @SerializedName("validateCart")
    private CartValidationResModel cartValidate;

    /** The payment methods the checkout offers for the store and order type. */
    @Expose
    @SerializedName("paymentOption")
    private PaymentOption paymentOption;

    /**
     * There is no matching setter, so in the shown code this value only arrives through
     * deserialization.
     */
    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public CartValidationResModel getCartValidate() {
        return cartValidate;
    }

    public OrderPlaced getOrderPlaced() {
        return orderPlaced;
    }

    public void setCartValidate(CartValidationResModel cartValidate) {
        this.cartValidate = cartValidate;
    }

    public void setOrderPlaced(OrderPlaced orderPlaced) {
        this.orderPlaced = orderPlaced;
    }
}
