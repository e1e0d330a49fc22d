package com.sydevan.me.data.model.categoryspecificcoupon;

import app.common.n52;
import app.common.vr6;

/**
 * Same shape as Success; only the key under MessagesModel differs.
 */
public class Mov {
    @n52
    @vr6("message")
    private MessageModel message;

    public MessageModel getMessage() {
        return message;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }
}
