package com.torlevex.api.model.orderpreptime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** How long an order takes to prepare, in minutes. */
public class OrderPrepTime {

    @Expose
    @SerializedName("prepTime")
    private Integer prepTime;

    public Integer getPrepTime() {
        return prepTime;
    }
}
