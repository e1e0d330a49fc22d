package com.solmeno.data.remote

import com.solmeno.common.base_response.AMRPelroliaFailureResponse
import com.solmeno.common.base_response.BaseResponse
import com.solmeno.common.base_response.Result
import com.solmeno.common.preference.SolmeNoPrefManager
import com.google.gson.Gson

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A generic network callback for API requests that wraps response handling and error mapping.
 *
 * This class:
 * - Parses success and failure responses into a [Result] object.
 * - Handles known API errors, connection issues, and session expiry.
 * - Localizes error messages based on the user's stored language setting.
 * - Automatically stores access/refresh tokens from response headers on successful responses.
 *
 * Subclasses must implement [onSuccessResult] to receive the typed result.
 *
 * @param T The expected type of the response body.
 */
abstract class NetworkCallback<T> : Callback<BaseResponse<T>> {

    /**
     * Called with the mapped result of the request, whether it succeeded or failed.
     *
     * @param result The success or failure result.
     */
    abstract fun onSuccessResult(result: Result<T>)

    /**
     * Called when a call fails due to a connection or network error.
     *
     * @param call The API call that failed.
     * @param t The throwable representing the failure reason.
     */
    override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
        // Network failures are also delivered through onSuccessResult. Only ConnectException gets
        // CONNECTION_FAILED; every other throwable gets UNKNOWN_ERROR with a generic text.
        val result = if (t is ConnectException) {
            getFailedToConnectFailureResult()
        } else {
            val url = call.request().url.toUrl().toString()
            // The request URL decides whether the login-specific wording is used.
            getFailureResult(t, isPartOfLoginProcess(url))
        }
        onSuccessResult(result)
    }

    /**
     * Called when a response is received from the server.
     * Parses the response and extracts tokens if the request was successful.
     *
     * @param call The original API call.
     * @param response The server's response wrapper.
     */
    override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
        // Tokens are stored only from successful responses that have a body. Empty header values
        // are skipped, so they never overwrite a stored token.
        val result = if (response.isSuccessful() && response.body() != null) {
            // Store access token if available in response headers
            response.headers()["accessToken"]
                ?.takeIf { it.isNotEmpty() }
                ?.let { SolmeNoPrefManager.saveAccessToken(it) }

            // Store refresh token if available in response headers
            response.headers()["refreshToken"]
                ?.takeIf { it.isNotEmpty() }
                ?.let { SolmeNoPrefManager.saveRefreshToken(it) }

            getSuccessResult(response)
        } else {
            val url = call.request().url.toUrl().toString()
            getFailureResult(response, isPartOfLoginProcess(url))
        }
        onSuccessResult(result)
    }

    /**
     * Creates a success result wrapper from the given response.
     */
    private fun getSuccessResult(response: Response<BaseResponse<T>>?): Result<T> {
        return if (response != null) {
            // A body without a status code yields statusCode -1, and the status is still SUCCESS.
            Result(
                response.body()?.data,
                response.body()?.statusCode ?: -1,
                response.body()?.message,
                null,
                Result.Status.SUCCESS
            )
        } else {
            Result(null, null, Result.Status.SUCCESS)
        }
    }

    /**
     * Creates a failure result from a throwable.
     */
    private fun getFailureResult(t: Throwable?, isPartOfLoginProcess: Boolean): Result<T> {
        // Arabic text is chosen when the stored language equals "Ar"; any other value gets
        // English.
        val errorMessage = if (SolmeNoPrefManager.getLanguage().equals("Ar", true)) {
            if (isPartOfLoginProcess) {
                "فشل تسجيل الدخول بسبب مشكلة مؤقتة. يُرجى المحاولة مرة أخرى."
            } else {
                "حدث خطأ ما"
            }
        } else {
            if (isPartOfLoginProcess) {
                "Login failed due to a temporary issue. Please try again."
            } else {
                "Something went wrong"
            }
        }

        // Code 0 marks an error that has no HTTP status.
        val error = AMRPelroliaFailureResponse(0, errorMessage, AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR, null, null)
        return Result(null, error, Result.Status.FAILURE)
    }

    /**
     * Creates a failure result for HTTP error responses with parsed error body.
     */
    private fun getFailureResult(response: Response<BaseResponse<T>>?, isPartOfLoginProcess: Boolean): Result<T> {
        // This case returns FAILURE with a null error object, so callers cannot assume one is
        // present.
        if (response == null) {
            return Result(null, null, Result.Status.FAILURE)
        }

        var status = AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR
        // The HTTP code and message act as defaults. They are kept when there is no error body or
        // it cannot be parsed.
        val error = AMRPelroliaFailureResponse(response.code(), response.message(), status, null, null)

        try {
            response.errorBody()?.let {
                val responseString = it.string()
                // An empty body makes Gson return null. The next call then throws, and the catch
                // keeps the defaults.
                val errorResponse = Gson().fromJson(responseString, BaseResponse::class.java)

                // Populate error details
                error.code = errorResponse.statusCode
                error.message = errorResponse.message
                error.attributesList = errorResponse.attributesList
                error.heading = errorResponse.heading
                error.note = errorResponse.note
                error.identifier = errorResponse.identifierList as List<Any>?
                error.type = errorResponse.type

                // Status is reassigned only when an error body exists, so a 401 without a body
                // stays UNKNOWN_ERROR.
                status = when {
                    response.code() == 401 -> AMRPelroliaFailureResponse.Status.SESSION_EXPIRED
                    // For 5xx the server's message is replaced with the generic text, and status
                    // still holds UNKNOWN_ERROR.
                    response.code() >= 500 -> {
                        error.message = (
                            if (SolmeNoPrefManager.getLanguage().equals("Ar", true)) {
                                if (isPartOfLoginProcess) {
                                    "فشل تسجيل الدخول بسبب مشكلة مؤقتة. يُرجى المحاولة مرة أخرى."
                                } else {
                                    "حدث خطأ ما"
                                }
                            } else {
                                if (isPartOfLoginProcess) {
                                    "Login failed due to a temporary issue. Please try again."
                                } else {
                                    "Something went wrong"
                                }
                            }
                        )
                        status
                    }
                    else -> error.status
                }

                error.status = status
            }
        } catch (e: Exception) {
            // A body that cannot be parsed leaves the default failure details
        }

        return Result(null, error, Result.Status.FAILURE)
    }

    /**
     * Creates a result indicating no internet connection.
     */
    private fun getNoNetworkFailureResult(): Result<T> {
        val errorMsg = if (SolmeNoPrefManager.getLanguage().equals("Ar", true)) {
            "لا يوجد إنترنت"
        } else {
            "Server is not reachable"
        }

        val error = AMRPelroliaFailureResponse(0, errorMsg, AMRPelroliaFailureResponse.Status.NO_INTERNET, null, null)
        return Result(null, error, Result.Status.FAILURE)
    }

    /**
     * Creates a result indicating server connection failure.
     */
    private fun getFailedToConnectFailureResult(): Result<T> {
        val errorMsg = if (SolmeNoPrefManager.getLanguage().equals("Ar", true)) {
            "لا يمكن الاتصال بالخادوم"
        } else {
            "Server is not reachable"
        }

        val error = AMRPelroliaFailureResponse(0, errorMsg, AMRPelroliaFailureResponse.Status.CONNECTION_FAILED, null, null)
        return Result(null, error, Result.Status.FAILURE)
    }

    /**
     * Determines if the current request is part of the login process.
     */
    private fun isPartOfLoginProcess(url: String): Boolean {
        // Both fragments are matched anywhere in the full URL, so any URL containing them,
        // including in a query string, counts as login.
        return url.contains("user-service/v1/user/login") ||
                url.contains("/user-service/v1/user/verifyOtp")
    }
}
