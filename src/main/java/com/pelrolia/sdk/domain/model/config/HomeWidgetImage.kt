package com.pelrolia.sdk.domain.model.config

import app.common.vr6

/**
 * Every image variant and the media type are nullable, so any may be absent.
 */
data class HomeWidgetImage (
    @vr6("loggedIn")
    val loggedInImg:String?,
    @vr6("noPointsLoggedIn")
    val noPointsLoggedInImg:String?,
    @vr6("nonLoggedIn")
    val nonLoggedInImg:String?,
    @vr6("mediaType")
    val mediaType:String?
)
