/*
 * Turns a LogFirebaseEventData snapshot into one Firebase Analytics Bundle per rider-tracking
 * screen view or pop-up action, and passes each bundle through sendEvent under one shared event
 * name. Screens and actions are told apart only by bundle parameters such as EventAction,
 * EventLabel, EventCategory, screen_name and title. Tracking-screen loggers first compute
 * order_state with checkOrderStatus and delivery_time with estimatedArrivalText. Delivered-screen
 * loggers get their category from deliveryStatusText or from an ArrivalStatus passed in. The only
 * state is the injected FirebaseAnalytics instance, so the loggers can be called in any order and
 * share nothing between calls.
 */
package com.app.ridertrackinglibrary.riderfirebaseanalytics

import android.os.Bundle
import com.app.ridertrackinglibrary.entity.ArrivalStatus
import com.app.ridertrackinglibrary.entity.BottomSheetActionType
import com.app.ridertrackinglibrary.entity.LogFirebaseEventData
import com.app.ridertrackinglibrary.entity.OrderIssue
import com.app.ridertrackinglibrary.entity.RiderOrderStatusEnum
import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse
import com.app.ridertrackinglibrary.utils.ArrivalCalculator
import com.app.ridertrackinglibrary.utils.EtaCalculator
import app.common.TimeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the rider tracking analytics bundles and logs them to Firebase Analytics
 * under the "RiderTracking" event.
 */
