package app.shared.common.core.base.util;

import app.common.ServiceLocator;

/**
 * Base of the app's repositories: holds the service hub they reach the preferences, the app
 * database and the API client through.
 */
public class BaseRepository {

    private final ServiceLocator dataManager;

    public BaseRepository(ServiceLocator dataManager) {
        this.dataManager = dataManager;
    }

    public ServiceLocator getDataManager() {
        return dataManager;
    }
}
