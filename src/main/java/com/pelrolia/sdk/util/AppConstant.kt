package com.pelrolia.sdk.util

/** The partner-points widget's events, as the host logs them (triggerFirebaseEvent). */
object AppConstant {
    const val VIEW_ACTIVATE_NOW = "ViewedActivateNow"
    const val VIEW_CLAIM_ON_WALLA = "ViewedClaimOnPartner"
    const val VIEW_EXPLORER_WALLA = "ViewedExplorePartner"
    const val CLICK_KNON_MORE_ICON = "ClickedKnowMoreIcon"
    const val CLICK_CLAIM_ON_WALLA = "ClickedClaimOnPartner"
    const val CLICK_EXPLORER_WALLA = "ClickedExplorePartner"
    const val CLICK_ACTIVATE_NOW = "ClickedActivateNow"
}
