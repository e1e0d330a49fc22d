package com.pelrolia.sdk.domain.model.reward_offer

/** The alert row of the rewards home: which alert and whether it shows. */
data class AlertModel(val alertType: Int, val isVisible: Boolean)
