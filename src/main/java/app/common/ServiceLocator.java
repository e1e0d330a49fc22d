package app.common;

import com.sydevan.me.data.api.ApiClient;
import com.sydevan.me.data.preference.PrefManager;

/**
 * The app's service hub: hands screens, view models and repositories the preference store (also
 * as their "data manager") and the API client.
 */
public final class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public PrefManager getDataManager() {
        return PrefManager.getInstance();
    }

    public PrefManager getPrefManager() {
        return PrefManager.getInstance();
    }

    public PrefManager getPreferences() {
        return PrefManager.getInstance();
    }

    public ApiClient getApiClient() {
        return ApiClient.getInstance();
    }
}
