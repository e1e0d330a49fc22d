package com.sydevan.me.data.model.categoryspecificcoupon;

import app.common.n52;
import app.common.vr6;

/**
 * Wraps the "messages" object; getMessagesModel returns null when it was never set.
 */
public class CategorySpecificDiscountSettings {
    @n52
    @vr6("messages")
    private MessagesModel messagesModel;

    public MessagesModel getMessagesModel() {
        return messagesModel;
    }

    public void setMessagesModel(MessagesModel messagesModel) {
        this.messagesModel = messagesModel;
    }
}
