/*
 * Keeps the address screen's state in LiveData and chains it through two observeForever hooks.
 * Each new savedAddresses list replaces addresses and recomputes the recent list, and each
 * actionResult (a deletion) triggers a refetch. The screen feeds these lists back through
 * processRecentAddresses and processSavedAddresses to split the recent address from the rest.
 * Store configs come over the API as Events, and reverse geocoding needs setCurrentLocation to
 * have been called first.
 */
package app.shared.core.common.base.util;

import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.OtherErrorMsg;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.promotions.Deal;

import java.util.ArrayList;
import java.util.List;

import app.common.AnalyticsEvents;
import app.common.BaseViewModel;
import app.common.ReverseGeocodeResult;
import t.tc.mtm.slky.cegcp.wstuiw.AddressRepository;

/**
 * The saved-address screen's state: the user's addresses from the back end (the one orders go to
 * now listed as the recent one), their deletion, the menu and price configs of an address's store
 * (to tell whether the cart must change), the address orders go to, and the address of the
 * device's location.
 */
public class SavedAddressViewModel extends BaseViewModel {

    private final AddressRepository repository;
    private final MutableLiveData<List<Address>> savedAddresses = new MutableLiveData<>();
    private final MutableLiveData<List<Address>> recentAddresses = new MutableLiveData<>();
    /**
     * The two item lists are what the sections show; only the process methods set them, never a
     * fetch.
     */
    private final MutableLiveData<List<Address>> savedAddressItems = new MutableLiveData<>();
    private final MutableLiveData<List<Address>> recentAddressItems = new MutableLiveData<>();
    /**
     * Set by deleteAddress through the repository. Every value, success or failure, triggers
     * fetchSavedAddresses through the constructor's observer.
     */
    private final MutableLiveData<Result<String>> actionResult = new MutableLiveData<>();
    private final MutableLiveData<ReverseGeocodeResult> currentLocationAddress = new MutableLiveData<>();
    private Location currentLocation;
    /**
     * The latest saved list that fetchRecentAddresses scans. It is never null, because both
     * writers replace null with an empty list.
     */
    private List<Address> addresses = new ArrayList<>();
    private boolean pickupSelected;
    private boolean deliverySelected;
    private boolean orderModeSelected;
    private boolean cartDropped;
    private boolean hasCartItems;

    public SavedAddressViewModel(AddressRepository repository) {
        super(repository.getDataManager());
        this.repository = repository;
        // observeForever needs no lifecycle owner, so these observers fire on every setValue
        // whether or not a screen is watching.
        savedAddresses.observeForever(list -> {
            addresses = list == null ? new ArrayList<>() : list;
            fetchRecentAddresses();
        });
        // Any deletion result refreshes the saved list, which in turn recomputes the recent
        // address.
        actionResult.observeForever(result -> fetchSavedAddresses());
    }

    private PrefManager prefs() {
        return dataManager.getPrefManager();
    }

    /** A text of the config's other messages; null when the config has none. */
    private String message(java.util.function.Function<OtherErrorMsg, String> text) {
        OtherErrorMsg messages = prefs().getOtherErrorMsg();
        // The getters below pass an OtherErrorMsg getter such as OtherErrorMsg::getReviewCart.
        // When no messages are stored, every dialog text comes back null.
        return messages == null ? null : text.apply(messages);
    }

    // ---- the lists ----

    public void fetchSavedAddresses() {
        // Results land in savedAddresses, whose constructor observer then updates addresses and
        // the recent list; failures go to the shared failure LiveData.
        repository.fetchAddresses(savedAddresses, getFailureResponseLiveData());
    }

    /** The recent address is the saved one orders go to now, when the user still has it. */
    public void fetchRecentAddresses() {
        SavedAddress saved = prefs().getSavedAddress();
        List<Address> recent = new ArrayList<>();
        for (Address address : addresses) {
            // An address is recent only when its id matches the stored order address. With saved
            // ids [a, b, c] and stored b, recent is [b]. With no stored address, or one without an
            // inner address, the list is empty. Each address needs a non-null id, because equals
            // is called on it.
            if (saved != null && saved.getAddress() != null && address.getId().equals(saved.getAddress().getId())) {
                recent.add(address);
            }
        }
        // This is set even when empty, so observers can clear the recent section.
        recentAddresses.setValue(recent);
    }

