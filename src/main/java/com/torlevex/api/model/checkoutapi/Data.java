package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.cartModel.CartValidationResModel;

import app.common.n52;
import app.common.vr6;

/**
 * Holds the orderPlaced and validateCart parts of a response. Either field is null until it is
 * set.
 */
public class Data {

    @n52
    @vr6("orderPlaced")
    private OrderPlaced orderPlaced;

    @n52
    @vr6("validateCart")
    private CartValidationResModel cartValidate;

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
