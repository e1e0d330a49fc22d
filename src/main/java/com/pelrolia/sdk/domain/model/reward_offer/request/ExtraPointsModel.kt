package com.pelrolia.sdk.domain.model.reward_offer.request

/** Asks for the member's points at the partner brands, by country and phone number. */
data class ExtraPointsModel(
    val countryCode: String?,
    val phone: String?
)
