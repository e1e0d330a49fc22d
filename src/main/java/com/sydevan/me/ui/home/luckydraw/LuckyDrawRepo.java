package com.sydevan.me.ui.home.luckydraw;

import com.sydevan.me.data.db.entity.HomeWidgets;
import com.sydevan.me.data.model.Event;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.model.Result;
import com.sydevan.me.data.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;

import app.shared.common.core.base.util.AppComponent;
import app.shared.common.core.base.util.AppSchedulers;
import app.shared.common.core.base.util.BackgroundTask;
import app.shared.common.core.base.util.BaseRepository;
import app.shared.common.core.base.util.ErrorConsumer;
import app.shared.common.core.base.util.HomeWidgetMatcher;
import app.shared.common.core.base.util.HomeWidgetsDao;
import app.shared.common.core.base.util.HomeWidgetsDao_Impl;
import app.shared.common.core.base.util.ObservableData;

public class LuckyDrawRepo extends BaseRepository {

    private AppComponent mDataManager;

    public LuckyDrawRepo(AppComponent mDataManager) {
        super(mDataManager);
        this.mDataManager = mDataManager;
    }

    @Override
    public AppComponent getDataManager() {
        return mDataManager;
    }

    /**
     * Returns immediately with an empty holder. A value arrives later, only if a matching widget
     * is found; otherwise it never emits.
     */
    public ObservableData<Event<List<Medium>>> getLocationHomeWidget(String elementId) {
        final ObservableData<Event<List<Medium>>> success = new ObservableData<>();
        // Looks the widget up on a background thread
        new BackgroundTask(() -> findLocationHomeWidget(elementId, success))
                .runOn(AppSchedulers.io).subscribe(() -> {}, ErrorConsumer.INSTANCE);
        return success;
    }

    private void findLocationHomeWidget(String elementId,
                                        ObservableData<Event<List<Medium>>> success) throws Exception {
        // Runs on the io scheduler, so the database read stays off the calling thread. Exceptions
        // thrown here, including a failed cast, go to ErrorConsumer.
        final HomeWidgetsDao dao = mDataManager.database.homeWidgetsDao();
        // Widgets are stored per locale, so only the current locale's widgets are searched.
        String locale = mDataManager.preferences.getLocale();
        final ArrayList<HomeWidgets> homeWidgetsList =
                (ArrayList<HomeWidgets>) ((HomeWidgetsDao_Impl) dao).getHomeWidgets(locale);
        // An empty list posts nothing, and observers keep waiting.
        if (homeWidgetsList.size() > 0) {
            for (HomeWidgets homeWidgets : homeWidgetsList) {
                if (HomeWidgetMatcher.matches(homeWidgets, elementId)) {
                    // postValue is used because this runs on a background thread. Only the first
                    // matching widget is delivered.
                    success.postValue(new Event<>(homeWidgets.getWidgetData().getMedia()));
                    break;
                }
            }
        }
    }

    public ObservableData<Result<LuckyDrawPostResponse>> postLuckyDrawForm(LuckyDrawPostRequest postFields) {
        ObservableData<Result<LuckyDrawPostResponse>> mutableLiveData = new ObservableData<>();

        NetworkCallback<LuckyDrawPostResponse> callback = new NetworkCallback<LuckyDrawPostResponse>() {
            @Override
            public void onResponse(Result<LuckyDrawPostResponse> result) {
                mutableLiveData.setValue(result);
            }
        };

        // The call is asynchronous. The returned holder stays empty until the callback sets the
        // result, and each call makes a new holder.
        mDataManager.apiClient.apiService.getLuckyDrawPostApi(postFields)
                .enqueue(callback);
        return mutableLiveData;
    }
}
