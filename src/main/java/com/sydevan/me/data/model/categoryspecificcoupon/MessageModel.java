package com.sydevan.me.data.model.categoryspecificcoupon;

import app.common.n52;
import app.common.vr6;

/**
 * One message in two languages, under keys "En" and "Ar". Either may be null, and neither falls
 * back to the other.
 */
public class MessageModel {
    @n52
    @vr6("En")
    private String englishMessage;
    @n52
    @vr6("Ar")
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
