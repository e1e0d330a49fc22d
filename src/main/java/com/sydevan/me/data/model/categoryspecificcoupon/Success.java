/*
 * Wraps the MessageModel found under "message" inside the "success" object. It has the same shape
 * as Mov.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success implements java.io.Serializable {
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
