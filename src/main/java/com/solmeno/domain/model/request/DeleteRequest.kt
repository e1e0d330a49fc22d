package com.solmeno.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the loyalty account deletion: the brand the account is deleted for.
 */
data class DeleteRequest(
    @SerializedName("brand")
    val brand: String?
)
