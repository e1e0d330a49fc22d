package com.solmeno.data.remote

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Where NetworkManager's logging interceptor writes the loyalty sign-on traffic: the debug log.
 */
class CustomHttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "SolmeNoHttp"
    }
}
