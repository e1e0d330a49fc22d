/*
 * Gson-mapped home widget images, one nullable field for each login and points state, plus a media
 * type.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class HomeWidgetImage (
    @SerializedName("loggedIn")
    val loggedInImg:String?,
    @SerializedName("noPointsLoggedIn")
    val noPointsLoggedInImg:String?,
    @SerializedName("nonLoggedIn")
    val nonLoggedInImg:String?,
    @SerializedName("mediaType")
    val mediaType:String?
)
