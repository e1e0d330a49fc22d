package com.solmeno.data.remote

import android.text.TextUtils

import com.solmeno.common.base_response.BaseResponse
import com.solmeno.common.preference.SolmeNoPrefManager

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import retrofit2.Call

/**
 * An OkHttp [Authenticator] that handles automatic retry of HTTP 401 Unauthorized responses
 * by refreshing the access token and retrying the original request.
 *
 * This implementation:
 * - Attempts to refresh the token only if the original request wasn't a refresh attempt
 * - Limits retries to prevent infinite loops
 * - Persists new tokens via [SolmeNoPrefManager]
 *
 * @property delegate Provides token-refresh functionality via [AuthDelegate].
 */
internal open class AccessTokenAuthenticator(val delegate: AuthDelegate) : Authenticator {

    /**
     * Defines the contract for refreshing the access token.
     * Implementations should return an [ApiCall] that executes a token refresh request.
     */
    interface AuthDelegate {
        fun refreshAccessToken(): Call<BaseResponse<Void?>>?
    }

    private var retryRefreshApiCount = 0

    companion object {
        private const val TAG = "AccessTokenAuthenticato"
        /**
         * This limit is compared with the "retrycount" header, so the server sees the original
         * request plus at most two rebuilt copies before the 401 is passed on.
         */
        private const val MAX_RETRY_LIMIT = 2
    }

    /**
     * Called by OkHttp when a response comes back HTTP 401 Unauthorized.
     * This method attempts to refresh the token and retry the original request, at most
     * [MAX_RETRY_LIMIT] times per request, unless the request is for refreshing the token itself.
     *
     * @param route The route being used for the connection (may be null).
     * @param response The response that triggered authentication.
     * @return A new [Request] with updated access token, or null to stop retrying.
     */
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // The count travels in the request header rather than a field, so each request chain is
        // limited on its own, even when chains share this instance.
        val retryCount = getRetryCount(response)

        // Don't retry if it's the refresh request or too many attempts already
        if (retryCount >= MAX_RETRY_LIMIT || isRefreshTokenRequest(response)) {
            // Returning null makes OkHttp stop and hand the 401 response to the caller.
            return null
        }

        retryRefreshApiCount++

        // Execute token refresh synchronously
        val refreshResponse = delegate.refreshAccessToken()?.execute()
        // The refresh blocks the OkHttp thread. Only a 200 counts as success, so any other code or
        // a null call takes the failure path.
        val isTokenRefreshSuccess = refreshResponse?.code() == 200

        // On failure the request is still resent, unchanged apart from a higher "retrycount", so
        // the loop ends only through MAX_RETRY_LIMIT.
        if (isTokenRefreshSuccess) {
            val newAccessToken = refreshResponse?.headers()?.get("accessToken")

            // Save the new token
            if (newAccessToken != null) {
                // A missing header leaves the stored token untouched.
                SolmeNoPrefManager.saveAccessToken(newAccessToken)
            }

            // Retry original request with new token
            return response.request
                .newBuilder()
                .header("retrycount", (getRetryCount(response) + 1).toString())
                .apply { if (newAccessToken != null) header("Authorization", "Bearer $newAccessToken") }
                .build()
        }

        // Token refresh failed, still increment retry count
        return response.request
            .newBuilder()
            .header("retrycount", (getRetryCount(response) + 1).toString())
            .build()
    }

    /**
     * Extracts the current retry count from the request headers.
     *
     * @param response The failed response with a "retrycount" header.
     * @return Retry count as an integer.
     */
    private fun getRetryCount(response: Response): Int {
        val retry = response.request.header("retrycount")
        // A missing or empty header counts as 0, and a non-numeric value makes toInt throw
        // NumberFormatException. Example: "1" gives 1, and the rebuilt request carries "2", which
        // is not retried again.
        return if (TextUtils.isEmpty(retry)) 0 else retry?.toInt() ?: 1
    }

    /**
     * Checks whether the request that failed is for refreshing the token.
     * If so, we avoid retrying it to prevent an infinite loop.
     */
    private fun isRefreshTokenRequest(response: Response): Boolean {
        val path = response.request.url.toUrl().path
        // Any path containing "refresh" is excluded, not only the refresh endpoint.
        return path.contains("refresh")
    }
}
