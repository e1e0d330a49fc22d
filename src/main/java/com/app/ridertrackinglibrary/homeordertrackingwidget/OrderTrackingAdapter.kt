/*
 * Each row is bound to one order, and its tracking is fetched in a coroutine on the activity's
 * lifecycleScope, so requests end with the activity. Non-delivery rows pass the fetched tracking
 * to BindOrderStatusCallback, while delivery rows keep it in the holder and show it themselves.
 * Both holders cancel their previous fetch when rebound, and recycling a non-delivery row also
 * stops its countdown. The not-delivered sheet is given its order through the activity-scoped
 * ActivityViewModel, which is filled before the sheet is shown.
 */
package com.app.ridertrackinglibrary.homeordertrackingwidget

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.ServiceLocator
import com.app.ridertrackinglibrary.R
import com.app.ridertrackinglibrary.common.ActivityViewModel
import com.app.ridertrackinglibrary.entity.RiderInfo
import com.app.ridertrackinglibrary.entity.request.GiveRiderRatingRequest
import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse
import com.app.ridertrackinglibrary.riderfirebaseanalytics.FirebaseAnalyticsHelper
import com.app.ridertrackinglibrary.utils.initializesdk.SdkConfigDataHelper
import com.app.ridertrackinglibrary.views.bottomsheets.OrderNotDeliveredBottomSheet
import com.app.ridertrackinglibrary.views.bottomsheets.RatingBottomSheet
import com.sydevan.me.App
import com.torlevex.api.model.order.OrderHistoryList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.core.common.support.shared.runtime.CountdownTimer
import retrofit2.awaitResponse
import java.io.IOException

/**
 * The home's order widget: a row per order, each with its tracking from the back end. Pickup and
 * dine-in orders show their status and, while in the kitchen, the preparation countdown; delivery
 * orders show their status and the rider's arrival estimate, tinted when it is late, and once
 * delivered the rider's rating and the not-delivered report, each in its sheet on the activity.
 */
