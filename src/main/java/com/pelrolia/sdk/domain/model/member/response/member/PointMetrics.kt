package com.pelrolia.sdk.domain.model.member.response.member

/** The member's points: the balance, the points that expire next and in how many milliseconds. */
data class PointMetrics(
    val pointBalance: Int?,
    val expiringPoints: Int?,
    val expiringAfter: Long?
)
