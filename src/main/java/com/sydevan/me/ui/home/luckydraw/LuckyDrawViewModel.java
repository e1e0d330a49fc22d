/*
 * Holds lucky-draw state for the fragment and forwards both requests to LuckyDrawRepo. Each call
 * to getLocationHomeWidget or postLuckyDrawForm replaces the stored LiveData with a new one from
 * the repo, so observers must subscribe to the object returned by the latest call.
 */
package com.sydevan.me.ui.home.luckydraw;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.luckydraw.LuckyDrawPostRequest;

import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.common.BaseViewModel;

public class LuckyDrawViewModel extends BaseViewModel {

    private LuckyDrawRepo repo;
    private MutableLiveData<Result<LuckyDrawPostResponse>> mutableLiveData;
    private MediatorLiveData<Result<LuckyDrawPostResponse>> getLuckyDrawResponse = new MediatorLiveData<>();
    private MutableLiveData<String> postLuckyDrawSuccess = new MutableLiveData<>();
    private MutableLiveData<Event<List<Medium>>> locationHomeWidget = new MutableLiveData<>();

    public LuckyDrawViewModel(LuckyDrawRepo repo) {
        super(repo);
        this.repo = repo;
    }

    public MutableLiveData<Event<List<Medium>>> getLocationHomeWidget(String elementId) {
        locationHomeWidget = repo.getLocationHomeWidget(elementId);
        return locationHomeWidget;
    }

    public MutableLiveData<String> getPostLuckyDrawSuccess() {
        return postLuckyDrawSuccess;
    }

    public MutableLiveData<Result<LuckyDrawPostResponse>> postLuckyDrawForm(LuckyDrawPostRequest postFields) {
        // Detaches the previous submission's LiveData from getLuckyDrawResponse before the field
        // is overwritten.
        getLuckyDrawResponse.removeSource(mutableLiveData);
        mutableLiveData = repo.postLuckyDrawForm(postFields);
        return mutableLiveData;
    }

}
