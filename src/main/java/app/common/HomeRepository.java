package app.common;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel;
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.sydevan.me.App;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.ServerDateTime;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.OtherErrorMsg;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.geocoder.Location;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.HomeResponse;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.model.marketing_consent.MarketingConsentResponse;
import com.torlevex.api.model.marketing_consent.MarketingConsentStatus;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.model.reorder.ReorderResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The repository of HomeViewModel: the home screen's settings in
 * PrefManager, its rows in the app database, its calls to the back end through ApiClient, and
 * the analytics of its taps. The sign-in's session steps it shares are LoginNavigator's.
 */
public class HomeRepository {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private final ServiceLocator serviceLocator;
    private final LoginNavigator session;
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();
    private final CompositeDisposable requests = new CompositeDisposable();
    private final EventLiveData<Event<String>> messages = new EventLiveData<>();
    private final EventLiveData<Event<Medium>> mediumEvents = new EventLiveData<>();
    private final List<Integer> whatsNewProductIds = new ArrayList<>();
    private int orderCount;
    /** The service hub, as the home screen names it. */
    public final ServiceLocator appComponent;

    public HomeRepository(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
        this.appComponent = serviceLocator;
        this.session = new LoginNavigator(serviceLocator);
    }

    public ServiceLocator getDataManager() {
        return serviceLocator;
    }

    private PrefManager prefs() {
        return serviceLocator.getPreferences();
    }

    private String country() {
        return prefs().getCountryIdOrDefault().toUpperCase(Locale.ROOT);
    }

    // ---- settings ----

    /** True once a day: when it is, the banner counts as shown now. */
    public boolean isBannerTimePast24Hours() {
        long now = System.currentTimeMillis();
        if (now - prefs().getBannerShownAt() < DAY_MS) {
            return false;
        }
        prefs().setBannerShownAt(now);
        return true;
    }

    public void saveUserProfile(UserModel user) {
        prefs().saveUser(user);
    }

    /** Whether a promotion code is applied. */
    public boolean isPromoEnabled() {
        return !StringUtils.isNullOrEmpty(prefs().getCouponCode());
    }

    public void savePhoneNumber(String phoneNumber) {
        prefs().setPhoneNumber(phoneNumber);
    }

    /** The cart opens once the user has said where the order goes. */
    public boolean isCartEnabled() {
        return prefs().getSavedAddress() != null;
    }

    /** The pickup screen the config names as default (AppUtils.getDefaultAddressSubType). */
    public String getDefaultPickupScreenType() {
        return AppUtils.getDefaultAddressSubType();
    }

    /** Sets the order type to delivery or pickup; true when that changed it. */
    public boolean updateOrderingFlag(boolean delivery) {
        String orderType = delivery ? "DELIVERY" : "PICKUP";
        boolean changed = !orderType.equals(prefs().getOrderType());
        prefs().setOrderType(orderType);
        return changed;
    }

    public SavedAddress getSavedAddress() {
        return prefs().getSavedAddress();
    }

    /** Makes the address the one delivered to (delivery type 2). */
    public void saveDeliveryAddress(Address address) {
        SavedAddress saved = new SavedAddress();
        saved.setDeliveryType(2);
        saved.setAddress(address);
        saved.setTime(System.currentTimeMillis());
        prefs().saveSavedAddressIfPresent(saved);
    }

    /** Whether the config offers the address type ("DELIVERY", "DINEIN"...). */
    public boolean isAddressTypeVisible(String type) {
        List<AddressTypeConfig> configs = prefs().getAddressTypeConfigs();
        if (configs != null) {
            for (AddressTypeConfig config : configs) {
                if (config.getType() != null && config.getType().equalsIgnoreCase(type)) {
                    return config.isEnable();
                }
            }
        }
        return false;
    }

    public boolean hasCartItems() {
        return getCartCount() > 0;
    }

    public boolean isMenuLoaded() {
        MenuConfigModel config = prefs().getMenuConfig();
        return config != null && isValidMenuConfig(config);
    }