class OrderTrackingAdapter(
    private val activity: FragmentActivity,
    private val orders: List<OrderHistoryList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The activity itself, used for colors, strings and toasts.
     */
    val context: Context = activity

    /**
     * Built on first use and then shared by every row.
     */
    private val firebaseAnalyticsHelper by lazy { FirebaseAnalyticsHelper(App.firebaseAnalytics) }

    fun getAnalyticsHelper() = firebaseAnalyticsHelper

    override fun getItemCount() = orders.size

    /**
     * An exact, case-sensitive match; any other orderType, null included, gets the non-delivery
     * row.
     */
    override fun getItemViewType(position: Int) =
        if (orders[position].orderType == DELIVERY) TYPE_DELIVERY else TYPE_NON_DELIVERY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DELIVERY) {
            OrderDeliveryViewHolder(inflater.inflate(R.layout.item_order_tracking_delivery, parent, false))
        } else {
            OrderNonDeliveryViewHolder(inflater.inflate(R.layout.item_order_tracking_non_delivery, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderDeliveryViewHolder -> holder.bind(orders[position])
            is OrderNonDeliveryViewHolder -> holder.bind(orders[position])
        }
    }

    /**
     * Only non-delivery rows are cleaned here; delivery rows cancel their earlier job at their
     * next bind instead.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? OrderNonDeliveryViewHolder)?.let {
            it.trackingJob?.cancel()
            it.stopTimer()
        }
    }

    /** The order's tracking, or null when the back end has none for it. */
    private suspend fun fetchTracking(order: OrderHistoryList): OrderTrackingDataResponse? = try {
        // body() is null for a non-2xx reply, so a failed call also gives null; only IOException
        // is caught, so other exceptions reach the coroutine.
        ServiceLocator.getInstance().apiClient.apiService.getOrderTracking(order.id).awaitResponse().body()?.data
    } catch (e: IOException) {
        null
    }

    /**
     * Replaces the background tint with a single color for every state.
     */
    private fun tint(view: TextView, late: Boolean) {
        view.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, if (late) R.color.rider_delayed else R.color.rider_on_time)
        )
    }

    inner class OrderNonDeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvStatus: TextView = view.findViewById(R.id.tv_order_status)
        private val tvTimer: TextView = view.findViewById(R.id.tv_prep_timer)
        private var timer: CountdownTimer? = null
        var trackingJob: Job? = null
            private set

        init {
            // On re-attach the existing timer gets stop and then start, and on detach it is
            // stopped, so an off-screen row holds no running countdown.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) { timer?.run { stop(); start() } }
                override fun onViewDetachedFromWindow(v: View) { timer?.stop() }
            })
        }

        fun bind(order: OrderHistoryList) {
            // A reused holder first drops the previous order's timer and fetch, so they no longer
            // act on the row for this order.
            stopTimer()
            trackingJob?.cancel()
            // The status from the order list shows at once, until tracking arrives.
            tvStatus.text = order.status?.st
            trackingJob = activity.lifecycleScope.launch {
                BindOrderStatusCallback(this@OrderNonDeliveryViewHolder, order).invoke(fetchTracking(order))
            }
        }

        /** The status and, from the kitchen's start until the order is ready, the countdown. */
        fun bindStatusDetails(order: OrderHistoryList, prepTime: Int, inKitchenTime: Long?, readyTime: Long?) {
            tvStatus.text = order.status?.st
            stopTimer()
            // The countdown runs only after the kitchen has started and before the order is ready:
            // a null inKitchenTime, or any readyTime, hides it.
            if (inKitchenTime == null || readyTime != null) {
                tvTimer.visibility = View.GONE
                return
            }
            tvTimer.visibility = View.VISIBLE
            // The second value is the app's prep-time range, the minutes the order may run over.
            val extraTime = SdkConfigDataHelper.getPreparationTimes(order).second
            // Started at once only if the row is on screen; otherwise the attach listener starts
            // it.
            timer = CountdownTimer(
                PreparationTimerCallback(extraTime, prepTime, inKitchenTime, 0L, this@OrderTrackingAdapter, tvTimer, this)
            ).also { if (itemView.isAttachedToWindow) it.start() }
        }

        fun stopTimer() {
            timer?.stop()
            timer = null
        }

        fun applyBadgeTint(textView: TextView, late: Boolean) = tint(textView, late)
    }

    inner class OrderDeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvStatus: TextView = view.findViewById(R.id.tv_order_status)
        private val tvArrival: TextView = view.findViewById(R.id.tv_arrival_time)
        private val rbRider: RatingBar = view.findViewById(R.id.rb_rider)
        private val tvNotDelivered: TextView = view.findViewById(R.id.tv_not_delivered)
        /**
         * Set in bind, so calling getOrderInfo before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var order: OrderHistoryList
        private var response: OrderTrackingDataResponse? = null
        private var trackingJob: Job? = null

        fun getOrderInfo() = order

        fun getResponse() = response

        /** Asks the back end for the order's tracking unless the row has it. */
        suspend fun ensureResponse() {
            // A failed fetch leaves response null, so the next call asks again.
            if (response == null) response = fetchTracking(order)
        }

        fun bind(order: OrderHistoryList) {
            trackingJob?.cancel()
            this.order = order
            // Cleared so ensureResponse cannot reuse the previous order's tracking.
            response = null
            tvStatus.text = order.status?.st
            // A reused row starts with no stars and an editable bar, undoing the lock left by an
            // earlier successful rating.
            rbRider.rating = 0f
            rbRider.setIsIndicator(false)
            // The fromUser check keeps the ratings set in code, here and in sendRating, from
            // opening the sheet again.
            rbRider.setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) rateRider(order, rating) }
            tvNotDelivered.setOnClickListener { reportNotDelivered(order) }
            trackingJob = activity.lifecycleScope.launch {
                ensureResponse()
                showTracking()
                // Runs after showTracking, whether or not any tracking arrived.
                logEventHomeWidgetView(this@OrderTrackingAdapter)
            }
        }

        private suspend fun showTracking() {
            // Without tracking, the row keeps the status from the order list.
            val tracking = response ?: return
            tracking.orderStatus?.let { tvStatus.text = it.st }
            // Rating and the not-delivered link appear only for DELIVERED orders.
            val delivered = tracking.orderStatus == OrderHistoryList.OrderStatus.DELIVERED
            rbRider.visibility = if (delivered) View.VISIBLE else View.GONE
            tvNotDelivered.visibility = rbRider.visibility
            // eta arrives as text: "12" gives 12 minutes, while anything non-numeric gives null
            // and hides the arrival line.
            val eta = tracking.eta?.toIntOrNull()
            if (delivered || eta == null) {
                tvArrival.visibility = View.GONE
                return
            }
            tvArrival.visibility = View.VISIBLE
            tvArrival.text = context.getString(R.string.rider_arrives_in, eta)
            val (prepTime, bufferTime) = SdkConfigDataHelper.getPreparationTimes(order)
            // Falls back to the order's creation time when the kitchen start is unknown.
            manageOrderArrivalEstimationStatus(tvArrival, eta, tracking.inKitchenTime ?: order.createdAt, prepTime, bufferTime)
        }

        fun applyTimeBoxTint(textView: TextView, delayed: Boolean) = tint(textView, delayed)

        /** The rating sheet for the stars tapped; the rating it hands on goes to the back end. */
        private fun rateRider(order: OrderHistoryList, rating: Float) {
            // Logged in its own coroutine, so the sheet opens without waiting for it.
            activity.lifecycleScope.launch { logEventHomeWidgetRatingClicked(this@OrderTrackingAdapter) }
            val sheet = RatingBottomSheet.newInstance(rating)
            sheet.setRatingListener(object : RatingBottomSheet.RatingSubmitListener {
                override fun onRatingSubmitted(request: GiveRiderRatingRequest) = sendRating(order, request)
            })
            sheet.show(activity.supportFragmentManager, RatingBottomSheet::class.java.simpleName)
        }

        private fun sendRating(order: OrderHistoryList, request: GiveRiderRatingRequest) {
            activity.lifecycleScope.launch {
                val sent = try {
                    ServiceLocator.getInstance().apiClient.apiService.giveRiderRating(order.id, request).awaitResponse().isSuccessful
                } catch (e: IOException) {
                    false
                }
                // On failure the stars return to 0 and the bar stays editable for another try; on
                // success the sent rating stays and the bar locks.
                rbRider.rating = if (sent) request.rating else 0f
                rbRider.setIsIndicator(sent)
                Toast.makeText(context, if (sent) R.string.rider_rated else R.string.rider_request_failed, Toast.LENGTH_SHORT).show()
            }
        }

        /** The not-delivered sheet, about this order, its rider and tracking. */
        private fun reportNotDelivered(order: OrderHistoryList) {
            // The activity-scoped instance, so anything getting ActivityViewModel from this
            // activity sees these values; they are written before the sheet is shown.
            ViewModelProvider(activity).get(ActivityViewModel::class.java).apply {
                orderId = order.id
                // Null when no tracking has arrived for this row yet.
                riderInfo = response?.let { RiderInfo(it.riderName, it.riderPhone) }
                trackingInfo = response
            }
            OrderNotDeliveredBottomSheet().show(activity.supportFragmentManager, OrderNotDeliveredBottomSheet::class.java.simpleName)
        }
    }

    private companion object {
        const val DELIVERY = "DELIVERY"
        /**
         * The two view types only need to differ from each other.
         */
        const val TYPE_DELIVERY = 1
        const val TYPE_NON_DELIVERY = 2
    }
}
