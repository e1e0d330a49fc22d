/*
 * Supplies the lucky-draw screen with two data sources, each returned as a LiveData created per
 * call. getLocationHomeWidget reads the cached home widgets for the stored locale and posts the
 * media of the first widget that HomeWidgetMatcher accepts. postLuckyDrawForm sends the form
 * through the API client and delivers the Result.
 */
package com.sydevan.me.ui.home.luckydraw;

import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.base.Event;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.model.luckydraw.LuckyDrawPostRequest;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;

import app.common.ServiceLocator;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import app.shared.common.core.base.util.BaseRepository;
import app.shared.common.core.base.util.HomeWidgetMatcher;
import app.shared.common.core.base.util.HomeWidgetsDao;
import androidx.lifecycle.MutableLiveData;

public class LuckyDrawRepo extends BaseRepository {

    private ServiceLocator mDataManager;

    public LuckyDrawRepo(ServiceLocator mDataManager) {
        super(mDataManager);
        this.mDataManager = mDataManager;
    }

    @Override
    public ServiceLocator getDataManager() {
        return mDataManager;
    }

    public MutableLiveData<Event<List<Medium>>> getLocationHomeWidget(String elementId) {
        final MutableLiveData<Event<List<Medium>>> success = new MutableLiveData<>();
        // Looks the widget up on a background thread
        Completable.fromAction(() -> findLocationHomeWidget(elementId, success))
                .subscribeOn(Schedulers.io()).subscribe(() -> {}, AppUtils::swallowThrowable);
        // This is returned at once and is still empty. Lookup errors are passed to
        // AppUtils.swallowThrowable, so on failure or when nothing matches, the LiveData never
        // receives a value.
        return success;
    }

    private void findLocationHomeWidget(String elementId,
                                        MutableLiveData<Event<List<Medium>>> success) throws Exception {
        final HomeWidgetsDao dao = mDataManager.database.homeWidgetsDao();
        String locale = mDataManager.preferences.getLocale();
        final ArrayList<HomeWidgets> homeWidgetsList =
                (ArrayList<HomeWidgets>) dao.getHomeWidgets(locale);
        // postValue is used because this runs on an IO thread. The loop stops at the first match,
        // so if two widgets match, only the earlier one in the DAO's list is posted.
        if (homeWidgetsList.size() > 0) {
            for (HomeWidgets homeWidgets : homeWidgetsList) {
                if (HomeWidgetMatcher.matches(homeWidgets, elementId)) {
                    success.postValue(new Event<>(homeWidgets.getWidgetData().getMedia()));
                    break;
                }
            }
        }
    }

    public MutableLiveData<Result<LuckyDrawPostResponse>> postLuckyDrawForm(LuckyDrawPostRequest postFields) {
        MutableLiveData<Result<LuckyDrawPostResponse>> mutableLiveData = new MutableLiveData<>();

        NetworkCallback<LuckyDrawPostResponse> callback = new NetworkCallback<LuckyDrawPostResponse>() {
            @Override
            public void onResponse(Result<LuckyDrawPostResponse> result) {
                // LiveData only allows setValue on the main thread, so this depends on the
                // callback being delivered there.
                mutableLiveData.setValue(result);
            }
        };

        mDataManager.getApiClient().apiService.getLuckyDrawPostApi(postFields)
                .enqueue(callback);
        return mutableLiveData;
    }
}
