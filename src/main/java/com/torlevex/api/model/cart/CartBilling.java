package com.torlevex.api.model.cart;

import com.torlevex.api.model.ICartItem;

/**
 * The billing row of the cart list.
 */
public class CartBilling implements ICartItem {

    @Override
    public int getItemViewType() {
        return 5;
    }
}
