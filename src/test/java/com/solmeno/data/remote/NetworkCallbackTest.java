/*
 * Feeds NetworkCallback made-up Retrofit answers and exceptions directly and captures the Result
 * it passes to onSuccessResult, so no request is sent; the service calls only supply the Call,
 * whose kind decides which message text is used. Failures are checked for status, code and message
 * in English and Arabic, the language coming from the stored preference, and successes for which
 * response-header tokens end up in SolmeNoPrefManager.
 */
package com.solmeno.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solmeno.LoyaltyStandIn;
import com.solmeno.SolmeNoServices;
import com.solmeno.common.base_response.AMRPelroliaFailureResponse;
import com.solmeno.common.base_response.BaseResponse;
import com.solmeno.common.base_response.Result;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.domain.model.request.LoginRequest;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

/**
 * How NetworkCallback maps answers and failures of the loyalty calls the sign-in makes (its log-in,
 * and the device's accounts as another call), and which tokens it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCallbackTest {
    /**
     * Content type given to every error body built here.
     */
    private static final MediaType JSON = MediaType.get("application/json");
    private SolmeNoServices service;

    @Before
    public void setUp() throws IOException {
        // Must run before the service is fetched: start saves the loopback base URL and hands the
        // client the header map it reads.
        LoyaltyStandIn.start();
        service = AMRApiManager.INSTANCE.getAMRPelroliaService();
    }

    @Test
    public void failuresGetTheStatusAndEnglishTextTheCodeGives() {
        // The log-in call has its own failure text, so it and the SSO-info call are used side by
        // side to show the message depends on which call failed.
        Call login = service.callAuthApi(new LoginRequest("965", "50000000", false));
        Call ssoInfo = service.getSSOInfo();

        // A ConnectException maps to CONNECTION_FAILED with code 0, while a timeout gets
        // UNKNOWN_ERROR and the generic text.
        assertFailure(onFailure(ssoInfo, new ConnectException()), AMRPelroliaFailureResponse.Status.CONNECTION_FAILED, 0, "Server is not reachable");
        assertFailure(onFailure(ssoInfo, new SocketTimeoutException()), AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, 0, "Something went wrong");
        assertFailure(onFailure(login, new SocketTimeoutException()), AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, 0,
                "Login failed due to a temporary issue. Please try again.");
        // 5xx: the server's text gives way to the generic one
        assertFailure(onError(ssoInfo, 500, "{\"statusCode\":500,\"message\":\"boom\"}"), AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, 500, "Something went wrong");
        // 401 with an envelope ends the session; other codes keep the server's text
        assertFailure(onError(ssoInfo, 401, "{\"statusCode\":401,\"message\":\"expired\"}"), AMRPelroliaFailureResponse.Status.SESSION_EXPIRED, 401, "expired");
        // The code reported is the envelope's statusCode, 4001, not the HTTP 400.
        assertFailure(onError(ssoInfo, 400, "{\"statusCode\":4001,\"message\":\"bad number\"}"), AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, 4001, "bad number");
        // without a body the HTTP code and message stay, and the status is not reassigned
        assertFailure(onError(ssoInfo, 401, ""), AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, 401, "Response.error()");
    }

    @Test
    public void arabicIsChosenByTheStoredLanguage() {
        // Set before any mapping; the texts below come out in Arabic only because of this stored
        // language.
        SolmeNoPrefManager.INSTANCE.saveLanguage("ar");
        Call login = service.callAuthApi(new LoginRequest("965", "50000000", false));
        Call ssoInfo = service.getSSOInfo();

        assertFailure(onFailure(ssoInfo, new ConnectException()), AMRPelroliaFailureResponse.Status.CONNECTION_FAILED, 0, "لا يمكن الاتصال بالخادوم");
        assertFailure(onFailure(ssoInfo, new SocketTimeoutException()), AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, 0, "حدث خطأ ما");
        // For the log-in call a 502 yields the log-in text even though the body carries no
        // message.
        assertFailure(onError(login, 502, "{\"statusCode\":502}"), AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, 502,
                "فشل تسجيل الدخول بسبب مشكلة مؤقتة. يُرجى المحاولة مرة أخرى.");
    }

    @Test
    public void onlySuccessfulAnswersWithAValueReplaceTheStoredTokens() {
        Call ssoInfo = service.getSSOInfo();
        // The body's fields play no part here; the tokens are read from the response headers.
        BaseResponse<Object> body = new BaseResponse<>(200, "ok", null, null, null, null, null, null);

        // Both header values are non-empty, so both are stored, and the result carries the HTTP
        // 200.
        Result<Object> ok = deliver(ssoInfo, Response.success(body, Headers.of("accessToken", "access-1", "refreshToken", "refresh-1")));
        assertEquals(Result.Status.SUCCESS, ok.getStatus());
        assertEquals(200, ok.getStatusCode());
        assertEquals("access-1", SolmeNoPrefManager.INSTANCE.getAccessToken());
        assertEquals("refresh-1", SolmeNoPrefManager.INSTANCE.getRefreshToken());

        // An empty access-token header leaves the stored access token as it was, while the
        // non-empty refresh token still replaces its own.
        deliver(ssoInfo, Response.success(body, Headers.of("accessToken", "", "refreshToken", "refresh-2")));
        assertEquals("access-1", SolmeNoPrefManager.INSTANCE.getAccessToken());
        assertEquals("refresh-2", SolmeNoPrefManager.INSTANCE.getRefreshToken());

        // An error answer with an access-token header stores nothing, so access-1 remains.
        deliver(ssoInfo, Response.error(ResponseBody.create("{}", JSON),
                new okhttp3.Response.Builder().code(401).message("no").protocol(okhttp3.Protocol.HTTP_1_1)
                        .request(ssoInfo.request()).header("accessToken", "access-3").build()));
        assertEquals("access-1", SolmeNoPrefManager.INSTANCE.getAccessToken());
    }

    /**
     * Every failure carries no data; the code is compared boxed because the failure response holds
     * an Integer.
     */
    private static void assertFailure(Result<Object> result, AMRPelroliaFailureResponse.Status status, int code, String message) {
        assertFalse(result.isSuccessful());
        assertNull(result.getData());
        assertEquals(status, result.getPelroliaFailureResponse().getStatus());
        assertEquals(Integer.valueOf(code), result.getPelroliaFailureResponse().getCode());
        assertEquals(message, result.getPelroliaFailureResponse().getMessage());
    }

    private static Result<Object> onFailure(Call call, Throwable t) {
        // A one-slot array lets the anonymous callback hand its result out; the helpers rely on
        // the callback filling it before onFailure or onResponse returns.
        Result<Object>[] out = new Result[1];
        capture(out).onFailure(call, t);
        return out[0];
    }

    private static Result<Object> onError(Call call, int code, String body) {
        // Response.error builds a raw response with the given HTTP code and Retrofit's default
        // message, which is why an empty 401 body leaves "Response.error()" as the message.
        return deliver(call, Response.error(code, ResponseBody.create(body, JSON)));
    }

    private static Result<Object> deliver(Call call, Response response) {
        Result<Object>[] out = new Result[1];
        capture(out).onResponse(call, response);
        return out[0];
    }

    /**
     * Only onSuccessResult is overridden, and the assertions show failures arrive through it as
     * well.
     */
    private static NetworkCallback<Object> capture(Result<Object>[] out) {
        return new NetworkCallback<Object>() {
            @Override
            public void onSuccessResult(Result<Object> result) {
                out[0] = result;
            }
        };
    }
}
