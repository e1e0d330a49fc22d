package com.sydevan.me.data.model;

import com.google.gson.Gson;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the app's API calls: turns the answer's envelope, an error answer or a failed call
 * into one Result and hands it to onResponse (on the main thread, see ApiClient).
 */
public abstract class NetworkCallback<T> implements Callback<BaseResponse<T>> {

    /** Called once per call with the success or failure result. */
    public abstract void onResponse(Result<T> result);

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        if (response.isSuccessful() && body != null) {
            onResponse(new Result<>(body.getData(), body.getMessage(), null, Result.Status.SUCCESS));
        } else {
            onResponse(failure(errorOf(response)));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        FailureResponse failure = new FailureResponse();
        failure.setStatus(t instanceof ConnectException
                ? FailureResponse.Status.CONNECTION_FAILED : FailureResponse.Status.UNKNOWN_ERROR);
        failure.setMessage(t.getMessage());
        onResponse(failure(failure));
    }

    private Result<T> failure(FailureResponse failure) {
        return new Result<>(null, failure.getMessage(), failure, Result.Status.FAILURE);
    }

    /** The error answer's own code and message when its body has them, else the HTTP ones. */
    private static FailureResponse errorOf(Response<?> response) {
        FailureResponse failure = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                failure = new Gson().fromJson(errorBody.string(), FailureResponse.class);
            } catch (IOException | RuntimeException e) {
                failure = null;
            }
        }
        if (failure == null) {
            failure = new FailureResponse();
        }
        if (failure.getCode() == 0) {
            failure.setCode(response.code());
        }
        if (failure.getMessage() == null) {
            failure.setMessage(response.message());
        }
        failure.setStatus(response.isSuccessful() ? FailureResponse.Status.EMPTY_DATA
                : response.code() == 401 ? FailureResponse.Status.SESSION_EXPIRED : FailureResponse.Status.UNKNOWN_ERROR);
        return failure;
    }
}
