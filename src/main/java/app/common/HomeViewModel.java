/*
 * Backs the home screen by exposing live data the UI observes and turning UI calls into repository
 * work, analytics tracking and published events. Home content comes from a chain:
 * loadMenuConfigDetail uses the stored menu config or fetches one (handleMenuConfigDetail), then
 * loadPriceConfig does the same for the price config (handlePriceConfig), and fetchPriceConfig
 * zips a price-list request with a home request and publishes the built HomeData through
 * postHomeData to menuConfigEvent. currentData keeps that last HomeData. applyNativeModels,
 * postHomeData and processNativeDisplay are synchronized on the instance because they merge
 * display-unit models into it from background threads. Best-seller and what's-new lists are
 * re-derived from repository live data, filtered by the saved order type and merged into
 * recommendedLiveData, and subscriptions made here are disposed in onCleared.
 */
package app.common;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import com.sydevan.me.data.model.PendingOrderUIDTO;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.CountrySpecificValidation;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.nativedisplay.CTCheckLoyaltyModel;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.AppUtils;
import com.solmeno.common.base_response.AMRPelroliaFailureResponse;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.ActionTaskData;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.ServerDateTime;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.MenuPriceModelListWithHome;
import com.torlevex.api.model.dpod.PriceConfigCallback;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.geocoder.Location;
import com.torlevex.api.model.homeresponse.BottomBarModel;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.HomeResponse;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.model.marketing_consent.Marketing;
import com.torlevex.api.model.marketing_consent.MarketingConsentResponse;
import com.torlevex.api.model.marketing_consent.MarketingConsentStatus;
import com.torlevex.api.model.nativeDisplay.CTNativeDisplayMessage;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.model.order.OrderListModel;
import com.torlevex.api.model.order.RescheduleOrderResponse;
import com.torlevex.api.model.reorder.ReorderResponse;
import com.torlevex.qr.model.DeepLinkPickupData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen state: holds the live data the home UI observes and forwards work to the
 * HomeRepository. It also keeps the last published HomeData so native display models
 * can be merged into it.
 */
public class HomeViewModel extends BaseViewModel {
    /**
     * Kept separately from the base class's copy so the home-specific repository methods can be
     * called without a cast; the constructor assigns both from the same object.
     */
    public HomeRepository repository;
    public boolean isSyncing;
    public boolean isPickupOpen;
    public EventLiveData<Boolean> deliveryEnabled = new EventLiveData<>();
    public EventLiveData<Boolean> consentLoading = new EventLiveData<>();
    public EventLiveData<String> orderType = new EventLiveData<>();
    public EventLiveData<UserModel> userProfile = new EventLiveData<>();
    public EventLiveData<String> dataMessage = new EventLiveData<>();
    public EventLiveData<OrderInfo> orderInfo = new EventLiveData<>();
    public EventLiveData<Event<Boolean>> alertEvent = new EventLiveData<>();
    public MutableLiveResult<List<SearchTerm>> widgetList = new MutableLiveResult<>();
    public MutableLiveResult<Event<HomeData>> menuConfigEvent = new MutableLiveResult<>();
    public EventLiveData<Event<String>> actionMessageEvent = new EventLiveData<>();
    public MutableLiveResult<Event<List<HomeWidgetItem>>> bestSellersItems = new MutableLiveResult<>();
    public MutableLiveResult<Event<List<HomeWidgetItem>>> whatsNewItems = new MutableLiveResult<>();
    public EventLiveData<Event<ActionTaskData>> actionTaskEvent = new EventLiveData<>();
    public EventLiveData<Address> addressLive = new EventLiveData<>();
    public EventLiveData<Store> storeLive = new EventLiveData<>();
    public EventLiveData<String> errorMessage = new EventLiveData<>();
    public EventLiveData<Result<Address>> addressResult = new EventLiveData<>();
    public EventLiveData<Address> deliveryAddressLive= new EventLiveData<>();
    public EventLiveData<Location> locationLive = new EventLiveData<>();
    public MutableLiveResult<Event<HomeWidgetItem>> ctaEvent = new MutableLiveResult<>();
    public MutableLiveResult<FailureResponse> failureLive = new MutableLiveResult<>();
    public EventLiveData<List<UserModel>> profileList = new EventLiveData<>();
    public MutableLiveResult<OrderListModel> orderListLive = new MutableLiveResult<>();
    public MutableLiveResult<Result<Store>> storeResultLive = new MutableLiveResult<>();
    /**
     * Declared as LiveData but created as MutableLiveResult; loadBestSellersWidgets replaces this
     * reference with the repository's live data and uses it to detach the previous source from
     * bestSellersItems.
     */
    public LiveData<List<HomeWidgetItem>> bestSellersList = new MutableLiveResult<>();
    public LiveData<List<HomeWidgetItem>> recommendedList = new MutableLiveResult<>();
    /**
     * Replaced in the same way by loadWhatsNewWidgets, where the old reference is removed as a
     * source of whatsNewItems before the new one is added.
     */
    public LiveData<List<HomeWidgetItem>> whatsNewList = new MutableLiveResult<>();
    public LiveData<HomeWidgetItem> ctaItemLive = new EventLiveData<>();
    public MutableLiveResult<Event<SearchTerm>> widgetEvents = new MutableLiveResult<>();
    /**
     * Null until the first fetchStoreByAddress; it then holds the request whose results feed
     * storeResultLive, so the next call can detach it first.
     */
    public EventLiveData<Result<Store>> currentStoreResult;
    public EventLiveData<Event<CTNativeDisplayMessage>> nativeMessageEvent = new EventLiveData<>();
    public MutableLiveResult<Event<Result<UserModel>>> loginResultEvent = new MutableLiveResult<>();
    /**
     * The HomeData last passed to postHomeData; display-unit models are merged into this object in
     * place, so it is only touched inside synchronized methods.
     */
    public HomeData currentData;
    public ArrayList<ICTNativeModel> nativeModels = new ArrayList<>();
    public EventLiveData<Event<PriceConfigCallback>> priceConfigEvent = new EventLiveData<>();
    public boolean isPriceFetched = false;
    /**
     * Holds the subscriptions made by fetchPriceConfig so a request still running when the view
     * model is cleared is disposed in onCleared.
     */
    private final CompositeDisposable homeRequests = new CompositeDisposable();
    public EventLiveData<Event<CTCheckLoyaltyModel>> loyaltyCheckEvent = new EventLiveData<>();
    public EventLiveData<Boolean> serverTimeSynced = new EventLiveData<>();
    public MutableLiveResult<Event<Marketing>> marketingConsentEvent = new MutableLiveResult<>();
    public EventLiveData<Event<Boolean>> loyaltyEvent = new EventLiveData<>();
    /**
     * For the screens shown over the home (the lucky draw): whether a user is signed in, and the
     * signed-in user, as stored when the view model is made.
     */
    public MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>(PrefManager.getInstance().isLoggedIn());
    public MutableLiveData<UserModel> homeDataLiveData = new MutableLiveData<>(PrefManager.getInstance().getUserModel());

    /**
     * The same repository goes to the base class and to the field, so both see one set of cached
     * state.
     */
    public HomeViewModel(HomeRepository repository) {
        super(repository);
        this.repository = repository;
    }

    public EventLiveData<Event<CTCheckLoyaltyModel>> getLoyaltyCheckEvent() {
        return loyaltyCheckEvent;
    }

    public boolean isBannerExpired() {
        return repository.isBannerTimePast24Hours();
    }

    public void saveUserProfile(UserModel user) {
        repository.saveUserProfile(user);
    }

    public EventLiveData<Event<CTNativeDisplayMessage>> getNativeMessageEvent() {
        return nativeMessageEvent;
    }

    public boolean isMenuReady() {
        return repository.isPromoEnabled();
    }

    public void saveDeviceToken(String token) {
        repository.savePhoneNumber(token);
    }

    public void loadOrderType() {
        orderType.setValue(repository.getDataManager().getPreferences().getOrderType());
    }

    public void loadDeliveryEnabled() {
        deliveryEnabled.setValue(repository.getDataManager().getPreferences().isDeliveryEnabled());
    }

    public void trackMediumClick(Medium medium, int pos) {
        repository.trackBannerClick(medium, pos);
    }

    /**
     * The sequence is passed straight to the repository, which returns its own live data; nothing
     * here is stored.
     */
    public LiveData<Event<HomeWidgetItem>> getScreenLiveData(int sequence) {
        return repository.loadWhatsNewWidgets(sequence);
    }

    public boolean isCartEnabled() {
        return repository.isCartEnabled();
    }

    public void setCountryCode(String country) {
        dataMessage.setValue(country);
    }

