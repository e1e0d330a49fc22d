package com.torlevex.api.model;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Response wrapper that holds the FAQ categories in data.
 */
public class FAQModel {

    /**
     * This is a boxed Integer, so a missing status stays null instead of 0. Unboxing it without a
     * check throws NullPointerException.
     */
    @n52
    @vr6("statusCode")
    private Integer statusCode;
    @n52
    @vr6("message")
    private String message;
    @n52
    @vr6("type")
    private String type;
    @n52
    @vr6("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
