package com.torlevex.api.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Marks an order of the history as seen (its status shown to the user). */
public class UpdateOrderHistoryListItemStatusRequest {

    @Expose
    @SerializedName("orderNo")
    private final String orderNo;
    @Expose
    @SerializedName("status")
    private final boolean status;

    public UpdateOrderHistoryListItemStatusRequest(String orderNo, boolean status) {
        this.orderNo = orderNo;
        this.status = status;
    }
}
