package com.app.ridertrackinglibrary.entity.request

/**
 * A rider's rating: the stars, the reasons picked and the user's own words.
 */
data class GiveRiderRatingRequest(
    val rating: Float,
    val reasons: List<String>,
    val otherReason: String?
)
