package com.torlevex.api.model.base;

/**
 * The outcome of an API call as the screens read it: the data and the server's message on
 * success, the failure otherwise.
 */
public class Result<T> {

    /** Whether the call succeeded. */
    public enum Status {
        SUCCESS, FAILURE
    }

    private final T data;
    private final String msg;
    private final FailureResponse failureResponse;
    private final Status status;

    /** A successful result holding the data. */
    public Result(T data) {
        this(data, null, null, Status.SUCCESS);
    }

    public Result(T data, String msg, FailureResponse failureResponse, Status status) {
        this.data = data;
        this.msg = msg;
        this.failureResponse = failureResponse;
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public FailureResponse getFailureResponse() {
        return failureResponse;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        return status == Status.SUCCESS;
    }
}
