/*
 * Adapts the Retrofit service to the SolmeNoLoginFlowRepository interface without adding logic.
 * Each override returns the service's Call unexecuted, so no request is made until the caller
 * enqueues or executes it. Only otpValidate changes anything, and that change is a cast of the
 * call's type.
 */
package com.solmeno.data.repository

import com.solmeno.SolmeNoServices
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
import com.solmeno.domain.repository.SolmeNoLoginFlowRepository

import retrofit2.Call

/**
 * The log-in flow repository over the Retrofit service: each method hands back the service's call
 * for the use cases to enqueue.
 */
class SolmeNoLoginFlowRepositoryImpl(private val service: SolmeNoServices) : SolmeNoLoginFlowRepository {

    /**
     * A Retrofit Call runs once; a retry needs a new call from this method or clone().
     */
    override fun callAuthApi(loginRequest: LoginRequest): Call<BaseResponse<LoginResponse>> =
        service.callAuthApi(loginRequest)

    override fun callVerifyRedirectionApi(): Call<BaseResponse<LoyaltyRedirectionModel>> =
        service.callVerifyRedirectionApi()

    /**
     * Maps to the service's deleteApi; the request's brand goes in unchanged.
     */
    override fun amrdeleteApi(deleteRequest: DeleteRequest): Call<BaseResponse<DeleteResponse>> =
        service.deleteApi(deleteRequest)

    /**
     * Maps to the service's getClientID and takes no arguments.
     */
    override fun clientIdApi(): Call<BaseResponse<ClientAuthResponse>> = service.getClientID()

    override fun configDataApi(): Call<BaseResponse<ConfigResponse>> = service.configDataApi()

    // The service reads the payload as nullable; the call is the same.
    @Suppress("UNCHECKED_CAST")
    override fun otpValidate(otpValidationRequest: OTPValidationRequest): Call<BaseResponse<OtpResponse>> =
        service.otpValidate(otpValidationRequest) as Call<BaseResponse<OtpResponse>>

    /**
     * pageName may be null and is passed on as is.
     */
    override fun getAmrTermsAndConditionsPageUrl(pageName: String?): Call<BaseResponse<AmrStaticPageDataResponse>> =
        service.getAmrTermsAndConditionsPageUrl(pageName)

    /**
     * Like the other overrides, builds the call only; the caller decides when it runs.
     */
    override fun getSSOInfo(): Call<BaseResponse<SSOInfoResponse>> = service.getSSOInfo()
}
