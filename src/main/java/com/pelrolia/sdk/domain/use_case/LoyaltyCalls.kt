package com.pelrolia.sdk.domain.use_case

import com.solmeno.common.base_response.BaseResponse
import com.solmeno.common.base_response.Result
import com.solmeno.data.remote.NetworkCallback
import retrofit2.Call

/** Starts the call on the loyalty client; its mapped Result (success or failure) goes to onResult. */
fun <T> Call<BaseResponse<T>>.deliver(onResult: (Result<T>) -> Unit) {
    enqueue(object : NetworkCallback<T>() {
        override fun onSuccessResult(result: Result<T>) = onResult(result)
    })
}
