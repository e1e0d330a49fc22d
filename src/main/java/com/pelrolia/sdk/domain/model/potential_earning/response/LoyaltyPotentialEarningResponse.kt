package com.pelrolia.sdk.domain.model.potential_earning.response

/** The points a member would earn with the cart, as the loyalty back end words them. */
data class LoyaltyPotentialEarningResponse(
    val points: Int? = null,
    val message: String? = null
)
