/*
 * Wraps the single flag read from an order's payment object. Because the field starts at false, a
 * missing key leaves it false.
 */
package com.torlevex.api.model.order;

import com.google.gson.annotations.SerializedName;

public class PaymentSingleClick {

    @SerializedName("singleClickCheckout")
    private boolean singleClickCheckout= false;

    public boolean getSingleClickCheckout() {
        return singleClickCheckout;
    }

    public void setSingleClickCheckout(boolean singleClickCheckout) {
        this.singleClickCheckout = singleClickCheckout;
    }
}
