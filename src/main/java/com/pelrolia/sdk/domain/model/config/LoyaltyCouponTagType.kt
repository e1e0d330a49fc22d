package com.pelrolia.sdk.domain.model.config

import app.common.vr6

/**
 * Only name is required; either localized value may be missing.
 */
data class LoyaltyCouponTagType (
    @vr6("name") val name:String,
    @vr6("value") val value:String?,
    @vr6("valueAr") val valueAr:String?
)
