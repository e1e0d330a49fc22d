/*
 * Drives the bottom sheet for an order the user did not receive. Call setup first: it stores the
 * order id and rider, decides whether a rider can be offered, and publishes Content or NoRider.
 * Both click handlers then read only what setup stored. One dials the rider's phone. The other
 * posts the report with setup's flag and ends in a Message state.
 */
package com.app.ridertrackinglibrary.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ServiceLocator
import com.app.ridertrackinglibrary.R
import com.app.ridertrackinglibrary.common.UiState
import com.app.ridertrackinglibrary.entity.RiderInfo
import com.app.ridertrackinglibrary.entity.RiderOrderStatusEnum
import com.app.ridertrackinglibrary.entity.request.OrderNotDeliveredRequest
import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse
import kotlinx.coroutines.launch
import retrofit2.awaitResponse
import java.io.IOException

/**
 * The not-delivered sheet: offers the rider's number while a rider is on the order, and reports
 * the order to the back end, whose answer ends the sheet with a message.
 */
class OrderNotDeliveredBottomSheetViewModel(private val app: Application) : ViewModel() {

    sealed class State : UiState {
        data class Content(val title: CharSequence, val contactLabel: CharSequence, val callLabel: CharSequence) : State()
        data class NoRider(val title: CharSequence, val label: CharSequence) : State()
        data class Message(val message: String) : State()
    }

    private val state = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = state

    /**
     * Only setup writes these; until it runs the id and rider are null and riderAvailable is
     * false.
     */
    private var orderId: String? = null
    private var riderInfo: RiderInfo? = null
    private var riderAvailable = false

    fun setup(orderId: String?, riderInfo: RiderInfo?, trackingInfo: OrderTrackingDataResponse?) {
        this.orderId = orderId
        this.riderInfo = riderInfo
        // With no trackingInfo the status reads as null, which differs from UNASSIGNED, so a rider
        // with a phone counts as available; a phone with status UNASSIGNED gives false.
        riderAvailable = riderInfo?.phone != null && trackingInfo?.almpStatusId != RiderOrderStatusEnum.UNASSIGNED
        val title = app.getString(R.string.rider_not_delivered_title)
        state.value = if (riderAvailable) {
            State.Content(title, app.getString(R.string.rider_contact_support), app.getString(R.string.rider_call, riderInfo?.name))
        } else {
            State.NoRider(title, app.getString(R.string.rider_contact_support))
        }
    }

    /** Opens the dialler on the rider's number. */
    fun onCallRiderClicked() {
        // Does nothing when no phone was stored; riderAvailable is not consulted here.
        val phone = riderInfo?.phone ?: return
        // The activity is started from the Application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Reports the order as not delivered. */
    fun onContactSupportClicked() {
        viewModelScope.launch {
            // isSuccessful is true only for HTTP 2xx, so any other status shows the failure
            // message.
            val reported = try {
                ServiceLocator.getInstance().apiClient.apiService
                    .reportOrderNotDelivered(orderId, OrderNotDeliveredRequest(riderAvailable))
                    .awaitResponse().isSuccessful
            } catch (e: IOException) {
                // Network failures count as not reported; exceptions of other types are not caught
                // here.
                false
            }
            state.value = State.Message(app.getString(if (reported) R.string.rider_not_delivered_reported else R.string.rider_request_failed))
        }
    }
}
