/*
 * Wraps each login-flow repository call by enqueuing its Retrofit Call and relaying the
 * NetworkCallback result into EventLiveData. There are two patterns. Auth, delete and OTP post the
 * whole Result into a liveData that the caller passes in. Redirection, client id, config and SSO
 * create a new liveData on every call, return it before the response arrives, and post only the
 * payload.
 */
package com.solmeno.domain.use_case.login

import com.solmeno.common.base_response.Result
import com.solmeno.data.remote.NetworkCallback
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.model.request.LoginRequest
import com.solmeno.domain.model.request.OTPValidationRequest
import com.solmeno.domain.model.response.ClientAuthResponse
import com.solmeno.domain.model.response.ConfigResponse
import com.solmeno.domain.model.response.DeleteResponse
import com.solmeno.domain.model.response.LoginResponse
import com.solmeno.domain.model.response.LoyaltyRedirectionModel
import com.solmeno.domain.model.response.OtpResponse
import com.solmeno.domain.model.response.SSOInfoResponse
import com.solmeno.domain.repository.SolmeNoLoginFlowRepository
import app.common.EventLiveData

class LoginUseCase(private val repo: SolmeNoLoginFlowRepository) {

    /**
     * The caller owns liveData, so one observer can follow every login attempt, success or error,
     * through the same instance.
     */
    fun callAuthApi(
        loginRequest: LoginRequest,
        liveData: EventLiveData<Result<LoginResponse>>
    ) {
        repo.callAuthApi(loginRequest).enqueue(object : NetworkCallback<LoginResponse>() {
            override fun onSuccessResult(result: Result<LoginResponse>) {
                liveData.postValue(result)
            }
        })
    }

    /**
     * Observers receive only result.data and not the Result status, so the posted value alone does
     * not show whether the call succeeded.
     */
    fun callVerifyRedirectionApi(): EventLiveData<LoyaltyRedirectionModel> {
        val liveData = EventLiveData<LoyaltyRedirectionModel>()
        repo.callVerifyRedirectionApi()
            .enqueue(object : NetworkCallback<LoyaltyRedirectionModel>() {
                override fun onSuccessResult(result: Result<LoyaltyRedirectionModel>) {
                    liveData.postValue(result.data)
                }
            })
        // This returns at once, while the request is still in flight, and the value arrives later
        // through postValue. Observe this exact instance, because each call builds a new one.
        return liveData
    }

    /**
     * This follows the same caller-owned pattern as callAuthApi, so the full Result, including its
     * error state, reaches the observer.
     */
    fun deleteAmrAccount(
        deleteRequest: DeleteRequest,
        liveData: EventLiveData<Result<DeleteResponse>>
    ) {
        repo.amrdeleteApi(deleteRequest = deleteRequest)
            .enqueue(object : NetworkCallback<DeleteResponse>() {
                override fun onSuccessResult(result: Result<DeleteResponse>) {
                    liveData.postValue(result)
                }
            }
            )
    }

    /**
     * Each call issues a new request and a new liveData. Calling it twice gives two independent
     * streams.
     */
    fun getClientIdApi(): EventLiveData<ClientAuthResponse> {
        val liveData = EventLiveData<ClientAuthResponse>()
        repo.clientIdApi().enqueue(object : NetworkCallback<ClientAuthResponse>() {
            override fun onSuccessResult(result: Result<ClientAuthResponse>) {
                liveData.postValue(result.data)
            }
        })
        return liveData
    }

    /**
     * As with getClientIdApi, only the payload is posted, and observers get no status.
     */
    fun getconfigDataApi(): EventLiveData<ConfigResponse> {
        val liveData = EventLiveData<ConfigResponse>()
        repo.configDataApi().enqueue(object : NetworkCallback<ConfigResponse>() {
            override fun onSuccessResult(result: Result<ConfigResponse>) {
                liveData.postValue(result.data)
            }
        })
        return liveData
    }

    /**
     * The OTP outcome is posted as a full Result, so the screen can tell a rejected code apart
     * from a valid one.
     */
    fun otpValidate(
        otpValidationRequest: OTPValidationRequest,
        liveData: EventLiveData<Result<OtpResponse>>
    ) {
        repo.otpValidate(otpValidationRequest)
            .enqueue(object : NetworkCallback<OtpResponse>() {
                override fun onSuccessResult(result: Result<OtpResponse>) {
                    liveData.postValue(result)
                }
            }
            )
    }

    fun getSSOInfo(): EventLiveData<SSOInfoResponse> {
        val liveData = EventLiveData<SSOInfoResponse>()
        repo.getSSOInfo().enqueue(object : NetworkCallback<SSOInfoResponse>() {
            override fun onSuccessResult(result: Result<SSOInfoResponse>) {
                // Unlike the other payload-only methods, this posts only when isSuccessful(). On
                // failure the returned liveData never emits, so observers get no signal at all.
                if (result.isSuccessful()) {
                    liveData.postValue(result.data)
                }
            }
        })
        return liveData
    }
}
