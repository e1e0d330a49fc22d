package com.torlevex.api.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The answer to moving an order to another time: the order and the time it now has. */
public class RescheduleOrderResponse {

    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("time")
    private String time;

}
