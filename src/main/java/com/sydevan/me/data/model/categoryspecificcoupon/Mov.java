/*
 * Wraps the MessageModel found under "message" inside the "mov" object. It has the same shape as
 * Success.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mov implements java.io.Serializable {
    @Expose
    @SerializedName("message")
    private MessageModel message;

    public MessageModel getMessage() {
        return message;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }
}
