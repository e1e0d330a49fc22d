/*
 * Holds a screen type number and a checkout flag, which Gson reads and writes under the JSON keys
 * locationScreenType and isForCheckout.
 */
package com.torlevex.api.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressCheckoutModel {

    @Expose
    @SerializedName("locationScreenType")
    private int locationScreenType;

    @Expose
    @SerializedName("isForCheckout")
    private boolean isForCheckout;

    /**
     * The flag comes first and the screen type second, the reverse of the order the fields are
     * declared in, so callers must pass them in that order.
     */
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
     * Writes locationScreenType, since the class has no other field for this value.
     */
    public void setDeliveryType(int deliveryType) {
        this.locationScreenType = deliveryType;
    }

    public void setForCheckout(boolean forCheckout) {
        isForCheckout = forCheckout;
    }


}
