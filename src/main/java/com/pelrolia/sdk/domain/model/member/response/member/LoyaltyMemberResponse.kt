package com.pelrolia.sdk.domain.model.member.response.member

/** The member details answer of the loyalty service. */
data class LoyaltyMemberResponse(
    val pointMetrics: PointMetrics?
)