    /** Makes the confirmed map point the place delivered to (delivery type 3). */
    public void saveConfirmedLocation(Location location) {
        SavedAddress saved = new SavedAddress();
        saved.setDeliveryType(3);
        saved.setConfirmedLocation(location);
        saved.setTime(System.currentTimeMillis());
        prefs().saveSavedAddressIfPresent(saved);
    }

    public boolean isKuwaitCountry() {
        return "KWT".equals(country());
    }

    public String getCurrentLanguage() {
        return prefs().getLocaleString();
    }

    public String getAppLanguage() {
        return prefs().getLocaleString();
    }

    public boolean isDeliveryModeActive() {
        SavedAddress saved = getSavedAddress();
        return saved != null && saved.getDeliveryType() == 2;
    }

    public void setNotificationsEnabled(boolean enabled) {
        prefs().setNotificationsEnabled(enabled);
    }

    public void setLocationEnabled(boolean enabled) {
        prefs().setLocationEnabled(enabled);
    }

    /** Forgets the delivery address when it is the one with the id; true when it was. */
    public boolean clearIfDeliveryAddressMatches(String addressId) {
        SavedAddress saved = getSavedAddress();
        if (saved != null && saved.getDeliveryType() == 2 && saved.getAddress() != null
                && saved.getAddress().getAddressId() != null && saved.getAddress().getAddressId().equalsIgnoreCase(addressId)) {
            clearSavedSession();
            return true;
        }
        return false;
    }

    public void clearSavedSession() {
        prefs().clearSavedAddress();
    }

    public String getHomePageLoyaltyUrl() {
        return AppUtils.buildLoyaltyUrlWithDevice(SolmeNoPrefManager.INSTANCE.getBaseUrl());
    }

    /** The order being placed again keeps its address (delivery) or store (pickup). */
    public void setReorderAddress(ReorderResponse response) {
        if (response.getAddress() != null) {
            saveDeliveryAddress(response.getAddress());
        } else if (response.getStore() != null) {
            savePickupAddress(response.getStore());
        }
    }

    public void saveAccessTokenToCountry() {
        prefs().saveAccessTokenForCountry();
    }

    /** The cart's own state: the coupon and the cart id. */
    public void clearLocalState() {
        prefs().setCouponCode(null);
        prefs().setCartId("");
    }

    /** The user's data on this device: the user and the address ordered for. */
    public void clearLocalData() {
        prefs().clearUserData();
        prefs().clearSavedAddress();
    }

    public void resetOrder() {
        prefs().setReorder(null, null);
    }

    public void saveReorderId(String reorderId, String hash) {
        prefs().setReorder(reorderId, hash);
    }

    /** While an order is placed again. */
    public boolean isOrderInProgress() {
        return prefs().getReorderId() != null;
    }

    /** The orders of the last order history answer. */
    public int getOrderCount() {
        return orderCount;
    }

    public void clearOrders() {
        orderCount = 0;
        resetOrder();
    }

    public void resetSession() {
        session.clearSession();
    }

    /** How long (minutes) a saved address is offered again: the config's addressShownTime. */
    public int getCacheTimeout() {
        BaseResponse<com.torlevex.api.model.config.ConfigModel> config = prefs().getConfig();
        return config == null || config.getData() == null ? 0 : config.getData().getAddressShownTime();
    }

    public UserModel getUserModel() {
        return prefs().getUserModel();
    }

    public EventLiveData<List<UserModel>> getProfile() {
        return new EventLiveData<>(prefs().getMultiProfiles());
    }

    public String getCartDropNoButtonTxt() {
        OtherErrorMsg messages = prefs().getOtherErrorMsg();
        return messages == null ? null : messages.getCartDropNoButtonTxt();
    }

    public String getCartDropYesButtonTxt() {
        OtherErrorMsg messages = prefs().getOtherErrorMsg();
        return messages == null ? null : messages.getCartDropYesButtonTxt();
    }

    public String getSavedAddressId() {
        SavedAddress saved = getSavedAddress();
        return saved == null || saved.getAddress() == null ? null : saved.getAddress().getAddressId();
    }

