package com.sydevan.me.ui.home.luckydraw;

import com.sydevan.me.data.model.Event;
import com.sydevan.me.data.model.Result;
import com.sydevan.me.data.model.homeresponse.Medium;

import java.util.List;

import app.shared.common.core.base.util.MediatorData;
import app.shared.common.core.base.util.ObservableData;
import app.shared.common.core.base.util.RepoViewModel;

public class LuckyDrawViewModel extends RepoViewModel {

    private LuckyDrawRepo repo;
    private ObservableData<Result<LuckyDrawPostResponse>> mutableLiveData;
    private MediatorData<Result<LuckyDrawPostResponse>> getLuckyDrawResponse = new MediatorData<>();
    private ObservableData<String> postLuckyDrawSuccess = new ObservableData<>();
    private ObservableData<Event<List<Medium>>> locationHomeWidget = new ObservableData<>();

    public LuckyDrawViewModel(LuckyDrawRepo repo) {
        super(repo);
        this.repo = repo;
    }

    public ObservableData<Event<List<Medium>>> getLocationHomeWidget(String elementId) {
        // Each call replaces the stored holder. Observers of a holder returned earlier get nothing
        // from this lookup.
        locationHomeWidget = repo.getLocationHomeWidget(elementId);
        return locationHomeWidget;
    }

    public ObservableData<String> getPostLuckyDrawSuccess() {
        return postLuckyDrawSuccess;
    }

    public ObservableData<Result<LuckyDrawPostResponse>> postLuckyDrawForm(LuckyDrawPostRequest postFields) {
        // Detaches the previous request's holder before it is replaced. On the first call
        // mutableLiveData is still unset.
        getLuckyDrawResponse.removeSource(mutableLiveData);
        // Every submit yields a fresh holder, so callers must observe the returned object rather
        // than an earlier one.
        mutableLiveData = repo.postLuckyDrawForm(postFields);
        return mutableLiveData;
    }

}
