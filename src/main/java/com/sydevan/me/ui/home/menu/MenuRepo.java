/*
 * Backs the menu screen and its view model by turning category and search responses into display
 * item lists and by keeping the local cart in step. Child categories are sorted by day-slot and
 * service-mode availability, and cached customisations are merged into products. Cart lines change
 * through CartItemUpdate and writeCart. Database and list-building work mostly runs in RxJava
 * Completables on Schedulers.io, and results come back through LiveData postValue. Service
 * availability rests on one chain: the saved address gives getCurrentServiceType, which
 * getServiceModes and buildServiceModeList use to list the modes a product is offered in when it
 * lacks the current one. Shared state is dataHub's preferences, cart repository and database, plus
 * this object's cart validation, menu selection and pending-product fields; HomeRepository is
 * created lazily by home().
 */
package com.sydevan.me.ui.home.menu;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.order.OrderHistoryList;

import app.common.CartSession;
import app.common.CustomizationDetail;
import app.common.HomeRepository;
import app.common.MenuItemPrice;
import app.common.MenuSelection;
import app.common.OrderRepo;
import app.shared.CartItemUpdate;
import com.torlevex.api.model.search.TagDto;

import com.sydevan.me.App;
import com.sydevan.me.data.model.categoryspecificcoupon.CategorySpecificDiscountSettings;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.util.AppUtils;
import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductServices;
import com.torlevex.api.model.AddressTypeModel;
import com.torlevex.api.model.QuantityChange;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.menu.Asset;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.others.Day;
import com.torlevex.api.model.others.DaySlots;
import com.torlevex.api.model.search.SearchResponse;
import com.torlevex.api.model.search.TagDto;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Completable;
import app.common.MenuRepoBase;
import app.common.BaseViewModel;
import app.common.BundleConfigManager;
import app.common.BundleConfigParams;
import app.shared.CategoryItem;
import app.shared.CartItemUpdate;
import app.common.HomeWidgetItem;
import app.common.LocaleStrings;
import app.common.OrderAnalytics;
import app.shared.ProductCacheEntity;
import app.shared.ProductCacheEntry;
import app.shared.ProductListBuilder;
import app.common.ProductMenuMapper;
import app.common.ProductAnalytics;
import app.common.AnalyticsEvents;
import app.common.Analytics;
import app.common.EventLiveData;
import app.common.MutableLiveResult;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.common.SearchTerm;
import app.shared.SelectedProduct;
import app.common.ServiceLocator;
import app.common.StringUtils;
import app.shared.TimeSlotUtils;
import app.common.TimeUtils;
import app.common.Logger;

/**
 * Members such as onProductSelected, clearCartTable, writeCart, database(), deleteUserData and the
 * updateCartItemState family are called unqualified and are not declared here, so they come from
 * MenuRepoBase or its supertypes.
 */
public class MenuRepo extends MenuRepoBase {

    /**
     * The same locator is also handed to the base constructor. Kept public so that every method
     * below reaches preferences, the cart repository, the database and the API client through one
     * object.
     */
    public final ServiceLocator dataHub;

    public MenuRepo(ServiceLocator dataHub) {
        super(dataHub);
        this.dataHub = dataHub;
    }

    /**
     * The static methods from here down serve as completion and error callbacks for the
     * Completable chains further on. The error callbacks only log the throwable or hand it to
     * AppUtils.handleError, so a failed background step is never returned to the caller.
     */
    public static void onSaveProductSuccess() throws Exception {
    }

    public static void onSaveProductError(Throwable e) throws Exception {
        Log.d("MenuRepo", "saveProductTableData: " + e);
    }

    public static void deleteCustomization() throws Exception {
    }

    public static void onDeleteCustomizationSuccess() throws Exception {
    }

    public static void onDeleteCustomizationError(Throwable e) throws Exception {
        Logger.error("MenuRepo", "deleteCustomizationFromDB: ", e);
    }

    public static void refreshCartData() throws Exception {
    }

    public static void onRefreshCartSuccess() throws Exception {
    }

    public static void onProductsLoaded() throws Exception {
    }

    public static void onProductsLoadError(Throwable e) throws Exception {
        Log.d("MenuRepo", "clearSaveCustomization: " + e);
    }

    public static void resetCartQuantityPlaceholder() throws Exception {
    }

    public static void onDeleteCartItemsError(Throwable e) throws Exception {
        Log.d("MenuRepo", "clearSaveCustomization: " + e);
    }

    public static void onSearchSuccess() throws Exception {
    }

    public static void loadFavouriteItems() throws Exception {
    }

    public static void onLoadFavouriteSuccess() throws Exception {
    }

    public static void onCartItemDeleteSuccess() throws Exception {
    }

    public static void onAddressUpdated() throws Exception {
    }

    public static void onConfigurableSuccess() throws Exception {
    }

    public static void onConfigurableError(Throwable e) throws Exception {
        AppUtils.handleError(e);
    }

    public static void onCategoriesCounted() throws Exception {
    }

    public static void onCategoriesCountError(Throwable e) throws Exception {
        AppUtils.handleError(e);
    }

    public static void onCategorySuccess() throws Exception {
    }

    public static void onCategoryError(Throwable e) throws Exception {
        AppUtils.handleError(e);
    }

    public static void onCategoryFullSuccess() throws Exception {
    }

    public static void onCategoryFullError(Throwable e) throws Exception {
        Log.e("TAG", "updateCart: ", e);
    }

    /**
     * Receives the cart rows that trackSearchAndRefresh reads on the io scheduler and delivers on
     * the main thread. It forwards them with the search text and product id, under the fixed page
     * name, to the analytics tracker.
     */
    public static void sendMenuTrackingEvent(String searchText, String searchedProductId, List list) throws Exception {
        Analytics.INSTANCE.trackMenuPage(list, searchText, searchedProductId, "MenuPage");
    }

    /**
     * Flattens the sub-types of every configured address type into one list, in config order. A
     * config with a null or empty sub-type list adds nothing, and a null or empty config list
     * gives an empty list rather than null.
     */
    public static ArrayList<AddressSubType> getAllAddressSubTypes() {
        List<AddressTypeConfig> addressTypeConfigs = PrefManager.getInstance().getAddressTypeConfigs();
        ArrayList<AddressSubType> addressSubTypes = new ArrayList<>();
        if (addressTypeConfigs != null && addressTypeConfigs.size() > 0) {
            for (int i = 0; i < addressTypeConfigs.size(); i++) {
                if (addressTypeConfigs.get(i).getSubType() != null && addressTypeConfigs.get(i).getSubType().size() > 0) {
                    addressSubTypes.addAll(addressTypeConfigs.get(i).getSubType());
                }
            }
        }
        return addressSubTypes;
    }

    /**
     * Linear search for the first sub-type that is enabled and whose type matches
     * case-insensitively; disabled matches are skipped. For example, with two STORE entries where
     * the first is disabled, the second is returned. Null or empty input, or no match, gives null.
     */
    public static AddressSubType findAddressSubType(String type, ArrayList<AddressSubType> addressSubTypes) {
        if (addressSubTypes != null && addressSubTypes.size() > 0) {
            for (int i = 0; i < addressSubTypes.size(); i++) {
                if (addressSubTypes.get(i).isEnable() && addressSubTypes.get(i).getType().equalsIgnoreCase(type)) {
                    return addressSubTypes.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Runs refreshCartData on the io scheduler; any error goes to AppUtils.handleError.
     */
    public void refreshCart(int offset) {
        Completable.fromAction(() -> refreshCartData())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onRefreshCartSuccess(), AppUtils::handleError);
    }

    /**
     * True only when the saved address has a store whose sub-type is exactly CARHOP. This
     * comparison is case-sensitive, unlike the one in getCurrentServiceType. No saved address, or
     * no store on it, yields false.
     */
    public boolean isCarhopAddress() {
        SavedAddress savedAddress = dataHub.getPrefManager().getSavedAddress();
        if (savedAddress != null && savedAddress.getStore() != null)
            return "CARHOP".equals(savedAddress.getStore().getAddressSubType());
        return false;
    }

    /**
     * Marks the saved delivery address as selected, stamps its last-use time and its upper-cased
     * country code, then writes it to the address table. This is database work, so
     * updateAddressIfDelivery runs it inside an io Completable.
     */
    public final void saveAddressUsage(SavedAddress savedAddress) throws Exception {
        Address address = savedAddress.getAddress();
        address.setSelected(1);
        address.setLastUsedAt(System.currentTimeMillis());
        address.setCountry(PrefManager.getInstance().getCountryIdOrDefault().toUpperCase());

        dataHub.getDatabaseHolder().getDatabase().getAddressDao().update(address);
    }

    public void updateAddressIfDelivery() {
        // A guest flag of anything other than 0 counts as a guest. Guests and users without stored
        // info leave the address untouched.
        boolean isGuest = dataHub.getPrefManager().getGuestFlag() != 0;

        if (!dataHub.getPrefManager().hasUserInfo() || isGuest)
            return;

        SavedAddress savedAddress = dataHub.getPrefManager().getSavedAddress();
        if (savedAddress != null) {
            // Only a saved address of delivery type 2 that carries an address is recorded.
            // Store-based types skip the write.
            if (savedAddress.getDeliveryType() == 2 && savedAddress.getAddress() != null) {
                Completable.fromAction(() -> saveAddressUsage(savedAddress))
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> onAddressUpdated(), AppUtils::handleError);
            }
        }
    }

    /**
     * Returns a fresh holder on each call and keeps no reference to it, so the caller must hold on
     * to the returned instance.
     */
    public MutableLiveResult<Result<List<CategoryItem>>> createCartListSubject() {
        return new MutableLiveResult<>();
    }

    /**
     * Requires stored user info and a guest flag of 0; hasCheckoutAccess reuses this test.
     */
    public boolean canOrderNow() {
        boolean isGuest = dataHub.getPrefManager().getGuestFlag() != 0;
        return dataHub.getPrefManager().hasUserInfo() && !isGuest;
    }

    /**
     * Marks the item as selected first, on the calling thread, then saves the configurable
     * customisation on the io scheduler. onConfigurableError routes failures to
     * AppUtils.handleError.
     */
    public void saveConfigurableProduct(HomeWidgetItem options) {
        onProductSelected(options);

        Completable.fromAction(() -> loadConfigurableOptions(options))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onConfigurableSuccess(), e -> onConfigurableError(e));
    }

    /**
     * Saves only when the product's type id is configurable, in any case; for other product types
     * nothing is written.
     */
    public final void loadConfigurableOptions(HomeWidgetItem options) throws Exception {
        if (options.getProduct().getTypeId().equalsIgnoreCase("configurable"))
            saveConfigurableCustomization(options);
    }

    /**
     * parentCategories is the model's current category list, and countCategoryProducts adds counts
     * onto it. With a null categories list nothing is counted and the subject receives no value.
     */
    public void processCategories(List<CategoryModel> categories, CategoryAndTagModel model, MutableLiveResult<CategoryAndTagModel> createCategorySubject) {
        List<CategoryModel> parentCategories = model.getCategoryModels();

        if (categories != null) {
            Completable.fromAction(() -> countCategoryProducts(categories, parentCategories, model, createCategorySubject))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> onCategoriesCounted(), e -> onCategoriesCountError(e));
        }
    }

    /**
     * Keeps the categories with isHidden 0 and parentId 0, in their order, and replaces the
     * model's list in place; the same model object is returned. For example, ids 1 (parent 0), 2
     * (parent 1) and 3 (parent 0, hidden) leave only 1.
     */
    public CategoryAndTagModel filterTopLevelCategories(CategoryAndTagModel model) {
        List<CategoryModel> parentCategories = model.getCategoryModels();
        List<CategoryModel> filtered = new ArrayList<>();
        for (int i = 0; i < parentCategories.size(); i++) {

            if (parentCategories.get(i).getIsHidden() == 0 && parentCategories.get(i).getParentId() == 0)
                filtered.add(parentCategories.get(i));
        }
        model.setCategoryModels(filtered);
        return model;
    }