    /** The id of the address delivered to, or of the store when the order is picked up. */
    public String getCurrentAddressId() {
        SavedAddress saved = getSavedAddress();
        if (saved != null && saved.getStore() != null) {
            return String.valueOf(saved.getStore().getStoreId());
        }
        return getSavedAddressId();
    }

    public void resetAddressState() {
        prefs().clearSavedAddress();
    }

    /** Forgets a pickup (or dine-in) store; a delivery address stays. */
    public void resetPickup() {
        SavedAddress saved = getSavedAddress();
        if (saved != null && saved.getStore() != null) {
            prefs().clearSavedAddress();
        }
    }

    /** The store orders are taken at: delivery type 4 for dine-in, 5 for drive-through, else 1 (pickup, car-hop). */
    public void savePickupAddress(Store store) {
        SavedAddress saved = new SavedAddress();
        saved.setDeliveryType("DINEIN".equals(store.getAddressSubType()) ? 4 : "DRIVETHRU".equals(store.getAddressSubType()) ? 5 : 1);
        saved.setStore(store);
        saved.setTime(System.currentTimeMillis());
        prefs().saveSavedAddressIfPresent(saved);
    }

    /** Makes the saved delivery address, when it has the id, the user's default one. */
    public void updateDefaultAddress(SavedAddress saved, String addressId) {
        if (saved != null && saved.getAddress() != null && Objects.equals(saved.getAddress().getAddressId(), addressId)) {
            Address address = saved.getAddress();
            address.setSelected(1);
            address.setLastUsedAt(System.currentTimeMillis());
            dbExecutor.execute(() -> serviceLocator.getDatabase().getAddressDao().update(address));
        }
    }

    public void loadOrderInBackground(String orderType) {
        prefs().setOrderType(orderType);
    }

    public String getLoyaltyId() {
        return SolmeNoPrefManager.INSTANCE.getLoyaltyClientId();
    }

    public void saveLoyaltyClientId(String clientId) {
        SolmeNoPrefManager.INSTANCE.saveLoyaltyClientId(clientId);
    }

    public AuthRequestModel buildAuthRequest() {
        return new AuthRequestModel(prefs().getUserDialCode(), prefs().getPhone(), country(), getBrand());
    }

    public LoyaltyMemberRegisterRequestModel buildLoyaltyRegisterRequest() {
        return new LoyaltyMemberRegisterRequestModel(prefs().getName(), prefs().getEmail(), prefs().getUserDialCode(),
                prefs().getPhone(), country(), getBrand());
    }

    public List<AddressTypeConfig> getAddressType() {
        return prefs().getAddressTypeConfigs();
    }

    /** The back end's base URL (PrefManager's setting, else the fixed one). */
    public String getBaseUrl() {
        return AppUtils.buildApiHeaders().get("BASE_URL");
    }

    public boolean isUserLoggedIn() {
        return prefs().isLoggedIn();
    }

    public boolean isAccessTokenMissing() {
        return StringUtils.isNullOrEmpty(prefs().getAccessToken());
    }

    public boolean hasActiveSession() {
        return session.isSessionActive();
    }

    public void savePhoneNumberIfNeeded() {
        UserModel user = prefs().getUserModel();
        if (user != null && !StringUtils.isNullOrEmpty(user.getPhnNo())) {
            prefs().setPhoneNumber(user.getPhnNo());
        }
    }

    public String getBrand() {
        return AppConstants.BRAND_CODE;
    }

    /** The order type of the saved address ("DELIVERY", "PICKUP", "CARHOP", "DINEIN"). */
    public String getOrderType(SavedAddress saved) {
        if (saved == null) {
            return prefs().getOrderType() == null ? "DELIVERY" : prefs().getOrderType();
        }
        switch (saved.getDeliveryType()) {
            case 1:
                return saved.getStore() != null && "CARHOP".equals(saved.getStore().getAddressSubType()) ? "CARHOP" : "PICKUP";
            case 4:
                return "DINEIN";
            case 5:
                return "DRIVETHRU";
            default:
                return "DELIVERY";
        }
    }

