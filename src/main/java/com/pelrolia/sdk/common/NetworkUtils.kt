package com.pelrolia.sdk.common

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the device is connected to a network (false without a context). */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