    public LiveData<List<Address>> fetchUserAddresses() {
        // Returns a fresh LiveData per call, separate from savedAddresses, so its result does not
        // start the recent-address cascade.
        MutableLiveData<List<Address>> list = new MutableLiveData<>();
        repository.fetchAddresses(list, getFailureResponseLiveData());
        return list;
    }

    public LiveData<List<Address>> getSavedAddresses() {
        return savedAddresses;
    }

    public LiveData<List<Address>> getRecentAddresses() {
        return recentAddresses;
    }

    public LiveData<List<Address>> getSavedAddressItems() {
        return savedAddressItems;
    }

    public LiveData<List<Address>> getRecentAddressItems() {
        return recentAddressItems;
    }

    public LiveData<Result<String>> getActionResult() {
        return actionResult;
    }

    public LiveData<List<Address>> getUserProfileUpdatedData() {
        return savedAddresses;
    }

    /** The saved list without the recent address, which has its own list. */
    public void processSavedAddresses(List<Address> list) {
        // Works on a copy, so the caller's list is not changed by the removal.
        List<Address> items = new ArrayList<>(list);
        List<Address> recent = recentAddresses.getValue();
        if (recent != null) {
            // removeAll relies on Address equality, so saved [a, b, c] with recent [b] leaves [a,
            // c]. Before the recent list is computed, all saved addresses are kept.
            items.removeAll(recent);
        }
        savedAddressItems.setValue(items);
    }

    public void processRecentAddresses(List<Address> list) {
        // The saved section is then rebuilt from the last fetched list, excluding recentAddresses
        // rather than the list passed in. Before any fetch, it stays as it is.
        recentAddressItems.setValue(list);
        if (savedAddresses.getValue() != null) {
            processSavedAddresses(savedAddresses.getValue());
        }
    }

    public void setSavedAddresses(List<Address> list) {
        // Replaces only the list that fetchRecentAddresses scans; it neither recomputes the recent
        // list nor touches savedAddresses.
        addresses = list == null ? new ArrayList<>() : list;
    }

    public void deleteAddress(String id) {
        // The outcome goes to actionResult, whose observer refetches the list.
        repository.deleteAddress(id, actionResult, getFailureResponseLiveData());
    }

    // ---- the address orders go to ----

    public void saveSelectedAddress(Address address) {
        repository.saveDeliveryAddress(address);
    }

    /** The cart's lines are kept for the new address; the menu's remembered store moves with it. */
    public void updateCartAddress(Address address) {
        // Only the store id preference is written, as the text String.valueOf gives.
        prefs().setCartStoreId(String.valueOf(address.getStoreId()));
    }