class FirebaseAnalyticsHelper(
    private val analytics: FirebaseAnalytics,
) {

    companion object

    /**
     * Logs the given bundle to Firebase Analytics.
     */
    private suspend fun sendEvent(name: String, bundle: Bundle) {
        // Every logger in this class ends by calling this method, and each one passes the same
        // name, "RiderTracking". Any step applied to all analytics bundles therefore needs to go
        // in this one place.
        analytics.logEvent(name, bundle)
    }

    /**
     * Logs a view of the arrival-time state on the order status screen. It sends the same
     * parameter keys as logOrderReachedAtLocationStatusEvent, and only the title value differs.
     */
    suspend fun logArrivalEstimationEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        // The argument order matters: storeBufferPreTime.first is used as preTime and
        // storeBufferPreTime.second as the buffer that is added to it. almpBufferTime is used only
        // by the picked-up / geofence branch of checkOrderStatus.
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        // eta is optional; fall back to 0 when missing or not a number
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        // etaInt is used only by the picked-up / geofence branch of estimatedArrivalText. The
        // waiting-for-pickup branch ignores it and computes the text from the clock. Example: eta
        // "12" gives 12, while "7.5" or "" gives 0 and is sent as "0 min".
        val deliveryTimeWithMintText = estimatedArrivalText(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            etaInt
        )
        // The key strings are sent exactly as written. The same keys, such as OrderId, user_id and
        // store_name, repeat across every logger with the same spelling, so renaming a key in one
        // place splits that parameter in the reports unless every logger is changed too.
        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderTracking")
            // A missing order, store or storeId is sent as 0. The store_id key is never left out.
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderTracking")
            putString("status", eventData.orderTrackingDataResponse?.orderStatusName)
            // order_state is "" whenever almpStatusId is null or falls outside the statuses that
            // checkOrderStatus handles.
            putString("order_state", orderStatus)
            putString("message", eventData.message)
            putString("title", "ArrivalTime")
            putString("delivery_time", deliveryTimeWithMintText)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Return order state: Delayed / OnTime / BeforeTime
     */
    private suspend fun checkOrderStatus(
        preTime: Int,
        mlBufferTime: Int,
        currentOrderResult: OrderTrackingDataResponse?,
        almpBufferTime: Int
    ): String {
        // Classifies the order against its buffers, and the status groups decide the method used.
        // Waiting statuses compare elapsed minutes with a window. Picked-up and geofence statuses
        // ask ArrivalCalculator using the ETA. DELIVERED asks ArrivalCalculator using the
        // delivered time. A null response or any other status gives "".
        return when (currentOrderResult?.almpStatusId) {
            RiderOrderStatusEnum.UNASSIGNED, RiderOrderStatusEnum.ASSIGNED, RiderOrderStatusEnum.SEEN, RiderOrderStatusEnum.SCANNED -> {
                // This !! cannot throw here. A branch is reached only when almpStatusId matched a
                // non-null enum value, and that requires currentOrderResult to be non-null.
                val posCreatedAtTimeStamp = currentOrderResult!!.posCreatedAtTimezone
                // The string timestamp takes priority over posCreatedAtTimezoneLong. When both are
                // missing, 0L is passed on as the start time.
                val accepTime: Long = if (posCreatedAtTimeStamp != null) {
                    TimeUtils.parseTimestamp(posCreatedAtTimeStamp)
                } else {
                    currentOrderResult.posCreatedAtTimezoneLong ?: 0L
                }
                val minutes = TimeUtils.minutesBetween(accepTime, System.currentTimeMillis())
                // Without a positive buffer the allowed window is 0 minutes
                val bufferTime = if (mlBufferTime > 0) preTime + mlBufferTime else 0
                // The comparison is strict. Example: preTime 10 and mlBufferTime 15 give a window
                // of 25, so 24 elapsed minutes is "OnTime" and 25 is "Delayed". With mlBufferTime
                // 0 the window is 0, so any non-negative elapsed time is "Delayed".
                if (minutes < bufferTime) "OnTime" else "Delayed"
            }

            // For these three statuses, posCreatedAtTimezone is passed as the pickup time. A
            // missing value is passed as "" rather than null, and the long fallback used by the
            // waiting branch is not consulted here.
            RiderOrderStatusEnum.ORDER_PICKED, RiderOrderStatusEnum.STORE_GEO_FENCE_OUT, RiderOrderStatusEnum.CUSTOMER_GEO_FENCE_IN -> {
                val pickUpTime = currentOrderResult!!.posCreatedAtTimezone ?: ""
                // The ETA is parsed again from the response with the same rule the callers use.
                // For example, "9" gives 9, and null or non-numeric text gives 0.
                val etaText = currentOrderResult.eta?.toIntOrNull() ?: 0
                // This branch maps the returned status to "OnTime", "BeforeTime" or "Delayed", the
                // same way as the DELIVERED branch below.
                when (ArrivalCalculator.arrivalStatus(pickUpTime, etaText, almpBufferTime, preTime to mlBufferTime)) {
                    ArrivalStatus.ON_TIME -> "OnTime"
                    ArrivalStatus.BEFORE_TIME -> "BeforeTime"
                    // ArrivalStatus.ELSE, meaning no on-time, early or late decision, is reported
                    // as "Delayed" together with DELAYED.
                    ArrivalStatus.DELAYED, ArrivalStatus.ELSE -> "Delayed"
                }
            }

            // payloadUpdateTime serves as the delivered time here. Only the status half of the
            // pair returned by arrivalStatusWithDelta is used. almpBufferTime plays no part in
            // this branch.
            RiderOrderStatusEnum.DELIVERED -> {
                val pickUpTime = currentOrderResult?.posCreatedAtTimezone ?: ""
                val deliveredAt = currentOrderResult?.payloadUpdateTime ?: ""
                when (ArrivalCalculator.arrivalStatusWithDelta(pickUpTime, deliveredAt, preTime to mlBufferTime).first) {
                    ArrivalStatus.ON_TIME -> "OnTime"
                    ArrivalStatus.BEFORE_TIME -> "BeforeTime"
                    ArrivalStatus.DELAYED, ArrivalStatus.ELSE -> "Delayed"
                }
            }

            else -> ""
        }
    }

    /**
     * Returns the delivery time text ("x min" / "x mins") for the current order state.
     */
    private suspend fun estimatedArrivalText(
        preTime: Int,
        mlBufferTime: Int,
        currentOrderResult: OrderTrackingDataResponse?,
        etaText: Int
    ): String {
        // Builds the delivery_time text. Waiting statuses get a clock-based value from
        // EtaCalculator. Picked-up and geofence statuses format the etaText passed in. DELIVERED,
        // any other status and a null response all give "". The status groups match those in
        // checkOrderStatus, except that DELIVERED has no branch here.
        return when (currentOrderResult?.almpStatusId) {
            RiderOrderStatusEnum.UNASSIGNED, RiderOrderStatusEnum.ASSIGNED, RiderOrderStatusEnum.SEEN, RiderOrderStatusEnum.SCANNED,
            -> {
                // The combined window is preTime + mlBufferTime, or 0 when mlBufferTime is not
                // positive. Example: preTime 10 and mlBufferTime 15 give 25.
                val bufferTime = if (mlBufferTime > 0) preTime + mlBufferTime else 0
                // The !! cannot throw here, for the same reason as in checkOrderStatus: a matched
                // non-null status implies a non-null response. The pickup time also comes from the
                // same string-then-long fallback.
                val posCreatedAtTimeStamp = currentOrderResult!!.posCreatedAtTimezone
                val pickupTimeMillis: Long = if (posCreatedAtTimeStamp != null) {
                    TimeUtils.parseTimestamp(posCreatedAtTimeStamp)
                } else {
                    currentOrderResult.posCreatedAtTimezoneLong ?: 0L
                }
                // The buffer pair carries preTime in first and the combined window in second.
                // Example: preTime 10 and mlBufferTime 15 give Pair(10, 25), while mlBufferTime 0
                // gives Pair(10, 0).
                val input = EtaCalculator.Input(
                    pickupTimeMillis = pickupTimeMillis,
                    buffer = Pair(preTime, bufferTime)
                )
                // A new EtaCalculator is made on each call and given the current clock, so
                // repeated calls for the same order can return different text. Only the second
                // element of the result is used.
                val localizedEta = EtaCalculator().calculateEtaText(System.currentTimeMillis(), input)
                val etaInt = localizedEta.second.toIntOrNull() ?: 0
                // Example: "1" gives "1 min" and "0" gives "0 min". "-3" parses to -3, which is at
                // most 1, but it contains "-", so it gives "-3 mins". Non-numeric text such as
                // "abc" parses to 0, has no "-", and gives "abc min".
                if (etaInt <= 1 && localizedEta.second.contains("-").not()) {
                    localizedEta.second + " min"
                } else {
                    localizedEta.second + " mins"
                }
            }
            RiderOrderStatusEnum.ORDER_PICKED, RiderOrderStatusEnum.STORE_GEO_FENCE_OUT, RiderOrderStatusEnum.CUSTOMER_GEO_FENCE_IN -> {
                // This branch has no check for "-". Example: 5 gives "5 mins", 1 gives "1 min", 0
                // gives "0 min" and -2 gives "-2 min".
                if (etaText > 1) "$etaText mins" else "$etaText min"
            }
            else -> ""
        }
    }

    /**
     * Return delivered status category for the delivered screens.
     */
    private suspend fun deliveryStatusText(
        storeBufferPreTime: Pair<Int, Int>,
        orderTrackingDataResponse: OrderTrackingDataResponse?,
    ): String {
        // Unlike checkOrderStatus, this method does not look at almpStatusId. It asks
        // ArrivalCalculator for a delivered-time status even when the order is not delivered, with
        // missing timestamps passed as "". ELSE maps to "" here, while checkOrderStatus reports it
        // as "Delayed".
        val posCreatedAtTimeStamp = orderTrackingDataResponse?.posCreatedAtTimezone ?: ""
        val deliveredAtTimeStamp = orderTrackingDataResponse?.payloadUpdateTime ?: ""
        val arrivalResult = ArrivalCalculator.arrivalStatusWithDelta(posCreatedAtTimeStamp, deliveredAtTimeStamp, storeBufferPreTime).first
        return when (arrivalResult) {
            ArrivalStatus.ON_TIME -> "OrderDeliveredOnTime"
            ArrivalStatus.BEFORE_TIME -> "OrderDeliveredBeforeTime"
            ArrivalStatus.DELAYED -> "OrderDelayed"
            ArrivalStatus.ELSE -> ""
        }
    }

    /**
     * Logs the general order status screen view. Beyond the arrival-time keys it adds
     * preffer_mode, IsMapVisible, is_path_created and the two future_order keys. IsMapVisible and
     * is_path_created take their text from helper methods on LogFirebaseEventData.
     */
    suspend fun logOrderStatusEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )

        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            etaInt
        )
        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("preffer_mode", "CurrentOrder")
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderTracking")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderTracking")
            putString("status", eventData.orderTrackingDataResponse?.orderStatusName)
            putString("order_state", orderStatus)
            // future_order_time and future_order_date are always sent as empty strings from this
            // logger.
            putString("future_order_time", "")
            putString("future_order_date", "")
            putString("message", eventData.message)
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("IsMapVisible", eventData.trackingEnabledString())
            putString("title", "OrderStatus")
            putString("is_path_created", eventData.routeGeneratedString())
            putString("delivery_time", deliveryTimeWithMintText)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    //Send instructions
    suspend fun logSendDeliveryInstructionsEvent(eventData: LogFirebaseEventData, actionTypeResult: Int) =
        withContext(Dispatchers.IO) {
            // Only actionTypeResult == 1 counts as submit. Any other value, such as 0, 2 or -1, is
            // logged as ClickedOnCross.
            val bundle = Bundle().apply {
                putString("EventAction", if (actionTypeResult == 1) "ClickedOnSubmit" else "ClickedOnCross")
                putString("EventLabel", "OrderStatusScreen")
                putString("EventCategory", "AddInstructionsPopUp")
                putString("OrderId", eventData.orderInfo?.orderId)
                putString("user_id", eventData.userDataModel?.userId)
                putString("user_type", eventData.userDataModel?.userType)
                putString("screen_name", "AddInstructionsPopUp")
                putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
                putString("order_type", eventData.orderInfo?.orderType)
                putString("page_type", "AddInstructionsPopUp")
                putString("message", eventData.message)
                // The instruction fields are passed through unchanged from eventData. They are not
                // joined or checked here.
                putString("selected_instructions", eventData.selectedInstructions)
                putString("other_instructions", eventData.otherInstructions)
                putString("store_name", eventData.orderInfo?.store?.name)
            }
            sendEvent("RiderTracking", bundle)
        }

    /**
     * Logs the order delivered screen event with the category and title derived from [deliveryStatus].
     */
    suspend fun logOrderDeliveredEvent(
        eventData: LogFirebaseEventData,
        deliveryStatus: ArrivalStatus?,
        eventActionType: String
    ) {
        // These vals are declared without a value. Kotlin then requires every branch of the when
        // below to assign each of them exactly once, so a new branch must set both.
        val eventCategory: String
        val deliveredTitle: String
        // ELSE is grouped with DELAYED, so it is logged as a delay. The else branch only catches a
        // null deliveryStatus, which sends empty category and title strings.
        when (deliveryStatus) {
            ArrivalStatus.ON_TIME -> {
                eventCategory = "OrderDeliveredOnTime"
                deliveredTitle = "OnTime"
            }
            ArrivalStatus.BEFORE_TIME -> {
                eventCategory = "OrderDeliveredBeforeTime"
                deliveredTitle = "BeforeTime"
            }
            ArrivalStatus.DELAYED, ArrivalStatus.ELSE -> {
                eventCategory = "OrderDelayed"
                deliveredTitle = "Delayed"
            }
            else -> {
                eventCategory = ""
                deliveredTitle = ""
            }
        }

        val bundle = Bundle().apply {
            putString("EventAction", eventActionType)
            putString("EventLabel", "OrderDeliveredScreen")
            putString("EventCategory", eventCategory)
            putString("OrderId", eventData.orderInfo?.orderId)
            // The payment amount is sent as value, with 0.0f when the order, payment or amount is
            // missing.
            putFloat("value", eventData.orderInfo?.payment?.amount ?: 0.0f)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "OrderDeliveredScreen")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "OrderDeliveredScreen")
            putString("message", eventData.message)
            putString("delivery_partner_name", eventData.orderTrackingDataResponse?.riderName)
            // ratings is sent as given by eventData, with no defaulting in this method.
            putFloat("delivery_partner_ratings", eventData.ratings)
            putString("title", deliveredTitle)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    suspend fun logOrderDeliveredOnTimeBeforeTimeOrDelayedEvent(eventData: LogFirebaseEventData, deliveredType: ArrivalStatus?) =
        withContext(Dispatchers.IO) {
            // This wrapper fixes the action to "View" and adds the IO dispatcher switch that
            // logOrderDeliveredEvent does not make itself.
            logOrderDeliveredEvent(eventData, deliveredType, "View")
        }

    /**
     * Logs the view of the add-instructions pop-up. It shares EventCategory and screen_name with
     * logSendDeliveryInstructionsEvent, so only EventAction separates a view from a click.
     */
    suspend fun logDeliveryInstructionPopUpViewEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "AddInstructionsPopUp")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "AddInstructionsPopUp")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "AddInstructionsPopUp")
            putString("message", eventData.message)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Logs the rider-assigned state. Unlike the arrival and status loggers, message and status
     * come from orderStatusDetails rather than from eventData.message and orderStatusName.
     */
    suspend fun logDriverAssignedEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {

        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderTracking")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderTracking")
            putString("order_state", orderStatus)
            putString("message", eventData.orderStatusDetails?.orderStatusMsg)
            putString("delivery_time", deliveryTimeWithMintText)
            putString("status", eventData.orderStatusDetails?.orderStatus)
            putString("delivery_partner_name", eventData.orderTrackingDataResponse?.riderName)
            putFloat("delivery_partner_ratings", eventData.ratings)
            putString("title", "RiderAssigned")
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Logs the in-vicinity state. It has the same keys and sources as logArrivalEstimationEvent,
     * with title "InVicinity" instead of "ArrivalTime".
     */
    suspend fun logOrderReachedAtLocationStatusEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderTracking")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderTracking")
            putString("status", eventData.orderTrackingDataResponse?.orderStatusName)
            putString("order_state", orderStatus)
            putString("message", eventData.message)
            putString("title", "InVicinity")
            putString("delivery_time", deliveryTimeWithMintText)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Logs the tracking-issue screen with the same fields as logDriverAssignedEvent. It adds the
     * free-text comment from eventData and uses its own title.
     */
    suspend fun logRiderTrackingIssueEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {

        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderTracking")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderTracking")
            putString("order_state", orderStatus)
            putString("message", eventData.orderStatusDetails?.orderStatusMsg)
            putString("delivery_time", deliveryTimeWithMintText)
            putString("status", eventData.orderStatusDetails?.orderStatus)
            putString("delivery_partner_name", eventData.orderTrackingDataResponse?.riderName)
            putFloat("delivery_partner_ratings", eventData.ratings)
            putString("title", "TrackingIssueScreen")
            putString("comment", eventData.comment)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    suspend fun logCallRiderEvent(eventData: LogFirebaseEventData, actionTypeResult: Int) =
        withContext(Dispatchers.IO) {
            val bundle = Bundle().apply {
                // Only actionTypeResult == 1 is logged as ClickedOnCallRider. Every other value is
                // logged as ClickedOnCross.
                putString("EventAction", if (actionTypeResult == 1) "ClickedOnCallRider" else "ClickedOnCross")
                putString("EventLabel", "OrderStatusScreen")
                putString("EventCategory", "TrackOrder")
                putString("OrderId", eventData.orderInfo?.orderId)
                putString("user_id", eventData.userDataModel?.userId)
                putString("user_type", eventData.userDataModel?.userType)
                putString("screen_name", "RiderAssignedCallPopUp")
                putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
                putString("order_type", eventData.orderInfo?.orderType)
                putString("page_type", "RiderAssignedCallPopUp")
                putString("message", eventData.message)
                putString("title", "RiderAssignedCallPopup")
                putString("store_name", eventData.orderInfo?.store?.name)
            }
            sendEvent("RiderTracking", bundle)
        }

    /**
     * Logs the view of the call rider pop-up.
     */
    suspend fun logCallDeliveryRiderSheetPopUpEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        // This bundle matches the one in logCallRiderEvent key for key, except that EventAction is
        // fixed to "View".
        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderAssignedCallPopUp")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderAssignedCallPopUp")
            putString("message", eventData.message)
            putString("title", "RiderAssignedCallPopup")
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    suspend fun logGiveRiderRatingEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        // The category comes from deliveryStatusText. When ArrivalCalculator returns ELSE,
        // EventCategory is therefore sent as "".
        val eventCategory = deliveryStatusText(eventData.storeBufferPreTime, eventData.orderTrackingDataResponse)
        val bundle = Bundle().apply {
            putString("EventAction", "ClickedSubmit")
            putString("EventLabel", "OrderDeliveredScreen")
            putString("EventCategory", eventCategory)
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RatingPopUp")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RatingPopUp")
            putFloat("ratings", eventData.ratings)
            // The rating reasons and other reason are passed through from eventData as they are.
            // The ratings float appears under "ratings" here, while other loggers use
            // "delivery_partner_ratings".
            putString("reason", eventData.ratingReasons)
            putString("other_reason", eventData.ratingOtherReason)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    suspend fun logThankYouRatingPopUpOpenedActionsEvent(
        eventData: LogFirebaseEventData,
        actionType: BottomSheetActionType
    ) = withContext(Dispatchers.IO) {
        val eventCategory = deliveryStatusText(eventData.storeBufferPreTime, eventData.orderTrackingDataResponse)
        val bundle = Bundle().apply {
            // Only SUBMIT_BUTTON_CLICKED is logged as ClickedOnGotIt. Any other
            // BottomSheetActionType value is logged as ClickedOnCross.
            putString(
                "EventAction",
                if (actionType == BottomSheetActionType.SUBMIT_BUTTON_CLICKED) "ClickedOnGotIt" else "ClickedOnCross"
            )
            putString("EventLabel", "OrderDeliveredScreen")
            putString("EventCategory", eventCategory)
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "ThanksForRatingPopup")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "ThanksForRatingPopup")
            putString("title", "ThanksForRatingPopUp")
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    suspend fun logThankYouRatingPopUpOpenedEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        val eventCategory = deliveryStatusText(eventData.storeBufferPreTime, eventData.orderTrackingDataResponse)
        // This bundle has the same keys as logThankYouRatingPopUpOpenedActionsEvent, with
        // EventAction fixed to "View".
        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderDeliveredScreen")
            putString("EventCategory", eventCategory)
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "ThanksForRatingPopup")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "ThanksForRatingPopup")
            putString("title", "ThanksForRatingPopUp")
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Logs the affiliated-partner screen. It has the same status-detail fields as
     * logDriverAssignedEvent, but different screen_name, page_type and title values.
     */
    suspend fun logNonIntegratedPartnerEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "AffiliatedPartnerScreen")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "AffiliatedPartnerScreen")
            putString("order_state", orderStatus)
            putString("message", eventData.orderStatusDetails?.orderStatusMsg)
            putString("delivery_time", deliveryTimeWithMintText)
            putString("status", eventData.orderStatusDetails?.orderStatus)
            putString("delivery_partner_name", eventData.orderTrackingDataResponse?.riderName)
            putFloat("delivery_partner_ratings", eventData.ratings)
            putString("title", "AffiliatedPartnerScreen")
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    suspend fun logFestivalOrRainEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        // Example: OrderIssue.FESTIVAL and OrderIssue.RAINING each get their own fixed comment,
        // while any other value, or null, sends comment "".
        val commentText = when (eventData.orderIssue) {
            OrderIssue.FESTIVAL -> "Due to Eid"
            OrderIssue.RAINING -> "Due to Rain"
            else -> ""
        }
        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderStatusScreen")
            putString("EventCategory", "TrackOrder")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderTracking")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderTracking")
            putString("order_state", orderStatus)
            putString("message", eventData.orderStatusDetails?.orderStatusMsg)
            putString("delivery_time", deliveryTimeWithMintText)
            putString("status", eventData.orderStatusDetails?.orderStatus)
            putString("delivery_partner_name", eventData.orderTrackingDataResponse?.riderName)
            putFloat("delivery_partner_ratings", eventData.ratings)
            putString("title", "Miscellaneous")
            putString("comment", commentText)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * The screen_name here is "NotDeliveredPopUp", while logOrderNotDeliveredPopUpActionsEvent
     * sends "NotDeliveredYetPopUp". The two events therefore group separately by screen_name,
     * though they share the title.
     */
    suspend fun logOrderNotDeliveredPopUpClickedEvent(eventData: LogFirebaseEventData) = withContext(Dispatchers.IO) {
        val eventCategory = deliveryStatusText(eventData.storeBufferPreTime, eventData.orderTrackingDataResponse)

        val bundle = Bundle().apply {
            putString("EventAction", "View")
            putString("EventLabel", "OrderDeliveredScreen")
            putString("EventCategory", eventCategory)
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "NotDeliveredPopUp")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "NotDeliveredPopUp")
            putString("message", eventData.message)
            // isRiderNotAvailable takes its text from riderAvailableString on eventData and is
            // sent as given.
            putString("isRiderNotAvailable", eventData.riderAvailableString())
            putString("title", "NotDeliveredYetPopUp")
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * The caller supplies the action text, and it is sent unchanged as EventAction. The category
     * is derived the same way as for the pop-up view.
     */
    suspend fun logOrderNotDeliveredPopUpActionsEvent(
        eventData: LogFirebaseEventData,
        actionType: String
    ) = withContext(Dispatchers.IO) {

        val eventCategory = deliveryStatusText(eventData.storeBufferPreTime, eventData.orderTrackingDataResponse)

        val bundle = Bundle().apply {
            putString("EventAction", actionType)
            putString("EventLabel", "OrderDeliveredScreen")
            putString("EventCategory", eventCategory)
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "NotDeliveredYetPopUp")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "NotDeliveredYetPopUp")
            putString("message", eventData.message)
            putString("isRiderNotAvailable", eventData.riderAvailableString())
            putString("title", "NotDeliveredYetPopUp")
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Logs a notification tray interaction using the caller's action and category. This method
     * does not switch to Dispatchers.IO, so the status and ETA work runs on whatever dispatcher
     * the caller uses.
     */
    suspend fun logNotificationEvent(eventData: LogFirebaseEventData, eventActionType: String, eventCategoryType: String) {
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        val bundle = Bundle().apply {
            putString("EventAction", eventActionType)
            putString("EventLabel", "NotificationScreen")
            putString("EventCategory", eventCategoryType)
            putString("title", "Notification")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "NotificationTray")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "NotificationTray")
            putString("order_state", orderStatus)
            putString("message", eventData.orderStatusDetails?.orderStatusMsg)
            putString("delivery_time", deliveryTimeWithMintText)
            putString("status", eventData.orderStatusDetails?.orderStatus)
            putString("store_name", eventData.orderInfo?.store?.name)
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Logs picture-in-picture interactions on the caller's dispatcher. It reuses the notification
     * label and title, but sets screen_name to "RiderTracking" and adds preffer_mode.
     */
    suspend fun logPipModeEvent(eventData: LogFirebaseEventData, eventActionType: String, eventCategoryType: String) {
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )

        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        val bundle = Bundle().apply {
            putString("EventAction", eventActionType)
            putString("EventLabel", "NotificationScreen")
            putString("EventCategory", eventCategoryType)
            putString("title", "Notification")
            putString("OrderId", eventData.orderInfo?.orderId)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "RiderTracking")
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType)
            putString("page_type", "RiderTracking")
            putString("order_state", orderStatus)
            putString("message", eventData.orderStatusDetails?.orderStatusMsg)
            putString("delivery_time", deliveryTimeWithMintText)
            putString("status", eventData.orderStatusDetails?.orderStatus)
            putString("store_name", eventData.orderInfo?.store?.name)
            putString("preffer_mode", "CurrentOrder")
        }
        sendEvent("RiderTracking", bundle)
    }

    /**
     * Home screen order widget event; falls back to the order history entry when there is no order info.
     */
    suspend fun logHomeWidgetOrderEvent(eventData: LogFirebaseEventData, eventActionType: String) {
        // order_state and delivery_time are still computed only from orderTrackingDataResponse.
        // The history fallback below affects only the order identity and store fields.
        val orderStatus = checkOrderStatus(
            eventData.storeBufferPreTime.first,
            eventData.storeBufferPreTime.second,
            eventData.orderTrackingDataResponse,
            eventData.almpBufferTime
        )
        val eta = eventData.orderTrackingDataResponse?.eta
        val etaInt = eta?.toIntOrNull() ?: 0
        val deliveryTimeWithMintText = estimatedArrivalText(eventData.storeBufferPreTime.first, eventData.storeBufferPreTime.second, eventData.orderTrackingDataResponse, etaInt)

        val bundle = Bundle().apply {
            putString("EventAction", eventActionType)
            putString("EventLabel", "HomeScreen")
            putString("EventCategory", "HomeTrackOrderWidget")
            // When orderInfo or its orderId is null, the id from orderInfoHistoryList is used
            // instead. When both are missing, OrderId is sent as null.
            putString("OrderId", eventData.orderInfo?.orderId ?: eventData.orderInfoHistoryList?.id)
            putString("user_id", eventData.userDataModel?.userId)
            putString("user_type", eventData.userDataModel?.userType)
            putString("screen_name", "HomeScreen")
            // The fallback is applied per value, not per object. Example: if orderInfo exists but
            // its store is null and the history store id is 42, then 42 is sent. If neither source
            // has a store id, 0 is sent.
            putInt("store_id", eventData.orderInfo?.store?.storeId ?: eventData.orderInfoHistoryList?.store?.storeId ?: 0)
            putString("order_type", eventData.orderInfo?.orderType ?: eventData.orderInfoHistoryList?.orderType)
            putString("page_type", "HomeScreen")
            putString("order_state", orderStatus)
            putString("message", eventData.orderStatusDetails?.orderStatusMsg)
            putString("delivery_time", deliveryTimeWithMintText)
            putString("status", eventData.orderStatusDetails?.orderStatus)
            putString("future_order_time", "")
            putString("future_order_date", "")
            // store_name uses the same per-value fallback from orderInfo to orderInfoHistoryList.
            // future_order_time and future_order_date below are always empty.
            putString("store_name", eventData.orderInfo?.store?.name ?: eventData.orderInfoHistoryList?.store?.name)
            putString("preffer_mode", "CurrentOrder")
        }
        sendEvent("RiderTracking", bundle)
    }
}