    /**
     * Returns the categories with a positive parentId, hidden ones included. Null or empty input
     * gives an empty list.
     */
    public List<CategoryModel> filterCategoriesWithParent(List<CategoryModel> parentCategories) {

        List<CategoryModel> subCategories = new ArrayList<>();
        if (parentCategories != null && parentCategories.size() > 0) {
            for (int i = 0; i < parentCategories.size(); i++) {
                if (parentCategories.get(i).getParentId() > 0) {
                    subCategories.add(parentCategories.get(i));
                }
            }
        }

        return subCategories;
    }

    /**
     * Sorts in place by ascending position; an exception from the sort is printed and the method
     * carries on. When the app language is Arabic, the list is then reversed, so positions 1, 2, 3
     * end up in the order 3, 2, 1.
     */
    public void sortTags(List<TagDto> tagDtoList) {
        if (tagDtoList == null || tagDtoList.size() == 0)
            return;
        try {
            tagDtoList.sort(Comparator.comparingInt(TagDto::getPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (PrefManager.getInstance().isArabic())
            Collections.reverse(tagDtoList);
    }

    /**
     * Builds the category's product list on io and stores it in the product cache. The int
     * argument serves both as the fallback category id for products and as the cache key. A null
     * result or null data starts nothing.
     */
    public void loadCategoryProducts(Result<CategoryModel> result, int total, List<CategoryModel> categoryModelList, List<MenuPriceModel> priceList) {
        if (result != null && result.getData() != null) {
            Completable.fromAction(() -> processCategoryResult(total, result, categoryModelList, priceList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onCategorySuccess(), e -> onCategoryError(e));
        }
    }

    /**
     * Works like loadCategoryProducts, but posts the category to the given event instead of
     * caching it. Callbacks arrive on the main thread; failures are only logged.
     */
    public void loadCategoryWithChildren(EventLiveData<Event<CategoryModel>> categories, Result<CategoryModel> result, int total, List<CategoryModel> categoryModelList, List<MenuPriceModel> priceList) {
        if (result != null && result.getData() != null) {
            Completable.fromAction(() -> processCategoryWithEvent(total, result, categoryModelList, priceList, categories))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onCategoryFullSuccess(), e -> onCategoryFullError(e));
        }
    }

    /**
     * Returns the same live data at once. The search event arrives later, posted from the io
     * thread by processSearchResult.
     */
    public EventLiveData<Event<SearchResponse>> searchProducts(EventLiveData<Event<SearchResponse>> liveData, Result<SearchResponse> result, List<MenuPriceModel> menuPriceModelList) {
        Completable.fromAction(() -> processSearchResultAsync(result, liveData, menuPriceModelList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onSearchSuccess(), AppUtils::handleError);

        return liveData;
    }

    /**
     * Returns the given live data straight away; mergeProductPrices runs on io and its list is
     * posted to it. There is no observeOn here, so the completion and error callbacks also run on
     * the io thread.
     */
    public EventLiveData<Event<List<HomeWidgetItem>>> loadProductsWithCache(EventLiveData<Event<List<HomeWidgetItem>>> liveData, List<HomeWidgetItem> products, HashMap<String, ProductCacheEntry> cacheMap) {
        Completable.fromAction(() -> emitCachedProducts(products, cacheMap, liveData))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onProductsLoaded(), e -> onProductsLoadError(e));

        return liveData;
    }

    /**
     * Stored in the cart repository; isOrderTimeValid later measures its 3-hour window from this
     * time.
     */
    public void setLastCartUpdate(long time) {
        dataHub.getCartRepository().setLastUpdatedTime(time);
    }

    public void setCartRefreshNeeded(boolean refreshNeeded) {
        dataHub.getCartRepository().setRefreshNeeded(refreshNeeded);
    }

    public void clearMenuCache() {
        AnalyticsEvents.logMenuOpened();
    }

    /**
     * The background step is saveCartItems, which inserts the given configs through the cart-item
     * DAO; an empty list writes nothing. mergeProductPrices passes the configs whose update dates
     * no longer match their product.
     */
    public void deleteCartItemsAsync(List<BundleConfigParams> deleteProducts) {
        Completable.fromAction(() -> saveCartItems(deleteProducts))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> resetCartQuantityPlaceholder(), e -> onDeleteCartItemsError(e));
    }

    public void clearCustomizations(int orderId) {
        Completable.fromAction(() -> deleteCustomization())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onDeleteCustomizationSuccess(), e -> onDeleteCustomizationError(e));
    }

    public boolean isStoreOpen() {
        return dataHub.getPrefManager().hasUserInfo();
    }

    /**
     * Builds the category's display list and stores it on result.getData() in place. Without at
     * least one product the whole block is skipped, so a category that has only sub-categories
     * gets no list here.
     */
    public final void processCategoryProducts(int suffix, Result<CategoryModel> result, List<CategoryModel> categoryModelList, List<MenuPriceModel> priceList) {
        if (result != null && result.getData() != null && result.getData().getProducts() != null && result.getData().getProducts().size() > 0) {
            List<HomeWidgetItem> products = new ArrayList<>();
            List<ProductDbDto> productDbDtoList = result.getData().getProducts();
            List<HomeWidgetItem> subCategories = new ArrayList<>();
            List<HomeWidgetItem> tempSubCategories = new ArrayList<>();
            List<HomeWidgetItem> othersSubCategories = new ArrayList<>();

            // Each product is wrapped in a display item and given the service modes it is offered
            // in when it is not offered for the current service type (see getServiceModes).
            for (int i = 0; i < productDbDtoList.size(); i++) {
                HomeWidgetItem item = new HomeWidgetItem();
                // Falls back to the requested category when the product has none
                productDbDtoList.get(i).setCatId(productDbDtoList.get(i).getCategories() != null && productDbDtoList.get(i).getCategories().size() > 0
                        ? productDbDtoList.get(i).getCategories().get(0) : suffix);
                productDbDtoList.get(i).setmServiceModeList(getServiceModes(productDbDtoList.get(i).getServices()));
                item.setProduct(productDbDtoList.get(i));
                products.add(item);
            }

            // Each child category of this category becomes a pseudo-product so it can sit in the
            // same list as real products. Its id, name, parent, day slot, assets, update time,
            // code, services, service modes and position are copied.
            if (categoryModelList != null) {
                for (int i = 0; i < categoryModelList.size(); i++) {
                    if (categoryModelList.get(i).getParentId() == result.getData().getId()) {
                        HomeWidgetItem item = new HomeWidgetItem();
                        ProductDbDto productDbDto = new ProductDbDto();
                        productDbDto.setId(categoryModelList.get(i).getId());
                        productDbDto.setName(categoryModelList.get(i).getName());
                        productDbDto.setParentId(categoryModelList.get(i).getParentId());
                        productDbDto.setAvailableDaySlot(categoryModelList.get(i).getAvailableDaySlot());
                        productDbDto.setAssets(categoryModelList.get(i).getAssets());
                        productDbDto.setUpdatedAt(categoryModelList.get(i).getUpdatedAt());
                        productDbDto.setCategoryCode(categoryModelList.get(i).getCode());
                        productDbDto.setServices(categoryModelList.get(i).getServices());
                        productDbDto.setmServiceModeList(getServiceModes(categoryModelList.get(i).getServices()));
                        productDbDto.setPosition(categoryModelList.get(i).getPosition());
                        item.setProduct(productDbDto);

                        // A child without a day slot goes to subCategories. One with a day slot
                        // that has no slots set, or that is open now, goes to tempSubCategories
                        // when it has a non-empty service-mode list and to subCategories
                        // otherwise. One outside its day slot goes to othersSubCategories.
                        if (categoryModelList.get(i).getAvailableDaySlot() != null) {
                            if (categoryModelList.get(i).getAvailableDaySlot().isDaySlotsNull() || isWithinDaySlot(categoryModelList.get(i).getAvailableDaySlot())) {
                                if (getServiceModes(categoryModelList.get(i).getServices()) != null && getServiceModes(categoryModelList.get(i).getServices()).size() != 0)
                                    tempSubCategories.add(item);
                                else
                                    subCategories.add(item);
                            } else {
                                othersSubCategories.add(item);
                            }
                        } else {
                            subCategories.add(item);
                        }
                    }
                }
            }
            // ProductListBuilder receives the products, the favourite ids, a fresh empty set, the
            // ids of products with day slots, the three child lists and the prices. Its output
            // becomes the category's product list.
            List<HomeWidgetItem> products1 = new ProductListBuilder()
                    .build(products, getFavouriteIds(), new HashSet<>(), collectDaySlotIds(products),
                            subCategories, tempSubCategories, othersSubCategories, priceList);

            result.getData().setProductUiDto(products1);
        }
    }

    public final HashSet<Integer> emptyIdSet() {
        return new HashSet<>();
    }

    /**
     * Keyed by category id in the cart repository; saveItemList uses key 0.
     */
    public void cacheProducts(int categoryId, List<HomeWidgetItem> products) {
        dataHub.getCartRepository().updateProductCache(categoryId, products);
    }

    /**
     * Collects the ids of products whose day-slot object exists and has slots set; null items,
     * products or day slots are skipped. For example, products 7 (slots set), 8 (slots null) and 9
     * (no day slot) give {7}.
     */
    public final HashSet<Integer> collectDaySlotIds(List<HomeWidgetItem> products) {
        HashSet<Integer> dayIds = new HashSet<>();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i) != null && products.get(i).getProduct() != null && products.get(i).getProduct().getAvailableDaySlot() != null) {
                if (products.get(i).getProduct().getAvailableDaySlot().isDaySlotsNull() == false)
                    dayIds.add(products.get(i).getProduct().getId());
            }
        }
        return dayIds;
    }


    /**
     * Posts the category even when it had no products, because the post does not depend on a list
     * having been built. postValue is needed because this runs on io.
     */
    public final void processCategoryWithEvent(int suffix, Result<CategoryModel> result, List<CategoryModel> categoryModelList, List<MenuPriceModel> priceList, EventLiveData<Event<CategoryModel>> liveData) throws Exception {
        processCategoryProducts(suffix, result, categoryModelList, priceList);
        liveData.postValue(new Event<>(result.getData()));
    }

    /**
     * Caches only when a product list was built, so a category with no products leaves the cache
     * untouched.
     */
    public final void processCategoryResult(int suffix, Result<CategoryModel> result, List<CategoryModel> categoryModelList, List<MenuPriceModel> priceList) throws Exception {
        this.processCategoryProducts(suffix, result, categoryModelList, priceList);
        if (result.getData() != null && result.getData().getProductUiDto() != null)
            cacheProducts(suffix, result.getData().getProductUiDto());
    }

    /**
     * postValue is used because this runs inside an io Completable.
     */
    public final void emitCachedProducts(List<HomeWidgetItem> products, HashMap<String, ProductCacheEntry> cacheMap, EventLiveData<Event<List<HomeWidgetItem>>> liveData) throws Exception {
        List<HomeWidgetItem> clonedProducts = mergeProductPrices(products, cacheMap);
        liveData.postValue(new Event<>(clonedProducts));
    }

    /**
     * Runs inside searchProducts' Completable; the work is done in the synchronized
     * processSearchResult.
     */
    public final void processSearchResultAsync(Result<SearchResponse> result, EventLiveData<Event<SearchResponse>> liveData, List<MenuPriceModel> priceList) throws Exception {
        processSearchResult(result, liveData, priceList);
    }

    /**
     * Synchronized, so two merges on this repository do not interleave. The given list is changed
     * in place and returned.
     */
    public final synchronized List<HomeWidgetItem> mergeProductPrices(List<HomeWidgetItem> products, HashMap<String, ProductCacheEntry> cacheMap) {
        List<BundleConfigParams> deleteProducts = new ArrayList<>();
        List<ProductCacheEntity> listCustomizations = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            // Items are matched to the cache by their product-and-parent key; items without a
            // cache entry are left as they are.
            if (cacheMap.containsKey(BaseViewModel.getProductAndParentId(products.get(i).getProduct()))) {
                ProductCacheEntity productCacheEntity = cacheMap.get(BaseViewModel.getProductAndParentId(products.get(i).getProduct())).getCustomization();
                BundleConfigParams config = cacheMap.get(BaseViewModel.getProductAndParentId(products.get(i).getProduct())).getBundleConfig();
                // A cached bundle config is kept only while its updatedAt string equals the
                // product's, ignoring case. Otherwise it is removed from the item and queued in
                // deleteProducts, and any cached customisation has its add-on flag cleared.
                if (config != null) {
                    // comparing dates
                    if (config.getUpdatedAt().equalsIgnoreCase(products.get(i).getProduct().getUpdatedAt())) {
                        products.get(i).setBundleConfig(config);
                    } else {
                        deleteProducts.add(config);
                        products.get(i).setBundleConfig(null);
                        if (productCacheEntity != null) {
                            productCacheEntity.setHasAddons(false);
                            listCustomizations.add(productCacheEntity);
                        }
                    }
                } else {
                    products.get(i).setBundleConfig(config);
                }

                // The cached cart item and customisations are attached whatever happened to the
                // bundle config.
                products.get(i).setCartItem(productCacheEntity);
                products.get(i).setCustomizations(cacheMap.get(BaseViewModel.getProductAndParentId(products.get(i).getProduct())).getCustomizations());
            }
        }

        // Runs even with an empty list, in which case saveCartItems writes nothing.
        deleteCartItemsAsync(deleteProducts);

        return products;
    }

    /**
     * Stores the preference, then logs the action with the summary from formatProductInfo, which
     * is null for a null product.
     */
    public void setDontAskAgain(boolean isChecked, ProductDbDto productDbDto) {
        dataHub.getPrefManager().setDoNotAsk(isChecked);
        AnalyticsEvents.logAddOnAction("Don\u2019t_Ask_Again", formatProductInfo(productDbDto), null);
        OrderAnalytics.trackAddOnAction(productDbDto, "Don\u2019tAskAgain");
    }

    /**
     * Locale.ENGLISH fixes the number format whatever the app language. For example, id 42 named
     * Burger gives [ID: 42 Product_Name: Burger]; a null product gives null.
     */
    public final String formatProductInfo(ProductDbDto product) {
        if (product != null)
            return String.format(Locale.ENGLISH, "[ID: %d Product_Name: %s]", product.getId(), product.getName());

        return null;
    }

    public void clearSaveCustomization(int customerId) {
    }

    /**
     * Counts the ids in the favourite-ids live data's current value; returns 0 while it holds
     * none.
     */
    public int getCartCount() {
        List<Integer> ids = dataHub.getCartRepository().getFavouriteIdsLiveData().getValue();

        if (ids != null)
            return ids.size();

        return 0;
    }

    public void logProductImpression(ProductDbDto productDbDto) {
        AnalyticsEvents.logAddOnAction("ImpressionOnMenu", formatProductInfo(productDbDto), null);
        OrderAnalytics.trackImpression(productDbDto);
    }

    /**
     * Nothing is logged for an empty list.
     */
    public void trackCartItemsAdded(List<HomeWidgetItem> cartItems, String cartId, String screen) {
        if (!cartItems.isEmpty()) {
            AnalyticsEvents.logItemsListed(cartItems, cartId, screen);
            Analytics.INSTANCE.trackCartItems(cartItems, dataHub.getCartRepository().getCurrentStoreKey(), cartId);
        }
    }

    /**
     * Reads the cart's current live value; while none is loaded, no event is sent.
     */
    public void onCartValidated(CartValidationResModel model) {
        List<CartTable> cartTables = dataHub.getCartRepository().getCartLiveData().getValue();

        if (cartTables != null) {
            AnalyticsEvents.logCartValidated(cartTables, dataHub.getCartRepository().getCurrentStoreKey(), model);

            Analytics.INSTANCE.trackCartValidated(cartTables, dataHub.getCartRepository().getCurrentStoreKey(), model);

            OrderAnalytics.trackCartValidated(cartTables);
        }
    }

    public void logScreenEvent(String eventType) {
        AnalyticsEvents.logScreen(eventType);
    }

    public String getCurrencyCode() {
        return dataHub.getPrefManager().getCustomerCare();
    }

    public EventLiveData<Event<SearchTerm>> fetchFavourites() {
        EventLiveData<Event<SearchTerm>> result = new EventLiveData<>();
        Completable.fromAction(() -> loadFavouriteItems())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onLoadFavouriteSuccess(), AppUtils::handleError);

        return result;
    }

    /**
     * Valid when a positive last-update time was recorded and, by TimeUtils.isWithinHours, it lies
     * within 3 hours of now. The outcome is logged before it is returned.
     */
    public boolean isOrderTimeValid() {
        boolean valid = dataHub.getCartRepository().getLastUpdatedTime() > 0 && TimeUtils.isWithinHours(dataHub.getCartRepository().getLastUpdatedTime(), 3);

        AnalyticsEvents.logOrderTimeCheck(valid);

        return valid;
    }

    public String getNutritionInfoUrl() {
        return dataHub.getPrefManager().getBaseUrl() + "user-service/nutrition-info.pdf";
    }

    public boolean isOnlineOrderingEnabled() {
        return dataHub.getPrefManager().isLoggedIn();
    }

    public String getCartId() {
        return dataHub.getPrefManager().getMakeMealSubheader();
    }

    /**
     * The menu id and menu temp id joined by an underscore; for example, 12 and 5 give 12_5.
     * saveProductToDb stores this on each new cache row.
     */
    @Override
    public String getCluster() {
        return dataHub.getPrefManager().getMenuId() + "_" + dataHub.getPrefManager().getMenuTempId();
    }

    public String getAuthToken() {
        return dataHub.getPrefManager().getMakeMealHeader();
    }

    public CategorySpecificDiscountSettings getDiscountSettings() {
        return dataHub.getPrefManager().getCategorySpecificSettings();
    }

    /**
     * Removes duplicates by passing the ids through a HashSet, which rewrites the caller's list in
     * place in the set's iteration order, then joins them with commas. For example, [3, 1, 3]
     * leaves two elements and a string such as 1,3. The list needs at least one element, because
     * ids.get(0) is read first.
     */
    public String joinIds(List<Integer> ids) {
        HashSet<Integer> hs = new HashSet<>();
        hs.addAll(ids);

        ids.clear();
        ids.addAll(hs);

        StringBuilder sb = new StringBuilder(String.valueOf(ids.get(0)));
        for (int i = 1; i < ids.size(); i++) {
            sb.append(",");
            sb.append(String.valueOf(ids.get(i)));
        }
        return String.valueOf(sb);
    }

    /**
     * Keeps order and duplicates, unlike joinIds; for example, [a, b, a] gives a,b,a. The list
     * needs at least one element.
     */
    public String joinStrings(List<String> typeIds) {
        StringBuilder sb = new StringBuilder(String.valueOf(typeIds.get(0)));
        for (int i = 1; i < typeIds.size(); i++) {
            sb.append(",");
            sb.append(String.valueOf(typeIds.get(i)));
        }
        return String.valueOf(sb);
    }

    public String getStoreId() {
        return dataHub.getPrefManager().getCouponCode();
    }

    public SavedAddress getDeliveryAddress() {
        return dataHub.getPrefManager().getLocationAddress();
    }

    /**
     * Sends the placed order to four analytics sinks with the store key; two of them also get the
     * coupon code and one gets the current saved address.
     */
    public void logOrderPlaced(OrderInfo response) {
        ProductAnalytics.trackOrder(response, dataHub.getCartRepository().getStoreKey());
        AnalyticsEvents.logOrderPlaced(response, dataHub.getCartRepository().getStoreKey(), dataHub.getPrefManager().getCouponCode());
        Analytics.INSTANCE.trackOrder(response, dataHub.getCartRepository().getStoreKey(), dataHub.getPrefManager().getCouponCode());
        OrderAnalytics.trackOrderPlaced(response, dataHub.getCartRepository().getStoreKey(), getCurrentAddress());
    }

    /**
     * Logs the search at once. If the cart DAO exists, all cart rows are then read on io and the
     * menu-page event is sent with them on the main thread; read errors are only printed.
     */
    public void trackSearchAndRefresh(String productName, String searchedProductId, String search_text) {
        AnalyticsEvents.logSearch(productName, searchedProductId, search_text);

        if (dataHub.getDatabaseHolder().getDatabase().getCartDao() != null) {

            Observable.fromCallable(() -> getCartItems())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lists -> sendMenuTrackingEvent(search_text, searchedProductId, lists), Throwable::printStackTrace);
        }
    }

    /**
     * A blocking read of every cart row, meant for the io callable in trackSearchAndRefresh.
     */
    public final List getCartItems() throws Exception {
        return dataHub.getDatabaseHolder().getDatabase().getCartDao().getAll();
    }

    public void logMenuEvent(String categoryName, String itemId, String source) {
        AnalyticsEvents.logMenuEvent(categoryName, itemId, source);
    }

    public void logMenuItemCount(int count) {
        AnalyticsEvents.logMenuItemCount(count);
    }

    public void logCategoryView(int categoryId) {
        AnalyticsEvents.logCategoryView(categoryId);
    }

    public void dismissLoader() {
        AnalyticsEvents.logLoaderDismissed();
    }

    public void logCategoryClick(int categoryId, String itemId) {
        OrderAnalytics.trackCategoryClick(categoryId, itemId);
    }

    /**
     * An empty or not yet loaded cart gives the welcome text. A non-empty cart gives the review
     * text, unless purging is on and the cart's last update is more than 24 hours old or past
     * AppUtils.isOrderTimeExpired's purge time and offset; then the text says the cart no longer
     * exists.
     */
    public String getCartMessage() {
        String message;

        if (dataHub.getCartRepository().getCartLiveData().getValue() != null && dataHub.getCartRepository().getCartLiveData().getValue().size() > 0) {
            if (dataHub.getPrefManager().isCartPurgeStatus()) {
                if (!TimeUtils.isWithinHours(dataHub.getPrefManager().getCartUpdatedAt(), 24) || AppUtils.isOrderTimeExpired(dataHub.getPrefManager().getCartUpdatedAt(), dataHub.getPrefManager().getCartPurgeTime(), dataHub.getPrefManager().getCartPurgeOffset()))
                    message = LocaleStrings.INSTANCE.get(App.getActiveContext()).getString(R.string.your_cart_not_exist);
                else
                    message = LocaleStrings.INSTANCE.get(App.getActiveContext()).getString(R.string.review_your_cart);

            } else {
                message = LocaleStrings.INSTANCE.get(App.getActiveContext()).getString(R.string.review_your_cart);
            }
        } else {
            message = LocaleStrings.INSTANCE.get(App.getActiveContext()).getString(R.string.welcome_back);
        }
        return message;
    }

    public void clearCartIfExpired() {
        // Uses the same expiry test as getCartMessage, but also needs a positive update time, so a
        // cart that was never stamped is never purged here. The logged flag is true when the
        // 24-hour limit is what expired.
        if (dataHub.getPrefManager().isCartPurgeStatus() && dataHub.getPrefManager().getCartUpdatedAt() > 0 && (!TimeUtils.isWithinHours(dataHub.getPrefManager().getCartUpdatedAt(), 24) || AppUtils.isOrderTimeExpired(dataHub.getPrefManager().getCartUpdatedAt(), dataHub.getPrefManager().getCartPurgeTime(), dataHub.getPrefManager().getCartPurgeOffset()))) {
            AnalyticsEvents.logCartCleared(!TimeUtils.isWithinHours(dataHub.getPrefManager().getCartUpdatedAt(), 24));
            clearCartTable(false);
        }
    }

    public UserModel getUserModel() {
        return dataHub.getPrefManager().getUserModel();
    }

    public SavedAddress getCurrentAddress() {
        return dataHub.getPrefManager().getSavedAddress();
    }

    public SavedAddress getSavedAddress() {
        return dataHub.getPrefManager().getReorderAddress();
    }

    public LiveData<Float> getCartTotalLiveData() {

        // Backed by the cart DAO's live total, so it emits again on each change of the cart table.
        // getCartPriceLiveData and getSubtotalLiveData use the same query.
        return dataHub.getDatabaseHolder().getDatabase().getCartDao().getTotalLive();
    }

    public LiveData<List<ProductCacheEntry>> getCartProductsLiveData() {
        return dataHub.getCartRepository().getCategoriesLiveData();
    }

    public LiveData<Integer> getCartQuantityLiveData() {
        return dataHub.getDatabaseHolder().getDatabase().getCartDao().getQuantityLive();
    }

    public LiveData<Float> getCartPriceLiveData() {
        return dataHub.getDatabaseHolder().getDatabase().getCartDao().getTotalLive();
    }

    public LiveData<Integer> observeAddressCount() {
        // Counted for the selected country code, upper-cased to match what saveAddressUsage
        // writes.
        return dataHub.getDatabaseHolder().getDatabase().getAddressDao().countByType(PrefManager.getInstance().getCountryIdOrDefault().toUpperCase());
    }

    /**
     * Derived from the saved address's delivery type. Type 2 gives DELIVERY; type 1 gives CARHOP
     * for a store whose sub-type is CARHOP in any case and STORE otherwise; 4 gives DINEIN; 6
     * gives CARHOP. Any other type gives an empty string, and with no saved address the value
     * comes from getDefaultAddressType. getServiceModes switches on this value.
     */
    public String getCurrentServiceType() {
        String value = "";
        SavedAddress savedAddress = PrefManager.getInstance().getSavedAddress();
        if (savedAddress != null) {
            switch (savedAddress.getDeliveryType()) {
                case 2:
                    return "DELIVERY";
                case 1:
                    if (savedAddress.getStore() != null && "CARHOP".equalsIgnoreCase(savedAddress.getStore().getAddressSubType()))
                        return "CARHOP";
                    else
                        return "STORE";
                case 4:
                    return "DINEIN";
                case 6:
                    return "CARHOP";
            }
        } else {
            value = getDefaultAddressType();
        }

        return value;
    }

    /**
     * Returns 0 when no address is saved.
     */
    public int getDeliveryType() {
        SavedAddress savedAddress = dataHub.getPrefManager().getSavedAddress();
        if (savedAddress != null) {
            return savedAddress.getDeliveryType();
        }
        return 0;
    }

    /**
     * Builds a category made on the client rather than read from the menu: visible, with a fixed
     * id, a product count of 0, a single image asset and the localised favourite-items name.
     */
    public CategoryModel createFavouriteItemsCategory() {
        CategoryModel favouriteCategory = new CategoryModel();
        favouriteCategory.setName(LocaleStrings.INSTANCE.get(App.getActiveContext()).getString(R.string.favourite_items));
        favouriteCategory.setId(100);
        favouriteCategory.setIsHidden(0);
        favouriteCategory.setProductCount(0);
        Asset asset = new Asset("http://abc.com/skud140x40.jpg", "alt text", "40x40", "image");
        List<Asset> assets = new ArrayList<>();
        assets.add(asset);
        favouriteCategory.setAssets(assets);

        return favouriteCategory;

    }

    /**
     * Same shape as createFavouriteItemsCategory, with its own fixed id and the localised
     * favourite-orders name.
     */
    public CategoryModel createFavouriteOrdersCategory() {
        CategoryModel favouriteCategory = new CategoryModel();
        favouriteCategory.setName(LocaleStrings.INSTANCE.get(App.getActiveContext()).getString(R.string.text_favorite_orders));
        favouriteCategory.setId(101);
        favouriteCategory.setIsHidden(0);
        favouriteCategory.setProductCount(0);
        Asset asset = new Asset("http://abc.com/skud140x40.jpg", "alt text", "40x40", "image");
        List<Asset> assets = new ArrayList<>();
        assets.add(asset);
        favouriteCategory.setAssets(assets);

        return favouriteCategory;

    }

    /**
     * A direct, blocking read of every cart row through the DAO.
     */
    public List<CartTable> getCartTables() {
        return dataHub.getDatabaseHolder().getDatabase().getCartDao().getAll();
    }

    public MutableLiveResult<List<CartTable>> getCartLiveData() {
        return dataHub.getCartRepository().getCartLiveData();
    }

    public void onResume() {

    }

    public void logAnalyticsEvent(String categories) {
        OrderAnalytics.trackEvent(categories);
    }

    /**
     * Works out the sub-type, type and coordinates for menu requests. The sub-type starts as
     * DELIVERY and the type as addressType, and exactly one branch below adjusts them. With no
     * branch matching, the coordinates stay 0.0.
     */
    public final AddressTypeModel getAddressTypeModel(boolean fromReorder, String addressType) {
        SavedAddress savedAddress = dataHub.getPrefManager().getSavedAddress();
        String subType = "DELIVERY";
        String type = addressType;
        double latitude = 0.0;
        double longitude = 0.0;
        try {
            // For a reorder, the reorder address's type and coordinates are used. A PICKUP address
            // takes its store's sub-type, or STORE when that is blank. With no address on the
            // reorder, the defaults are kept.
            if (fromReorder) {
                SavedAddress reorderAddress = PrefManager.getInstance().getReorderAddress();
                if (reorderAddress.getAddress() != null) {
                    type = reorderAddress.getAddress().getAddressType();
                    if (reorderAddress.getAddress().getAddressType().equalsIgnoreCase("PICKUP") && reorderAddress.getStore() != null) {
                        if (reorderAddress.getStore().getAddressSubType() != null && reorderAddress.getStore().getAddressSubType().length() > 0)
                            subType = reorderAddress.getStore().getAddressSubType();
                        else
                            subType = "STORE";
                    }
                    latitude = reorderAddress.getAddress().getLatitude();
                    longitude = reorderAddress.getAddress().getLongitude();
                }
            } else if (savedAddress == null) {
                latitude = dataHub.getPrefManager().getLatitude();
                longitude = dataHub.getPrefManager().getLongitude();
            } else if ((savedAddress.getDeliveryType() == 2 || savedAddress.getDeliveryType() == 3) && savedAddress.getAddress() != null) {
                latitude = savedAddress.getAddress().getLatitude();
                longitude = savedAddress.getAddress().getLongitude();
            } else if (savedAddress.getDeliveryType() == 1 && savedAddress.getStore() != null) {
                subType = savedAddress.getStore().getAddressSubType();
                latitude = savedAddress.getStore().getLocation().getLatitude();
                longitude = savedAddress.getStore().getLocation().getLongitude();
            } else if (savedAddress.getDeliveryType() == 5) {
                subType = "DRIVETHRU";
                latitude = savedAddress.getStore().getLocation().getLatitude();
                longitude = savedAddress.getStore().getLocation().getLongitude();
            } else if (savedAddress.getDeliveryType() == 4) {
                subType = "DINEIN";
                latitude = savedAddress.getStore().getLocation().getLatitude();
                longitude = savedAddress.getStore().getLocation().getLongitude();
            } else if (savedAddress.getDeliveryType() == 3) {
                type = "DELIVERY";
                latitude = savedAddress.getConfirmedLocation().getLat();
                longitude = savedAddress.getConfirmedLocation().getLng();
            }
        } catch (Exception e) {
            e.printStackTrace();
            longitude = 0.0;
        }
        return new AddressTypeModel(subType, type, latitude, longitude);
    }

    @Override
    public String getBrand() {
        return "HRD";
    }

    @Override
    public String getLanguage() {
        return dataHub.getPrefManager().getLocaleString();
    }

    @Override
    public String getVersion() {
        return "v20";
    }

    /**
     * The sub-type for the current saved address, not a reorder. For example, a saved store with
     * sub-type CARHOP gives CARHOP, and a delivery address keeps the default DELIVERY.
     */
    @Override
    public String getService() {
        String addressSubType = getAddressTypeModel(false, null).getAddressSubType();
        return addressSubType;
    }

    /**
     * Checks the four services in the fixed order STORE, CARHOP, DINEIN, DELIVERY. Each service
     * flagged 1 adds its enabled configured sub-type, so a product with the store and delivery
     * flags set gives up to two entries. Null services give an empty list.
     */
    public final List<AddressSubType> buildServiceModeList(ProductServices services) {
        List<AddressSubType> serviceModeList = new ArrayList<>();
        if (services != null) {
            ArrayList<AddressSubType> addressSubTypeList = getAllAddressSubTypes();
            if (addressSubTypeList != null) {
                if (services.getStore() == 1) {
                    AddressSubType addressSubType = findAddressSubType("STORE", addressSubTypeList);
                    if (addressSubType != null)
                        serviceModeList.add(addressSubType);
                }

                if (services.getCarhop() == 1) {
                    AddressSubType addressSubType = findAddressSubType("CARHOP", addressSubTypeList);
                    if (addressSubType != null)
                        serviceModeList.add(addressSubType);
                }

                if (services.getDinein() == 1) {
                    AddressSubType addressSubType = findAddressSubType("DINEIN", addressSubTypeList);
                    if (addressSubType != null)
                        serviceModeList.add(addressSubType);
                }

                if (services.getDelivery() == 1) {
                    AddressSubType addressSubType = findAddressSubType("DELIVERY", addressSubTypeList);
                    if (addressSubType != null)
                        serviceModeList.add(addressSubType);
                }
            }
        }
        return serviceModeList;
    }

    /**
     * For each child category, increments productCount on every parent whose id equals the child's
     * parentId; parents with a null count stay null. For example, two children of category 5 raise
     * its count from 0 to 2. The counted list is set on the model, and the model is posted with
     * postValue because this runs on io.
     */
    public static void countCategoryProducts(List categories, List suffix, CategoryAndTagModel model, MutableLiveResult createCategorySubject) throws Exception {
        for (int i = 0; i < categories.size(); i++) {
            for (int j = 0; j < suffix.size(); j++) {
                if (((CategoryModel) categories.get(i)).getParentId() == ((CategoryModel) suffix.get(j)).getId()) {
                    if (((CategoryModel) suffix.get(j)).getProductCount() != null)
                        ((CategoryModel) suffix.get(j)).setProductCount(((CategoryModel) suffix.get(j)).getProductCount() + 1);
                }
            }
        }
        model.setCategoryModels(suffix);
        createCategorySubject.postValue(model);
    }

    /**
     * Synchronized like mergeProductPrices. Each hit is priced by ProductMenuMapper, given its
     * first category as catId and given its service modes, then passed through ProductListBuilder
     * with no child lists and no prices. If the builder returns null, the unbuilt items are used
     * instead.
     */
    public final synchronized void processSearchResult(Result<SearchResponse> result, EventLiveData<Event<SearchResponse>> liveData, List<MenuPriceModel> priceList) {

        if (result != null && result.getData() != null && result.getData().getmProductList() != null && result.getData().getmProductList().size() > 0) {
            List<HomeWidgetItem> productList = new ArrayList<>();
            List<ProductDbDto> productDbDtoList = result.getData().getmProductList();
            for (int i = 0; i < productDbDtoList.size(); i++) {
                ProductMenuMapper.getInstance().mapProduct(productDbDtoList.get(i), priceList);
                HomeWidgetItem item = new HomeWidgetItem();
                productDbDtoList.get(i).setCatId(productDbDtoList.get(i).getCategories().get(0));
                item.setProduct(productDbDtoList.get(i));
                productDbDtoList.get(i).setmServiceModeList(getServiceModes(productDbDtoList.get(i).getServices()));
                productList.add(item);
            }

            List<HomeWidgetItem> products = new ProductListBuilder()
                    .build(productList, getFavouriteIds(), emptyIdSet(), collectDaySlotIds(productList)
                            , new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null);

            if (products != null) {
                result.getData().setmProductUiDtos(products);
            } else {
                result.getData().setmProductUiDtos(productList);
            }

            liveData.postValue(new Event<>(result.getData()));
        } else if (result != null && result.getData() != null) {
            liveData.postValue(new Event<>(result.getData()));
        }
    }

    /**
     * A copy of the repository's current favourite ids; empty while the live data holds no value.
     */
    public final HashSet<Integer> getFavouriteIds() {
        HashSet<Integer> favouriteIds = new HashSet<>();
        List<Integer> ids = dataHub.getCartRepository().getFavouriteIdsLiveData().getValue();

        if (ids != null && ids.size() > 0)
            favouriteIds.addAll(ids);
        return favouriteIds;
    }

    /**
     * Rebuilds a cached category list. Items typed SUB_CATEGORY are sorted into the three child
     * lists by the same day-slot and service-mode rules as processCategoryProducts; other items
     * get their service modes refreshed, and null items are skipped. A null or empty cached list
     * is returned as it is.
     */
    public List<HomeWidgetItem> getCategoryProducts(int menuTempId) {
        List<HomeWidgetItem> subCategories = new ArrayList<>();
        List<HomeWidgetItem> tempSubCategories = new ArrayList<>();
        List<HomeWidgetItem> othersSubCategories = new ArrayList<>();
        List<HomeWidgetItem> productList = dataHub.getCartRepository().getCategoryProducts(menuTempId);

        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                if (productList.get(i) != null && productList.get(i).getProduct() != null) {

                    if (productList.get(i).getProduct().getTypeId().equalsIgnoreCase("SUB_CATEGORY")) {

                        if (productList.get(i).getProduct().getAvailableDaySlot() != null) {

                            if (productList.get(i).getProduct().getAvailableDaySlot().isDaySlotsNull() || isWithinDaySlot(productList.get(i).getProduct().getAvailableDaySlot())) {
                                if (getServiceModes(productList.get(i).getProduct().getServices()) != null && getServiceModes(productList.get(i).getProduct().getServices()).size() != 0)
                                    tempSubCategories.add(productList.get(i));
                                else
                                    subCategories.add(productList.get(i));
                            } else {
                                othersSubCategories.add(productList.get(i));
                            }
                        } else {
                            subCategories.add(productList.get(i));
                        }
                    } else {
                        productList.get(i).getProduct().setmServiceModeList(getServiceModes(productList.get(i).getProduct().getServices()));
                    }
                }
            }

            return new ProductListBuilder()
                    .build(productList, getFavouriteIds(), new HashSet<>(), collectDaySlotIds(productList)
                            , subCategories, tempSubCategories, othersSubCategories, null);
        }

        return productList;
    }

    /**
     * Returns a list only when the product is not offered for the current service type, meaning
     * its flag for that type is 0; the list then holds the enabled modes it is offered in. For
     * example, under DELIVERY, a product with delivery 0 and store 1 gives [STORE sub-type], and
     * one with delivery 1 gives null. Null services or an empty service type also give null.
     */
    public List<AddressSubType> getServiceModes(ProductServices services) {
        List<AddressSubType> serviceModeList = null;
        if (services != null) {
            String addressType = getCurrentServiceType();
            switch (addressType) {
                case "STORE":
                    if (services.getStore() == 0)
                        serviceModeList = buildServiceModeList(services);
                    break;
                case "DELIVERY":
                    if (services.getDelivery() == 0)
                        serviceModeList = buildServiceModeList(services);
                    break;
                case "CARHOP":
                    if (services.getCarhop() == 0)
                        serviceModeList = buildServiceModeList(services);
                    break;
                case "DINEIN":
                    if (services.getDinein() == 0)
                        serviceModeList = buildServiceModeList(services);
                    break;
            }
        }
        return serviceModeList;
    }

    /**
     * Asks AppUtils for the day entries of today in the store's time zone. Returns true at the
     * first entry whose from and to are both non-empty and bracket the current time; no entries,
     * or none that match, give false.
     */
    public final boolean isWithinDaySlot(DaySlots daySlots) {
        List<Day> days = AppUtils.getAvailableDays(TimeSlotUtils.getCurrentDay(dataHub.getPrefManager().getTimeZone()), daySlots);
        if (days != null && days.size() > 0) {
            for (int i = 0; i < days.size(); i++) {
                Day day = days.get(i);
                if (day != null && !TextUtils.isEmpty(day.getFrom()) && !TextUtils.isEmpty(day.getTo())
                        && TimeSlotUtils.isCurrentTimeBetween(day.getFrom(), day.getTo(), dataHub.getPrefManager().getTimeZone())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * updateCartQuantity calls this when the quantity falls to zero or below. It clears the
     * add-in-progress flag, logs the removal, stamps the menu and cart times, then on io deletes
     * the product's cart rows and only afterwards posts the current cart id.
     */
    public void addToCart(ProductDbDto productDbDto, SelectedProduct selectedProduct, String defaultImg) {
        AddToCartView.isAddInProgress = false;
        AnalyticsEvents.logRemoveFromCart(productDbDto, selectedProduct, dataHub.getCartRepository().getCurrentStoreKey(), defaultImg);
        OrderAnalytics.trackRemoveFromCart(productDbDto, selectedProduct, productDbDto.getId(), productDbDto.getCatId(), dataHub.getCartRepository().getCurrentStoreKey());
        dataHub.getPrefManager().setMenuUpdatedAt(dataHub.getCartRepository().getSyncTime());
        PrefManager.getInstance().setCartUpdatedAt(System.currentTimeMillis());

        Completable.fromAction(() -> deleteCartItem(productDbDto))
                .andThen(Completable.fromAction(() -> updateCartCount()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onCartItemDeleteSuccess(), AppUtils::handleError);
    }

    /**
     * Deletes the cart rows the DAO matches to the product's id.
     */
    public final void deleteCartItem(ProductDbDto productDbDto) throws Exception {
        dataHub.getDatabaseHolder().getDatabase().getCartDao().deleteById(productDbDto.getId());
    }

    /**
     * Posts the DAO's current cart id to the cart-store live data. In addToCart it runs after the
     * delete, so observers see the cart as it is after removal.
     */
    public final void updateCartCount() throws Exception {
        String cartId = dataHub.getDatabaseHolder().getDatabase().getCartDao().getCurrentCartId();
        dataHub.getCartRepository().getCartStoreLiveData().postValue(cartId);
    }

    /**
     * Synchronized. A quantity of zero or less goes to addToCart, which removes the product's
     * rows. Otherwise the update is priced with specialPrice when it is positive, else with
     * response; for example, 2.5 and 2.0 price the line at 2.0. It is then written through the
     * table-less or the table-backed path, depending on whether cartTable is null.
     */
    public synchronized void updateCartQuantity(float response, float specialPrice, ProductDbDto productDbDto, QuantityChange quantityChange, SelectedProduct selectedProduct, CartTable cartTable, String defaultImg) {
        ProductAnalytics.trackCartUpdate();
        dataHub.getPrefManager().setMenuUpdatedAt(dataHub.getCartRepository().getSyncTime());
        PrefManager.getInstance().setCartUpdatedAt(System.currentTimeMillis());

        AnalyticsEvents.logQuantityChange(productDbDto, null, dataHub.getCartRepository().getCurrentStoreKey(), "MenuListing", defaultImg, "manual", response);
        Analytics.INSTANCE.trackProductChange(null, productDbDto, null, dataHub.getPrefManager().getCurrency(), productDbDto.getQty(), "menu");

        if (quantityChange.getQuantity() <= 0)
            addToCart(productDbDto, selectedProduct, defaultImg);
        else {
            Analytics.INSTANCE.trackProductChange(null, productDbDto, selectedProduct, dataHub.getCartRepository().getCurrentStoreKey(), quantityChange.getQuantity(), "menu");
            CartItemUpdate cartItemUpdate = CartItemUpdate.create(selectedProduct);
            float price = response;
            if (specialPrice > 0.0)
                price = specialPrice;
            cartItemUpdate.applyPricing(productDbDto, selectedProduct, price, null);
            cartItemUpdate.applyQuantity(productDbDto, selectedProduct);
            updateCartItemState(cartItemUpdate);
            if (cartTable == null) {
                updateCartItemStateNoTable(cartItemUpdate);
            } else {
                updateCartItemStateWithTable(cartItemUpdate, cartTable);
            }
        }
    }

    /**
     * Writes nothing for an empty list.
     */
    public final void saveCartItems(List cartTables) throws Exception {
        if (cartTables.size() > 0)
            dataHub.getDatabaseHolder().getDatabase().getCartItemDao().insertAll(cartTables);
    }

    public void logProductAdded(ProductDbDto productDbDto, SelectedProduct selectedProduct, String defaultImg, String itemId, int position) {
        AnalyticsEvents.logProductAdded(productDbDto, selectedProduct, dataHub.getCartRepository().getCurrentStoreKey(), defaultImg, itemId, position);
    }

    public void logProductCustomized(ProductDbDto productDbDto, BundleConfigParams bundleConfigParams, String defaultImg, String itemId, int position) {
        AnalyticsEvents.logProductCustomized(productDbDto, bundleConfigParams, dataHub.getCartRepository().getCurrentStoreKey(), defaultImg, itemId, position);
    }

    /**
     * The logged price is the bundle config's price when one is attached. Otherwise it is the
     * special price when that is positive and below the final price, else the final price. For
     * example, final 3.0 and special 2.5 log 2.5, while special 0 logs 3.0.
     */
    public void logProductView(HomeWidgetItem product) {
        float price;
        if (product.getBundleConfig() == null) {
            if (product.getProduct().getSpecialPrice() > 0 && product.getProduct().getFinalPrice() > product.getProduct().getSpecialPrice()) {
                price = product.getProduct().getSpecialPrice();
            } else {
                price = product.getProduct().getFinalPrice();
            }
        } else {
            price = product.getBundleConfig().getPriceInfo().getPrice();
        }
        AnalyticsEvents.logProductView(product.getProduct(), product.getBundleConfig(), dataHub.getCartRepository().getCurrentStoreKey());

        OrderAnalytics.trackProductView(product.getProduct().getName(), product.getProduct().getId(), product.getProduct().getCatId(), price, dataHub.getCartRepository().getCurrentStoreKey());
    }

    public void logProductDetail(ProductDbDto productDbDto, SelectedProduct selectedProduct, String position, String quantity) {
        AnalyticsEvents.logProductDetail(productDbDto, selectedProduct, position, quantity);
        OrderAnalytics.trackProductDetail(productDbDto, selectedProduct, position);
        Analytics.INSTANCE.trackProductDetail(productDbDto, selectedProduct);
    }

    public void trackProductAction(String action, ProductDbDto productDbDto) {
        AnalyticsEvents.logProductAction(action);
        Analytics.INSTANCE.trackProductAction(action, productDbDto);
    }

    /**
     * Returns SOCIAL when the stored user has a non-empty medium, and OTP otherwise, including
     * when no user is stored.
     */
    public String getLoginType() {
        return (dataHub.getPrefManager().getUserModel() != null && !StringUtils.isEmpty(dataHub.getPrefManager().getUserModel().getMedium())) ? "SOCIAL" : "OTP";
    }

    public void initOnboarding() {
        // The logout call's result handler deletes the user's data whatever the result. The logout
        // analytics event is sent as soon as the call starts, not when it finishes.
        onBoardingADPRepo.logout(result -> onLogoutResult(result));

        OrderAnalytics.trackLogout();
    }

    public final void onLogoutResult(Result result) {
        deleteUserData();
    }

    /**
     * saveProductToDb runs on io; failures are only logged.
     */
    public void saveProductData(HomeWidgetItem productParams, boolean dontAsk) {
        Completable.fromAction(() -> saveProductToDb(productParams, dontAsk))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onSaveProductSuccess(), e -> onSaveProductError(e));
    }

    /**
     * Upper-cased like the country written on addresses and cache rows, so queries by country
     * match those rows.
     */
    @Override
    public String getCountry() {
        return dataHub.getPrefManager().getCountryIdOrDefault().toUpperCase();
    }

    @Override
    public String getChannel() {
        return "hrdapp";
    }

    /**
     * Hands the event to the preference manager, which keeps it as its event source.
     */
    public void observeSelectedStore(EventLiveData<Event<String>> event) {
        dataHub.getPrefManager().setEventSource(event);
    }

    /**
     * Writes each selected link as an "ID: n Product_Qty: m, " chunk, in the HashMap's iteration
     * order, then appends the count. For example, link 7 with quantity 2 and an unselected link 9
     * give "ID: 7 Product_Qty: 2, 1". A null map gives null, and an empty map gives "0".
     */
    public final String buildProductLinksSummary(HashMap<Integer, ProductLinks> productLinks) {
        StringBuilder addOnText = new StringBuilder();
        int addOnCount = 0;

        if (productLinks != null) {
            for (Map.Entry<Integer, ProductLinks> entry : productLinks.entrySet()) {
                ProductLinks productLink = entry.getValue();
                if (productLink != null && productLink.getSelected() == 1) {
                    addOnText.append(String.format(Locale.ENGLISH, "ID: %d Product_Qty: %d, ", productLink.getId(), productLink.getSelectionQty()));
                    addOnCount++;
                }
            }
            addOnText.append(addOnCount);
        } else {
            return null;
        }

        return addOnText.toString();
    }

    /**
     * Works only for a selected product in selection mode 1. A bundle lists the selected links of
     * its add-on options; a bundle_group lists those of each item's add-on options. The chunk
     * format matches buildProductLinksSummary but without the count, and when nothing is found the
     * result is null.
     */
    public final String buildBundleSummary(SelectedProduct selectedProduct) {
        StringBuilder addOnText = new StringBuilder();
        if (selectedProduct != null && selectedProduct.getSelectionMode() == 1 && selectedProduct.getProduct() != null) {

            if (selectedProduct.getProduct().getProductType().equals("bundle")) {

                for (BundleProductOptions bop : selectedProduct.getProduct().getBundleOptions()) {
                    if (bop.getIsAddon() == 1) {

                        for (ProductLinks productLink : bop.getProductLinksList()) {
                            if (productLink.getSelected() == 1) {
                                addOnText.append(String.format(Locale.ENGLISH, "ID: %d Product_Qty: %d, ", productLink.getId(), productLink.getSelectionQty()));
                            }
                        }
                    }
                }
            } else if (selectedProduct.getProduct().getProductType().equals("bundle_group")) {

                for (Item item : selectedProduct.getProduct().getBundleItems()) {
                    for (BundleProductOptions bop : item.getBundleProductOptions()) {
                        if (bop.getIsAddon() == 1) {

                            for (ProductLinks productLink : bop.getProductLinksList()) {
                                if (productLink.getSelected() == 1) {
                                    addOnText.append(String.format(Locale.ENGLISH, "ID: %d Product_Qty: %d, ", productLink.getId(), productLink.getSelectionQty()));
                                }
                            }
                        }
                    }
                }
            }
        }

        return addOnText.length() > 0 ? addOnText.toString() : null;
    }

    public final void saveProductToDb(HomeWidgetItem options, boolean dontAsk) throws Exception {

        // Makes two lookups, one by the product's primary key and one by product id. A row found
        // by product id gets its dont-ask flag updated first; then the primary-key row is updated
        // too, or a new row is inserted when there is none.
        ProductCacheEntity cacheEntity = dataHub.getDatabaseHolder().getDatabase().getCustomizationDao().getByKey(getPrimaryKey(options.getProduct()));
        ProductCacheEntity productCacheEntity = dataHub.getDatabaseHolder().getDatabase().getCustomizationDao().getByProductId(options.getProduct().getId());

        if (productCacheEntity != null) {
            dataHub.getDatabaseHolder().getDatabase().getCustomizationDao().updateDontAsk(productCacheEntity.getKey(), dontAsk);
        }

        if (cacheEntity == null) {
            ProductCacheEntity productCacheEntity1 = new ProductCacheEntity();
            productCacheEntity1.setProductId(options.getProduct().getId());
            productCacheEntity1.setCatId(options.getProduct().getCatId());
            productCacheEntity1.setMenuKey(options.getProduct().getMenuKey());
            // The add-on flag needs both options present and reporting add-ons.
            productCacheEntity1.setHasAddons(options.getOptions() != null && options.getOptions().hasAddons());
            productCacheEntity1.setDontAsk(dontAsk);
            productCacheEntity1.setMenuId(dataHub.getPrefManager().getMenuId());
            productCacheEntity1.setMenuTempId(dataHub.getPrefManager().getMenuTempId());
            productCacheEntity1.setHidden(0);
            productCacheEntity1.setEnabled(false);
            productCacheEntity1.setCountry(dataHub.getPrefManager().getCountryIdOrDefault().toUpperCase());
            productCacheEntity1.setTypeId(options.getProduct().getTypeId());
            // The cluster, language, menu ids and country tie the row to the current session's
            // menu; touch() is called just before the insert.
            productCacheEntity1.setCluster(getCluster());
            productCacheEntity1.setLanguage(dataHub.getPrefManager().getLocaleString());
            productCacheEntity1.touch();

            dataHub.getDatabaseHolder().getDatabase().getCustomizationDao().insert(productCacheEntity1);
        } else {
            cacheEntity.setDontAsk(dontAsk);
            dataHub.getDatabaseHolder().getDatabase().getCustomizationDao().updateDontAskByKey(getPrimaryKey(options.getProduct()), dontAsk);
        }
    }

    /**
     * The item id is logged as the action name, along with the product and bundle summaries.
     */
    public void logAddToCartEvent(String itemId, ProductDbDto productDbDto, SelectedProduct selectedProduct) {
        AnalyticsEvents.logAddOnAction(itemId, formatProductInfo(productDbDto), buildBundleSummary(selectedProduct));
    }

    public void logAddOnSelection(HashMap<Integer, ProductLinks> productLinks, ProductDbDto productDbDto) {
        // The action is logged as Done when a link map is given and as Proceed without one; in the
        // Proceed case the summary is null.
        AnalyticsEvents.logAddOnAction(productLinks != null ? "Done" : "Proceed", formatProductInfo(productDbDto), buildProductLinksSummary(productLinks));
        OrderAnalytics.trackAddOnAction(productDbDto, (productLinks != null ? "Done" : "Proceed"));
    }

    // ---- what MenuViewModel asks of the menu's repository ----

    private HomeRepository homeRepository;
    /**
     * Changed with setValue by saveCartValidation and resetCheckout. getTotalLiveData replaces the
     * subtotal with this validation's TOTAL amount.
     */
    private final MutableLiveData<CartValidationResModel> cartValidation = new MutableLiveData<>();
    /**
     * Fired by setOrderStatus; its payload is a new, empty SearchTerm, so the event itself is the
     * signal.
     */
    private final EventLiveData<Event<SearchTerm>> orderStatusEvent = new EventLiveData<>();
    /**
     * Holds the status text per list position; setOrderStatus writes it and deleteAllOrderRecords
     * clears it.
     */
    private final HashMap<Integer, String> orderStatuses = new HashMap<>();
    /**
     * Menu selection state, written by the setters below and reset to 0 by clearSessionState;
     * getSelectedPosition returns selectedTab.
     */
    private int selectedCategoryId;
    private int selectedProductId;
    private int selectedTagId;
    private int selectedTab;
    private int selectedStoreId;
    /**
     * Held between postSelectedAddress or setPendingQuantity and clearPendingState.
     */
    private int pendingQuantity;
    private ProductDbDto pendingProduct;
    private CustomizationDetail pendingCustomization;

    /** The home screen's repository: it loads the menu and price configs and keeps the place ordered for. */
    private HomeRepository home() {
        // Created on first use and reused afterwards, so its state lives as long as this
        // repository.
        if (homeRepository == null) {
            homeRepository = new HomeRepository(dataHub);
        }
        return homeRepository;
    }

    /**
     * The cart repository is fetched from dataHub on every call rather than kept in a field.
     */
    private CartSession cart() {
        return dataHub.getCartRepository();
    }

    /**
     * These config calls pass straight through to the lazily created HomeRepository.
     */
    public PriceConfigModel getMenuConfigApi() {
        return home().getMenuConfigApi();
    }

    public void saveMenuConfigApi(PriceConfigModel priceConfigModel) {
        home().saveMenuConfigApi(priceConfigModel);
    }

    public boolean isValidPriceConfig(PriceConfigModel priceConfigModel) {
        return home().isValidPriceConfig(priceConfigModel);
    }

    public boolean isMenuConfigChanged(PriceConfigModel priceConfigModel) {
        return home().isMenuConfigChanged(priceConfigModel);
    }

    public String getMenuConfigId() {
        return home().getMenuConfigId();
    }

    /** The order type prices are asked for ("DELIVERY", "PICKUP", "CARHOP", "DINEIN"). */
    public String getOrderType(SavedAddress savedAddress) {
        return home().getOrderType(savedAddress);
    }

    /** Loads the selected country's config again. */
    public void hitConfigAPI() {
        home().changeCountryInPreference();
    }

    public String getDefaultPickupScreenType() {
        return home().getDefaultPickupScreenType();
    }

    public void saveDeliveryAddress(Address address) {
        home().saveDeliveryAddress(address);
    }

    public void savePickupAddress(Store store) {
        home().savePickupAddress(store);
    }

    /**
     * Each availability check asks HomeRepository whether that address type is visible in the
     * config.
     */
    public boolean isDeliveryEnabled() {
        return home().isAddressTypeVisible("DELIVERY");
    }

    public boolean isDineInAvailable() {
        return home().isAddressTypeVisible("DINEIN");
    }

    /** Whether the config offers picking the order up at the store. */
    public boolean isSelfServiceEnabled() {
        return home().isAddressTypeVisible("STORE");
    }

    /**
     * Alias of isCarhopAddress, which needs a store sub-type of exactly CARHOP.
     */
    public boolean isCarhopSelected() {
        return isCarhopAddress();
    }

    public boolean hasCheckoutAccess() {
        return canOrderNow();
    }

    // ---- the cart: its live figures ----

    /** The cart's subtotal: each line's unit price times its quantity; null for an empty cart. */
    public LiveData<Float> getSubtotalLiveData() {
        // Reaches the database through dataHub.getDatabase(); it uses the same DAO query as
        // getCartTotalLiveData.
        return dataHub.getDatabase().getCartDao().getTotalLive();
    }

    /**
     * The cart's total: its subtotal, until the back end's check of the cart (saveCartValidation)
     * names the total to pay; the next change of the cart brings it back to the subtotal.
     */
    public LiveData<Float> getTotalLiveData() {
        // Builds a new mediator on every call, so each caller gets its own; its sources are
        // observed only while the mediator itself is observed.
        MediatorLiveData<Float> total = new MediatorLiveData<>();
        total.addSource(getSubtotalLiveData(), total::setValue);
        // With several TOTAL amounts, the last one wins. A validation without amounts, or the null
        // set by resetCheckout, leaves the current value unchanged.
        total.addSource(cartValidation, validation -> {
            if (validation != null && validation.getAmounts() != null) {
                for (Amount amount : validation.getAmounts()) {
                    if ("TOTAL".equalsIgnoreCase(amount.getType())) {
                        total.setValue(amount.getAmount());
                    }
                }
            }
        });
        return total;
    }

    /** The number of lines in the cart. */
    public LiveData<Integer> getCartCountLiveData() {
        return dataHub.getDatabase().getCartDao().getCountLive();
    }

    /** The back end's last check of the cart (its coupon and amounts), or null. */
    public LiveData<CartValidationResModel> getCartValidation() {
        return cartValidation;
    }

    public void saveCartValidation(CartValidationResModel validation) {
        // The free items granted by the check are counted into the cart's extra item count, 0 when
        // none are listed. This happens before the validation is published, so observers of the
        // validation see the count already set.
        cart().setExtraItemCount(validation.getFreeItems() == null || validation.getFreeItems().getEnFreeItemDbDtoList() == null
                ? 0 : validation.getFreeItems().getEnFreeItemDbDtoList().size());
        cartValidation.setValue(validation);
    }

    /** Forgets the last check of the cart and the free items it gave. */
    public void resetCheckout() {
        cart().setExtraItemCount(0);
        cartValidation.setValue(null);
    }

    public void refreshCartState() {
        // Stamps now as the last cart update and clears the refresh-needed flag.
        setLastCartUpdate(System.currentTimeMillis());
        setCartRefreshNeeded(false);
    }

    public void saveTimestamp(long timestamp) {
        setLastCartUpdate(timestamp);
    }

    public void setRefreshPending(boolean pending) {
        setCartRefreshNeeded(pending);
    }

    // ---- the cart: its changes ----

    /** The unit price of the product as customised: its price (a lower special price wins) and the chosen add-ons. */
    private float unitPrice(ProductDbDto product, CustomizationUiDto customization) {
        // For example, final 5.0 and special 4.0, plus one selected link with quantity 2 at 0.5,
        // give 4.0 + 1.0 = 5.0. A special price of 0, or one at or above the final price, is
        // ignored. Unselected links and options without links add nothing.
        float price = product.getSpecialPrice() > 0 && product.getSpecialPrice() < product.getFinalPrice()
                ? product.getSpecialPrice() : product.getFinalPrice();
        if (customization != null && customization.getBundleOptions() != null) {
            for (BundleProductOptions option : customization.getBundleOptions()) {
                if (option.getProductLinksList() != null) {
                    for (ProductLinks link : option.getProductLinksList()) {
                        if (link.getSelected() == 1) {
                            price += link.getSelectionQty() * link.getPrice();
                        }
                    }
                }
            }
        }
        return price;
    }

    /** The product's choices as a customisation (its type, options and items). */
    private CustomizationUiDto customizationOf(ProductDbDto product) {
        CustomizationUiDto customization = new CustomizationUiDto();
        customization.setTypeId(product.getTypeId());
        customization.setBundleOptions(product.getBundleProductOptions());
        customization.setConfigurableOptions(product.getConfigurableProductOptions());
        customization.setItems(product.getItemsList());
        customization.setSelectedItem(product.getSelectedItem());
        return customization;
    }

    /** What every change of the cart notes: the store the cart is filled at, the order note and the product's image. */
    private void noteChange(ProductDbDto product, String orderNote) {
        // Only a change made while no cart store is recorded sets the store; later changes keep it
        // even if the current store differs.
        if (StringUtils.isEmpty(dataHub.getPrefManager().getCartStoreId())) {
            dataHub.getPrefManager().setCartStoreId(getCurrentStoreId());
        }
        if (!StringUtils.isEmpty(orderNote)) {
            setOrderNote(orderNote);
        }
        // postValue lets this run from any thread.
        cart().getLastAddedImage().postValue(product.getImage());
    }

    /** Changes the quantity of the product's line with the customisation by delta; a line left with none goes. */
    private void changeLine(ProductDbDto product, CustomizationUiDto customization, int delta, String orderNote) {
        // The update starts as the delta for a new line, and updateCartItemState sees it in that
        // form before the database is read.
        CartItemUpdate update = CartItemUpdate.create(customization);
        update.applyPricing(product, null, unitPrice(product, customization), null);
        update.setQuantity(delta);
        noteChange(product, orderNote);
        updateCartItemState(update);
        // Inside writeCart, a matching row turns the update into an edit of that row: its id is
        // taken and the quantity becomes the row's plus delta. For example, a row of 2 with delta
        // -1 is saved as 1, and a row of 1 with delta -1 reaches 0 and is deleted. With no row and
        // delta -1, the quantity is -1 and the id 0, so nothing is written.
        writeCart(() -> {
            for (CartTable row : database().getCartDao().getAll()) {
                if (update.isLineOf(row)) {
                    update.setId(row.getId());
                    update.setQuantity(row.getQuantity() + delta);
                }
            }
            if (update.getQuantity() > 0) {
                database().getCartItemDao().insertAll(Collections.singletonList(update));
            } else if (update.getId() != 0) {
                database().getCartDao().deleteLine(update.getId());
            }
            // Cleared after the write, whichever branch ran.
            AddToCartView.isAddInProgress = false;
        });
    }

    /** Adds the product as customised (in the detail's quantity, 1 when it names none) to the cart. */
    public void addCartItem(ProductDbDto product, CustomizationDetail detail, String orderNote, String timeSlot, int addType) {
        // For example, a detail quantity of 3 adds 3, while a null detail or a quantity of 0 adds
        // 1.
        int quantity = detail == null || detail.getQuantity() <= 0 ? 1 : detail.getQuantity();
        changeLine(product, detail == null ? null : detail.getCustomization(), quantity, orderNote);
        AnalyticsEvents.logCartEvent("AddToCart", product, quantity);
    }

    /** Adds the product with the add-ons chosen in the links (by id) to the cart, in the quantity of the change. */
    public void addCustomizedItem(float productTotal, float totalAmount, ProductDbDto product, QuantityChange quantityChange, BundleConfigParams customizationInfo, List<CartTable> cartItems, HashMap<Integer, ProductLinks> quantityMap, int position, float addOnPrice, int source, String orderNote) {
        // The link choices are written into the product's own options first, so that
        // customizationOf and unitPrice see them.
        applyProductLinks(quantityMap, product);
        changeLine(product, customizationOf(product), quantityChange.getQuantity(), orderNote);
    }

    /** Adds one of the plain product to the cart (or, with add false, takes one away). */
    public void addProductToCart(boolean add, ProductDbDto product) {
        changeLine(product, null, add ? 1 : -1, null);
    }

    /**
     * Sets the quantity of the product's line (the existing row, or the line of its customisation);
     * an existing row given a customisation (its product screen's edit) takes it and its price, and
     * keeps its quantity.
     */
    public void updateCartItem(float productTotal, float totalAmount, ProductDbDto product, QuantityChange quantityChange, CustomizationDetail detail, CartTable existingItem, String orderNote) {
        CustomizationUiDto customization = detail == null ? null : detail.getCustomization();
        // keepsLine means an existing row with no new customisation. That row keeps its stored
        // price and customisation and takes the new quantity; for example, a row at 3.0 x2 changed
        // to 5 becomes 3.0 x5. Given a customisation, the row is repriced by unitPrice and keeps
        // its 2.
        boolean keepsLine = existingItem != null && customization == null;
        CartItemUpdate update = CartItemUpdate.create(customization);
        update.applyPricing(product, null, keepsLine ? existingItem.getPrice() : unitPrice(product, customization), null);
        // an edit on the product screen changes the line's choices, not how many of it there are
        update.setQuantity(existingItem != null && !keepsLine ? existingItem.getQuantity() : quantityChange.getQuantity());
        noteChange(product, orderNote);
        updateCartItemState(update);
        if (existingItem == null) {
            updateCartItemStateNoTable(update);
        } else {
            if (keepsLine) {
                update.setCustomization(existingItem.getCustomization());
            }
            updateCartItemStateWithTable(update, existingItem);
        }
    }

    /** Takes the product's line with the customisation out of the cart (every line of the product when there is none). */
    public void removeCartItem(ProductDbDto product, CustomizationDetail detail, String orderNote) {
        CartItemUpdate line = CartItemUpdate.create(detail == null ? null : detail.getCustomization());
        line.setProductId(product.getId());
        // The cart's update time is stamped before the delete, which restarts the 24-hour window
        // that clearCartIfExpired checks.
        dataHub.getPrefManager().setCartUpdatedAt(System.currentTimeMillis());
        writeCart(() -> {
            for (CartTable row : database().getCartDao().getAll()) {
                // Without a detail, every row of the product goes; with one, only the rows that
                // isLineOf matches are deleted.
                if (detail == null ? row.getProductId() == product.getId() : line.isLineOf(row)) {
                    database().getCartDao().deleteLine(row.getId());
                }
            }
        });
    }

    /** Marks the product's options chosen as the links (by id) say. */
    public void applyProductLinks(HashMap<Integer, ProductLinks> productLinks, ProductDbDto product) {
        // Links missing from the map keep their state, and with no map or no options nothing
        // changes. For example, the map {7: selected, quantity 2} marks link 7 chosen with 2 and
        // leaves link 9 alone.
        if (productLinks == null || product.getBundleProductOptions() == null) {
            return;
        }
        for (BundleProductOptions option : product.getBundleProductOptions()) {
            if (option.getProductLinksList() != null) {
                for (ProductLinks link : option.getProductLinksList()) {
                    ProductLinks chosen = productLinks.get(link.getId());
                    if (chosen != null) {
                        link.setSelected(chosen.getSelected());
                        link.setSelectionQty(chosen.getSelectionQty());
                    }
                }
            }
        }
    }

    /** Saves the customisation the user chose for the product (in t_customization). */
    public void updateCustomization(ProductDbDto product, BundleConfigParams customizationInfo, String orderNote, String timeSlot, int position) {
        // Wraps the product and config as a display item and saves it through saveProductData with
        // dont-ask false; a non-empty note is stored first.
        HomeWidgetItem item = new HomeWidgetItem();
        item.setProduct(product);
        item.setBundleConfig(customizationInfo);
        if (!StringUtils.isEmpty(orderNote)) {
            setOrderNote(orderNote);
        }
        saveProductData(item, false);
    }

    @Override
    public void saveConfigurableCustomization(HomeWidgetItem item) throws Exception {
        saveProductToDb(item, false);
    }

    /** The customisation saved for the product, as an event (the product as it is when none was saved). */
    public EventLiveData<Event<BundleConfigParams>> getCustomizationEvent(EventLiveData<Event<BundleConfigParams>> customizationEvent, ProductDbDto product) {
        // Built from the product's current options and update time; setValue needs the main
        // thread.
        customizationEvent.setValue(new Event<>(new BundleConfigParams(product.getUpdatedAt(), customizationOf(product))));
        return customizationEvent;
    }

    public void logCartEvent(String event, ProductDbDto product, CustomizationDetail detail) {
        // The quantity logged is the detail's, or the product's own qty when there is no detail.
        AnalyticsEvents.logCartEvent(event, product, detail == null ? product.getQty() : detail.getQuantity());
    }

    public void trackProductView(ProductDbDto product) {
        logProductImpression(product);
    }

    public void trackProductEvent(String eventName, ProductDbDto product) {
        trackProductAction(eventName, product);
    }

    // ---- the cart's store and order ----

    /** The store the cart was filled at ("" before the first item). */
    public String getCartStoreId() {
        return dataHub.getPrefManager().getCartStoreId();
    }

    /** The store ordered from now: the saved store, or the store of the saved delivery address ("" for none). */
    public String getCurrentStoreId() {
        // A store on the saved address wins over the delivery address's store id; either id is
        // turned into a string.
        SavedAddress savedAddress = getCurrentAddress();
        if (savedAddress != null && savedAddress.getStore() != null) {
            return String.valueOf(savedAddress.getStore().getStoreId());
        }
        if (savedAddress != null && savedAddress.getAddress() != null) {
            return String.valueOf(savedAddress.getAddress().getStoreId());
        }
        return "";
    }

    /** The service the cart is ordered for (DELIVERY, STORE, CARHOP, DINEIN). */
    public String getCartStoreName() {
        return getCurrentServiceType();
    }

    public String getStoreDisplayName() {
        return cart().getStoreName();
    }

    public String getSelectedStoreText() {
        return cart().getStoreName();
    }

    public String getOrderTypeName() {
        return getCurrentServiceType();
    }

    public String getOrderTypeCode() {
        return getOrderType(getCurrentAddress());
    }

    public String getCurrencySymbol() {
        return dataHub.getPrefManager().getCurrency();
    }

    public void saveDeliveryInfo(String brandRegion, String storeId, String serviceMode) {
        // Both this and saveStoreInfo pass mode or order type, then store id, then region to the
        // preference manager, although their parameter orders differ.
        dataHub.getPrefManager().saveStoreInfo(serviceMode, storeId, brandRegion);
    }

    public void saveStoreInfo(String orderType, String storeId, String brandRegion) {
        dataHub.getPrefManager().saveStoreInfo(orderType, storeId, brandRegion);
    }

    /** The order was placed: it is logged and the cart starts again. */
    public void saveOrderInfo(OrderInfo orderInfo) {
        logOrderPlaced(orderInfo);
        clearCartTable(false);
    }

    public void setOrderNote(String note) {
        dataHub.getPrefManager().setOrderNote(note);
    }

    public String getPromoCode() {
        return dataHub.getPrefManager().getCouponCode();
    }

    public void setPromoCode(String code) {
        dataHub.getPrefManager().setCouponCode(code);
    }

    public void clearPromoState() {
        dataHub.getPrefManager().setCouponCode(null);
    }

    /** The cart's message on coming back: the purge, review or welcome text (getCartMessage). */
    public void bindPopupMessages(EventLiveData<Event<String>> popupMessageEvent) {
        popupMessageEvent.setValue(new Event<>(getCartMessage()));
    }

    // ---- orders ----

    /** The signed-in user's orders that are still under way, counted once the list is observed. */
    public LiveData<Integer> getActiveOrderCount() {
        OrderRepo orderRepo = new OrderRepo(dataHub.getApiClient());
        return new MediatorLiveData<Integer>() {
            @Override
            protected void onActive() {
                super.onActive();
                // The history is fetched only on the first activation, while there is no value
                // yet; later activations keep the count they have. Each call to
                // getActiveOrderCount makes a fresh OrderRepo and mediator.
                if (getValue() == null) {
                    addSource(orderRepo.getOrderHistory(), result -> {
                        int active = 0;
                        if (result.getData() != null) {
                            for (OrderHistoryList order : result.getData()) {
                                OrderHistoryList.OrderStatus status = order.getStatus();
                                // Any status other than delivered, cancelled, failure or closed
                                // counts as under way, and orders with no status are not counted.
                                // For example, one delivered order, one with no status and two
                                // others give 2.
                                if (status != null && status != OrderHistoryList.OrderStatus.DELIVERED && status != OrderHistoryList.OrderStatus.CANCELED
                                        && status != OrderHistoryList.OrderStatus.FAILURE && status != OrderHistoryList.OrderStatus.CLOSED) {
                                    active++;
                                }
                            }
                        }
                        setValue(active);
                    });
                }
            }
        };
    }

    public EventLiveData<Event<SearchTerm>> getOrderStatusEvent() {
        return orderStatusEvent;
    }

    /** Notes the status of the order at the position of the list and tells the observers. */
    public void setOrderStatus(int position, String status) {
        // Keyed by list position, so a later status for the same position replaces the earlier
        // one.
        orderStatuses.put(position, status);
        orderStatusEvent.setValue(new Event<>(new SearchTerm()));
    }

    /** Forgets the order statuses noted and the order placed again. */
    public void deleteAllOrderRecords() {
        orderStatuses.clear();
        dataHub.getPrefManager().setReorder(null, null);
    }

    // ---- addresses ----

    /** The selected country's saved addresses, as one result. */
    public LiveData<Result<List<Address>>> getSavedAddresses() {
        // Each emission of the country's address query is wrapped in a Result; the country comes
        // from getCountry(), upper-cased.
        return Transformations.map(dataHub.getDatabase().getAddressDao().getByCountry(getCountry()), Result::new);
    }

    /** Tells the failures when the country has no saved address. */
    public void fetchAddresses(EventLiveData<Event<FailureResponse>> failures) {
        LiveData<Result<List<Address>>> addresses = getSavedAddresses();
        // Observes forever and removes itself on the first value, so only the first emission is
        // checked. Null data or an empty list fires an EMPTY_DATA failure; otherwise nothing is
        // sent.
        addresses.observeForever(new Observer<Result<List<Address>>>() {
            @Override
            public void onChanged(Result<List<Address>> result) {
                addresses.removeObserver(this);
                if (result.getData() == null || result.getData().isEmpty()) {
                    FailureResponse failure = new FailureResponse();
                    failure.setStatus(FailureResponse.Status.EMPTY_DATA);
                    failures.setValue(new Event<>(failure));
                }
            }
        });
    }

    /** Keeps the product, its customisation and note until the place to order for is picked. */
    public void postSelectedAddress(ProductDbDto product, CustomizationDetail customization, String orderNote, String timeSlot) {
        pendingProduct = product;
        pendingCustomization = customization;
        // The note is stored at once, even if the pending product is later cleared.
        setOrderNote(orderNote);
    }

    public void setPendingQuantity(int quantity) {
        pendingQuantity = quantity;
    }

    public void clearPendingState() {
        pendingProduct = null;
        pendingCustomization = null;
        pendingQuantity = 0;
    }

    // ---- the menu ----

    /** The visible categories (of every level). */
    public List<CategoryModel> filterCategories(List<CategoryModel> categories) {
        List<CategoryModel> visible = new ArrayList<>();
        // Keeps every item with isHidden 0 at any level, whereas filterTopLevelCategories also
        // requires parentId 0.
        for (CategoryModel category : categories) {
            if (category.getIsHidden() == 0) {
                visible.add(category);
            }
        }
        return visible;
    }

    /** The category put after the menu's: the favourite items. */
    public CategoryModel buildAppendedCategory() {
        return createFavouriteItemsCategory();
    }

    /** The category put last: the favourite orders. */
    public CategoryModel buildTrailingCategory() {
        return createFavouriteOrdersCategory();
    }

    /** The model with only its visible top-level categories and its tags in order. */
    public CategoryAndTagModel mapCategoryTags(CategoryAndTagModel model) {
        // The tags are sorted in place before the categories are filtered, and both steps change
        // the given model.
        sortTags(model.getTags());
        return filterTopLevelCategories(model);
    }

    /** Counts each top-level category's sub-categories and posts the model. */
    public void publishCategories(List<CategoryModel> categories, CategoryAndTagModel model, MutableLiveResult<CategoryAndTagModel> categoryTags) {
        processCategories(categories, model, categoryTags);
    }

    public void saveTags(List<TagDto> tags) {
        dataHub.getPrefManager().saveTags(tags);
    }

    /** Builds the category's product list with the prices and posts the category. */
    public void postCategoryPrices(EventLiveData<Event<CategoryModel>> categoryEvent, Result<CategoryModel> result, int categoryId, List<CategoryModel> categories, List<MenuPriceModel> prices) {
        loadCategoryWithChildren(categoryEvent, result, categoryId, categories, prices);
    }

    /** Builds the category's product list with the prices and keeps it. */
    public void cacheCategoryPrices(Result<CategoryModel> result, int categoryId, List<CategoryModel> categories, List<MenuPriceModel> prices) {
        loadCategoryProducts(result, categoryId, categories, prices);
    }

    public void postSearchResults(EventLiveData<Event<SearchResponse>> searchEvent, Result<SearchResponse> result, List<MenuPriceModel> prices) {
        searchProducts(searchEvent, result, prices);
    }

    public String joinSkus(List<Integer> skus) {
        // Copies the list first because joinIds deduplicates the list it is given in place; the
        // caller's list stays as it was.
        return joinIds(new ArrayList<>(skus));
    }

    public List<HomeWidgetItem> getItemsByCategory(int categoryId) {
        return cart().getCategoryProducts(categoryId);
    }

    public void setItemsForCategory(int categoryId, List<HomeWidgetItem> products) {
        cacheProducts(categoryId, products);
    }

    /** Keeps the items of the brand region and service mode as the menu's category 0. */
    public void saveItemList(List<HomeWidgetItem> items, String brandRegion, String mode) {
        // Keeps the cart's store id and takes only the given mode and brand region; the items are
        // cached under category 0.
        dataHub.getPrefManager().saveStoreInfo(mode, getCartStoreId(), brandRegion);
        cacheProducts(0, items);
    }

    public LiveData<List<MenuItemPrice>> getMenuItemsLiveData() {
        return cart().getMenuItems();
    }

    /**
     * The items with the quantity each is in the cart, leaving out those the menu list has as no
     * longer offered; posted once worked out off the main thread.
     */
    public void loadCartItems(EventLiveData<Event<List<HomeWidgetItem>>> result, List<HomeWidgetItem> items, HashMap<String, MenuItemPrice> menuList) {
        writeCart(() -> {
            List<CartTable> rows = database().getCartDao().getAll();
            List<HomeWidgetItem> shown = new ArrayList<>();
            for (HomeWidgetItem item : items) {
                // Items the menu list marks as unavailable are dropped, while items missing from
                // the menu list stay.
                MenuItemPrice price = menuList.get(MenuRepoBase.getProductAndParentId(item.getProduct()));
                if (price != null && !price.getProduct().isAvailable()) {
                    continue;
                }
                // The quantity sums every cart row of the product whatever its customisation; for
                // example, rows of 2 and 1 give 3. The item's product is changed in place.
                int quantity = 0;
                for (CartTable row : rows) {
                    if (row.getProductId() == item.getProduct().getId()) {
                        quantity += row.getQuantity();
                    }
                }
                item.getProduct().setQty(quantity);
                shown.add(item);
            }
            // postValue, because this runs inside writeCart's work off the main thread.
            result.postValue(new Event<>(shown));
        });
    }

    public void applyMenuSelection(MenuSelection selection) {
        // Only the category and tag are taken from the selection.
        selectedCategoryId = selection.getCategoryId();
        selectedTagId = selection.getTagId();
    }

    public void setSelectedCategory(int categoryId) {
        selectedCategoryId = categoryId;
    }

    public void setSelectedProduct(int productId) {
        selectedProductId = productId;
    }

    public void setSelectedTab(int position) {
        selectedTab = position;
    }

    public int getSelectedPosition() {
        return selectedTab;
    }

    public void setSelectedStoreId(int storeId) {
        selectedStoreId = storeId;
    }

    /** Makes the item the selected one (MenuViewModel resets it first when asked to). */
    public void selectItem(HomeWidgetItem item, boolean clear) {
        onProductSelected(item);
    }

    /** Clears what the item shows of an earlier pick: its quantity and customisation. */
    public void resetItem(HomeWidgetItem item) {
        item.setBundleConfig(null);
        if (item.getProduct() != null) {
            item.getProduct().setQty(0);
        }
    }

    /** Forgets what the user picked on the menu. */
    public void clearSessionState() {
        selectedCategoryId = 0;
        selectedProductId = 0;
        selectedTagId = 0;
        selectedTab = 0;
        selectedStoreId = 0;
        // The pending product state is cleared too, through clearPendingState.
        clearPendingState();
    }

    // ---- the user ----

    public void logout() {
        // Takes the same path as initOnboarding: the logout call is made, local data is deleted on
        // its result and the logout event is sent.
        initOnboarding();
    }

    /** Deletes the signed-in user's account at the back end, then the user's data here. */
    public void accountDeletion() {
        // Sends the stored access token. Local data is deleted only on a successful response; a
        // failure leaves everything in place and nothing reports back to the caller.
        dataHub.getApiClient().apiService.deleteAccount(dataHub.getPrefManager().getAccessToken())
                .enqueue(new com.sydevan.me.data.model.NetworkCallback<Void>() {
                    @Override
                    public void onResponse(Result<Void> result) {
                        if (result.isSuccessful()) {
                            deleteUserData();
                        }
                    }
                });
    }
}
