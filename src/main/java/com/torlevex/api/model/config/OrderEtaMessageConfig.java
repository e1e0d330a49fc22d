/*
 * Holds the settings for an order ETA message: an on/off flag, a message and an eta as EnArModel
 * values, and a list of order modes. Gson fills the fields from the JSON keys in the annotations,
 * and the Parcelable methods carry the same four values between Android components in a fixed
 * order. isCurrentOrderModeEnabled compares a saved address's store sub-type with the listed
 * modes. Its result depends only on orderModes and the address, not on the enabled flag.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.riderTracking.model.EnArModel;

import app.common.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderEtaMessageConfig implements Parcelable {
    @Expose
    @SerializedName("enabled")
    private boolean enabled;
    @Expose
    @SerializedName("message")
    private EnArModel message;
    @Expose
    @SerializedName("eta")
    private EnArModel eta;
    @Expose
    @SerializedName("orderModes")
    private String[] orderModes;

    /**
     * Reads in the order writeToParcel writes: the flag byte, message, eta, then the mode array.
     */
    public OrderEtaMessageConfig(Parcel in) {
        // Any nonzero byte counts as true, and writeToParcel only ever writes 1 or 0.
        enabled = in.readByte() != 0;
        message = in.readParcelable(EnArModel.class.getClassLoader());
        eta = in.readParcelable(EnArModel.class.getClassLoader());
        orderModes = in.createStringArray();
    }

    public static final Creator<OrderEtaMessageConfig> CREATOR = new Creator<OrderEtaMessageConfig>() {
        @Override
        public OrderEtaMessageConfig createFromParcel(Parcel in) {
            return new OrderEtaMessageConfig(in);
        }

        @Override
        public OrderEtaMessageConfig[] newArray(int size) {
            return new OrderEtaMessageConfig[size];
        }
    };

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EnArModel getMessage() {
        return message;
    }

    public void setMessage(EnArModel message) {
        this.message = message;
    }

    public EnArModel getEta() {
        return eta;
    }

    public void setEta(EnArModel eta) {
        this.eta = eta;
    }

    public String[] getOrderModes() {
        return orderModes;
    }

    public void setOrderModes(String[] orderModes) {
        this.orderModes = orderModes;
    }

    /**
     * Gives true when the store's address sub-type equals any entry in orderModes, ignoring case.
     * Example: orderModes {"delivery","pickup"} with sub-type "Store" becomes "PICKUP", which
     * matches "pickup", so the result is true. Gives false for null or empty orderModes, a null
     * address, a null store or an empty sub-type. The method is synchronized on this instance.
     */
    public synchronized boolean isCurrentOrderModeEnabled(SavedAddress savedAddress) {
        boolean enable = false;

        if (orderModes != null && orderModes.length > 0 && savedAddress != null && savedAddress.getStore() != null && !StringUtils.isEmpty(savedAddress.getStore().getAddressSubType())) {
            String currentMode = savedAddress.getStore().getAddressSubType();
            // A store address is matched against the pickup order mode
            if (currentMode.equalsIgnoreCase("STORE"))
                currentMode = "PICKUP";

            // Null or empty entries are skipped, and the loop stops at the first match.
            for (String type : orderModes) {
                if (!StringUtils.isEmpty(type) && type.equalsIgnoreCase(currentMode)) {
                    enable = true;
                    break;
                }
            }
        }
        return enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 or 0 so that the constructor's != 0 test restores the same boolean.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(message, flags);
        dest.writeParcelable(eta, flags);
        dest.writeStringArray(orderModes);
    }
}
