package com.torlevex.api.model.checkoutapi.atobsp;

import com.torlevex.api.model.base.BaseResponse;

import app.common.vr6;

public class NoonpayRetryData extends BaseResponse {
    @vr6("lightningPayEnable")
    private boolean lightningPayEnable;
    @vr6("noonpayRedirectionUrl")
    private String noonpayRedirectionUrl;
    @vr6("orderId")
    private String orderId;
    @vr6("orderRef")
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
