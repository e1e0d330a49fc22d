/*
 * Each method creates a fresh EventLiveData, hands it with the request to the matching
 * LoginUseCase method, and returns it. No state is kept between calls. A repeated request
 * therefore gets its own LiveData and never replaces an earlier one.
 */
package com.solmeno.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solmeno.common.base_response.Result
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.model.request.LoginRequest
import com.solmeno.domain.model.request.OTPValidationRequest
import com.solmeno.domain.model.response.DeleteResponse
import com.solmeno.domain.model.response.LoginResponse
import com.solmeno.domain.model.response.OtpResponse
import com.solmeno.domain.use_case.login.LoginUseCase
import app.common.EventLiveData

/**
 * The loyalty sign-on calls of the OTP and account screens: log-in by phone, OTP check and account
 * deletion, each answered with its Result on a new LiveData.
 */
class SolmeNoLoginViewModel(private val loginUseCase: LoginUseCase) : ViewModel() {

    fun callLoginAPi(loginRequest: LoginRequest): LiveData<Result<LoginResponse>> {
        val liveData = EventLiveData<Result<LoginResponse>>()
        // The view model forwards to callAuthApi and adds nothing to the request.
        loginUseCase.callAuthApi(loginRequest, liveData)
        return liveData
    }

    fun otpValidate(otpValidationRequest: OTPValidationRequest): LiveData<Result<OtpResponse>> {
        val liveData = EventLiveData<Result<OtpResponse>>()
        // The request goes to the use case unchanged; the view model does not check otp or otpId.
        loginUseCase.otpValidate(otpValidationRequest, liveData)
        return liveData
    }

    fun deleteAmrAccountApi(deleteRequest: DeleteRequest): LiveData<Result<DeleteResponse>> {
        val liveData = EventLiveData<Result<DeleteResponse>>()
        // The use case receives the request as built by the caller, brand included.
        loginUseCase.deleteAmrAccount(deleteRequest, liveData)
        return liveData
    }
}
