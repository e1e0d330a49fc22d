package com.sydevan.me.data.api;

import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.config.ConfigModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app back end's paths, relative to the base URL ApiClient is built on. */
public interface ApiService {

    /** The app config with the given country's settings (its constants). */
    @GET("user-service/config")
    Call<BaseResponse<ConfigModel>> getConfig(@Query("country") String country);
}
