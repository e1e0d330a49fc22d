package com.solmeno.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solmeno.common.base_response.Result
import com.solmeno.domain.model.response.AmrStaticPageDataResponse
import com.solmeno.domain.use_case.login.AmrTermsAndConditionUseCase
import app.common.EventLiveData

/**
 * Asks the loyalty back end where a static page ("TERMS", "PRIVACY") lives, for the sign-in
 * screens to open it.
 */
class AmrTermsAndConditionViewModel(private val useCase: AmrTermsAndConditionUseCase) : ViewModel() {

    /** A new LiveData for each request; it gets the page, or the error when it was not found. */
    fun amrTermsAndConditionApi(type: String?): LiveData<Result<AmrStaticPageDataResponse>> {
        val liveData = EventLiveData<Result<AmrStaticPageDataResponse>>()
        useCase.callAmrTermsAndConditionApi(type, liveData)
        return liveData
    }
}
