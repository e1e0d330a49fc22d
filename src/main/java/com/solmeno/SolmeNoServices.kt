/*
 * Declares the Retrofit endpoints for the user and auth services, each returning an unexecuted
 * Call that the caller must execute or enqueue. Every reply is parsed into the shared BaseResponse
 * envelope with a typed data payload. Login and OTP verification send a JSON body, the content
 * lookup sends a query parameter, and the remaining calls send neither.
 */
package com.solmeno

import com.solmeno.common.base_response.BaseResponse
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.model.request.LoginRequest
import com.solmeno.domain.model.request.OTPValidationRequest
import com.solmeno.domain.model.response.AmrStaticPageDataResponse
import com.solmeno.domain.model.response.ClientAuthResponse
import com.solmeno.domain.model.response.ConfigResponse
import com.solmeno.domain.model.response.DeleteResponse
import com.solmeno.domain.model.response.LoginResponse
import com.solmeno.domain.model.response.LoyaltyRedirectionModel
import com.solmeno.domain.model.response.OtpResponse
import com.solmeno.domain.model.response.SSOInfoResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Query

interface SolmeNoServices {

    @POST("user-service/v1/user/login")
    fun callAuthApi(
        @Body requestBody: LoginRequest
    ): Call<BaseResponse<LoginResponse>>


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, unlike the relative paths here such as the login call.
     */
    @GET("/user-service/v1/config")
    fun configDataApi(): Call<BaseResponse<ConfigResponse>>

    @POST("user-service/v1/amr-delete")
    fun deleteApi(
        @Body requestBody: DeleteRequest
    ): Call<BaseResponse<DeleteResponse>>

    @GET("auth-service/v1/verifyRedirection")
    fun callVerifyRedirectionApi(): Call<BaseResponse<LoyaltyRedirectionModel>>

    /**
     * Sends no body, and the envelope's data is typed Void?, so only the status fields carry
     * meaning.
     */
    @POST("auth-service/v1/auth/refresh")
    fun refreshToken(): Call<BaseResponse<Void?>>

    /**
     * When type is null, Retrofit leaves the type parameter out of the URL entirely.
     */
    @GET("user-service/content")
    fun getAmrTermsAndConditionsPageUrl(
        @Query("type") type: String?
    ): Call<BaseResponse<AmrStaticPageDataResponse>>

    @GET("auth-service/v1/auth/clientId")
    fun getClientID(): Call<BaseResponse<ClientAuthResponse>>

    @GET("user-service/v1/sso-info")
    fun getSSOInfo(): Call<BaseResponse<SSOInfoResponse>>

    @POST("/user-service/v1/user/verifyOtp")
    fun otpValidate(
        @Body validationRequest: OTPValidationRequest
    ): Call<BaseResponse<OtpResponse?>>

}
