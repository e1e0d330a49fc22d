package app.core.common.shared.support.util;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;

import app.common.EventLiveData;
import app.common.HomeViewModel;
import app.common.HomeRepository;
import app.common.ServiceLocator;

/**
 * The menu config of the store the home is for: the stored one while it holds, or (refresh) the
 * back end's, which then replaces the stored menu. The answer holds null when the back end could
 * not give it.
 */
public class StoreMenuRepository {

    public final EventLiveData<Event<MenuConfigModel>> menuLiveData;

    private StoreMenuRepository(EventLiveData<Event<MenuConfigModel>> menuLiveData) {
        this.menuLiveData = menuLiveData;
    }

    /** source: the screen asking. */
    public static StoreMenuRepository create(boolean refresh, String source) {
        HomeRepository repository = new HomeRepository(ServiceLocator.getInstance());
        MenuConfigModel stored = repository.getMenuConfigDetailApi();
        if (!refresh && stored != null && repository.isValidMenuConfig(stored)) {
            return new StoreMenuRepository(new EventLiveData<>(new Event<>(stored)));
        }
        return new StoreMenuRepository(new HomeViewModel(repository).fetchMenuConfigResult());
    }
}
