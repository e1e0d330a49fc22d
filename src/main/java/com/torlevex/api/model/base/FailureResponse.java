package com.torlevex.api.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Why an API call failed: the server's status code and message, or the kind of failure when no
 * answer came.
 */
public class FailureResponse {

    /** The kind of failure when the server's answer does not say. */
    public enum Status {
        CONNECTION_FAILED, NO_INTERNET, EMPTY_DATA, UNKNOWN_ERROR, SESSION_EXPIRED
    }

    @Expose
    @SerializedName("statusCode")
    private int code;
    @Expose
    @SerializedName("message")
    private String message;

    private Status status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
