/*
 * Caches one ApiService for the current base URL. getInstance reads the header map on every call,
 * rebuilds when its BASE_URL entry differs from the one the cached client was built with, and
 * otherwise returns the cached client. The interceptor reads the map again on every request, so
 * header values that change later still reach the server. The BASE_URL entry only chooses the
 * Retrofit base and is never sent as a header.
 */
package com.sydevan.me.data.api;

import android.os.Handler;
import android.os.Looper;

import com.sydevan.me.util.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client. Base URL and request headers come from AppUtils.buildApiHeaders (so
 * from PrefManager's base URL setting); callbacks run on the main thread, where live data may be
 * set. The client is built again when the stored base URL changes.
 */
public final class ApiClient {

    /**
     * Key of the base URL in the header map; the interceptor skips this key.
     */
    private static final String BASE_URL = "BASE_URL";

    /**
     * Posts each Retrofit callback to the main looper's queue, so a callback runs after the
     * current main-thread work, not inline.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private static ApiClient instance;

    public final ApiService apiService;

    /**
     * Compared in getInstance to decide whether to rebuild.
     */
    private final String baseUrl;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // header() replaces any earlier value of the same name on the request; entries
                    // with null values are skipped.
                    for (Map.Entry<String, String> header : AppUtils.buildApiHeaders().entrySet()) {
                        if (!BASE_URL.equals(header.getKey()) && header.getValue() != null) {
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Retrofit.Builder.baseUrl throws on a null or malformed URL, so a bad stored base fails
        // here.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so that two threads cannot both build a client for the same change.
     */
    public static synchronized ApiClient getInstance() {
        HashMap<String, String> headers = AppUtils.buildApiHeaders();
        String baseUrl = headers.get(BASE_URL);
        // Example: the stored base switches hosts; the next call sees unequal strings and replaces
        // instance, while callers still holding the old apiService keep using the old host.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }
}
