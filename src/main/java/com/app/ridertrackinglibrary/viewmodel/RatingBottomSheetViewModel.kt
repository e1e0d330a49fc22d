/*
 * Holds the state of the rating sheet. onRatingChanged sorts a rating into the positive or
 * negative kind. Only when the kind flips does it publish that kind's numbered reasons, together
 * with the text kept from onFeedbackChanged. submitRating checks the rating against the kind last
 * shown, turns the checked ids back into reason strings and publishes the request.
 */
package com.app.ridertrackinglibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.ridertrackinglibrary.R
import com.app.ridertrackinglibrary.entity.request.GiveRiderRatingRequest

/**
 * The rating sheet: praise choices for 4 stars and up, complaint choices below; a low rating needs
 * a reason or the user's words before it is handed on.
 */
class RatingBottomSheetViewModel(private val app: Application) : ViewModel() {

    sealed class UiState : com.app.ridertrackinglibrary.common.UiState {
        data class FeedbackOptions(
            val title: CharSequence,
            val chipType: ChipType,
            val feedback: String?,
            val chips: Map<Int, String>?
        ) : UiState()

        data class RatingSubmitted(val request: GiveRiderRatingRequest) : UiState()
        data class FeedbackError(val message: String) : UiState()
        data class RatingUpdated(val rating: Float) : UiState()
    }

    private val state = MutableLiveData<com.app.ridertrackinglibrary.common.UiState>()
    val uiState: LiveData<com.app.ridertrackinglibrary.common.UiState> = state

    /**
     * Null until the first onRatingChanged, so that first call always publishes; while it is null,
     * submitRating treats the rating as negative.
     */
    private var shownType: ChipType? = null
    private var chips: Map<Int, String> = emptyMap()
    private var checkedChips: List<Int> = emptyList()
    private var feedback = ""

    fun setGivenRating(rating: Float) {
        state.value = UiState.RatingUpdated(rating)
    }

    /** Shows the choices of the rating's kind when the kind changes. */
    fun onRatingChanged(rating: Float) {
        val type = if (rating >= 4f) ChipType.POSITIVE else ChipType.NEGATIVE
        // Moving from 4 to 5 stars publishes nothing; moving from 4 to 3 reloads the chips.
        if (type == shownType) return
        shownType = type
        val reasons = app.resources.getStringArray(
            if (type == ChipType.POSITIVE) R.array.rider_rating_positive_reasons else R.array.rider_rating_negative_reasons
        )
        // Ids start at 1: reasons [a, b] become {1=a, 2=b}, and submitRating looks the checked ids
        // up in this map.
        chips = reasons.withIndex().associate { (index, reason) -> index + 1 to reason }
        checkedChips = emptyList()
        state.value = UiState.FeedbackOptions(app.getString(R.string.rider_rating_title), type, feedback, chips)
    }

    fun onCheckedChipsChanged(checkedIds: List<Int>) {
        checkedChips = checkedIds
    }

    fun onFeedbackChanged(text: String) {
        feedback = text
    }

    fun submitRating(checkedIds: List<Int>, rating: Float, feedback: String) {
        if (shownType != ChipType.POSITIVE && checkedIds.isEmpty() && feedback.isBlank()) {
            state.value = UiState.FeedbackError(app.getString(R.string.rider_rating_reason_needed))
            return
        }
        // Ids absent from the map, such as 0 or one past the end of the list, are dropped.
        val reasons = checkedIds.mapNotNull { chips[it] }
        // Blank text, such as two spaces, is sent as null.
        state.value = UiState.RatingSubmitted(GiveRiderRatingRequest(rating, reasons, feedback.ifBlank { null }))
    }
}
