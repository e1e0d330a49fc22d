/*
 * Checks the brand API client: its base URL comes from the stored setting or else a built-in host,
 * and both an HTTP error and a failed connection reach NetworkCallback.onResponse as unsuccessful
 * results. The server is started on a free port and closed inside the second test, so the second
 * call meets a closed port.
 */
package com.sydevan.me.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sydevan.me.Waits;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ConfigModel;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void baseUrlIsTheStoredSettingElseTheFixedHost() {
        // No base URL is stored yet, so the built-in host is used.
        assertEquals("https://api-prod.restaurant.example/", AppUtils.buildApiHeaders().get("BASE_URL"));

        PrefManager.getInstance().setBaseUrl("http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", AppUtils.buildApiHeaders().get("BASE_URL"));
    }

    @Test
    public void errorAnswersAndFailedCallsReachTheCallbackAsFailures() throws Exception {
        AtomicReference<Result<ConfigModel>> answer = new AtomicReference<>();
        try (StandInServer server = StandInServer.start(0)) {
            PrefManager.getInstance().setBaseUrl(server.baseUrl());
            // The server has no config for country XYZ and answers 404 with a message.
            ApiClient.getInstance().apiService.getConfig("XYZ").enqueue(callback(answer));
            Waits.until(() -> answer.get() != null, 5000);
        }
        assertFalse(answer.get().isSuccessful());
        assertEquals(404, answer.get().getFailureResponse().getCode());
        // getMsg carries the server's error text.
        assertEquals("No config for country: XYZ", answer.get().getMsg());

        // the server is gone now: the call itself fails
        answer.set(null);
        // The stored URL still points at the port, but the try block has closed the server, so the
        // connection itself fails.
        ApiClient.getInstance().apiService.getConfig("KWT").enqueue(callback(answer));
        Waits.until(() -> answer.get() != null, 5000);
        assertFalse(answer.get().isSuccessful());
        assertEquals(FailureResponse.Status.CONNECTION_FAILED, answer.get().getFailureResponse().getStatus());
    }

    /**
     * Only onResponse is overridden: success and failure both arrive there.
     */
    private static NetworkCallback<ConfigModel> callback(AtomicReference<Result<ConfigModel>> answer) {
        return new NetworkCallback<ConfigModel>() {
            @Override
            public void onResponse(Result<ConfigModel> result) {
                answer.set(result);
            }
        };
    }
}
