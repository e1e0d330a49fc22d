package com.torlevex.api.model.cart;

import com.torlevex.api.model.ICartItem;

/**
 * The billing row of the cart list: the cart's subtotal and total.
 */
public class CartBilling implements ICartItem {

    private final float subtotal;
    private final float total;

    public CartBilling(float subtotal, float total) {
        this.subtotal = subtotal;
        this.total = total;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public float getTotal() {
        return total;
    }

    @Override
    public int getItemViewType() {
        return 5;
    }
}
