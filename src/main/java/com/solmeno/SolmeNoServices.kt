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

import app.common.ApiCall
import thirdparty.shaded.lib.common.support.core.HttpGet
import thirdparty.shaded.lib.common.support.core.HttpPost
import thirdparty.shaded.lib.common.support.core.Body
import thirdparty.shaded.lib.common.support.core.Query

/**
 * Every call returns the shared BaseResponse envelope; the endpoint's payload is read from its
 * data field, and failure details from its attributes, heading and note.
 */
interface SolmeNoServices {

    @HttpPost("user-service/v1/user/login")
    fun callAuthApi(
        @Body requestBody: LoginRequest
    ): ApiCall<BaseResponse<LoginResponse>>


    @HttpGet("/user-service/v1/config")
    fun configDataApi(): ApiCall<BaseResponse<ConfigResponse>>

    @HttpPost("user-service/v1/amr-delete")
    fun deleteApi(
        @Body requestBody: DeleteRequest
    ): ApiCall<BaseResponse<DeleteResponse>>

    @HttpGet("auth-service/v1/verifyRedirection")
    fun callVerifyRedirectionApi(): ApiCall<BaseResponse<LoyaltyRedirectionModel>>

    /**
     * Void? means no payload is read, so only statusCode and message carry the outcome.
     */
    @HttpPost("auth-service/v1/auth/refresh")
    fun refreshToken(): ApiCall<BaseResponse<Void?>>

    /**
     * The type value is sent as the "type" query parameter and selects which static page is
     * returned.
     */
    @HttpGet("user-service/content")
    fun getAmrTermsAndConditionsPageUrl(
        @Query("type") type: String
    ): ApiCall<BaseResponse<AmrStaticPageDataResponse>>

    @HttpGet("auth-service/v1/auth/clientId")
    fun getClientID(): ApiCall<BaseResponse<ClientAuthResponse>>

    @HttpGet("user-service/v1/sso-info")
    fun getSSOInfo(): ApiCall<BaseResponse<SSOInfoResponse>>

    /**
     * data is nullable here, so a successful status can still arrive without an OtpResponse.
     */
    @HttpPost("/user-service/v1/user/verifyOtp")
    fun otpValidate(
        @Body validationRequest: OTPValidationRequest
    ): ApiCall<BaseResponse<OtpResponse?>>

}
