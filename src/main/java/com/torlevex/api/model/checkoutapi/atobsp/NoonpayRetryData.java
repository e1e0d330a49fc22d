/*
 * Extends BaseResponse with four values Gson reads for a retry: a lightning-pay flag, a
 * redirection URL string, and the order id and order reference, both as strings. It adds only
 * accessors and carries no Parcelable support.
 */
package com.torlevex.api.model.checkoutapi.atobsp;

import com.torlevex.api.model.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class NoonpayRetryData extends BaseResponse {
    @SerializedName("lightningPayEnable")
    private boolean lightningPayEnable;
    @SerializedName("noonpayRedirectionUrl")
    private String noonpayRedirectionUrl;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderRef")
    private String orderRef;

    public String getNoonpayRedirectionUrl() {
        return noonpayRedirectionUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public boolean isLightningPayEnable() {
        return lightningPayEnable;
    }

    public void setLightningPayEnable(boolean lightningPayEnable) {
        this.lightningPayEnable = lightningPayEnable;
    }

    public void setNoonpayRedirectionUrl(String noonpayRedirectionUrl) {
        this.noonpayRedirectionUrl = noonpayRedirectionUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }
}
