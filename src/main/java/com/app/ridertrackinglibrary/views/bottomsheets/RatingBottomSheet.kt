/*
 * Shows a bottom sheet where the user rates a rider, picks feedback chips and types free text,
 * then passes the resulting request to a listener. setupView starts observing the view model's
 * uiState, then pushes the rating passed in the arguments, then attaches the input listeners. Each
 * rating change, chip check and keystroke is forwarded to RatingBottomSheetViewModel. The view
 * model answers through uiState, and onUiState redraws the header and chips, shows a text error,
 * moves the rating bar, or calls the listener and dismisses.
 */
package com.app.ridertrackinglibrary.views.bottomsheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RatingBar

import androidx.core.content.res.ResourcesCompat

import com.app.ridertrackinglibrary.R
import com.app.ridertrackinglibrary.common.BaseBottomSheet
import com.app.ridertrackinglibrary.common.UiState as ViewState
import com.app.ridertrackinglibrary.databinding.BottomSheetRatingBinding
import com.app.ridertrackinglibrary.entity.request.GiveRiderRatingRequest
import com.app.ridertrackinglibrary.utils.extensions.clear
import com.app.ridertrackinglibrary.utils.extensions.error
import com.app.ridertrackinglibrary.utils.extensions.isVisible
import com.app.ridertrackinglibrary.viewmodel.ChipType
import com.app.ridertrackinglibrary.viewmodel.RatingBottomSheetViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.shape.ShapeAppearanceModel

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingBottomSheet :
    BaseBottomSheet<BottomSheetRatingBinding, RatingBottomSheetViewModel>(BottomSheetRatingBinding::inflate) {

    /**
     * Stays null until setRatingListener is called; in that case a submitted rating only dismisses
     * the sheet.
     */
    private var listener: RatingSubmitListener? = null

    override val viewModel: RatingBottomSheetViewModel by viewModel()

    companion object {
        fun newInstance(rating: Float): RatingBottomSheet =
            RatingBottomSheet().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in applyGivenRating.
                    putFloat("rider_rating_given", rating)
                }
            }
    }

    /**
     * A sheet built without newInstance has no arguments, so the view model gets 0f.
     */
    private fun applyGivenRating() {
        viewModel.setGivenRating(
            arguments?.getFloat("rider_rating_given") ?: 0f
        )
    }

    private fun setupListeners() =
        with(binding) {
            btnCancel.setOnClickListener { onCancelClick() }
            btnSubmit.setOnClickListener(::onSubmitClick)
            chipGroupFeedback.setOnCheckedStateChangeListener(::onCheckedChipsChanged)
            ratingBar.setOnRatingBarChangeListener(::onRatingChanged)
            etOtherFeedback.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Each keystroke sends the whole current text, not just the changed span.
                        viewModel.onFeedbackChanged(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
            )
        }

    private fun observeViewModel() {
        viewModel.uiState.observe(
            this@RatingBottomSheet, ::onUiState
        )
    }

    private fun onCancelClick() =
        dismiss()

    private fun onSubmitClick(
        view: View
    ) {
        with(binding) {
            // Sends the checked chip ids, the bar's rating and the typed text together; the sheet
            // only reacts once the view model emits a state.
            viewModel.submitRating(
                chipGroupFeedback.checkedChipIds, ratingBar.rating, etOtherFeedback.text.toString()
            )
        }
    }

    private fun onCheckedChipsChanged(
        group: ChipGroup,
        checkedIds: List<Int>
    ) {
        viewModel.onCheckedChipsChanged(
            group.checkedChipIds
        )
    }

    /**
     * fromUser is ignored, so the view model is also told when RatingUpdated sets the bar from
     * code.
     */
    private fun onRatingChanged(
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) = viewModel.onRatingChanged(ratingBar.rating)

    private fun onUiState(uiState: ViewState) {
        when (uiState) {
            is RatingBottomSheetViewModel.UiState.FeedbackOptions -> {
                // Old chips and text are cleared first, so each FeedbackOptions state shows only
                // its own chips instead of adding to the previous set.
                resetFeedback()
                binding.tvHeader.text = uiState.title
                binding.tvRatingHeading.isVisible()
                if (uiState.chipType == ChipType.POSITIVE)
                    binding.tvRatingHeading.text = getString(R.string.rating_heading_positive)
                else binding.tvRatingHeading.text = getString(R.string.rating_heading_negative)
                // The text field is refilled from the state after resetFeedback emptied it, so
                // text typed earlier survives a chip-set change.
                binding.etOtherFeedback.setText(uiState.feedback)
                uiState.chips?.forEach { (key, value) ->
                    addChip(
                        chipId = key,
                        message = value,
                        type = uiState.chipType
                    )
                }
            }

            is RatingBottomSheetViewModel.UiState.RatingSubmitted -> {
                // The request comes from the view model, not from the current widgets.
                listener?.onRatingSubmitted(request = uiState.request)
                dismiss()
            }

            is RatingBottomSheetViewModel.UiState.FeedbackError -> binding.etOtherFeedback.error(
                uiState.message
            )

            is RatingBottomSheetViewModel.UiState.RatingUpdated -> binding.ratingBar.rating = uiState.rating
        }
    }

    override fun setupView(v: View) {
        observeViewModel()
        applyGivenRating()
        setupListeners()
    }

    fun resetFeedback() =
        with(binding) {
            chipGroupFeedback.removeAllViews()
            etOtherFeedback.clear()
        }

    fun addChip(
        chipId: Int,
        message: String,
        type: ChipType
    ) {
        Chip(requireContext()).apply {
            // The map key becomes the view id, so checkedChipIds later returns these same keys to
            // the view model.
            id = chipId
            text = message
            isCheckable = true
            // NEGATIVE chips use the negative colours, and every other type uses the positive
            // ones.
            chipBackgroundColor = if (type == ChipType.NEGATIVE) ResourcesCompat.getColorStateList(
                resources,
                R.color.chip_negative_background,
                null
            ) else ResourcesCompat.getColorStateList(
                resources,
                R.color.chip_positive_background,
                null
            )
            setTextColor(
                if (type == ChipType.NEGATIVE) ResourcesCompat.getColorStateList(
                    resources,
                    R.color.chip_negative_text,
                    null
                ) else ResourcesCompat.getColorStateList(
                    resources,
                    R.color.chip_positive_text,
                    null
                )
            )
            // withCornerSize takes an absolute size in pixels, so the rounding does not scale with
            // screen density.
            shapeAppearanceModel =
                ShapeAppearanceModel()
                    .withCornerSize(32f)
            // The font follows the device language at the moment each chip is built.
            typeface = ResourcesCompat.getFont(requireContext(), getTypefaceResource())
        }.also(binding.chipGroupFeedback::addView)
    }

    /**
     * Only Arabic gets its own font; French and every other language use the default.
     */
    fun getTypefaceResource() = when (Locale.getDefault().language) {
        "ar" -> R.font.font_arabic
        "fr" -> R.font.font_default
        else -> R.font.font_default
    }

    fun setRatingListener(listener: RatingSubmitListener) {
        this.listener = listener
    }

    /**
     * Implemented by the host to receive the finished rating request when the view model reports
     * RatingSubmitted.
     */
    interface RatingSubmitListener {
        fun onRatingSubmitted(request: GiveRiderRatingRequest)
    }
}
