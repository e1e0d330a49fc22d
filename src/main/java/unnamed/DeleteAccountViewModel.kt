/*
 * Holds account-deletion screen state in event holders and hands feedback, feedback-area loading
 * and delete and verify results to the repository.
 */
package unnamed

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea
import app.common.AmrConfig
import app.shared.common.core.base.util.BaseRepository
import app.common.EventLiveData

class DeleteAccountViewModel(val baseRepo: BaseRepository) : AmrConfig(baseRepo) {

    val deleteResult = EventLiveData<Event<Int>>()
    val verifyResult = EventLiveData<Event<Int>>()
    val feedbackKeyAreas = EventLiveData<Event<List<FeedbackKeyArea>>>()

    /**
     * Passes every nullable argument to the repository unchanged and returns its result.
     */
    fun submitFeedback(description: String?, optionIds: String?, email: String?, contactMe: String?) =
        baseRepo.submitFeedback(description, optionIds, email, contactMe)

    fun loadFeedbackKeyAreas() = baseRepo.loadFeedbackKeyAreas(feedbackKeyAreas)

    fun bindDeleteResult(){
        // Failures from both bindings go to the same inherited failureResponseLiveData.
        baseRepo.observeDeleteResult(deleteResult, failureResponseLiveData)
    }

    fun bindVerifyResult(){
        baseRepo.observeVerifyResult(verifyResult, failureResponseLiveData)
    }
}
