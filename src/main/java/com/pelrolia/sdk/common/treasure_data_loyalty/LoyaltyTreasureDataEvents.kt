package com.pelrolia.sdk.common.treasure_data_loyalty

import app.base.common.shared.core.util.AnalyticsHelper

/**
 * The loyalty events of the Treasure Data reports. No Treasure Data SDK is in the app, so they go
 * to the app's analytics under the category "LoyaltyTD".
 */
object LoyaltyTreasureDataEvents {
    fun trackLoyaltyApplyCouponEvent(action: String, voucherCode: String, voucherId: String) =
        AnalyticsHelper.logEvent("LoyaltyTD", "$voucherId:$voucherCode", action)

    fun trackLoyaltyRefreshEvent(label: String, action: String = "Click") =
        AnalyticsHelper.logEvent("LoyaltyTD", label, action)

    fun trackLoyaltyClickedOnVoucherOrderDetailsEvent(label: String) =
        AnalyticsHelper.logEvent("LoyaltyTD", label, "Click")
}
