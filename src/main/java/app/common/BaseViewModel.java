package app.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.config.OtherErrorMsg;

import java.util.List;

import app.shared.common.core.base.util.BaseRepository;

/**
 * Base of the app's view models: the failures they hand their screens, the loyalty sign-on
 * switches and the screen-view analytics.
 */
public class BaseViewModel extends ViewModel {

    private final EventLiveData<Event<FailureResponse>> failureResponseLiveData = new EventLiveData<>();

    public final ServiceLocator dataManager;

    public BaseViewModel(ServiceLocator dataManager) {
        this.dataManager = dataManager;
    }

    /** A view model with a repository of BaseRepository's kind takes the repository's data manager. */
    public BaseViewModel(BaseRepository repository) {
        this(repository.getDataManager());
    }

    /** A view model with a home repository takes the repository's data manager. */
    public BaseViewModel(HomeRepository repository) {
        this(repository.getDataManager());
    }

    /** The country the app serves now (its id, e.g. "KWT"). */
    public String getDefaultCountry() {
        return dataManager.getPrefManager().getCountryIdOrDefault();
    }

    /** The first address type the config offers ("DELIVERY" when it names none). */
    public String getDefaultAddressType() {
        return dataManager.getPrefManager().getDefaultAddressType();
    }

    /** The app language code ("en" or "ar"). */
    public String getCurrentLanguage() {
        return dataManager.getPrefManager().getLocaleString();
    }

    /** A product's key among the menu's lists (MenuRepoBase's). */
    public static String getProductAndParentId(ProductDbDto product) {
        return MenuRepoBase.getProductAndParentId(product);
    }

    /** The buttons of the dialog that asks before the cart is emptied, from the config. */
    public String getCartDropNoButtonTxt() {
        OtherErrorMsg messages = dataManager.getPrefManager().getOtherErrorMsg();
        return messages == null ? null : messages.getCartDropNoButtonTxt();
    }

    public String getCartDropYesButtonTxt() {
        OtherErrorMsg messages = dataManager.getPrefManager().getOtherErrorMsg();
        return messages == null ? null : messages.getCartDropYesButtonTxt();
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

    /** The home screen's name for fireScreenViewCustomEvent. */
    public void fireScreenEvent(String screenName) {
        fireScreenViewCustomEvent(screenName);
    }

    /** Logs the screen as the one now shown, with the activity that shows it. */
    public void captureCurrentScreen(Activity activity, String screenName) {
        if (App.firebaseAnalytics != null && activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
            App.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }
}
