package app.shared.common.core.base.util;

import com.sydevan.me.data.model.NetworkCallback;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea;

import java.util.List;

import app.common.AnalyticsEvents;
import app.common.EventLiveData;
import app.common.ServiceLocator;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the app's repositories: holds the service hub they reach the preferences, the app
 * database and the API client through, and serves the delete-account screen (its feedback, the
 * key areas the config offers, the deletion and the check of the signed-in account).
 */
public class BaseRepository {

    private final ServiceLocator dataManager;

    public BaseRepository(ServiceLocator dataManager) {
        this.dataManager = dataManager;
    }

    public ServiceLocator getDataManager() {
        return dataManager;
    }

    /** Records a step of the delete-account form: the form, the action, the picked key areas and the typed feedback. */
    public void submitFeedback(String screen, String action, String keyAreas, String feedback) {
        AnalyticsEvents.logDeleteAccountEvent(screen, action, keyAreas, feedback);
    }

    /** The key areas the loaded config offers as reasons for leaving; nothing when it names none. */
    public void loadFeedbackKeyAreas(EventLiveData<Event<List<FeedbackKeyArea>>> feedbackKeyAreas) {
        BaseResponse<ConfigModel> config = dataManager.getPrefManager().getConfig();
        if (config != null && config.getData() != null && config.getData().getFeedbackKeyAreas() != null) {
            feedbackKeyAreas.setValue(new Event<>(config.getData().getFeedbackKeyAreas()));
        }
    }

    /** Deletes the signed-in user's account: the answer's status code (200 once deleted), or the failure. */
    public void observeDeleteResult(EventLiveData<Event<Integer>> deleteResult, EventLiveData<Event<FailureResponse>> failures) {
        dataManager.getApiClient().apiService.deleteAccount(dataManager.getPrefManager().getAccessToken())
                .enqueue(statusCodeInto(deleteResult, failures));
    }

    /** Checks the signed-in account with the back end: the answer's status code, or the failure. */
    public void observeVerifyResult(EventLiveData<Event<Integer>> verifyResult, EventLiveData<Event<FailureResponse>> failures) {
        dataManager.getApiClient().apiService.getProfile(dataManager.getPrefManager().getAccessToken())
                .enqueue(statusCodeInto(verifyResult, failures));
    }

    private static <T> NetworkCallback<T> statusCodeInto(EventLiveData<Event<Integer>> statusCodes, EventLiveData<Event<FailureResponse>> failures) {
        return new NetworkCallback<T>() {
            private int statusCode;

            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                if (response.body() != null) {
                    statusCode = response.body().getStatusCode();
                }
                super.onResponse(call, response);
            }

            @Override
            public void onResponse(Result<T> result) {
                if (result.isSuccessful()) {
                    statusCodes.setValue(new Event<>(statusCode));
                } else {
                    failures.setValue(new Event<>(result.getFailureResponse()));
                }
            }
        };
    }
}
