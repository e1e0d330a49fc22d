package app.common;

import t.tc.mtm.slky.cegcp.wstuiw.AddressRepository;
import app.shared.core.common.base.util.LoadingState;
import java.util.List;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.db.entity.cart.CartTable;
import com.sydevan.me.data.model.NetworkCallback;
import androidx.lifecycle.LiveData;
import com.sydevan.me.data.api.ApiClient;
import com.sydevan.me.data.db.AppDatabase;
import com.sydevan.me.data.db.DatabaseHolder;
import com.sydevan.me.data.preference.PrefManager;

import app.shared.common.core.base.util.BaseRepository;

/**
 * The app's service hub: hands screens, view models and repositories the preference store (also
 * as their "data manager"), the API client and the app database.
 */
public final class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final DatabaseHolder databaseHolder = new DatabaseHolder();

    /** The preference store and the database holder as fields, for the repositories that read them so. */
    public final PrefManager preferences = PrefManager.getInstance();
    public final DatabaseHolder database = databaseHolder;
    /** The preference store again, under the names the home screen reaches it by. */
    public final PrefManager dataManager = preferences;
    public final PrefManager session = preferences;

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

    public DatabaseHolder getDatabaseHolder() {
        return databaseHolder;
    }

    /** The app database (DatabaseHolder's, once the app has started). */
    public AppDatabase getDatabase() {
        return databaseHolder.getDatabase();
    }

    /** The app's local data (the database), for screens that follow it. */
    public DatabaseHolder getLocalRepository() {
        return databaseHolder;
    }

    /** Builds the delete-account screen's view model over a repository of this hub. */
    public ViewModelFactory provideDeleteAccountFactory() {
        return new ViewModelFactory(new BaseRepository(this));
    }

    /** The app's config, with the texts loaded at start (getLocalization). */
    public ConfigManager getConfig() {
        return ConfigManager.Companion.getInstance();
    }

    // ---- menu and cart ----

    private CartSession cartSession;

    /** The cart and menu state of the running app, for the app database now open. */
    public synchronized CartSession getCartRepository() {
        if (cartSession == null || !cartSession.isFor(getDatabase())) {
            cartSession = new CartSession(getDatabase());
        }
        return cartSession;
    }

    /** The cart's live rows (the same state as getCartRepository). */
    public CartSession getCartSource() {
        return getCartRepository();
    }

    /** The menu's session state (the same state as getCartRepository). */
    public CartSession getSession() {
        return getCartRepository();
    }

    /** The menu's browsing state, its category and tag filters (the same state as getCartRepository). */
    public CartSession getMenuManager() {
        return getCartRepository();
    }

    /** The app's settings (the preferences), as the product screen names them. */
    public PrefManager getSettings() {
        return PrefManager.getInstance();
    }

    /** The data kept on this device (the preferences), as the menu names it. */
    public PrefManager getLocalData() {
        return PrefManager.getInstance();
    }

    // ---- addresses and the user's profile ----

    private final androidx.lifecycle.MutableLiveData<LoadingState> loadingState = new androidx.lifecycle.MutableLiveData<>();

    /** Builds the view models of the address screens over an address repository of this hub. */
    public ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(new AddressRepository(this));
    }

    /** The hub as the screens' data repository: the cart's rows and the loaded config. */
    public ServiceLocator getDataRepository() {
        return this;
    }

    public LiveData<List<CartTable>> getCartItems() {
        return getCartRepository().getCartItems();
    }

    public ConfigManager getConfigData() {
        return ConfigManager.Companion.getInstance();
    }

    /** Whether the user's profile is being loaded (fetchUserProfile). */
    public LiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    /** Loads the signed-in user's profile from the back end and keeps it. */
    public void fetchUserProfile(boolean showLoading, String screen) {
        loadingState.setValue(new LoadingState(true));
        getApiClient().apiService.getProfile(getPrefManager().getAccessToken()).enqueue(new NetworkCallback<UserModel>() {
            @Override
            public void onResponse(Result<UserModel> result) {
                if (result.isSuccessful() && result.getData() != null) {
                    getPrefManager().saveUser(result.getData());
                }
                loadingState.setValue(new LoadingState(false));
            }
        });
    }
}