    public void clearCustomizationTable() {
        // The DELETE runs on the database's query executor, so this method returns before the
        // t_customization rows are gone.
        dataManager.getDatabase().getQueryExecutor().execute(() ->
                dataManager.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM t_customization"));
    }

    // ---- menu and price configs of the address's store ----

    public MenuConfigModel getMenuConfigDetailApi() {
        // Returns the copy cached in preferences; the hit methods below fetch fresh configs from
        // the API.
        return prefs().getMenuConfig();
    }

    public PriceConfigModel getPriceConfigApi() {
        return prefs().getPriceConfig();
    }

    public void saveMenuConfigDetailApi(MenuConfigModel menuConfigModel) {
        prefs().saveMenuConfig(menuConfigModel);
    }

    public void saveMenuConfigApi(PriceConfigModel priceConfigModel) {
        prefs().savePriceConfig(priceConfigModel);
    }

    /**
     * Each call makes its own LiveData, so requests for different stores never share a result.
     */
    public LiveData<Event<MenuConfigModel>> hitMenuConfigDetailApi(int storeId, String orderType) {
        MutableLiveData<Event<MenuConfigModel>> config = new MutableLiveData<>();
        dataManager.getApiClient().apiService.getMenuConfig(storeId, orderType).enqueue(events(config));
        return config;
    }

    public LiveData<Event<PriceConfigModel>> hitMenuConfigApi(int storeId, String orderType) {
        MutableLiveData<Event<PriceConfigModel>> config = new MutableLiveData<>();
        dataManager.getApiClient().apiService.getPriceConfig(storeId, orderType).enqueue(events(config));
        return config;
    }

    /**
     * Shared by both config calls: it turns a NetworkCallback response into a setValue on the
     * given LiveData, wrapping the data in an Event.
     */
    private <T> NetworkCallback<T> events(MutableLiveData<Event<T>> liveData) {
        return new NetworkCallback<T>() {
            @Override
            public void onResponse(Result<T> result) {
                // A failed response is reported on the failure LiveData and still posts an Event
                // with result.getData(), so observers receive a value on failure too and must
                // check it.
                if (!result.isSuccessful()) {
                    getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
                }
                liveData.setValue(new Event<>(result.getData()));
            }
        };
    }

    public LiveData<MenuConfigModel> getMenuConfigOnCountryChange() {
        // A new LiveData that already holds the cached menu config; nothing is fetched.
        return new MutableLiveData<>(prefs().getMenuConfig());
    }

    // ---- texts of the cart dialogs, from the config ----

    public String getLocChangeCartDropTittle() {
        return message(OtherErrorMsg::getCart_drop_menu_id_popup_title);
    }

    public String getLocChangeCartDropMessage() {
        return message(OtherErrorMsg::getCart_drop_menu_id_popup_message);
    }

    public String getLocChangeReviewTittle() {
        return message(OtherErrorMsg::getLoc_change_price_popup_title);
    }

    public String getLocChangeReviewMessage() {
        return message(OtherErrorMsg::getLoc_change_price_popup_message);
    }

    public String getCartReviewOkayCTA() {
        return message(OtherErrorMsg::getReviewCart);
    }

    public String getCartReviewGoToHomeCTA() {
        return message(OtherErrorMsg::getReviewCart);
    }

    public String getCartReviewPositiveCTAHome() {
        return message(OtherErrorMsg::getCartDropYesButtonTxt);
    }

    // ---- the country ----

    /** The user once the app serves the country; null when no one is signed in. */
    public LiveData<UserModel> switchCountry(String country) {
        // Returns an already-set LiveData holding the user model stored in preferences; nothing is
        // requested.
        return new MutableLiveData<>(prefs().getUserModel());
    }

    // ---- the device's location ----

    public void setCurrentLocation(Location location) {
        currentLocation = location;
    }

    /** Asks the back end for the address of the device's location. */
    public void onCurrentLocationSelected(boolean isForCheckout, boolean isForCart, Deal deal) {
        // Without a location from setCurrentLocation nothing happens, and currentLocationAddress
        // keeps its previous value.
        if (currentLocation != null) {
            // The geocoded address, or a failure, arrives later on the LiveData passed in.
            repository.reverseGeocode(currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocationAddress, getFailureResponseLiveData());
        }
    }

    public LiveData<ReverseGeocodeResult> getCurrentLocationAddress() {
        return currentLocationAddress;
    }

    /** Orders go to the device's location from now on. */
    public void saveCurrentLocation() {
        // Requires setCurrentLocation first; with no location set, this throws a
        // NullPointerException.
        repository.saveConfirmedLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    // ---- screen state and analytics ----

    public void setPickupSelected(boolean selected) {
        pickupSelected = selected;
    }

    public void setDeliverySelected(boolean selected) {
        deliverySelected = selected;
    }

    public void setOrderModeSelected(boolean selected) {
        orderModeSelected = selected;
    }

    public void setCartDropped(boolean dropped) {
        cartDropped = dropped;
    }

    public void setHasCartItems(boolean hasItems) {
        hasCartItems = hasItems;
    }

    public void captureCurrentScreen(Activity activity, String screenName) {
        fireScreenViewCustomEvent(screenName);
    }

    public void trackAddAddressClick() {
        AnalyticsEvents.logEvent("AddAddress", "screen", "SavedAddress");
    }

    public void trackAddressClick() {
        AnalyticsEvents.logEvent("SavedAddressClick", "screen", "SavedAddress");
    }

    public void trackOrderModeClick(String orderMode, String view) {
        AnalyticsEvents.logEvent("OrderModeClick", "orderMode", orderMode, "view", view);
    }

    public void changeClickedFirebaseEvent(String screen, String action) {
        AnalyticsEvents.logEvent(screen, "action", action);
    }

    public void changeCountryDoneClickedFirebaseEvent(String from, String to, String screen, String action, boolean automatic) {
        AnalyticsEvents.logEvent(screen, "action", action, "from", from, "to", to);
    }
}
