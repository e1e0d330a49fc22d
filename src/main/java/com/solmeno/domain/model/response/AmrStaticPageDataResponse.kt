/*
 * Holds a static page's type and URL, both optional in the JSON.
 */
package com.solmeno.domain.model.response

import com.google.gson.annotations.SerializedName

data class AmrStaticPageDataResponse(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("url")
    val url: String? = null
)
