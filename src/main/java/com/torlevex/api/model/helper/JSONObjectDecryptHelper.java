package com.torlevex.api.model.helper;

import app.common.CartItem;

/** Reads the ids and the price of a cart validation line, for the deal rules. */
public final class JSONObjectDecryptHelper {

    private static final JSONObjectDecryptHelper INSTANCE = new JSONObjectDecryptHelper();

    private JSONObjectDecryptHelper() {
    }

    public static JSONObjectDecryptHelper getInstance() {
        return INSTANCE;
    }

    public int getCatId(CartItem cartItem) {
        return cartItem.getCatId();
    }

    public int getProductId(CartItem cartItem) {
        return cartItem.getId();
    }

    public Double getPrice(CartItem cartItem) {
        return cartItem.getFinalPrice();
    }
}
