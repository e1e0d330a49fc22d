package app.core.common.shared.support.util;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;

import app.common.EventLiveData;
import app.common.HomeViewModel;
import app.common.HomeViewModel2;
import app.common.ServiceLocator;

/**
 * The menu of the store the home is for: its menu config asked of the back end again (a new one
 * replaces the stored menu); the answer holds null when the back end could not give it.
 */
public class StoreMenuRepository {

    public final EventLiveData<Event<MenuConfigModel>> menuLiveData;

    private StoreMenuRepository(EventLiveData<Event<MenuConfigModel>> menuLiveData) {
        this.menuLiveData = menuLiveData;
    }

    /** refresh: the stored menu and price configs are forgotten first, so the next home load asks again. */
    public static StoreMenuRepository create(boolean refresh, String source) {
        HomeViewModel2 repository = new HomeViewModel2(ServiceLocator.getInstance());
        if (refresh) {
            repository.refreshMenuConfig();
        }
        return new StoreMenuRepository(new HomeViewModel(repository).fetchMenuConfigResult());
    }
}