    /**
     * A new OrderRepo is built for each call from the ServiceLocator's api client; with a null or
     * empty order id no request is made and the returned live data never receives a value.
     */
    public EventLiveData<Event<Result<RescheduleOrderResponse>>> rescheduleOrder(String orderId, String time) {
        EventLiveData<Event<Result<RescheduleOrderResponse>>> live = new EventLiveData<>();
        if (!StringUtils.isEmpty(orderId)) {
            new OrderRepo(ServiceLocator.getInstance().getApiClient()).rescheduleOrder(orderId, time, live);
        }
        return live;
    }

    public String getPickupScreenType() {
        return repository.getDefaultPickupScreenType();
    }

    public boolean setDeliveryMode(boolean delivery) {
        return repository.updateOrderingFlag(delivery);
    }

    /**
     * Only a saved delivery (type 2) whose address id equals the given one, ignoring case, is
     * refreshed: a saved "A1" matches an incoming "a1", while a saved pickup store or another
     * address leaves everything unchanged.
     */
    public void updateSavedDeliveryAddress(Address address) {
        SavedAddress saved = repository.getSavedAddress();
        if (saved != null && saved.getDeliveryType() == 2 && saved.getAddress() != null &&
                saved.getAddress().getAddressId().equalsIgnoreCase(address.getAddressId())) {
            deliveryAddressLive.setValue(address);
            repository.saveDeliveryAddress(address);
        }
    }

    public EventLiveData<Event<Result<OrderInfo>>> fetchOrderDetails(String orderId) {
        return repository.fetchOrderDetails(orderId);
    }

    public EventLiveData<Event<Boolean>> getAlertEvent() {
        return alertEvent;
    }

    public boolean isPromoCodeValid(String promoCode) {
        return repository.isAddressTypeVisible(promoCode);
    }

    public void setSelectedAddress(Address address) {
        addressLive.setValue(address);
    }

    public EventLiveData<Event<Result<ReorderResponse>>> reorder(String orderId) {
        // The base class's failure live data is handed to the repository so reorder errors reach
        // the same observers as other failures here.
        return repository.reorderOrder(orderId, this.getFailureResponseLiveData());
    }

    public EventLiveData<Address> getDeliveryAddressLive() {
        return deliveryAddressLive;
    }

    public boolean isLoyaltyEnabled() {
        return repository.hasCartItems();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage.setValue(errorMessage);
    }

    /**
     * True while the stored count is 0 or 1; from 2 on the tutorial is no longer offered.
     */
    public boolean shouldShowTutorial() {
        return repository.getDataManager().getPreferences().getTutorialCount() < 2;
    }

    public EventLiveData<Event<Boolean>> getLoyaltyEvent() {
        return loyaltyEvent;
    }

    public boolean isQrEnabled() {
        // Both must hold: the repository reports the menu as loaded and the QrScanner is not
        // disabled.
        return repository.isMenuLoaded() && !QrScanner.isDisabled();
    }

    /**
     * Only latitude and longitude are copied into the app's Location model; it is saved through
     * the repository before being published, so code reading the repository after the update sees
     * the same point.
     */
    public void updateLocation(android.location.Location androidLocation) {
        Location location = new Location();
        location.setLat(androidLocation.getLatitude());
        location.setLng(androidLocation.getLongitude());
        repository.saveConfirmedLocation(location);
        this.locationLive.setValue(location);
    }

