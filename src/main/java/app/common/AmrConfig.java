package app.common;

import com.sydevan.me.App;

import app.shared.common.core.base.util.BaseRepository;

/**
 * Base of the view models of the sign-in: adds to BaseViewModel what the loyalty sign-on needs,
 * whether the user signed in through it and the user and screen the analytics report.
 */
public class AmrConfig extends BaseViewModel {

    public AmrConfig(LoginNavigator navigator) {
        super(navigator.getDataManager());
    }

    /** A view model over a repository takes the repository's data manager. */
    public AmrConfig(BaseRepository repository) {
        super(repository.getDataManager());
    }

    /** Whether the user signed in through the loyalty sign-on. */
    public void setLoggedInwithAmr(boolean loggedInWithAmr) {
        dataManager.getPrefManager().setLoggedInWithAmr(loggedInWithAmr);
    }

    /** Hands the signed-in user's id to the analytics, so reports name the user. */
    public void setUserCrashlyticsData() {
        if (App.firebaseAnalytics != null) {
            App.firebaseAnalytics.setUserId(dataManager.getPrefManager().getUserId());
        }
    }
}
