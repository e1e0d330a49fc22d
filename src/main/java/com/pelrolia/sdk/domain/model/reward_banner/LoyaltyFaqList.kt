package com.pelrolia.sdk.domain.model.reward_banner

import com.pelrolia.sdk.domain.model.config.Content

/** The how-it-works sheet: its title and its questions (title) with their answers (desc). */
data class LoyaltyFaqList(
    val title: String?,
    val faqs: List<Content>?
)