    // ---- menu and price configs ----

    public PriceConfigModel getMenuConfigApi() {
        return prefs().getPriceConfig();
    }

    public void saveMenuConfigApi(PriceConfigModel config) {
        prefs().savePriceConfig(config);
    }

    /** A price config is valid while it names prices and its expiry time (ms) is ahead. */
    public boolean isValidPriceConfig(PriceConfigModel config) {
        return !StringUtils.isNullOrEmpty(config.getPriceConfig()) && config.getExpiryTime() > System.currentTimeMillis();
    }

    /** Whether the new price config names other prices than the saved one. */
    public boolean isMenuConfigChanged(PriceConfigModel config) {
        PriceConfigModel saved = prefs().getPriceConfig();
        return saved != null && !Objects.equals(saved.getPriceConfig(), config.getPriceConfig());
    }

    public MenuConfigModel getMenuConfigDetailApi() {
        return prefs().getMenuConfig();
    }

    public void saveMenuConfigDetailApi(MenuConfigModel config) {
        prefs().saveMenuConfig(config);
    }

    /** A menu config is valid while it has an id and its expiry (minutes after it was saved) has not passed. */
    public boolean isValidMenuConfig(MenuConfigModel config) {
        return !StringUtils.isNullOrEmpty(config.getMenuConfigId()) && (config.getExpiryTime() == null
                || !TimeUtils.isExpired(prefs().getMenuConfigSavedAt(), config.getExpiryTime()));
    }

    public String getMenuConfigId() {
        MenuConfigModel config = prefs().getMenuConfig();
        return config == null ? "" : config.getMenuConfigId();
    }

    public long getLastUpdateTime() {
        return prefs().getMenuConfigSavedAt();
    }

    /** Forgets the menu and price configs, so the next load asks the back end. */
    public void refreshMenuConfig() {
        prefs().saveMenuConfig(null);
        prefs().savePriceConfig(null);
    }

    public void resetMenuState() {
        prefs().resetMenuData();
    }

    public void resetMenuCache() {
        serviceLocator.getDatabase().clearMenu();
    }

    public void saveMenuTempMenuId(int menuId, int menuTempId) {
        prefs().setMenuIds(menuId, menuTempId);
    }

    /** A changed menu is kept under its id and the remembered menu rows go. */
    public void fetchMenuById(boolean hasMenuChanged, int storeId, int menuId) {
        if (hasMenuChanged) {
            prefs().setMenuIds(menuId, prefs().getMenuTempId());
            resetMenuCache();
        }
    }

    // ---- home widgets ----

    /** The home layout's widgets in rank order, their products priced from the price list. */
    public HomeData buildHomeWidgets(HomeResponse response, List<MenuPriceModel> prices) {
        Map<String, Float> priceByKey = new HashMap<>();
        for (MenuPriceModel price : prices) {
            priceByKey.put(price.getKey(), price.getPrice());
        }
        List<HomeWidgets> widgets = new ArrayList<>();
        List<HomeWidgetItem> allItems = new ArrayList<>();
        if (response.getHomeWidgets() != null) {
            for (HomeJsonData data : response.getHomeWidgets()) {
                HomeWidgets widget = new HomeWidgets();
                widget.setData(data);
                widget.widgetId = data.getId();
                widget.setRank(data.getSequence());
                List<HomeWidgetItem> items = new ArrayList<>();
                if (data.getProducts() != null) {
                    for (Product product : data.getProducts()) {
                        if (product != null && product.getAction() != null) {
                            items.add(toItem(product, priceByKey.get(product.getMenuKey())));
                        }
                    }
                }
                widget.setWidgetList(items);
                allItems.addAll(items);
                widgets.add(widget);
            }
        }
        Collections.sort(widgets);
        MenuItemFilter.remember(allItems);
        return new HomeData(widgets);
    }

