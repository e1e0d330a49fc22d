/*
 * Leaf of the message tree: one message in two languages, read from the keys "En" and "Ar". Either
 * field is null if its key is absent.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageModel implements java.io.Serializable {
    @Expose
    @SerializedName("En")
    private String englishMessage;
    @Expose
    @SerializedName("Ar")
    private String arabicMessage;

    public String getEnglishMessage() {
        return englishMessage;
    }

    public void setEnglishMessage(String englishMessage) {
        this.englishMessage = englishMessage;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public void setArabicMessage(String arabicMessage) {
        this.arabicMessage = arabicMessage;
    }
}
