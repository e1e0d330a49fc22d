package app.common;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;

/**
 * Base of the app's view models: the failures they hand their screens, the loyalty sign-on
 * switches, the web pages every screen may open and the screen-view analytics.
 */
public class BaseViewModel extends ViewModel {

    private final EventLiveData<Event<FailureResponse>> failureResponseLiveData = new EventLiveData<>();

    public final ServiceLocator dataManager;

    public BaseViewModel(ServiceLocator dataManager) {
        this.dataManager = dataManager;
    }

    public EventLiveData<Event<FailureResponse>> getFailureResponseLiveData() {
        return failureResponseLiveData;
    }

    /** Whether the loyalty sign-on is on for the app. */
    public boolean isSolmeNoEnable() {
        return dataManager.getPrefManager().isAmrEnabled();
    }

    /** Whether the screens show the loyalty sign-on's own pages. */
    public boolean isSolmeNoUIEnable() {
        return dataManager.getPrefManager().isAmrUiEnabled();
    }

    /** The terms and conditions page on the back end the app talks to. */
    public String getTermsUrl() {
        return AppUtils.buildApiHeaders().get("BASE_URL") + "user-service/terms-condition";
    }

    /** The privacy policy page on the back end the app talks to. */
    public String getPrivacyPolicyUrl() {
        return AppUtils.buildApiHeaders().get("BASE_URL") + "user-service/privacy-policy";
    }

    /**
     * Drops what a guest left before signing in: the coupon belongs to the guest's cart, so it is
     * kept only when the sign-in came from checkout, which goes on with that cart.
     */
    public void deleteUserDataOnLogin(boolean isCheckOutScreen) {
        if (!isCheckOutScreen) {
            dataManager.getPrefManager().setCouponCode(null);
        }
    }

    /** Logs that the screen was shown. */
    public void fireScreenViewCustomEvent(String screenName) {
        if (App.firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            App.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }
}