    private static HomeWidgetItem toItem(Product product, Float price) {
        ProductDbDto dto = new ProductDbDto();
        dto.setId(product.getAction().getId());
        dto.setName(product.getName_en());
        dto.setMenuKey(product.getMenuKey());
        if (price != null) {
            dto.setFinalPrice(price);
        }
        HomeWidgetItem item = new HomeWidgetItem();
        item.setProduct(dto);
        return item;
    }

    /** Notes the product ids of the what's-new widget (WHATS_NEW or WHATS_NEW_WITHOUT_PRICE). */
    public void extractWhatsNewProductIds(HomeData data) {
        whatsNewProductIds.clear();
        for (HomeWidgets widget : data.getWidgets()) {
            String type = widget.data == null ? null : widget.data.getWidgetType();
            if (("WHATS_NEW".equalsIgnoreCase(type) || "WHATS_NEW_WITHOUT_PRICE".equalsIgnoreCase(type)) && widget.widgetList != null) {
                for (HomeWidgetItem item : widget.widgetList) {
                    whatsNewProductIds.add(item.getProduct().getId());
                }
            }
        }
    }

    /** The what's-new product at the position, as one event (nothing when there is none). */
    public LiveData<Event<HomeWidgetItem>> loadWhatsNewWidgets(int sequence) {
        EventLiveData<Event<HomeWidgetItem>> item = new EventLiveData<>();
        List<HomeWidgetItem> items = new MenuItemFilter().filter(whatsNewProductIds, 0);
        if (sequence >= 0 && sequence < items.size()) {
            item.setValue(new Event<>(items.get(sequence)));
        }
        return item;
    }

    /** The product rows of the home widgets with the ids. */
    public LiveData<List<HomeWidgetItem>> getWidgetsByIds(List<Integer> productIds) {
        return new EventLiveData<>(new MenuItemFilter().filter(productIds, 0));
    }

    /** The search config of the home screen for the request, as one event. */
    public LiveData<Event<SearchTerm>> prefetchHomeData(String request) {
        log("HomeSearchConfig", "request", request);
        return new EventLiveData<>(new Event<>(new SearchTerm()));
    }

    /** A changed home version drops the stored home widgets. */
    public void checkForHomeEtag(int currentHash, int lastHash) {
        if (currentHash != lastHash) {
            clearHomeCache();
        }
    }

    public void clearHomeCache() {
        whatsNewProductIds.clear();
        serviceLocator.getDatabase().clearHomeWidgets();
    }

    public LiveData<Event<String>> getStringEvents() {
        return messages;
    }

    /** The sink shows the repository's messages (failures of its calls). */
    public void setMessageSink(EventLiveData<Event<String>> sink) {
        sink.addSource(messages, sink::setValue);
    }

    public EventLiveData<Event<Medium>> getMediumEvents() {
        return mediumEvents;
    }

    // ---- cart, addresses ----

    /** The cart's lines (read off the main thread). */
    public int getCartCount() {
        try {
            return dbExecutor.submit(() -> serviceLocator.getDatabase().getCartDao().getAll().size()).get();
        } catch (Exception e) {
            AppUtils.swallowThrowable(e);
            return 0;
        }
    }

    public void clearCartTable(boolean isServiceMode) {
        session.clearCartTable(isServiceMode);
    }

    /** The order placed again keeps its address or store; the live data gets the cart's lines. */
    public EventLiveData<Integer> prepareCart(ReorderResponse response, String source) {
        setReorderAddress(response);
        log("Reorder", "source", source, "reorderId", response.getReorderId());
        EventLiveData<Integer> cartCount = new EventLiveData<>();
        dbExecutor.execute(() -> cartCount.postValue(serviceLocator.getDatabase().getCartDao().getAll().size()));
        return cartCount;
    }

    /** The selected country's saved addresses. */
    public EventLiveData<List<Address>> fetchAddresses() {
        EventLiveData<List<Address>> addresses = new EventLiveData<>();
        addresses.addSource(serviceLocator.getDatabase().getAddressDao().getByCountry(country()), addresses::setValue);
        return addresses;
    }

    /** Metres from a saved address within which a point is at it. */
    private static final float AT_ADDRESS_METRES = 100;

