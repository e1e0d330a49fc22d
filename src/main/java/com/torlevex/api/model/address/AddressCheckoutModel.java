package com.torlevex.api.model.address;

import app.core.common.shared.support.util.JsonExposed;
import app.core.common.shared.support.util.JsonName;

/**
 * Flags sent as JSON when an address screen is opened for checkout. The constructor takes
 * isForCheckout first, the reverse of the field order.
 */
public class AddressCheckoutModel {

    @JsonExposed
    @JsonName("locationScreenType")
    private int locationScreenType;

    @JsonExposed
    @JsonName("isForCheckout")
    private boolean isForCheckout;

    public AddressCheckoutModel(boolean isForCheckout, int locationScreenType) {
        this.locationScreenType = locationScreenType;
        this.isForCheckout = isForCheckout;
    }

    public int getLocationScreenType() {
        return locationScreenType;
    }

    public boolean isForCheckout() {
        return isForCheckout;
    }

    /**
     * Writes locationScreenType. This class has no setter by that name.
     */
    public void setDeliveryType(int deliveryType) {
        this.locationScreenType = deliveryType;
    }

    public void setForCheckout(boolean forCheckout) {
        isForCheckout = forCheckout;
    }


}
