/*
 * Root of the message tree. The JSON "messages" object maps to MessagesModel. Serializable works
 * only because each nested class is also Serializable.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategorySpecificDiscountSettings implements java.io.Serializable {
    @Expose
    @SerializedName("messages")
    private MessagesModel messagesModel;

    public MessagesModel getMessagesModel() {
        return messagesModel;
    }

    public void setMessagesModel(MessagesModel messagesModel) {
        this.messagesModel = messagesModel;
    }
}
