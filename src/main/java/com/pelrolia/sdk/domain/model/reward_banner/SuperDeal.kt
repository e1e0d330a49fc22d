package com.pelrolia.sdk.domain.model.reward_banner

/** A promoted banner of the rewards home: its image and the reward it opens. */
data class SuperDeal(
    val id: Int?,
    val url: String?
)
