/*
 * Shows a bottom sheet for an order that was not delivered. It passes the order id, rider info and
 * tracking info held by the activity-scoped view model into this sheet's own view model, then
 * draws whatever state comes back. setupView starts observing the state, then calls setup, then
 * wires the buttons. Each button click first tells the optional Listener, then either closes the
 * sheet or hands the action to the view model.
 */
package com.app.ridertrackinglibrary.views.bottomsheets

import android.view.View
import androidx.fragment.app.activityViewModels
import com.app.ridertrackinglibrary.common.ActivityViewModel
import com.app.ridertrackinglibrary.common.BaseBottomSheet
import com.app.ridertrackinglibrary.common.Drawables
import com.app.ridertrackinglibrary.common.UiState
import com.app.ridertrackinglibrary.databinding.BottomSheetOrderNotDeliveredBinding
import com.app.ridertrackinglibrary.utils.extensions.show
import com.app.ridertrackinglibrary.utils.extensions.showToast
import com.app.ridertrackinglibrary.viewmodel.OrderNotDeliveredBottomSheetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderNotDeliveredBottomSheet : BaseBottomSheet<BottomSheetOrderNotDeliveredBinding, OrderNotDeliveredBottomSheetViewModel>(
    BottomSheetOrderNotDeliveredBinding::inflate
) {

    interface Listener {
        fun onClose()
        fun onCallRider()
        fun onContactSupport()
    }

    /**
     * Stays null until setListener is called. Every click handler uses a safe call, so without a
     * listener a click only closes the sheet or reaches the view model.
     */
    private var listener: Listener? = null

    /**
     * Scoped to this sheet through Koin, while activityViewModel is shared with the host activity
     * and is only read here for the order data.
     */
    override val viewModel: OrderNotDeliveredBottomSheetViewModel by viewModel()

    private val activityViewModel: ActivityViewModel by activityViewModels()


    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------

    override fun setupView(view: View) {
        observeViewModel()
        viewModel.setup(
            activityViewModel.orderId,
            activityViewModel.riderInfo,
            activityViewModel.trackingInfo
        )
        bindClickListeners()
    }


    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    // ---------------------------------------------------------------------
    // Observe ViewModel state
    // ---------------------------------------------------------------------

    private fun observeViewModel() {
        viewModel.uiState.observe(this) { state ->
            handleUiState(state)
        }
    }

    /**
     * States other than these three are ignored, so the views keep what they last showed.
     */
    private fun handleUiState(state: UiState) {

        when (state) {

            is OrderNotDeliveredBottomSheetViewModel.State.Content -> {
                binding.statusText.text = state.title
                binding.btnContact.text = state.contactLabel
                binding.btnCallRider.text = state.callLabel
                binding.btnCallRider.show()
                binding.viewSpace.show()
            }

            is OrderNotDeliveredBottomSheetViewModel.State.NoRider -> {
                binding.statusText.text = state.title
                binding.btnContact.setBackgroundResource(Drawables.contactButtonBackground)
                binding.btnContact.text = state.label
                binding.btnCallRider.visibility = View.GONE
                binding.viewSpace.visibility = View.GONE
            }
            is OrderNotDeliveredBottomSheetViewModel.State.Message -> {
                dismiss()
                requireContext().showToast(state.message)
            }
        }
    }


    // ---------------------------------------------------------------------
    // Click listeners
    // ---------------------------------------------------------------------

    private fun bindClickListeners() = with(binding) {

        // Close tells the listener and then closes the sheet. The call and contact buttons leave
        // the sheet open and let the view model decide what follows.
        btnClose.setOnClickListener {
            listener?.onClose()
            dismiss()
        }
        btnCallRider.setOnClickListener {
            listener?.onCallRider()
            viewModel.onCallRiderClicked()
        }
        btnContact.setOnClickListener {
            listener?.onContactSupport()
            viewModel.onContactSupportClicked()
        }
    }
}
