/*
 * Fetches the terms-and-conditions static page data by enqueuing the repository Call and posting
 * the callback's Result into a caller-owned EventLiveData.
 */
package com.solmeno.domain.use_case.login

import com.solmeno.common.base_response.Result
import com.solmeno.data.remote.NetworkCallback
import com.solmeno.domain.model.response.AmrStaticPageDataResponse
import com.solmeno.domain.repository.SolmeNoLoginFlowRepository
import app.common.EventLiveData

class AmrTermsAndConditionUseCase(private val repo: SolmeNoLoginFlowRepository) {

    /**
     * Because the caller supplies liveData, repeated calls post into one stream, and an observer
     * sees each response in the order they arrive.
     */
    fun callAmrTermsAndConditionApi(
        pageName: String?,
        liveData: EventLiveData<Result<AmrStaticPageDataResponse>>
    ) {
        // Both successful and error results are posted, so observers also see the error state.
        repo.getAmrTermsAndConditionsPageUrl(pageName)
            .enqueue(object : NetworkCallback<AmrStaticPageDataResponse>() {
                override fun onSuccessResult(result: Result<AmrStaticPageDataResponse>) {
                    liveData.postValue(result)
                }
            })
    }
}
