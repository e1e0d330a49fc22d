package com.solmeno.data.remote

import com.solmeno.SolmeNoServices

/**
 * The screens' access to the loyalty sign-on service: the one client NetworkManager builds from
 * the header map the app hands to HeaderData.
 */
object AMRApiManager {

    fun getAMRPelroliaService(): SolmeNoServices? {
        return NetworkManager.getApiClientInstance()
    }
}
