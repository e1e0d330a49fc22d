package com.sydevan.me.data.model.categoryspecificcoupon;

import app.common.n52;
import app.common.vr6;

/**
 * success and mov each wrap a MessageModel; either may be null, so check every level before
 * reading text.
 */
public class MessagesModel {
    @n52
    @vr6("success")
    private Success successMessage;
    @n52
    @vr6("mov")
    private Mov movMessage;

    public Success getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(Success successMessage) {
        this.successMessage = successMessage;
    }

    public Mov getMovMessage() {
        return movMessage;
    }

    public void setMovMessage(Mov movMessage) {
        this.movMessage = movMessage;
    }
}