    /** The saved address the point is at, the nearest within AT_ADDRESS_METRES (nothing when none is). */
    public EventLiveData<Address> findNearestAddress(android.location.Location location) {
        EventLiveData<Address> nearest = new EventLiveData<>();
        nearest.addSource(serviceLocator.getDatabase().getAddressDao().getByCountry(country()), addresses -> {
            Address best = null;
            float bestDistance = Float.MAX_VALUE;
            float[] distance = new float[1];
            for (Address address : addresses) {
                android.location.Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        address.getLatitude(), address.getLongitude(), distance);
                if (distance[0] < bestDistance) {
                    bestDistance = distance[0];
                    best = address;
                }
            }
            if (bestDistance <= AT_ADDRESS_METRES) {
                nearest.setValue(best);
            }
        });
        return nearest;
    }

    /** The saved delivery address as the database now has it; a failure when it is gone. */
    public EventLiveData<Result<Address>> refreshSavedAddress(EventLiveData<Result<Address>> result) {
        String addressId = getSavedAddressId();
        result.addSource(serviceLocator.getDatabase().getAddressDao().getByCountry(country()), addresses -> {
            for (Address address : addresses) {
                if (address.getAddressId() != null && address.getAddressId().equals(addressId)) {
                    result.setValue(new Result<>(address));
                    return;
                }
            }
            FailureResponse failure = new FailureResponse();
            failure.setStatus(FailureResponse.Status.EMPTY_DATA);
            result.setValue(new Result<>(null, null, failure, Result.Status.FAILURE));
        });
        return result;
    }

    /** The store as an address (its store id and code); saved as the pickup store when the user goes on. */
    public EventLiveData<Result<Address>> saveStoreAddress(boolean continueVal, Store store) {
        if (continueVal) {
            savePickupAddress(store);
        }
        Address address = new Address();
        address.setStoreId(store.getStoreId());
        address.setAddressType(store.getAddressType());
        address.setCountry(country());
        return new EventLiveData<>(new Result<>(address));
    }

    // ---- back end ----

    /** A callback that hands the result to the live data, and a failure's message to getStringEvents. */
    private <T> NetworkCallback<T> into(EventLiveData<Result<T>> liveData) {
        return new NetworkCallback<T>() {
            @Override
            public void onResponse(Result<T> result) {
                if (!result.isSuccessful() && result.getMsg() != null) {
                    messages.setValue(new Event<>(result.getMsg()));
                }
                liveData.setValue(result);
            }
        };
    }

    private static <T> EventLiveData<Event<T>> asEvents(EventLiveData<T> results) {
        EventLiveData<Event<T>> events = new EventLiveData<>();
        events.addSource(results, result -> events.setValue(new Event<>(result)));
        return events;
    }

    public EventLiveData<Event<Result<OrderInfo>>> fetchOrderDetails(String orderId) {
        EventLiveData<Result<OrderInfo>> order = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.getOrder(prefs().getAccessToken(), orderId).enqueue(into(order));
        return asEvents(order);
    }

    public void fetchOrderResult(String orderId, EventLiveData<Event<Result<OrderInfo>>> liveData) {
        liveData.addSource(fetchOrderDetails(orderId), liveData::setValue);
    }

    /** Places the order again; a failure also goes to the failure live data. */
    public EventLiveData<Event<Result<ReorderResponse>>> reorderOrder(String orderId, EventLiveData<Event<FailureResponse>> failures) {
        EventLiveData<Result<ReorderResponse>> reorder = new EventLiveData<>();
        failures.addSource(reorder, result -> {
            if (!result.isSuccessful()) {
                failures.setValue(new Event<>(result.getFailureResponse()));
            }
        });
        serviceLocator.getApiClient().apiService.reorder(prefs().getAccessToken(), orderId).enqueue(into(reorder));
        return asEvents(reorder);
    }

    /** The user's orders; their number is kept (getOrderCount). */
    public EventLiveData<Result<OrderHistoryResponse>> fetchOrderHistory(String orderId) {
        EventLiveData<Result<OrderHistoryResponse>> history = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.getOrderHistory(prefs().getAccessToken(), orderId).enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                OrderHistoryResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    orderCount = body.getOrderList() == null ? 0 : body.getOrderList().size();
                    history.setValue(new Result<>(body));
                } else {
                    FailureResponse failure = new FailureResponse();
                    failure.setCode(response.code());
                    failure.setMessage(response.message());
                    failure.setStatus(FailureResponse.Status.UNKNOWN_ERROR);
                    history.setValue(new Result<>(null, response.message(), failure, Result.Status.FAILURE));
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                FailureResponse failure = new FailureResponse();
                failure.setMessage(t.getMessage());
                failure.setStatus(FailureResponse.Status.CONNECTION_FAILED);
                history.setValue(new Result<>(null, t.getMessage(), failure, Result.Status.FAILURE));
            }
        });
        return history;
    }

    /** Whether the menu changes at the point, and the store serving it. */
    public EventLiveData<Result<LocationValidator>> checkForNewMenu(double lat, double lng, int menuId, int menuTempId, boolean continueVal) {
        EventLiveData<Result<LocationValidator>> validator = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.checkLocation(lat, lng, menuId, menuTempId, continueVal).enqueue(into(validator));
        return validator;
    }

    public EventLiveData<Result<Store>> fetchStoreByCode(String storeCode, boolean isAddressTypeVisible, String requestId) {
        EventLiveData<Result<Store>> store = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.getStoreByCode(storeCode, isAddressTypeVisible, requestId).enqueue(into(store));
        return store;
    }

    /** The address of the point; nothing is posted when the back end has none. */
    public EventLiveData<ReverseGeocodeResult> reverseGeocode(double lat, double lng) {
        EventLiveData<Result<ReverseGeocodeResult>> result = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.reverseGeocode(lat, lng).enqueue(into(result));
        EventLiveData<ReverseGeocodeResult> address = new EventLiveData<>();
        address.addSource(result, answer -> {
            if (answer.isSuccessful() && answer.getData() != null) {
                address.setValue(answer.getData());
            }
        });
        return address;
    }

    public LiveData<Result<MarketingConsentResponse>> updateMarketingConsent(MarketingConsentStatus status) {
        EventLiveData<Result<MarketingConsentResponse>> consent = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.updateMarketingConsent(prefs().getAccessToken(), status).enqueue(into(consent));
        return consent;
    }

    /** Cancels the order's card payment: the failure, or null when it is cancelled. */
    public EventLiveData<FailureResponse> cancelNoonPayId(String orderId) {
        EventLiveData<Result<Void>> result = new EventLiveData<>();
        serviceLocator.getApiClient().apiService.cancelNoonPayment(prefs().getAccessToken(), orderId).enqueue(into(result));
        EventLiveData<FailureResponse> failure = new EventLiveData<>();
        failure.addSource(result, answer -> failure.setValue(answer.getFailureResponse()));
        return failure;
    }

    /** Asks the back end's clock; the answer (or the error) is handed on on the main thread. */
    public void fetchServerTime(Consumer<Response<BaseResponse<ServerDateTime>>> onTime, Consumer<Throwable> onError) {
        requests.add(serviceLocator.getApiClient().apiService.getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTime, onError));
    }

    public LiveData<Result<UserModel>> verifyAtBrand(VerifyAtBrandRequest request) {
        return session.verifyAtBrandResult(request);
    }

    /** Drops the answers of the calls still running. */
    public void cancelRequests() {
        requests.clear();
    }

    public void dispose() {
        requests.dispose();
        dbExecutor.shutdown();
    }

    // ---- session steps shared with the sign-in ----

    public String getAMRDeviceId() {
        return session.getAMRDeviceId();
    }

    public void updateDeviceIdForHeader() {
        session.updateDeviceIdForHeader();
    }

    public void changeCountryInPreference() {
        session.changeCountryInPreference();
    }

    public void loginSuccessWalaLogin(String screen) {
        session.loginSuccessWalaLogin(screen);
    }

    public void saveFirstAmrLogin(boolean firstLogin) {
        session.saveFirstAmrLogin(firstLogin);
    }

    public void syncMenuHomeAddressData(boolean isDelivery, int menuId, int menuTempId) {
        session.syncMenuHomeAddressData(isDelivery, menuId, menuTempId);
    }

    // ---- analytics ----

    /** Logs the event with its parameters (name, value, name, value...). */
    private static void log(String event, String... params) {
        if (App.firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < params.length; i += 2) {
            bundle.putString(params[i], params[i + 1]);
        }
        App.firebaseAnalytics.logEvent(event, bundle);
    }

    /** Logs the banner tap and hands the banner to getMediumEvents. */
    public void trackBannerClick(Medium medium, int position) {
        log("BannerClick", "title", medium.getTitle(), "position", String.valueOf(position));
        mediumEvents.setValue(new Event<>(medium));
    }

    public void trackLocationChanged(double lat, double lng) {
        log("LocationChanged", "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    public void trackUserAction(String action, String orderId) {
        log("UserAction", "action", action, "orderId", orderId);
    }

    public void trackEventWithParams(String userId, String deviceId, String screen, String reason) {
        log("OrderCancel", "userId", userId, "deviceId", deviceId, "screen", screen, "reason", reason);
    }

    public void trackRecentSearch(String addressType) {
        log("RecentSearch", "addressType", addressType);
    }

    public void trackExploreMenu() {
        log("ExploreMenu");
    }

    public void trackAddressUpdate(SavedAddress address, String screen) {
        log("AddressUpdate", "orderType", getOrderType(address), "screen", screen);
    }

    public void trackAddressChanged(SavedAddress address) {
        log("AddressChanged", "orderType", getOrderType(address));
    }

    public void trackFaqOpened() {
        log("FaqOpened");
    }

    public void trackCategoryClick(String category) {
        log("CategoryClick", "category", category);
    }

    public void trackItemClick(String pageType) {
        log("ItemClick", "pageType", pageType);
    }

    public void trackSessionStart() {
        log("SessionStart");
    }

    public void trackProductEvent(int position, String name, int widgetId, String widgetType) {
        log("HomeWidgetClick", "position", String.valueOf(position), "name", name,
                "widgetId", String.valueOf(widgetId), "widgetType", widgetType);
    }

    public void trackCtaClick() {
        log("CtaClick");
    }

    public void trackWidgetCtaClick() {
        log("WidgetCtaClick");
    }

    public void trackBannerCtaClick() {
        log("BannerCtaClick");
    }

    public void trackStoreSelected(String googleLocation, String searchQuery, Store store, String autocompleteLocation) {
        log("StoreSelected", "location", googleLocation, "search", searchQuery,
                "storeId", store == null ? null : String.valueOf(store.getStoreId()), "autocomplete", autocompleteLocation);
    }

    public void trackSearch(String query) {
        log("HomeSearch", "query", query);
    }

    public void trackWidgetsLoaded(List<HomeWidgetItem> items, HomeJsonData widget) {
        log("WidgetItems", "widgetType", widget == null ? null : widget.getWidgetType(),
                "count", String.valueOf(items == null ? 0 : items.size()));
    }

    // ---- the home screen's calls (HardeesHomeFragment) ----

    /** Loads the config of the country now selected (and keeps it); the answer as one result. */
    public EventLiveData<Result<ConfigModel>> switchCountry() {
        return session.changeCountryInPreference();
    }

    /** The order placed again keeps its address (delivery) or store (pickup). */
    public void setReorderAddress(OrderInfo info) {
        if (info.getAddress() != null) {
            saveDeliveryAddress(info.getAddress());
        } else if (info.getStore() != null) {
            savePickupAddress(info.getStore());
        }
    }

    public float getTotalPrice(OrderInfo info) {
        return info.getProductPrice();
    }

    /** Puts the order's items in a new cart at the back end. */
    public EventLiveData<Event<Result<ReorderResponse>>> createCart(OrderInfo info) {
        return reorderOrder(info.getOrderId(), new EventLiveData<>());
    }
}
