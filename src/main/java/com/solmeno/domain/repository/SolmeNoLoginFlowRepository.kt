/*
 * Declares the remote calls of the login flow, each returning a Retrofit Call that wraps its
 * payload in BaseResponse. Nothing runs until a caller enqueues or executes the Call, and the use
 * cases here always enqueue it.
 */
package com.solmeno.domain.repository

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

interface SolmeNoLoginFlowRepository {

    /**
     * A Retrofit Call runs only once, so each attempt must call this method again rather than
     * reuse an earlier Call.
     */
    fun callAuthApi(loginRequest: LoginRequest): Call<BaseResponse<LoginResponse>>
    fun callVerifyRedirectionApi(): Call<BaseResponse<LoyaltyRedirectionModel>>
    fun amrdeleteApi(deleteRequest: DeleteRequest): Call<BaseResponse<DeleteResponse>>
    fun clientIdApi(): Call<BaseResponse<ClientAuthResponse>>
    fun configDataApi(): Call<BaseResponse<ConfigResponse>>
    fun otpValidate(otpValidationRequest: OTPValidationRequest): Call<BaseResponse<OtpResponse>>
    /**
     * pageName is nullable and is passed through unchanged, so null handling rests with the
     * implementation.
     */
    fun getAmrTermsAndConditionsPageUrl(pageName: String?): Call<BaseResponse<AmrStaticPageDataResponse>>
    fun getSSOInfo(): Call<BaseResponse<SSOInfoResponse>>
}
