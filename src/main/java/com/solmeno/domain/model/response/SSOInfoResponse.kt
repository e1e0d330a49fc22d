/*
 * Gson model that maps the JSON "logins" array to Login entries, defaulting to an empty list.
 */
package com.solmeno.domain.model.response

import com.google.gson.annotations.SerializedName

data class SSOInfoResponse(
    @SerializedName("logins") val logins: List<Login> = emptyList(),
)
