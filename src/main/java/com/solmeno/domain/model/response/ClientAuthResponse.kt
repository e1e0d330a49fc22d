/*
 * Carries a client id read from JSON under the key clientId.
 */
package com.solmeno.domain.model.response

import com.google.gson.annotations.SerializedName

data class ClientAuthResponse(
    @SerializedName("clientId")
    val clientId: String? = null
)