    /**
     * Returns true only when the repository's isKuwaitCountry is true, a HomeData has already been
     * posted and the list has at least one model; in every other case currentData is left as it
     * is. Synchronized with postHomeData so a merge never runs while currentData is being
     * replaced.
     */
    public final synchronized boolean applyNativeModels(ArrayList<ICTNativeModel> models) {
        boolean isSuccess;
        if (repository.isKuwaitCountry() && currentData != null && models != null && models.size() > 0) {
            NativeDisplayMerger.getInstance().merge(repository.getCurrentLanguage(), currentData, models);
            isSuccess = true;
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Three headers: the app language from the repository, a fixed brand value and the country
     * from getDefaultCountry; a new map is built on each call.
     */
    public Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("language", getLanguageCode());
        headers.put("brand", "HRD");
        headers.put("country", getDefaultCountry());
        return headers;
    }

    public boolean isLoyaltyOptionEnabled() {
        return repository.isDeliveryModeActive();
    }

    public void setRemindersEnabled(boolean isEnabled) {
        repository.setNotificationsEnabled(isEnabled);
    }

    public boolean isTokenValid(String token) {
        return repository.clearIfDeliveryAddressMatches(token);
    }

    public void refreshMenu() {
        loadMenuConfigDetail();
    }

    public void setPromoEnabled(boolean isPromo) {
        repository.setLocationEnabled(isPromo);
    }

    public LiveData<Event<String>> getBannerMessage() {
        return repository.getStringEvents();
    }

    public EventLiveData<Event<Medium>> getMediumEvent() {
        return repository.getMediumEvents();
    }

    /**
     * The order type used for filtering: 0 with no saved address, otherwise the saved delivery
     * type, except that a pickup (type 1) at a store whose sub type is "CARHOP" becomes 6.
     * Example: type 1 at a "CARHOP" store gives 6, type 1 at any other store gives 1, type 2 gives
     * 2.
     */
    public final void filterItemsByDelivery(List<Integer> widgetIds, List<Integer> productIds) throws Exception {
        int filter = 0;
        SavedAddress address = repository.getSavedAddress();
        if (address != null) {
            filter = address.getDeliveryType();
            if (filter == 1 && address.getStore() != null) {
                // car-hop pickup stores use their own order type
                filter = "CARHOP".equals(address.getStore().getAddressSubType()) ? 6 : 1;
            } else {
                filter = address.getDeliveryType();
            }
        }
        // postValue is used because this runs on the io thread started by loadBestSellerItems;
        // filterItemsByIds then puts the filtered items back into the widget's own id order.
        bestSellersItems.postValue(new Event<>(filterItemsByIds(new MenuItemFilter().filter(productIds, filter), widgetIds)));
    }

    /**
     * A null loyalty failure still posts an event, carrying an empty FailureResponse; setValue
     * means this must be called on the main thread.
     */
    public void postLoyaltyFailure(AMRPelroliaFailureResponse loyaltyFailureResponse) {
        FailureResponse failureResponse = new FailureResponse();
        if (loyaltyFailureResponse != null) {
            failureResponse.setMessage(loyaltyFailureResponse.getMessage());
            failureResponse.setCode(loyaltyFailureResponse.getCode());
            failureResponse.setStatus(mapFailureStatus(loyaltyFailureResponse.getStatus()));
        }
        getFailureResponseLiveData().setValue(new Event<>(failureResponse));
    }

    public void checkForEtag(int currentHash, int lastHash) {
        repository.checkForHomeEtag(currentHash, lastHash);
    }

    public String getLoyaltyUrl() {
        return repository.getHomePageLoyaltyUrl();
    }

    /**
     * Each item is mapped to its product id on the io scheduler and the ids are collected into one
     * list before filterItemsByDelivery runs; an item without a product makes the stream fail, and
     * that error goes to AppUtils::swallowThrowable, so nothing is posted for that round.
     */
    public final void loadBestSellerItems(List<Integer> widgetIds, List<HomeWidgetItem> allItems) {
        Observable.fromIterable(allItems).map(item -> extractItemId(item))
                .subscribeOn(Schedulers.io())
                .toList().subscribe(productIds -> filterItemsByDelivery(widgetIds, productIds), AppUtils::swallowThrowable);
    }

    public void postLoyaltyFlag(boolean isRefreshed) {
        loyaltyEvent.setValue(new Event<>(isRefreshed));
    }

    public EventLiveData<Result<LocationValidator>> checkMenuForLocation(double lat, double lng, int menuType, int menuTempId, boolean continueVal) {
        // The location change is tracked before the menu check is requested, whatever the check
        // returns.
        repository.trackLocationChanged(lat, lng);
        return repository.checkForNewMenu(lat, lng, menuType, menuTempId, continueVal);
    }

    public MutableLiveResult<Event<HomeData>> getMenuConfigLiveData() {
        return menuConfigEvent;
    }

    public void setPriceFetched(boolean status) {
        isPriceFetched = status;
    }

    /**
     * The menu config chain is started first and the stored menu table is cleared afterwards.
     */
    public void refreshHome() {
        refreshMenu();
        repository.getDataManager().getDatabase().clearMenu();
    }

    public EventLiveData<Boolean> getDeliveryEnabled() {
        return deliveryEnabled;
    }

    /**
     * A successful store result goes to storeResultLive; any other result publishes its failure
     * response through the base class's failure live data.
     */
    public final void handleAddressResult(Result<Store> result) {
        if (result.isSuccessful()) {
            storeResultLive.setValue(result);
        } else {
            getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
        }
    }

    public void setLoadingFlag(boolean flag) {
        isSyncing = flag;
    }

    /**
     * Starts the config chain, then hands the store id and menu id to the repository's etag check
     * and menu fetch, in that order.
     */
    public void fetchMenu(boolean hasMenuChanged, int storeId, int menuId) {
        loadMenuConfigDetail();
        repository.checkForHomeEtag(storeId, menuId);
        repository.fetchMenuById(hasMenuChanged, storeId, menuId);
    }

    public String getLtoTermsUrl() {
        // The base url and the path are joined with no separator, so the url from getBaseUrl needs
        // a trailing slash for a well-formed address.
        String baseUrl = getBaseUrl();
        return baseUrl + "user-service/lto-terms-condition";
    }

    public void setReorderAddress(ReorderResponse response) {
        repository.setReorderAddress(response);
    }

    /**
     * Null data or a null target is ignored. Otherwise the data becomes currentData, the cached
     * display-unit models are merged into it, the what's-new product ids are extracted from the
     * merged data and the result is posted; postValue lets fetchPriceConfig call this from an io
     * thread.
     */
    public final synchronized void postHomeData(HomeData data, EventLiveData<Event<HomeData>> menuConfigEvent) {
        if (data == null || menuConfigEvent == null) return;
        currentData = data;
        applyNativeModels(NativeDisplayCache.getInstance().getModels());
        repository.extractWhatsNewProductIds(currentData);
        menuConfigEvent.postValue(new Event<>(currentData));
    }

    public String getLanguageCode() {
        return repository.getAppLanguage();
    }

    /**
     * Same order-type derivation as filterItemsByDelivery (0, the delivery type, or 6 for a
     * "CARHOP" pickup store), but the result goes to whatsNewItems; it runs on the io thread
     * started by loadWhatsNewList.
     */
    public final void loadWhatsNewItems(List<Integer> widgetIds, List<Integer> productIds) throws Exception {
        int filter = 0;
        SavedAddress address = repository.getSavedAddress();
        if (address != null) {
            filter = address.getDeliveryType();
            if (filter == 1 && address.getStore() != null) {
                // car-hop pickup stores use their own order type
                filter = "CARHOP".equals(address.getStore().getAddressSubType()) ? 6 : 1;
            } else {
                filter = address.getDeliveryType();
            }
        }
        whatsNewItems.postValue(new Event<>(filterItemsByIds(new MenuItemFilter().filter(productIds, filter), widgetIds)));
    }

    /**
     * savedAddress must not be null. Type 2 shows the address, types 1, 4 and 5 the store, and type 3
     * the confirmed location. Type 4 is kept only while "DINEIN" is visible; otherwise the saved
     * session is cleared. Any other type, or a missing part, changes nothing.
     */
    public final void applySavedAddress(SavedAddress savedAddress) {
        if (savedAddress.getDeliveryType() == 2 && savedAddress.getAddress() != null) {
            addressLive.setValue(savedAddress.getAddress());
        } else if (savedAddress.getDeliveryType() == 1 && savedAddress.getStore() != null) {
            storeLive.setValue(savedAddress.getStore());
        } else if (savedAddress.getDeliveryType() == 5 && savedAddress.getStore() != null) {
            storeLive.setValue(savedAddress.getStore());
        } else if (savedAddress.getDeliveryType() == 3 && savedAddress.getConfirmedLocation() != null) {
            locationLive.setValue(savedAddress.getConfirmedLocation());
        } else if (savedAddress.getDeliveryType() == 4 && savedAddress.getStore() != null) {
            if (repository.isAddressTypeVisible("DINEIN")) {
                storeLive.setValue(savedAddress.getStore());
            } else {
                repository.clearSavedSession();
            }
        }
    }

    public void clearCart(boolean isServiceMode) {
        // The stored cart id is blanked before the cart table is cleared.
        repository.getDataManager().getPreferences().setCartId("");
        repository.clearCartTable(isServiceMode);
    }

    public void observeWidgetEvent(String request) {
        // Values from the repository's prefetched live data are forwarded into widgetEvents
        // through ctaEventOf; as a mediator source they flow only while widgetEvents has an active
        // observer.
        this.widgetEvents.addSource(repository.prefetchHomeData(request), new Observer<Event<SearchTerm>>() {
            @Override
            public void onChanged(Event<SearchTerm> searchTermEvent) {
                ctaEventOf(HomeViewModel.this).setValue(searchTermEvent);
            }
        });
    }

    public final void loadWhatsNewList(List<Integer> widgetIds, List<HomeWidgetItem> allItems) {
        // Same pipeline as loadBestSellerItems: product ids are collected on the io scheduler,
        // then loadWhatsNewItems filters them; a failure ends in AppUtils::swallowThrowable and
        // nothing is posted.
        Observable.fromIterable(allItems).map(items -> extractItemIdForList(items))
                .subscribeOn(Schedulers.io())
                .toList().subscribe(productIds -> loadWhatsNewItems(widgetIds, productIds), AppUtils::swallowThrowable);
    }

    public void refreshCta() {
        repository.saveAccessTokenToCountry();
    }

    public void clearMenuData() {
        repository.getDataManager().getDatabase().clearMenu();
    }

    public MutableLiveResult<Event<SearchTerm>> getWidgetEvents() {
        return widgetEvents;
    }

    public void setAppLanguage(String language) {
        AnalyticsEvents.setLanguage(language);
    }

    public void resetCart() {
        repository.clearLocalState();
    }

    public EventLiveData<Address> getAddressForLocation(android.location.Location location) {
        return repository.findNearestAddress(location);
    }

    /**
     * Second step of the config chain. On success fetchPriceConfig starts the zipped requests,
     * isMenuConfigChanged is asked before saveMenuConfigApi stores the new model, and a change
     * posts a PriceConfigCallback(true, false). A null result, a failed result or missing data
     * publishes a failure carrying MENU_CONFIG_ERROR_CODE instead.
     */
    public final void handlePriceConfig(Result<PriceConfigModel> priceConfigModelResult) {
        if (priceConfigModelResult != null && priceConfigModelResult.isSuccessful() && priceConfigModelResult.getData() != null) {
            fetchPriceConfig(priceConfigModelResult.getData().getPriceConfig());
            if (repository.isMenuConfigChanged(priceConfigModelResult.getData())) {
                priceConfigEvent.setValue(new Event<>(new PriceConfigCallback(true, false)));
            }
            repository.saveMenuConfigApi(priceConfigModelResult.getData());
        } else {
            FailureResponse failureResponse = new FailureResponse();
            failureResponse.setCode(AppConstants.MENU_CONFIG_ERROR_CODE);
            getFailureResponseLiveData().setValue(new Event<>(failureResponse));
        }
    }

    /**
     * Keeps the order of widgetIds, not of allItems, and takes the first item for each id.
     * Example: ids [7, 3, 9] over items with product ids [3, 7] give [item 7, item 3]; 9 has no
     * item and is skipped, and an id listed twice adds its item twice.
     */
    public final List<HomeWidgetItem> filterItemsByIds(List<HomeWidgetItem> allItems, List<Integer> widgetIds) {
        List<HomeWidgetItem> filteredItems = new ArrayList<>();
        for (Integer id : widgetIds) {
            for (HomeWidgetItem item : allItems) {
                if (id.intValue() == item.getProduct().getId()) {
                    filteredItems.add(item);
                    break;
                }
            }
        }
        return filteredItems;
    }

    public void resetOrder() {
        repository.resetOrder();
    }

    public int getDeliveryType() {
        return repository.getOrderCount();
    }

    /**
     * First step's callback: a successful detail is saved and the price config step follows; a
     * null, failed or empty result publishes a failure with MENU_CONFIG_ERROR_CODE and the chain
     * stops there.
     */
    public final void handleMenuConfigDetail(Result<MenuConfigModel> configResult) {
        if (configResult != null && configResult.isSuccessful() && configResult.getData() != null) {
            repository.saveMenuConfigDetailApi(configResult.getData());
            loadPriceConfig();
        } else {
            FailureResponse failureResponse = new FailureResponse();
            failureResponse.setCode(AppConstants.MENU_CONFIG_ERROR_CODE);
            getFailureResponseLiveData().setValue(new Event<>(failureResponse));
        }
    }

    public EventLiveData<List<Address>> getSavedAddresses() {
        return repository.fetchAddresses();
    }

    public void clearHomeCache() {
        repository.clearHomeCache();
    }

    public String getDrawTermsUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "user-service/draw-terms-condition";
    }

    /**
     * On success the config is published first, then the stored menu table and menu preferences
     * are reset and the new detail is saved; on failure the event carries null content, so
     * observers must check for it.
     */
    public final void handleMenuConfigResult(EventLiveData<Event<MenuConfigModel>> liveData, Result<MenuConfigModel> configResult) {
        if (configResult != null && configResult.isSuccessful() && configResult.getData() != null) {
            liveData.setValue(new Event<>(configResult.getData()));
            repository.getDataManager().getDatabase().clearMenu();
            repository.getDataManager().getPreferences().resetMenuData();
            repository.saveMenuConfigDetailApi(configResult.getData());
        } else {
            liveData.setValue(new Event<>(null));
        }
    }

