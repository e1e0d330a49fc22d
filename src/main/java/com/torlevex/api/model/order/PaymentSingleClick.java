package com.torlevex.api.model.order;

import app.common.vr6;

public class PaymentSingleClick {

    /**
     * Defaults to false, so single-click checkout stays off unless set.
     */
    @vr6("singleClickCheckout")
    private boolean singleClickCheckout= false;

    public boolean getSingleClickCheckout() {
        return singleClickCheckout;
    }

    public void setSingleClickCheckout(boolean singleClickCheckout) {
        this.singleClickCheckout = singleClickCheckout;
    }
}
