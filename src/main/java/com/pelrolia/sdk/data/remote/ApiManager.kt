package com.pelrolia.sdk.data.remote

import com.solmeno.data.remote.NetworkManager

/**
 * The loyalty home's client: its service on the loyalty sign-on's client, which holds the
 * member's tokens (ApiManager.Instance.apiManagerInstance.pelroliaService).
 */
class ApiManager {

    var pelroliaService: PelroliaServices? = NetworkManager.createService(PelroliaServices::class.java)

    object Instance {
        val apiManagerInstance = ApiManager()
    }
}