    /**
     * The field is replaced by whatever the repository returns, so observers attached to the
     * earlier instance receive no further values.
     */
    public EventLiveData<Result<Address>> getAddressResult() {
        addressResult = repository.refreshSavedAddress(addressResult);
        return addressResult;
    }

    public void cancelRequests() {
        repository.cancelRequests();
    }

    public String getMenuConfigId() {
        return repository.getMenuConfigId();
    }

    /**
     * Runs off the main thread (see processDisplayUnits), hence postValue throughout. The loop
     * keeps the last message and the last loyalty model, so with two messages in the list only the
     * second is published. When the models merge into currentData, what's-new ids are re-extracted
     * and the home data is posted again.
     */
    public final synchronized void processNativeDisplay(ArrayList<CleverTapDisplayUnit> units) throws Exception {
        if (repository.isKuwaitCountry()) {
            ArrayList<ICTNativeModel> models = NativeDisplayCache.getInstance().parse(repository.getCurrentLanguage(), units);
            CTNativeDisplayMessage message = null;
            CTCheckLoyaltyModel loyaltyModel = null;
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i) instanceof CTNativeDisplayMessage) {
                    message = (CTNativeDisplayMessage) models.get(i);
                } else if (models.get(i) instanceof CTCheckLoyaltyModel) {
                    loyaltyModel = (CTCheckLoyaltyModel) models.get(i);
                }
            }
            if (applyNativeModels(models)) {
                repository.extractWhatsNewProductIds(currentData);
                menuConfigEvent.postValue(new Event<>(currentData));
            }
            if (message != null) {
                nativeMessageEvent.postValue(new Event<>(message));
            }
            if (loyaltyModel != null) {
                loyaltyCheckEvent.postValue(new Event<>(loyaltyModel));
            }
        }

    }

    public void saveOrderNote(String note, String orderId) {
        repository.trackUserAction(note, orderId);
    }

    public void clearOrders() {
        repository.clearOrders();
    }

    public EventLiveData<Result<OrderHistoryResponse>> getOrderHistory(String orderId) {
        return repository.fetchOrderHistory(orderId);
    }

    public void resetSession() {
        repository.resetSession();
    }

    public void setDefaultAddress(String address) {
        // The cached display-unit models are cleared before the default address changes, so
        // postHomeData will not merge them into later home data.
        NativeDisplayCache.getInstance().setModels(null);
        repository.updateDefaultAddress(getSavedAddress(), address);
    }

    public String getPrivacyPolicyUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "user-service/privacy-policy";
    }

    public void changeCountry() {
        repository.changeCountryInPreference();
    }

    public void openDeepLink(DeepLinkPickupData deepLinkPickupData, String title) {
        OrderAnalytics.trackPickupDeepLink(deepLinkPickupData, title);
    }

    public MutableLiveResult<Event<HomeWidgetItem>> getCtaItemEvent() {
        return ctaEvent;
    }

    /**
     * consentResponse itself must not be null. Every level down to the marketing entry must be
     * present for a success event; otherwise the response's failure is published. Either way
     * consentLoading ends as false, pairing with the true set in updateMarketingConsent.
     */
    public final void handleMarketingConsent(Result<MarketingConsentResponse> consentResponse) {
        if (consentResponse.isSuccessful() && consentResponse.getData() != null && (consentResponse.getData().getConsents() != null) && (consentResponse.getData().getConsents().getMarketing() != null)) {
            marketingConsentEvent.setValue(new Event<>(consentResponse.getData().getConsents().getMarketing()));
        } else {
            getFailureResponseLiveData().setValue(new Event<>(consentResponse.getFailureResponse()));
        }
        consentLoading.setValue(false);
    }

    public void refreshDeviceId() {
        repository.updateDeviceIdForHeader();
    }

    public void clearLocalData() {
        repository.clearLocalData();
    }

    public EventLiveData<Result<Address>> getAddressForStore(boolean continueVal, Store selectedStore) {
        return repository.saveStoreAddress(continueVal, selectedStore);
    }

    /**
     * A failed login publishes nothing; on success the device id header is refreshed before the
     * result is published and the login is tracked.
     */
    public final void handleLoginResult(Result<UserModel> loginResult) {
        if (loginResult.isSuccessful()) {
            repository.updateDeviceIdForHeader();
            loginResultEvent.setValue(new Event<>(loginResult));
            repository.loginSuccessWalaLogin("Home Page");
        }
    }

    /**
     * Widgets whose clone throws CloneNotSupportedException are left out, so the returned list can
     * be shorter than the input. The enabled flag is then set on the copies only, from one
     * order-in-progress check made before the loop.
     */
    public ArrayList<HomeWidgets> cloneWidgets(List<HomeWidgets> homeWidgets) {
        boolean orderInProgress = repository.isOrderInProgress();
        ArrayList<HomeWidgets> clonedWidgets = new ArrayList<>();
        for (HomeWidgets widget : homeWidgets) {
            try {
                clonedWidgets.add((HomeWidgets) widget.clone());
            } catch (CloneNotSupportedException e) {
            }
        }
        clonedWidgets.forEach(clonedWidget -> applyWidgetVisibility(orderInProgress, clonedWidget));
        return clonedWidgets;
    }

    public void saveAddressDetails(String userId, String deviceId, String screen, String cancelReason) {
        repository.trackEventWithParams(userId, deviceId, screen, cancelReason);
    }

    public SavedAddress getSavedAddress() {
        return repository.getSavedAddress();
    }

    public void setAddressType() {
        repository.trackRecentSearch(getDefaultAddressType());
    }

    public void logoutUser() {
        repository.savePhoneNumberIfNeeded();
    }

    public void resetDeliveryAddress() {
        repository.trackExploreMenu();
    }

    /**
     * With validate, a saved address still within getCacheTimeout is applied (and tracked only
     * when track is true), while an expired one clears the saved session. Without validate it is
     * applied with no expiry check and tracked as changed. applySavedAddress can itself clear a
     * dine-in session, which the null check below then catches.
     */
    public void resolveAddress(boolean validate, boolean track) {
        SavedAddress servedAddress = repository.getSavedAddress();
        if (servedAddress != null) {
            if (validate) {
                if (!TimeUtils.isExpired(servedAddress.getTime(), repository.getCacheTimeout())) {
                    applySavedAddress(servedAddress);
                    if (track) {
                        repository.trackAddressUpdate(servedAddress, "Home");
                    }
                } else {
                    repository.clearSavedSession();
                }
            } else {
                applySavedAddress(servedAddress);
                repository.trackAddressChanged(servedAddress);
            }
        }
        if (repository.getSavedAddress() == null) {
            // nothing saved (or no longer): the header's select-location state
            addressLive.setValue(null);
        }
    }

    public void observeActionEvent() {
        repository.setMessageSink(actionMessageEvent);
    }

    public void updateMarketingConsent(MarketingConsentStatus marketingConsentStatus) {
        // consentLoading is raised before the request starts; handleMarketingConsent lowers it
        // when the result arrives.
        consentLoading.setValue(true);
        marketingConsentEvent.addSource(repository.updateMarketingConsent(marketingConsentStatus), this::handleMarketingConsent);
    }

    public void clearSelection() {
        repository.trackFaqOpened();
    }

    public UserModel getUserProfile() {
        return repository.getUserModel();
    }

    public EventLiveData<Event<String>> getActionEvent() {
        return actionMessageEvent;
    }

    public void clearUserData() {
        repository.getDataManager().getPreferences().clearUserData();
    }

    public void setPickupType(String pickupScreenType) {
        repository.trackCategoryClick(pickupScreenType);
    }

    public EventLiveData<Boolean> getTimeSyncedLive() {
        return serverTimeSynced;
    }

    /**
     * Ids by type, matched case-sensitively: "product" and "herobanner" give (categoryId, id),
     * "category" and "page" give (id, -1), "favourite" gives (100, -1). Example: a product with
     * category 12 and id 45 dispatches (12, 45). Any other non-empty type is still dispatched, as
     * (-1, -1).
     */
    public final void dispatchCta(CtaAction cta) {
        if (cta != null && !StringUtils.isEmpty(cta.getType())) {
            String action = cta.getType();
            int id = -1;
            int subId = -1;
            switch (action) {
                case "product":
                    id = cta.getCategoryId();
                    subId = cta.getId();
                    break;
                case "category":
                    id = cta.getId();
                    break;
                case "page":
                    id = cta.getId();
                    break;
                case "favourite":
                    id = 100;
                    break;
                case "herobanner":
                    id = cta.getCategoryId();
                    subId = cta.getId();
                    break;
            }
            ActionTaskData actionTaskData = new ActionTaskData(cta.getType(), id, subId);
            actionTaskEvent.setValue(new Event<>(actionTaskData));
        }
    }

    public EventLiveData<FailureResponse> fetchOffers(String offerDate) {
        return repository.cancelNoonPayId(offerDate);
    }

    public void removeSavedStore(String pageType) {
        repository.trackItemClick(pageType);
    }

    public void loadServerTime() {
        // Both outcomes land on the main-thread handlers below, which set serverTimeSynced to true
        // or false.
        repository.fetchServerTime(this::handleServerTime, this::handleServerTimeError);
    }

    /**
     * cta must not be null and must have a type; only a type equal to "video", ignoring case,
     * dispatches, carrying the media url instead of ids.
     */
    public final void dispatchVideo(CtaAction cta, String videoUrl) {
        if (cta.getType().equalsIgnoreCase("video")) {
            ActionTaskData data = new ActionTaskData(cta.getType(), videoUrl);
            actionTaskEvent.setValue(new Event<>(data));
        }
    }

    public void verifyBrand(VerifyAtBrandRequest data) {
        // The device id is set on the shared sdk before the verify request, and the result goes
        // through handleLoginResult into loginResultEvent.
        AmrSdkHolder.INSTANCE.amrSdk.setDeviceId(repository.getAMRDeviceId());
        loginResultEvent.addSource(repository.verifyAtBrand(data), this::handleLoginResult);
    }

    public void resetMenu() {
        repository.trackSessionStart();
    }

    /**
     * statusResponse must not be null, as a switch on a null enum throws NullPointerException. The
     * four listed statuses map by name; any other value maps to SESSION_EXPIRED.
     */
    public final FailureResponse.Status mapFailureStatus(AMRPelroliaFailureResponse.Status statusResponse) {
        switch (statusResponse) {
            case NO_INTERNET:
                return FailureResponse.Status.NO_INTERNET;
            case EMPTY_DATA:
                return FailureResponse.Status.EMPTY_DATA;
            case UNKNOWN_ERROR:
                return FailureResponse.Status.UNKNOWN_ERROR;
            case CONNECTION_FAILED:
                return FailureResponse.Status.CONNECTION_FAILED;
        }
        return FailureResponse.Status.SESSION_EXPIRED;
    }

    /**
     * Tracking needs data to be non-null when the medium has an action; the action is then
     * dispatched like any CTA.
     */
    public void trackWidgetClick(Medium medium, HomeJsonData data) {
        if (medium != null && medium.getAction() != null) {
            repository.trackProductEvent(medium.getSequence(), medium.getMediaUrl(), data.getId(), data.getWidgetType());
            CtaAction action = medium.getAction();
            dispatchCta(action);
        }
    }

    public void onVideoClick(Medium medium) {
        if (medium != null && medium.getAction() != null && medium.getAction().getType() != null) {
            CtaAction cta = medium.getAction();
            dispatchVideo(cta, medium.getMediaUrl());
        }
    }

    public void resetMenuCache() {
        repository.resetMenuCache();
    }

    /**
     * The previous request is detached first, so only the latest store lookup reaches
     * handleAddressResult; the caller also gets that request's live data to observe directly.
     */
    public EventLiveData<Result<Store>> fetchStoreByAddress(String store, boolean isAddressTypeVisible, String requestId) {
        if (currentStoreResult != null) {
            storeResultLive.removeSource(currentStoreResult);
        }
        currentStoreResult = repository.fetchStoreByCode(store, isAddressTypeVisible, requestId);
        storeResultLive.addSource(currentStoreResult, this::handleAddressResult);
        return currentStoreResult;
    }

    public void onCtaClick(CtaAction ctaAction) {
        if (ctaAction != null) {
            repository.trackCtaClick();
            dispatchCta(ctaAction);
        }
    }

    public void onHeroBannerClick(Medium medium) {
        // A "product" type is rewritten to "herobanner" on the medium's own action object, so the
        // change stays on that medium; both types dispatch the same category and id pair.
        if (medium != null && medium.getAction() != null && medium.getAction().getType() != null) {
            if (medium.getAction().getType().equalsIgnoreCase("product")) {
                medium.getAction().setType("herobanner");
            }
            dispatchCta(medium.getAction());
        }
    }

    @Override
    public String getCartDropNoButtonTxt() {
        return repository.getCartDropNoButtonTxt();
    }

    @Override
    public String getCartDropYesButtonTxt() {
        return repository.getCartDropYesButtonTxt();
    }

    public String getLanguage() {
        return repository.getDataManager().getPreferences().getLanguage();
    }

    public void resetMenuState() {
        repository.resetMenuState();
    }

    public String getBrandId() {
        return repository.getSavedAddressId();
    }

    public final void handleServerTimeError(Throwable throwable) {
        serverTimeSynced.setValue(false);
    }

    public void onHeroBannerTap(Medium medium) {
        // Same rewrite and dispatch as onHeroBannerClick.
        if (medium != null && medium.getAction() != null && medium.getAction().getType() != null) {
            if (medium.getAction().getType().equalsIgnoreCase("product")) {
                medium.getAction().setType("herobanner");
            }
            dispatchCta(medium.getAction());
        }
    }

    public void resetAddressState() {
        repository.resetAddressState();
    }

    public String getTermsUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "user-service/terms-condition";
    }

    public void onCtaWidgetClick(CtaAction ctaAction, HomeJsonData widget) {
        if (ctaAction != null && ctaAction.getType() != null) {
            repository.trackWidgetCtaClick();
            dispatchCta(ctaAction);
        }
    }

    public void saveStore(String googleLocation, String searchQuery, Store store, String autocompleteLocation) {
        repository.trackStoreSelected(googleLocation, searchQuery, store, autocompleteLocation);
    }

    public EventLiveData<UserModel> getUserEvent() {
        return userProfile;
    }

    public void onMediumClick(Medium medium, HomeJsonData widget) {
        if (medium == null || medium.getAction() == null || medium.getAction().getType() == null) {
            return;
        }
        CtaAction ctaAction = medium.getAction();
        dispatchCta(ctaAction);
        repository.trackSearch(medium.getTitle());
    }

    public void refreshMenuConfig() {
        repository.refreshMenuConfig();
    }

    public String getCurrentLocation() {
        return repository.getLoyaltyId();
    }

    /**
     * The server time string is parsed with the pattern "EEE, d MMM yyyy HH:mm:ss" to sync the
     * ServerClock, then the raw string is stored; a null or unsuccessful response, or a missing
     * body, only reports false.
     */
    public final void handleServerTime(Response<BaseResponse<ServerDateTime>> dateTime) {
        if (dateTime != null && dateTime.isSuccessful() && dateTime.body() != null) {
            ServerClock.of(DateFormatter.parse("EEE, d MMM yyyy HH:mm:ss", dateTime.body().getData().getServerTime()).getTime()).sync();
            PrefManager.getInstance().setServerDateTime(dateTime.body().getData().getServerTime());
            serverTimeSynced.setValue(true);
        } else {
            serverTimeSynced.setValue(false);
        }
    }

    public void resetPickup() {
        repository.resetPickup();
    }

    public void refreshUserProfile() {
        userProfile.setValue(repository.getDataManager().getPreferences().getUserModel());
    }

    public void onWidgetCtaClick(CtaAction ctaAction) {
        if (ctaAction != null) {
            repository.trackBannerCtaClick();
            dispatchCta(ctaAction);
        }
    }

    public String getCurrentAddressId() {
        return repository.getCurrentAddressId();
    }

    public EventLiveData<List<UserModel>> getProfileList() {
        profileList = repository.getProfile();
        return profileList;
    }

    public void setOrderInstruction(String deliveryType) {
        repository.loadOrderInBackground(deliveryType);
    }

    public EventLiveData<Event<ActionTaskData>> getActionTaskEvent() {
        return actionTaskEvent;
    }

    public MutableLiveResult<Event<Result<UserModel>>> getLoginResultEvent() {
        return loginResultEvent;
    }

    public synchronized void processDisplayUnits(ArrayList<CleverTapDisplayUnit> displayUnitList) {
        // The parse and merge run on the io scheduler and completion is observed on the main
        // thread; an exception thrown by processNativeDisplay goes to AppUtils::swallowThrowable.
        Completable.fromAction(() -> processNativeDisplay(displayUnitList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomeViewModel::doNothing, AppUtils::swallowThrowable);
    }

    public EventLiveData<String> getDataMessage() {
        return dataMessage;
    }

    public void loadWhatsNewWidgets(List<HomeWidgets> homeWidgets) {
        // Collects the action ids of the what's-new products, skipping null products and products
        // without an action, then swaps the repository source feeding whatsNewItems. Removing the
        // field's first value, which was never added as a source, does nothing.
        List<Product> products = findWhatsNewProducts(homeWidgets);
        if (products != null) {
            List<Integer> filteredAddressList = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i) != null && products.get(i).getAction() != null) {
                    filteredAddressList.add(products.get(i).getAction().getId());
                }
            }
            if (whatsNewList != null) {
                whatsNewItems.removeSource(whatsNewList);
            }
            whatsNewList = repository.getWidgetsByIds(filteredAddressList);
            if (whatsNewList != null) {
                whatsNewItems.addSource(whatsNewList, items -> loadWhatsNewList(filteredAddressList, items));
            }
        }
    }

    public AuthRequestModel getLoyaltyAuthRequest() {
        return repository.buildAuthRequest();
    }

    @Override
    public void onCleared() {
        // Pending zipped requests and the repository's own work are disposed before the base class
        // clears its state.
        homeRequests.dispose();
        repository.dispose();
        super.onCleared();
    }

    public int getTimerInterval() {
        return repository.getCacheTimeout();
    }

    /**
     * Returns the products of the first widget whose type is "WHATS_NEW" or
     * "WHATS_NEW_WITHOUT_PRICE", ignoring case, or null when none matches; every widget needs
     * non-null data and a non-null type.
     */
    public final List<Product> findWhatsNewProducts(List<HomeWidgets> homeWidgets) {
        List<Product> productList = null;
        for (HomeWidgets widget : homeWidgets) {
            if (widget.getData().getWidgetType().equalsIgnoreCase("WHATS_NEW") ||
                    widget.getData().getWidgetType().equalsIgnoreCase("WHATS_NEW_WITHOUT_PRICE")) {
                productList = widget.getData().getProducts();
                break;
            }
        }
        return productList;
    }

    public EventLiveData<Integer> reorderCart(ReorderResponse response) {
        // The reorder id and hash are saved before the cart is prepared from the response.
        repository.saveReorderId(response.getReorderId(), response.getHash());
        return repository.prepareCart(response, "homePage");
    }

    public List<AddressTypeConfig> getAddressTypes() {
        return repository.getAddressType();
    }

    public EventLiveData<Location> getLocationLive() {
        return locationLive;
    }

    public LoyaltyMemberRegisterRequestModel getLoyaltyMemberRequest() {
        return repository.buildLoyaltyRegisterRequest();
    }

    public EventLiveData<ReverseGeocodeResult> getNearbyStores(double centerLat, double centerLng) {
        return repository.reverseGeocode(centerLat, centerLng);
    }

    public EventLiveData<Address> getAddressLive() {
        return addressLive;
    }

    public void onMediumWidgetClick(Medium medium, HomeWidgets widget) {
        if (medium == null || widget == null) {
            return;
        }
        repository.trackProductEvent(medium.getSequence(), medium.getMediaUrl(), widget.getViewType(), widget.getData().getWidgetType());
    }

    public EventLiveData<Event<Result<OrderInfo>>> fetchOrderInfo(String networkOrderId) {
        EventLiveData<Event<Result<OrderInfo>>> result = new EventLiveData<>();
        repository.fetchOrderResult(networkOrderId, result);
        return result;
    }

    public EventLiveData<Store> getStoreLive() {
        return storeLive;
    }

    public void onProductClick(Product product, HomeJsonData widget) {
        repository.trackProductEvent(product.getAction().getId(), product.getName_en(), widget.getId(), widget.getWidgetType());
    }

    public String getBaseUrl() {
        return repository.getBaseUrl();
    }

    public boolean hasPendingOrder() {
        return repository.isUserLoggedIn();
    }

    public void onItemsClick(List<HomeWidgetItem> productList, HomeJsonData data) {
        repository.trackWidgetsLoaded(productList, data);
    }

    public void loadBestSellersWidgets(List<HomeWidgets> homeWidgets) {
        // Same steps as loadWhatsNewWidgets for the best-seller products: collect action ids,
        // detach the previous source, attach the new one to bestSellersItems.
        List<Product> products = findBestSellerProducts(homeWidgets);
        if (products != null) {
            List<Integer> widgetIds = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i) != null && products.get(i).getAction() != null) {
                    widgetIds.add(products.get(i).getAction().getId());
                }
            }
            if (bestSellersList != null) {
                bestSellersItems.removeSource(bestSellersList);
            }
            bestSellersList = repository.getWidgetsByIds(widgetIds);
            if (bestSellersList != null) {
                bestSellersItems.addSource(bestSellersList, items -> loadBestSellerItems(widgetIds, items));
            }
        }
    }

    /**
     * Last step of the chain. The store id comes from preferences; the price list and the home
     * response are requested in parallel on io threads and zip pairs their first emissions, so
     * nothing is built until both arrive. The subscription is added to homeRequests for disposal
     * in onCleared.
     */
    public final synchronized void fetchPriceConfig(String priceConfig) {
        int storeId = repository.getDataManager().getPreferences().getStoreId();
        Observable<Result<List<MenuPriceModel>>> priceConfigObservable = new MenuConfigApi(repository.getDataManager().getApiClient()).getPriceList(priceConfig, storeId);
        Observable<Result<HomeResponse>> serverTimeObservable = new ServerTimeApi(repository.getDataManager().getApiClient()).fetchHome(repository.getBrand(), getLanguage(), repository.getMenuConfigId());
        // both requests run in parallel and are combined into one result
        Observable.zip(priceConfigObservable.subscribeOn(Schedulers.io()),
                serverTimeObservable.subscribeOn(Schedulers.io()), (menu, home) -> combineMenuAndHome(menu, home))
                .subscribe(new io.reactivex.Observer<MenuPriceModelListWithHome>() {
                    @Override
                    public void onSubscribe(Disposable s) {
                        homeRequests.add(s);
                        Log.d("TAG", "onSubscribe: ");
                    }

                    @Override
                    public void onNext(MenuPriceModelListWithHome home) {
                        // Both results and both data parts must be present; otherwise a failure
                        // with MENU_CONFIG_ERROR_CODE is posted. postValue is used because this
                        // runs on the io thread that emitted last.
                        if (home.getMenuPriceModelListResult() != null && home.getMenuPriceModelListResult().getData() != null && home.getHomeResponseResult() != null && home.getHomeResponseResult().getData() != null) {
                            HomeData data = repository.buildHomeWidgets((HomeResponse) home.getHomeResponseResult().getData(), (List) home.getMenuPriceModelListResult().getData());
                            // postHomeData posts the data once and merges display units into it;
                            // the next line posts the same object again to menuConfigEvent.
                            publishHomeData(HomeViewModel.this, data, menuConfigOf(HomeViewModel.this));
                            menuConfigOf(HomeViewModel.this).postValue(new Event<>(data));
                        } else {
                            FailureResponse failureResponse = new FailureResponse();
                            failureResponse.setCode(AppConstants.MENU_CONFIG_ERROR_CODE);
                            getFailureResponseLiveData().postValue(new Event<>(failureResponse));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.d("TAG", "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("TAG", "onComplete: ");
                    }
                });
    }

    public void clearCtaObserver() {
        // Detaches ctaItemLive from ctaEvent; removing a source that was never added does nothing.
        if (ctaEvent != null) {
            ctaEvent.removeSource(this.ctaItemLive);
        }
    }

    /**
     * Returns the products of the first "BEST_SELLERS" or "BEST_SELLERS_WITHOUT_PRICE" widget,
     * ignoring case, or null; each widget's data and type must be non-null.
     */
    public final List<Product> findBestSellerProducts(List<HomeWidgets> homeWidgets) {
        for (HomeWidgets widget : homeWidgets) {
            if (widget.getData().getWidgetType().equalsIgnoreCase("BEST_SELLERS") ||
                    widget.getData().getWidgetType().equalsIgnoreCase("BEST_SELLERS_WITHOUT_PRICE")) {
                return widget.getData().getProducts();
            }
        }
        return null;
    }

    /**
     * A stored price config that the repository accepts skips the network and goes straight to
     * fetchPriceConfig. Otherwise the store id comes from the saved store, then the saved address,
     * else 0, and the answer arrives in handlePriceConfig, which also ends in fetchPriceConfig.
     */
    public void loadPriceConfig() {
        PriceConfigModel priceConfigModel = repository.getMenuConfigApi();
        if (priceConfigModel != null && repository.isValidPriceConfig(priceConfigModel)) {
            fetchPriceConfig(priceConfigModel.getPriceConfig());
        } else {
            SavedAddress savedAddressModel = repository.getDataManager().getPreferences().getSavedAddress();
            int storeId = 0;
            if (savedAddressModel != null && savedAddressModel.getStore() != null) {
                storeId = savedAddressModel.getStore().getStoreId();
            } else if (savedAddressModel != null && savedAddressModel.getAddress() != null) {
                storeId = savedAddressModel.getAddress().getStoreId();
            }
            new MenuConfigApi(repository.getDataManager().getApiClient()).getPriceConfig(storeId, repository.getOrderType(savedAddressModel), this::handlePriceConfig);
        }
    }

    public void saveLoyaltyId(String id) {
        repository.saveLoyaltyClientId(id);
    }

    public void onLocationChanged(String screenname) {
    }

    /**
     * config.type must not be null and is lowercased, so "QR" is treated as "qr". A type with no
     * case, or a passed check, returns config unchanged.
     */
    public BottomBarModel resolveBottomBar(
            BottomBarModel config,
            List<BottomBarModel> allConfigs,
            Boolean hasFavorite, AuthResponseModel userToken, Boolean hasReorder
    ) {
        String curTypeId = config.type.toLowerCase();
        int metaIndex = 0;

        switch (curTypeId) {
            case "loyalty_rewards":
                // Falls back to the first fallback unless the loyalty option is on and the token
                // belongs to a loyalty member; a null token always falls back.
                if (!isLoyaltyOptionEnabled() || userToken == null || !userToken.isLoyaltyMember()) {
                    return config.fallback.get(metaIndex);
                }
                break;

            case "cart":
                // hasFavorite is unboxed and must not be null. With the option on and no
                // favourite, the first fallback of type "reorder" (when hasReorder) or "favorites"
                // is returned, or null when none matches.
                if (isLoyaltyOptionEnabled() && !hasFavorite && config.fallback != null) {
                    return config.fallback.stream()
                            .filter(item -> matchesBottomBar(hasReorder, item))
                            .findFirst()
                            .orElse(null);
                }
                break;

            case "qr":
                // With QR unavailable the first fallback replaces the entry; fallback must then
                // hold at least one item.
                if (!isQrEnabled()) {
                    return config.fallback.get(metaIndex);
                }
                break;
        }

        return config;
    }

    /**
     * First step of the chain. A stored detail that the repository accepts skips its request;
     * otherwise the store id comes from the saved store, then the saved address, else 0. Example:
     * a saved delivery address at store 15 with no store object requests store 15.
     */
    public void loadMenuConfigDetail() {
        MenuConfigModel configModel = repository.getMenuConfigDetailApi();
        if (configModel != null && repository.isValidMenuConfig(configModel)) {
            loadPriceConfig();
        } else {
            SavedAddress savedAddressModel = repository.getDataManager().getPreferences().getSavedAddress();
            int storeId = 0;
            if (savedAddressModel != null && savedAddressModel.getStore() != null) {
                storeId = savedAddressModel.getStore().getStoreId();
            } else if (savedAddressModel != null && savedAddressModel.getAddress() != null) {
                storeId = savedAddressModel.getAddress().getStoreId();
            }
            new MenuConfigApi(repository.getDataManager().getApiClient()).getMenuConfig(storeId, repository.getOrderType(savedAddressModel), this::handleMenuConfigDetail);
        }
    }

    public void saveFirstLogin(boolean consent) {
        repository.saveFirstAmrLogin(consent);
    }

    /**
     * A separate path from the chain: it always asks for the menu config and reports only into the
     * live data made here, through handleMenuConfigResult, without starting the price step.
     */
    public EventLiveData<Event<MenuConfigModel>> fetchMenuConfigResult() {
        EventLiveData<Event<MenuConfigModel>> menuConfigResult = new EventLiveData<>();
        SavedAddress servedAddress = repository.getDataManager().getPreferences().getSavedAddress();
        MenuConfigApi factory = new MenuConfigApi(repository.getDataManager().getApiClient());
        int storeCode = 0;
        if (servedAddress != null && servedAddress.getStore() != null) {
            storeCode = servedAddress.getStore().getStoreId();
        } else if (servedAddress != null && servedAddress.getAddress() != null) {
            storeCode = servedAddress.getAddress().getStoreId();
        }
        factory.getMenuConfig(storeCode, repository.getOrderType(servedAddress), result -> handleMenuConfigResult(menuConfigResult, result));
        return menuConfigResult;
    }

    public void saveMenuTempIds(Store store) {
        repository.saveMenuTempMenuId(store.getMenuId(), store.getMenuTempId());
    }

    public long getCurrentTimeMillis() {
        return repository.getLastUpdateTime();
    }

    public boolean isAddressConfirmed() {
        return repository.isAccessTokenMissing();
    }

    public void savePickupStore(Store store) {
        repository.savePickupAddress(store);
    }

    public void syncMenuAddress(boolean isDelivery, int storeCode, int menuId) {
        // The config chain is started before the repository syncs the menu and address data.
        loadMenuConfigDetail();
        repository.syncMenuHomeAddressData(isDelivery, storeCode, menuId);
    }

    public int getCartCount() {
        return repository.getCartCount();
    }

    public boolean isDeliveryLocked() {
        return repository.hasActiveSession();
    }

    public void saveDeliveryAddressInfo(Address address) {
        repository.saveDeliveryAddress(address);
    }

    /**
     * The zip combiner of fetchPriceConfig: it wraps both results without checking them, and
     * onNext does the checks.
     */
    public static MenuPriceModelListWithHome combineMenuAndHome(Result menu, Result home) throws Exception {
        return new MenuPriceModelListWithHome(menu, home);
    }

    /**
     * Lets the anonymous observer in fetchPriceConfig reach menuConfigEvent through an explicit
     * instance.
     */
    public static MutableLiveResult menuConfigOf(HomeViewModel vm) {
        return vm.menuConfigEvent;
    }

    /**
     * Forwards to the synchronized postHomeData, so the lock is taken on vm.
     */
    public static void publishHomeData(HomeViewModel vm, HomeData data, EventLiveData liveData) {
        vm.postHomeData(data, liveData);
    }

    /**
     * Completion callback of processDisplayUnits; nothing is needed once the work is done.
     */
    public static void doNothing() throws Exception {

    }


    /**
     * Throws if the item has no product, which ends the stream in loadBestSellerItems.
     */
    public static Integer extractItemId(HomeWidgetItem item) throws Exception {
        return item.getProduct().getId();
    }

    public static Integer extractItemIdForList(HomeWidgetItem item) throws Exception {
        return item.getProduct().getId();
    }

    /**
     * The widget's enabled flag simply follows whether an order is in progress.
     */
    public static void applyWidgetVisibility(boolean orderInProgress, HomeWidgets widget) {
        widget.setEnabled(orderInProgress);
    }


    /**
     * hasReorder is unboxed and must not be null; true matches "reorder", false matches
     * "favorites", both ignoring case.
     */
    public static boolean matchesBottomBar(Boolean hasReorder, BottomBarModel item) {
        return hasReorder
                ? item.type.equalsIgnoreCase("reorder")
                : item.type.equalsIgnoreCase("favorites");
    }


    /**
     * Returns widgetEvents, the target observeWidgetEvent forwards into.
     */
    public static MutableLiveResult ctaEventOf(HomeViewModel vm) {
        return vm.widgetEvents;
    }

    public void clearAppState() {
        ProductAnalytics.reset();
    }


    // ---- the home screen (HardeesHomeFragment): its names of the live data and calls above ----

    /** The home's widgets: menuConfigEvent. */
    public final MutableLiveResult<Event<HomeData>> homeWidgetsLiveData = menuConfigEvent;
    /** The best-seller and what's-new products of the stored menu, as each list comes. */
    public final EventLiveData<Event<List<HomeWidgetItem>>> recommendedLiveData = new EventLiveData<>();
    /** The saved delivery address (addressLive) and the saved store (storeLive). */
    public final EventLiveData<Address> locationLiveData = addressLive;
    /**
     * Field initializers run in textual order after the constructor's super call, so these
     * aliases, declared after the fields they copy, hold the same objects and not null.
     */
    public final EventLiveData<Store> storeLiveData = storeLive;
    /** The hero widget, whose media are the home's background. */
    public final EventLiveData<HomeWidgets> bannerLiveData = new EventLiveData<>();
    /** The promotion shown over the home at most once a day. */
    public final EventLiveData<Medium> promoLiveData = new EventLiveData<>();
    /** The country the device is in when that is not the selected one. */
    public final EventLiveData<CountrySpecificValidation> countryValidationLiveData = new EventLiveData<>();
    /** The signed-in user's orders to follow (null: none). */
    public final EventLiveData<PendingOrderUIDTO> pendingOrderLiveData = new EventLiveData<>();
    /** The last order, for the home's reorder: orderInfo. */
    public final EventLiveData<OrderInfo> orderHistoryLiveData = orderInfo;
    /** The cart's lines after a reorder. */
    public final EventLiveData<Integer> reorderLiveData = new EventLiveData<>();
    /** The app language, when it changes. */
    public final EventLiveData<String> languageLiveData = new EventLiveData<>();
    /** The app config, when a country change loads another. */
    public final EventLiveData<ConfigModel> configLiveData = new EventLiveData<>();

    {
        // Both lists feed one stream, so recommendedLiveData holds whichever list arrived last.
        // The banner source reads each home event with peekContent and runs onHomeData; as
        // mediator sources these flow only while the mediator is observed.
        recommendedLiveData.addSource(bestSellersItems, recommendedLiveData::setValue);
        recommendedLiveData.addSource(whatsNewItems, recommendedLiveData::setValue);
        bannerLiveData.addSource(menuConfigEvent, event -> onHomeData(event.peekContent()));
    }

    /**
     * The saved address or store to the header, then the home's widgets and the orders to follow; a signed-in user's
     * marketing consent given at sign-in goes to the back end while the profile has none.
     */
    public void loadHome() {
        // Order: the saved address is checked for expiry and shown, then the config chain starts,
        // then the pending orders. Consent is sent only for a signed-in user whose profile has no
        // consents while a consent value is stored.
        resolveAddress(true, false);
        refreshMenu();
        fetchPendingOrders();
        UserModel user = getUserProfile();
        Boolean consent = repository.getDataManager().getPreferences().isSavedUserConsent();
        if (repository.isUserLoggedIn() && user != null && user.getConsents() == null && consent != null) {
            updateMarketingConsent(new MarketingConsentStatus(consent));
        }
    }

    /** The consent the back end recorded, kept with the signed-in user. */
    public void saveMarketingConsent(Marketing marketing) {
        // Without a signed-in profile nothing is saved; otherwise the profile's consents are
        // replaced by a new object holding only the marketing entry.
        UserModel user = getUserProfile();
        if (user != null) {
            com.torlevex.api.model.marketing_consent.Consents consents = new com.torlevex.api.model.marketing_consent.Consents();
            consents.setMarketing(marketing);
            user.setConsents(consents);
            repository.saveUserProfile(user);
        }
    }

    public void loadHomeData(boolean isRefresh) {
        // The refresh flag is not used; a refresh and a first load both start the same chain.
        refreshMenu();
    }

    public void refreshHomeData() {
        refreshHome();
    }

    /** The hero widget and the day's promotion of new home data. */
    public final void onHomeData(HomeData data) {
        // data must have a non-null widget list. Each "HERO" widget is published, so the last one
        // wins; a "PROMOTION" widget publishes its first medium only when it has media and
        // isBannerExpired is true.
        for (HomeWidgets widget : data.getWidgets()) {
            String type = widget.data == null ? null : widget.data.getWidgetType();
            if ("HERO".equalsIgnoreCase(type)) {
                bannerLiveData.setValue(widget);
            } else if ("PROMOTION".equalsIgnoreCase(type) && widget.data.getMedia() != null
                    && !widget.data.getMedia().isEmpty() && isBannerExpired()) {
                promoLiveData.setValue(widget.data.getMedia().get(0));
            }
        }
    }

    /** Best sellers and what's new of the widgets, from the stored menu. */
    public void updateWidgets(List<HomeWidgets> widgets) {
        loadBestSellersWidgets(widgets);
    }

    public void updateWidgetMenu(List<HomeWidgets> widgets) {
        loadWhatsNewWidgets(widgets);
    }

    /** The signed-in user's orders to follow, from the back end. */
    public void fetchPendingOrders() {
        // Signed-out users get nothing; each call adds the history request of a new OrderRepo as a
        // source and maps every result through PendingOrderUIDTO.of.
        if (repository.isUserLoggedIn()) {
            pendingOrderLiveData.addSource(new OrderRepo(repository.getDataManager().getApiClient()).getOrderHistory(),
                    result -> pendingOrderLiveData.setValue(PendingOrderUIDTO.of(result.getData())));
        }
    }

    public EventLiveData<UserModel> getUserProfileUpdatedData() {
        // The stored profile is published before the live data is returned, so a new observer
        // receives it at once.
        refreshUserProfile();
        return userProfile;
    }

    public void handleCtaAction(CtaAction ctaAction) {
        onCtaClick(ctaAction);
    }

    public void handleSecondaryCtaAction(CtaAction ctaAction) {
        onWidgetCtaClick(ctaAction);
    }

    public void handleWidgetCtaAction(CtaAction ctaAction) {
        onCtaWidgetClick(ctaAction, null);
    }

    public void openMedium(Medium medium) {
        onHeroBannerClick(medium);
    }

    public void openMediumDetail(Medium medium) {
        onHeroBannerTap(medium);
    }

    public void openWidgetMedium(Medium medium) {
        onMediumClick(medium, null);
    }

    public void handleMediumClick(Medium medium, HomeJsonData data) {
        trackWidgetClick(medium, data);
    }

    public void handleMediumAction(Medium medium) {
        onVideoClick(medium);
    }

    public void trackMediumClick(Medium medium, HomeWidgets widgets) {
        onMediumWidgetClick(medium, widgets);
    }

    public void trackWidgetMedium(Medium medium, int widgetId) {
        repository.trackBannerClick(medium, widgetId);
    }

    public void trackProductClick(CartItem cartItem, HomeJsonData data) {
        // The category id is tracked as text, for example 12 as "12".
        repository.trackProductEvent(cartItem.getId(), String.valueOf(cartItem.getCatId()), data.getId(), data.getWidgetType());
    }

    public void reOrderEvent(OrderInfo info, int source) {
        // The source number is appended to "Reorder", so source 2 tracks "Reorder2"; a null order
        // info tracks a null order id.
        repository.trackUserAction("Reorder" + source, info == null ? null : info.getOrderId());
    }

    public void changeClickedFirebaseEvent(String event, String screen) {
        // Tracked as one string joined by a colon, for example "change:home".
        repository.trackItemClick(event + ":" + screen);
    }

    public void changeCountryDoneClickedFirebaseEvent(String from, String to, String event, String source, boolean isManual) {
        repository.trackEventWithParams(from, to, event, source);
    }

    /** The product with the id, from the stored menu (nothing when it has none). */
    public LiveData<HomeWidgetItem> getProduct(int productId) {
        // Looks up a one-id list in the stored menu and maps it to its first item, or to null when
        // the menu has no item with that id.
        return Transformations.map(repository.getWidgetsByIds(java.util.Collections.singletonList(productId)),
                items -> items.isEmpty() ? null : items.get(0));
    }

    /** Makes the country the selected one and loads its config. */
    public EventLiveData<Result<ConfigModel>> switchCountry(String country) {
        // The country is stored before the repository switch is started; only successful results
        // reach configLiveData, and the caller can watch the returned live data for failures.
        repository.getDataManager().getPreferences().setCountryNameAll(country);
        EventLiveData<Result<ConfigModel>> config = repository.switchCountry();
        configLiveData.addSource(config, result -> {
            if (result.isSuccessful()) {
                configLiveData.setValue(result.getData());
            }
        });
        return config;
    }

    /** Points the home at the store (its address saved as the pickup address). */
    public EventLiveData<Result<Address>> selectStore(boolean openQrScanner, Store store) {
        return getAddressForStore(true, store);
    }

    public EventLiveData<Result<Store>> getDeepLinkStore(String storeId, boolean isStoreId, String type) {
        return fetchStoreByAddress(storeId, isStoreId, type);
    }

    /** Offers the country the location is in, when the config knows it. */
    public void onLocationOutsideCountry(android.location.Location location) {
        // Nothing is published when the location matches no country validation in the config.
        CountrySpecificValidation validation = AppUtils.findValidationByLocation(new com.sydevan.gms.map.LatLng(location.getLatitude(), location.getLongitude()));
        if (validation != null) {
            countryValidationLiveData.setValue(validation);
        }
    }

    public void setAutoLocationEnabled(boolean enabled) {
        repository.setLocationEnabled(enabled);
    }

    public EventLiveData<Address> fetchAddressForLocation(android.location.Location location) {
        return getAddressForLocation(location);
    }

    public EventLiveData<ReverseGeocodeResult> getAddressFromLocation(double lat, double lng) {
        return getNearbyStores(lat, lng);
    }

    /** Minutes a saved address holds before the current location is looked up again. */
    public int getLocationValidity() {
        return getTimerInterval();
    }

    /** Whether the order types are offered on the home (the config names some). */
    public boolean isDeliveryTypeEnabled() {
        // The address types are read twice; null and an empty list both mean no order types are
        // offered.
        return getAddressTypes() != null && !getAddressTypes().isEmpty();
    }

    public List<AddressTypeConfig> getAddressTypeConfigs() {
        return getAddressTypes();
    }

    /** Whether the menu serves the point: the store's menu ids. */
    public EventLiveData<Result<LocationValidator>> resolveLocation(double lat, double lng, int storeId, int areaId) {
        // The check uses the menu id and menu temp id stored in preferences, always with
        // continueVal set to true.
        return checkMenuForLocation(lat, lng, repository.getDataManager().getPreferences().getMenuId(),
                repository.getDataManager().getPreferences().getMenuTempId(), true);
    }
}
