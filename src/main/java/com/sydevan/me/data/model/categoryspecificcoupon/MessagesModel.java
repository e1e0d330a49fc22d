/*
 * Groups the two message kinds, under the keys "success" and "mov". Each wraps a MessageModel
 * under "message", so the English success text sits at messages.success.message.En.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagesModel implements java.io.Serializable {
    @Expose
    @SerializedName("success")
    private Success successMessage;
    @Expose
    @SerializedName("mov")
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
