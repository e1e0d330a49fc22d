/*
 * Holds the state behind the menu, cart and checkout screens and forwards most actions to a
 * MenuRepo, kept as menuManager. The constructor wires the repository's subtotal, total,
 * last-added image, cart count, cart quantity and active order count into this class's own
 * mediator live data, so screens observe only this object. Product, category and search prices
 * need a price config: a valid cached one is used at once, otherwise one is fetched for the saved
 * store and then stored. The fetched menu data is then joined with its prices off the main thread.
 * Deal messages are computed on a background scheduler and posted on the main thread, while
 * checkout step and address checkout values come from the stored delivery address, region list and
 * the static activeOrderCount that every instance shares.
 */
package app.common;

import android.os.Handler;
import android.text.SpannableString;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import app.shared.ProductCacheEntry;

import com.sydevan.me.App;
import com.sydevan.me.data.model.categoryspecificcoupon.CategorySpecificDiscountSettings;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.AppUtils;
import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.CheckoutViewsModel;
import com.torlevex.api.model.QuantityChange;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.AddressCheckoutModel;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory;
import com.torlevex.api.model.dpod.MenuPriceModelListWithProducts;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.menu.CustomizationDetailRawInterface;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.model.order.UpdateOrderHistoryListItemStatusRequest;
import com.torlevex.api.model.promotions.CategoryCondition;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.search.SearchResponse;
import com.torlevex.api.repo.MenuADPRepo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public class MenuViewModel extends AmrConfig {

    /**
     * Static, so every instance reads the same count; observeOrderCount writes it through
     * setActiveOrderCount each time the repository emits, and it stays null until the first
     * emission.
     */
    public static Integer activeOrderCount;
    public static EventLiveData<Integer> activeOrderCountLiveData = new EventLiveData<>();
    /**
     * Null until loadCategoryAndTags succeeds; fetchPrices and prefetchCategoryPrices pass it to
     * the repository as it stands at that moment.
     */
    public List<CategoryModel> categories;
    /**
     * Replaced by a fresh instance on each loadCartItems call, so only the most recently returned
     * live data receives that load's result.
     */
    public EventLiveData<Event<List<HomeWidgetItem>>> pendingItemsResult;
    public final EventLiveData<CartAddResult> cartItemResult = new EventLiveData<>();
    public EventLiveData<CheckoutViewsModel> checkoutViews = new EventLiveData<>();
    public final MutableLiveResult<Event<Float>> subtotal = new MutableLiveResult<>();
    public final MutableLiveResult<Event<Float>> total = new MutableLiveResult<>();
    public final MutableLiveResult<Event<String>> stringEvent = new MutableLiveResult<>();
    public final MutableLiveResult<Event<Integer>> cartCountEvent = new MutableLiveResult<>();
    public final MutableLiveResult<Event<Integer>> cartQuantityEvent = new MutableLiveResult<>();
    public final MutableLiveResult<List<CustomizationDetail>> cartItemsList = new MutableLiveResult<>();
    public final MutableLiveResult<List<CustomizationItem>> customizationList = new MutableLiveResult<>();
    public final MutableLiveResult<List<Address>> addressList = new MutableLiveResult<>();
    public final MutableLiveResult<AddressCheckoutModel> addressCheckout = new MutableLiveResult<>();
    public final EventLiveData<Event<Integer>> checkoutStep = new EventLiveData<>();
    public final MutableLiveResult<Event<SearchTerm>> orderEvent = new MutableLiveResult<>();
    public final MutableLiveResult<Event<Result<OrderHistoryResponse>>> orderHistoryResponseEvent = new MutableLiveResult<>();
    public final CheckoutViewsModel checkoutViewsModel = new CheckoutViewsModel();
    public final EventLiveData<Event<Boolean>> progressEvent = new EventLiveData<>();
    public boolean enabled = true;
    public EventLiveData<Boolean> booleanState = new EventLiveData<>(false);
    public final EventLiveData<Event<BundleConfigParams>> customizationEvent = new EventLiveData<>();
    public final EventLiveData<Event<Pair<SpannableString, Boolean>>> discountMessageEvent = new EventLiveData<>();
    public final EventLiveData<Event<String>> popupMessageEvent = new EventLiveData<>();
    public EventLiveData<Event<Boolean>> configChangedEvent = new EventLiveData<>();
    /**
     * A second repository built on the same API client as menuManager; it serves product, category
     * and tag requests.
     */
    public final MenuADPRepo menuRepo;
    public MutableLiveResult<Event<Result<List<OrderHistoryList>>>> orderHistoryEvent = new MutableLiveResult<>();

    public final EventLiveData<HomeWidgetItem> selectedItem = new EventLiveData<>();
    /**
     * The current order history source; loadOrderHistory detaches it from orderHistoryEvent before
     * it swaps in a new one.
     */
    public LiveData<Result<List<OrderHistoryList>>> orderHistoryLiveData;
    public MenuRepo menuManager;
    /**
     * Kept so observeCartCount can detach the previous source before it attaches a new one.
     */
    public LiveData<Integer> cartCountSource;
    public LiveData<Integer> activeOrderCountSource;
    public LiveData<Integer> cartQuantitySource;

    /**
     * The repository is kept twice: as menuManager for local data and cart work, and through its
     * API client as menuRepo for network calls.
     */
    public MenuViewModel(MenuRepo menuRepo) {
        super(menuRepo);
        this.menuManager = menuRepo;
        this.menuRepo = new MenuADPRepo(menuRepo.getDataManager().getApiClient());
        // Each repository stream passes through a post method that turns a null total into 0
        // before it wraps the value in an Event.
        subtotal.addSource(menuRepo.getSubtotalLiveData(), this::postSubtotal);
        total.addSource(menuRepo.getTotalLiveData(), this::postTotal);
        stringEvent.addSource(menuRepo.getDataManager().getCartSource().getLastAddedImage(), this::postStringEvent);
        // These three calls run here so the cart badge, cart quantity and active order count are
        // observed from construction on; each one can be called again later to rebind.
        observeCartCount();
        observeCartQuantity();
        observeOrderCount();

    }

    public String getPickupScreenType() {
        return menuManager.getDefaultPickupScreenType();
    }


    /**
     * Uses setValue, so it has to run on the main thread; loadPromoDiscount makes sure of that by
     * observing on AndroidSchedulers.mainThread().
     */
    public final void postDiscountMessage(Event pair) throws Exception {
        discountMessageEvent.setValue(pair);
    }

    public EventLiveData<CartAddResult> getCartItemResult() {
        return cartItemResult;
    }

    public int getSelectedPosition() {
        return menuManager.getSelectedPosition();
    }

    /**
     * Exactly one of productResult and categoryEvent is expected to be non-null, and fetchPrices
     * picks the product path or the category path from it. With no valid cached config, the config
     * request runs first and the prices follow in its callback.
     */
    public void loadProductPrices(EventLiveData<Event<ProductDbDto>> productResult, EventLiveData<Event<CategoryModel>> categoryEvent, int categoryId, int productId) {
        PriceConfigModel priceConfigModel = menuManager.getMenuConfigApi();
        if (priceConfigModel != null && menuManager.isValidPriceConfig(priceConfigModel)) {
            fetchPrices(productResult, categoryEvent, priceConfigModel, categoryId, productId);
        } else {
            SavedAddress addressResponse = menuManager.getDataManager().getLocalData().getSavedAddress();
            // The store id is taken from the saved store first, then from the saved address, and
            // is 0 when neither exists or nothing is saved.
            int storeId = addressResponse != null && addressResponse.getStore() != null ? addressResponse.getStore().getStoreId() : addressResponse != null && addressResponse.getAddress() != null ? addressResponse.getAddress().getStoreId() : 0;
            new MenuConfigApi(menuManager.getDataManager().getApiClient()).getPriceConfig(storeId, menuManager.getOrderType(addressResponse), result -> {
                handleItemPriceResult(productResult, categoryEvent, categoryId, productId, result);
            });
        }


    }

    /**
     * Sends a coupon message analytics event tagged with the menu page, the session's store name
     * and the current order type. A null deal sends empty coupon code and rule name.
     */
    public final void trackDealEvent(Deal deal, String string) {
        final String store = ServiceLocator.getInstance().getSession().getStoreName();
        final String orderType = getOrderType();
        String locationId = "";
        String dealName = "";
        if (deal != null) {
            locationId = StringUtils.isEmpty(deal.getCouponCode()) ? "" : deal.getCouponCode();
            // The rule name is taken in Arabic only when the saved locale string equals "Ar",
            // ignoring case; any other locale uses the English name.
            if ("Ar".equalsIgnoreCase(PrefManager.getInstance().getLocaleString())) {
                dealName = StringUtils.isEmpty(deal.getRuleNameAr()) ? "" : deal.getRuleNameAr();
            } else {
                dealName = StringUtils.isEmpty(deal.getRuleNameEn()) ? "" : deal.getRuleNameEn();
            }
        }
        AnalyticsEvents.logCouponMessage(locationId, dealName, store, string, "menuPage", orderType);
    }

    /**
     * Logs the localized "discount not applied on this category" text as the coupon message for
     * the deal.
     */
    public final void notifyDealNotApplied(Deal deal) {
        trackDealEvent(deal, App.getActiveContext().getString(R.string.discount_not_applied_on_this_category));
    }

    /**
     * Runs two requests in parallel on the IO scheduler and joins their first emissions with
     * Observable.zip. If either request errors, the error is only logged and the target live data
     * gets nothing.
     */
    public void fetchPrices(EventLiveData<Event<ProductDbDto>> productResult, EventLiveData<Event<CategoryModel>> categoryEvent, PriceConfigModel priceConfigModel, int categoryId, int productId) {
        final MenuConfigApi priceRepo = new MenuConfigApi(menuManager.getDataManager().getApiClient());
        // The product path is checked first, so a call that passes both targets only loads the
        // product.
        if (productResult != null) {
            final Observable<Result<List<MenuPriceModel>>> priceRequest = priceRepo.getProductPrices(priceConfigModel.getPriceConfig(), categoryId, productId);
            final Observable<Result<ProductDbDto>> productRequest = menuRepo.getProducts(productId, categoryId, menuManager.getBrand(), menuManager.getLanguage(), menuManager.getMenuConfigId(), 1);
            // zip pairs one price result with one product result; if one source completes without
            // emitting, nothing is delivered.
            final Observable<MenuPriceModelListWithProducts> results = Observable.zip(priceRequest.subscribeOn(Schedulers.io()), productRequest.subscribeOn(Schedulers.io()),
                    (m1, m2) -> new MenuPriceModelListWithProducts(m1, m2));
            results.subscribe(new Observer<MenuPriceModelListWithProducts>() {

                @Override
                public void onSubscribe(Disposable d) {
                    Logger.debug("TAG", "onSubscribe: ");

                }

                @Override
                public void onNext(MenuPriceModelListWithProducts zippedResult) {
                    // Both results must carry data before the product is posted. postValue is used
                    // because onNext runs on an IO thread.
                    if (zippedResult.getMenuPriceModelListResult() != null && zippedResult.getMenuPriceModelListResult().getData() != null && zippedResult.getProductsResult() != null && zippedResult.getProductsResult().getData() != null) {
                        productResult.postValue(new Event<>(adjustBundleOptions(zippedResult.getProductsResult().getData(), zippedResult.getMenuPriceModelListResult().getData())));
                    } else if (zippedResult.getProductsResult() != null && zippedResult.getProductsResult().getFailureResponse() != null) {
                        getFailureResponseLiveData().postValue(new Event<>(zippedResult.getProductsResult().getFailureResponse()));
                    } else if (zippedResult.getMenuPriceModelListResult() != null && zippedResult.getMenuPriceModelListResult().getFailureResponse() != null) {
                        getFailureResponseLiveData().postValue(new Event<>(zippedResult.getMenuPriceModelListResult().getFailureResponse()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    AppUtils.logError(e);
                }

                @Override
                public void onComplete() {
                    Logger.debug("TAG", "onComplete: ");
                }
            });
        } else if (categoryEvent != null) {
            // The category path fetches that category's prices and the category itself; the
            // productId argument is not used here.
            Observable<Result<List<MenuPriceModel>>> priceRequest = priceRepo.getCategoryPrices(priceConfigModel.getPriceConfig(), categoryId);
            Observable<Result<CategoryModel>> categoryRequest = new MenuADPRepo(menuManager.getDataManager().getApiClient()).getCategory(menuManager.getBrand(), menuManager.getLanguage(), menuManager.getMenuConfigId(), categoryId);
            Observable.zip(priceRequest.subscribeOn(Schedulers.io()),
                            categoryRequest.subscribeOn(Schedulers.io()), (m1, m2) ->
                                    new MenuPriceModelListWithCategory(m1, m2))
                    .subscribe(new Observer<MenuPriceModelListWithCategory>() {
                        @Override
                        public void onNext(MenuPriceModelListWithCategory modelListWithCategory) {
                            if (modelListWithCategory.getMenuPriceModelListResult() != null && modelListWithCategory.getMenuPriceModelListResult().getData() != null && modelListWithCategory.getCategoryModelResult() != null && modelListWithCategory.getCategoryModelResult().getData() != null) {
                                // The repository posts the priced category to categoryEvent, using
                                // the categories field as loaded at this moment.
                                menuManager.postCategoryPrices(categoryEvent, modelListWithCategory.getCategoryModelResult(), categoryId, categories, modelListWithCategory.getMenuPriceModelListResult().getData());
                            } else if (modelListWithCategory.getCategoryModelResult() != null && modelListWithCategory.getCategoryModelResult().getFailureResponse() != null) {
                                getFailureResponseLiveData().postValue(new Event<>(modelListWithCategory.getCategoryModelResult().getFailureResponse()));
                            } else if (modelListWithCategory.getMenuPriceModelListResult() != null && modelListWithCategory.getMenuPriceModelListResult().getFailureResponse() != null) {
                                getFailureResponseLiveData().postValue(new Event<>(modelListWithCategory.getMenuPriceModelListResult().getFailureResponse()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.logError(e);
                        }

                        @Override
                        public void onComplete() {
                            Logger.debug("TAG", "onComplete: ");
                        }

                        @Override
                        public void onSubscribe(final Disposable d) {
                            Logger.debug("TAG", "onSubscribe: ");
                        }

                    });
        }
    }


    /**
     * A successful config starts the price fetch and is then saved as the cached menu config. A
     * failure is forwarded to the shared failure live data with setValue.
     */
    public final void handleItemPriceResult(EventLiveData<Event<ProductDbDto>> productResult, EventLiveData<Event<CategoryModel>> categoryEvent, int categoryId, int productId, Result<PriceConfigModel> result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            fetchPrices(productResult, categoryEvent, result.getData(), categoryId, productId);
            // Only the product path checks for a changed config; the check runs before
            // saveMenuConfigApi stores the new config.
            if (productResult != null) {
                if (menuManager.isMenuConfigChanged(result.getData())) {
                    configChangedEvent.setValue(new Event<>(true));
                }
            }
            menuManager.saveMenuConfigApi(result.getData());
        } else if (result != null && result.getFailureResponse() != null) {
            getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
        }

    }

    public EventLiveData<HomeWidgetItem> getSelectedItem() {
        return selectedItem;
    }

    public void setPendingQuantity(int quantity) {
        menuManager.setPendingQuantity(quantity);
    }

    /**
     * Each call makes a new live data and starts a new search, so callers must observe the
     * returned instance rather than a shared one.
     */
    public EventLiveData<Event<SearchResponse>> getSearchResults() {
        final EventLiveData<Event<SearchResponse>> searchEvent = new EventLiveData<>();
        loadSearchResults(searchEvent);
        return searchEvent;
    }

    /**
     * With clear set, resetItem runs on the item before selectItem.
     */
    public void selectItem(HomeWidgetItem item, boolean clear) {
        if (clear) {
            menuManager.resetItem(item);
        }
        menuManager.selectItem(item, clear);
    }

    public LiveData<Integer> getActiveOrderCountLiveData() {
        return activeOrderCountLiveData;
    }

    /**
     * True when there is no usable first condition: a null list, an empty list, or a null first
     * element. computeDealEvent uses it on the base_subtotal conditions to decide whether to drop
     * a message.
     */
    public final boolean hasValidCondition(List<CategoryCondition> conditions) {
        return conditions == null || conditions.isEmpty() || conditions.get(0) == null;
    }

    public String getOrderTypeName() {
        return menuManager.getOrderTypeName();
    }

    /**
     * Checks the LTO item and cart limits for the given quantity and reports the result to the callback.
     */
    public synchronized void checkLtoLimits(int quantity, AddToCartView.LimitCallback callback) {
        // A missing or unparsable validation config is logged, and the add then goes ahead.
        boolean limitsRead = false;
        // Example: an item limit of 3 and a cart limit of 5, with quantity 2 and LTO cart rows of
        // 2 and 2, gives a total of 4, which is below 5, so onSuccess runs. A quantity of 4 goes
        // straight to the item-limit branch.
        try {
            CountrySpecificValidation validation = AppUtils.parseCountryValidation(PrefManager.getInstance().getCountryValidation());
            int itemLimit = validation.getLtoDealItemQtyExceed().getLtoItemLimit();
            int cartLimit = validation.getLtoDealCartItemsLimitExceed().getLtoCartLimit();
            // The current value of the cart live data; it can be null before the cart loads, and
            // then the LTO total stays 0.
            List<CartTable> cartItems = menuManager.getDataManager().getCartSource().getCartItems().getValue();
            // Set once the limits and cart are read, so the catch block can tell a config read
            // failure apart from a later one.
            limitsRead = true;
            // A quantity equal to the item limit still passes; only a larger one is refused.
            if (quantity <= itemLimit) {
                int ltoQuantity = 0;
                if (cartItems != null) {
                    for (CartTable cartItem : cartItems) {
                        if (cartItem.getLtoFlag() == 1) {
                            ltoQuantity += cartItem.getQuantity();
                        }
                    }
                }
                // Only rows whose LTO flag is 1 count. The cart limit is reached once their summed
                // quantity equals it, before the new quantity is added.
                if (ltoQuantity < cartLimit) {
                    callback.onSuccess();
                } else {
                    // The limit, the message in English or Arabic by locale, and the placeholder
                    // token that the callback is given to substitute the limit into.
                    callback.onLimitExceeded(validation.getLtoDealCartItemsLimitExceed().getLtoCartLimit(),
                            PrefManager.getInstance().getLocaleString().equalsIgnoreCase(ConfigManager.Companion.getInstance().getEnglishCode())
                                    ? validation.getLtoDealCartItemsLimitExceed().getEn()
                                    : validation.getLtoDealCartItemsLimitExceed().getAr(), "${ltoCartLimit}");
                }
            } else {
                // Arabic is chosen whenever the locale string is not the configured English code,
                // ignoring case.
                callback.onLimitExceeded(validation.getLtoDealItemQtyExceed().getLtoItemLimit(),
                        PrefManager.getInstance().getLocaleString().equalsIgnoreCase(ConfigManager.Companion.getInstance().getEnglishCode())
                                ? validation.getLtoDealItemQtyExceed().getEn() : validation.getLtoDealItemQtyExceed().getAr(),
                        "${ltoItemLimit}");
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            // An exception after the limits were read is only logged, and the callback then gets
            // neither call.
            if (!limitsRead) {
                callback.onSuccess();
            }
        }
    }

    public void setSelectedTab(int position) {
        menuManager.setSelectedTab(position);
    }

    public MutableLiveResult<Event<String>> getStringEvent() {
        return stringEvent;
    }

    /**
     * Builds the discount message for the active deal and the given category.
     * Returns an Event holding a (message, isSuccess) pair, or an empty Event.
     */
    public final Event computeDealEvent(int productId) throws Exception {
        // 1. Prerequisite Checks
        if (StringUtils.isEmpty(menuManager.getCartStoreId())) {
            // Every early return gives an Event that wraps null, which loadPromoDiscount still
            // posts to discountMessageEvent.
            return new Event<>(null);
        }

        // 2. Fetch Active Deal
        final Deal deal = PrefManager.getInstance().getDeal();
        if (deal == null) {
            return new Event<>(null);
        }

        // 3. Deal Validity Checks
        if (!deal.isValidCoupon() && deal.getCouponErrorCode() > 0) {
            return new Event<>(null);
        }
        if (deal.isFreeItemAdded()) {
            return new Event<>(null);
        }
        // The deal's order type list must contain the cart store name in upper case; a null or
        // empty list gives no message.
        if (deal.getOrderType() == null || deal.getOrderType().isEmpty() ||
                !deal.getOrderType().contains(getCartStoreName().toUpperCase())) {
            return new Event<>(null);
        }
        // Coupon types listed in AppConstants.CouponTypes.EXCLUDED get no menu message.
        if (!StringUtils.isEmpty(deal.getCouponType()) && AppConstants.CouponTypes.EXCLUDED.contains(deal.getCouponType())) {
            return new Event<>(null);
        }
        if (deal.getLoyaltyStatus() == 1) {
            return new Event<>(null);
        }

        // 4. Deal Condition Filtering
        final List<CartTable> cartItems = menuManager.getCartItems();
        final CategorySpecificDiscountSettings messages = menuManager.getDiscountSettings();
        List<CategoryCondition> conditions = deal.getCondition();

        if (conditions == null || conditions.isEmpty()) {
            return new Event<>(null);
        }
        if (conditions.get(0) == null) {
            return new Event<>(null);
        }
        // The first condition must have an attribute; the filters below compare each condition's
        // attribute, ignoring case.
        if (conditions.get(0).getAttribute() == null) {
            return new Event<>(null);
        }

        // Conditions are split by attribute. Only the first entry of each group is used below.
        final List<CategoryCondition> categoryConditions = filterConditions(
                conditions, "category_ids");
        final List<CategoryCondition> subtotalConditions = filterConditions(
                conditions, "base_subtotal");

        // Holds the qualifying subtotal. In the category branch only matching rows add to it, so a
        // later percent discount applies to that part of the cart alone.
        double cartSubtotal = 0.0;
        boolean showMinimumMessage = false;

        // 5. Evaluate Non-Empty Cart Scenarios
        if (cartItems != null && !cartItems.isEmpty()) {
            // A non-empty cart needs either a category condition or a subtotal condition,
            // otherwise no message is built.
            if ((subtotalConditions == null || subtotalConditions.isEmpty()) &&
                    (categoryConditions == null || categoryConditions.isEmpty())) {
                return new Event<>(null);
            }

            // Starts as the deal's minimum cart amount; the subtotal branch replaces it with the
            // condition's own value.
            double minumimCartAmount = deal.getMinCartAmount();

            // Category-based Condition Evaluation
            if (categoryConditions != null && !categoryConditions.isEmpty() &&
                    categoryConditions.get(0) != null) {
                // "!=" turns the condition into an exclusion: rows outside the listed ids count
                // toward the subtotal. Any other operator, null included, counts only the rows
                // inside them.
                final boolean isNotEqual = (categoryConditions.get(0).getOperator() != null &&
                        categoryConditions.get(0).getOperator().equals("!="));
                final String conditionValue = categoryConditions.get(0).getValue();

                if (StringUtils.isEmpty(conditionValue)) {
                    return new Event<>(null);
                }

                // Example with "!=" and ids containing A: a row outside A at 10 × 2 adds 20, while
                // a row in A at 5 × 1 adds nothing, so the subtotal is 20.
                for (CartTable item : cartItems) {
                    if (item != null) {
                        boolean categoryMatch = AppUtils.containsId(conditionValue, AppUtils.getConditionValue(categoryConditions.get(0), item));
                        if (isNotEqual && !categoryMatch) {
                            cartSubtotal += (item.getPrice() * item.getQuantity());
                        } else if (!isNotEqual && categoryMatch) {
                            cartSubtotal += (item.getPrice() * item.getQuantity());
                        }
                    }
                }

                // If cart doesn't meet minimum for this category
                if (cartSubtotal < minumimCartAmount) {
                    // With a subtotal below the minimum, a product on the wrong side of the
                    // condition gets the "not applied" message. A product on the right side falls
                    // through to the minimum-order message.
                    if (isNotEqual && AppUtils.containsId(conditionValue, productId)) {
                        // Product in excluded category
                        notifyDealNotApplied(deal);
                        return new Event<>(new Pair<>(new SpannableString(
                                App.getActiveContext().getString(R.string.discount_not_applied_on_this_category)), false));
                    } else if (!isNotEqual && !AppUtils.containsId(conditionValue, productId)) {
                        // Product not in required category
                        notifyDealNotApplied(deal);
                        return new Event<>(new Pair<>(new SpannableString(
                                App.getActiveContext().getString(R.string.discount_not_applied_on_this_category)), false));
                    }
                    // Example: a subtotal of 20 against a minimum of 30 sets this flag, and the
                    // message later shows 30 − 20 = 10.
                    showMinimumMessage = true;
                }

                // Subtotal-based Condition Evaluation
            } else {
                // Reached only when there is no usable category condition.
                if (subtotalConditions == null || subtotalConditions.isEmpty() ||
                        subtotalConditions.get(0) == null) {
                    return new Event<>(null);
                }

                // Calculate Cart Subtotal
                cartSubtotal = cartItems.stream()
                        .mapToDouble(item -> getCartLineTotal(item))
                        .sum();

                // An empty condition value makes the minimum 0; a value that is not a number makes
                // parseDouble throw, and loadPromoDiscount's error handler logs it.
                if (StringUtils.isEmpty(subtotalConditions.get(0).getValue())) {
                    minumimCartAmount = 0.0;
                } else {
                    minumimCartAmount = Double.parseDouble(subtotalConditions.get(0).getValue());
                }

                // The flag is the negation of the condition being met. Example: ">=" with value
                // "25" and a whole-cart subtotal of 30 is met, so the success path follows. An
                // operator not listed leaves the flag false.
                switch (subtotalConditions.get(0).getOperator()) {
                    case ">=":
                        showMinimumMessage = !(cartSubtotal >= minumimCartAmount);
                        break;
                    case "<=":
                        showMinimumMessage = !(cartSubtotal <= minumimCartAmount);
                        break;
                    case "<":
                        showMinimumMessage = !(cartSubtotal < minumimCartAmount);
                        break;
                    case ">":
                        showMinimumMessage = !(cartSubtotal > minumimCartAmount);
                        break;
                }
            }

            // 6. Format Messages or Success
            if (showMinimumMessage) {
                // The shortfall shown to the user. In the subtotal branch it can be zero or
                // negative when the condition is "<" or "<=" and is not met.
                double amount = minumimCartAmount - cartSubtotal;
                if (messages != null && messages.getMessagesModel() != null &&
                        messages.getMessagesModel().getMovMessage() != null) {

                    String message;
                    if (getCurrentLanguage().equalsIgnoreCase("Ar")) {
                        message = messages.getMessagesModel().getMovMessage().getMessage().getArabicMessage();
                    } else {
                        message = messages.getMessagesModel().getMovMessage().getMessage().getEnglishMessage();
                    }

                    SpannableString messageCompose = StringUtils.formatMessage(
                            true, message, amount, R.color.colorDiscount);

                    // The analytics event is sent before the subtotal-condition check, so it is
                    // logged even when that check drops the message.
                    trackDealEvent(deal, messageCompose.toString());
                    // Any message is returned only when a base_subtotal condition exists with a
                    // non-null first entry; otherwise the Event wraps null.
                    if (hasValidCondition(subtotalConditions)) {
                        return new Event<>(null);
                    }
                    return new Event<>(new Pair<>(messageCompose, false));
                }

            } else {
                // Success Message
                if (messages != null && messages.getMessagesModel() != null &&
                        messages.getMessagesModel().getSuccessMessage() != null) {
                    String message = "";
                    if (getCurrentLanguage().equalsIgnoreCase("Ar")) {
                        message = messages.getMessagesModel().getSuccessMessage().getMessage().getArabicMessage();
                    } else {
                        message = messages.getMessagesModel().getSuccessMessage().getMessage().getEnglishMessage();
                    }

                    // A fixed discount is shown as the deal's discount amount. getDiscountAmount
                    // must be non-null here.
                    double amount = deal.getDiscountAmount().floatValue();
                    if ("by_percent".equals(deal.getPromotionType())) {
                        // Example: 20 percent of a qualifying subtotal of 50 is 10, and a max
                        // discount of 8 lowers the shown amount to 8.
                        amount = ((amount / 100) * cartSubtotal);
                        amount = Math.min(amount, deal.getMaxDiscountAmt());

                        SpannableString messageCompose = StringUtils.formatMessage(
                                false, message, amount, R.color.white);

                        trackDealAmount(deal, messageCompose.toString(), amount);
                        if (hasValidCondition(subtotalConditions)) {
                            return new Event<>(null);
                        }
                        return new Event<>(new Pair<>(messageCompose, true));
                    }

                    SpannableString messageCompose = StringUtils.formatMessage(
                            false, message, amount, R.color.white);

                    trackDealAmount(deal, messageCompose.toString(), amount);
                    if (hasValidCondition(subtotalConditions)) {
                        return new Event<>(null);
                    }
                    return new Event<>(new Pair<>(messageCompose, true));
                }
            }
            // Reached when the minimum-order message is needed but no mov template is configured;
            // the success path always returns inside its own block.
            return new Event<>(null);

            // 7. Evaluate Empty Cart Scenarios
        } else {
            // With an empty cart, only the product being viewed is tested against the category
            // condition.
            if (categoryConditions != null && !categoryConditions.isEmpty() &&
                    categoryConditions.get(0) != null) {

                final boolean isNotEqual = (categoryConditions.get(0).getOperator() != null &&
                        categoryConditions.get(0).getOperator().equals("!="));
                final String conditionValue = categoryConditions.get(0).getValue();

                if (StringUtils.isEmpty(conditionValue)) {
                    return new Event<>(null);
                }

                // Example: with "!=" and a product that matches the listed ids, the "not applied"
                // message is returned; a product that does not match falls through to the
                // minimum-order message.
                boolean categoryMatch = AppUtils.containsId(conditionValue, productId);
                if (isNotEqual && categoryMatch) {
                    notifyDealNotApplied(deal);
                    return new Event<>(new Pair<>(new SpannableString(
                            App.getActiveContext().getString(R.string.discount_not_applied_on_this_category)), false));
                } else if (!isNotEqual && !categoryMatch) {
                    notifyDealNotApplied(deal);
                    return new Event<>(new Pair<>(new SpannableString(
                            App.getActiveContext().getString(R.string.discount_not_applied_on_this_category)), false));
                }
            }

            // Minimum order message
            if (messages != null && messages.getMessagesModel() != null &&
                    messages.getMessagesModel().getMovMessage() != null) {

                String message;
                if (getCurrentLanguage().equalsIgnoreCase("Ar")) {
                    message = messages.getMessagesModel().getMovMessage().getMessage().getArabicMessage();
                } else {
                    message = messages.getMessagesModel().getMovMessage().getMessage().getEnglishMessage();
                }

                // With nothing in the cart, the full minimum cart amount of the deal is shown as
                // the amount still needed.
                SpannableString messageCompose = StringUtils.formatMessage(
                        true, message, deal.getMinCartAmount(), R.color.colorDiscount);

                trackDealEvent(deal, messageCompose.toString());
                if (hasValidCondition(subtotalConditions)) {
                    return new Event<>(null);
                }
                return new Event<>(new Pair<>(messageCompose, false));
            }
        }

        // Reached when the cart is empty but no mov template exists.
        return new Event<>(null);
    }

    // Helper: Calculate Line Total for Cart Item
    public static double getCartLineTotal(CartTable item) {
        // Example: a price of 4.5 and a quantity of 3 give 13.5; a null row adds 0.
        return item != null ? (item.getPrice() * item.getQuantity()) : 0.0;
    }

    // Helper: Check if Condition Attribute Matches
    public static boolean isAttributeMatch(
            String attributeType, CategoryCondition condition) {
        // Compares ignoring case; the condition's attribute must be non-null.
        return condition.getAttribute().equalsIgnoreCase(attributeType);
    }

    /**
     * Same fields as trackDealEvent, but the event goes through logCouponDiscount with the
     * computed discount amount attached.
     */
    public final void trackDealAmount(Deal deal, String string, double amount) {
        final String store = ServiceLocator.getInstance().getSession().getStoreName();
        final String orderType = getOrderType();
        String locationId = "";
        String dealName = "";
        if (deal != null) {
            locationId = StringUtils.isEmpty(deal.getCouponCode()) ? "" : deal.getCouponCode();
            if ("Ar".equalsIgnoreCase(PrefManager.getInstance().getLocaleString())) {
                dealName = StringUtils.isEmpty(deal.getRuleNameAr()) ? "" : deal.getRuleNameAr();
            } else {
                dealName = StringUtils.isEmpty(deal.getRuleNameEn()) ? "" : deal.getRuleNameEn();
            }
        }
        // The location id argument carries the coupon code, as in trackDealEvent.
        AnalyticsEvents.logCouponDiscount(locationId, dealName, store, string, "menuPage", orderType, amount);
    }

    public void fetchAddresses() {
        menuManager.fetchAddresses(getFailureResponseLiveData());
    }

    public SavedAddress getSavedAddress() {
        return menuManager.getSavedAddress();
    }

    public boolean hasActiveOrders() {
        return activeOrderCount != null && activeOrderCount > 0;
    }

    public void loadAddressList() {
        addressList.addSource(menuManager.getSavedAddresses(), this::handleAddressResult);
    }

    public SavedAddress getDeliveryAddress() {
        return menuManager.getDeliveryAddress();
    }

    public EventLiveData<Event<SearchTerm>> getOrderStatusEvent() {
        return menuManager.getOrderStatusEvent();
    }

    /**
     * A success sets the list directly on addressList; a failure leaves it unchanged and reports
     * the failure.
     */
    public final void handleAddressResult(Result<List<Address>> listResult) {
        if (listResult.isSuccessful()) {
            addressList.setValue(listResult.getData());
        } else {
            getFailureResponseLiveData().setValue(new Event<>(listResult.getFailureResponse()));
        }
    }

    /**
     * Each call builds a new request through OrderRepo. Removing the old source first keeps just
     * one request feeding the event, and addSource would not accept a live data that is already
     * attached through a different observer instance.
     */
    public MutableLiveResult<Event<Result<List<OrderHistoryList>>>> loadOrderHistory() {
        if (orderHistoryLiveData != null) {
            orderHistoryEvent.removeSource(orderHistoryLiveData);
        }
        // A new OrderRepo is created per call on the repository's API client.
        OrderRepo listRepo = new OrderRepo(menuManager.getDataManager().getApiClient());
        orderHistoryLiveData = listRepo.getOrderHistory();
        orderHistoryEvent.addSource(orderHistoryLiveData, this::handleOrderHistoryResult);
        return orderHistoryEvent;
    }

    public List<CategoryModel> getCategoryModels() {
        return menuManager.getDataManager().getLocalData().getCategories();
    }

    public void bindPopupMessages() {
        menuManager.bindPopupMessages(popupMessageEvent);
    }

    /**
     * The result is posted on both paths, so observers also see failures; a failure is also sent
     * to the shared failure live data.
     */
    public final void handleOrderHistoryResult(Result<List<OrderHistoryList>> listResult) {
        if (listResult.isSuccessful()) {
            orderHistoryEvent.setValue(new Event<>(listResult));
        } else {
            orderHistoryEvent.setValue(new Event<>(listResult));
            getFailureResponseLiveData().setValue(new Event<>(listResult.getFailureResponse()));
        }
    }

    /**
     * Keeps the conditions whose attribute equals promoType ignoring case, in their original
     * order; the list and each attribute must be non-null.
     */
    public List<CategoryCondition> filterConditions(List<CategoryCondition> listResult, String promoType) {
        return listResult.stream()
                .filter(condition -> isAttributeMatch(promoType, condition))
                .collect(Collectors.toList());
    }

    public MutableLiveResult<List<Address>> getAddressList() {
        return addressList;
    }

    /**
     * Binds the repository's popup messages on every call before returning the same live data.
     */
    public EventLiveData<Event<String>> getPopupMessageEvent() {
        bindPopupMessages();
        return popupMessageEvent;
    }

    public void applyProductLinks(HashMap<Integer, ProductLinks> productLinksHashMap, ProductDbDto productInfo) {
        menuManager.applyProductLinks(productLinksHashMap, productInfo);
    }

    public String getPromoCode() {
        return menuManager.getPromoCode();
    }

    /**
     * Synchronized so concurrent quantity changes on the same instance update the cart one at a
     * time.
     */
    public synchronized void updateCartItemQuantity(float productTotal, float totalAmount, QuantityChange quantityChange, ProductDbDto productInfo, CustomizationDetail selectedCustomization, CartTable existingItem, final HashMap<Integer, ProductLinks> quantityMap, final String orderNote) {
        // A quantity of zero or less removes the row and posts no image event.
        if (quantityChange.getQuantity() <= 0) {
            menuManager.removeCartItem(productInfo, selectedCustomization, orderNote);
        } else {
            // With link selections, the cart item is rebuilt or refiltered, and the summed price
            // of the selected links moves both totals up or down.
            if (quantityMap != null) {
                selectedCustomization = buildCartItem(selectedCustomization, productInfo, quantityMap);
                // Example: productTotal 10, totalAmount 0 and selected links worth 3 give 13 and
                // 13. With totalAmount 20, the result is 13 and 23.
                if (quantityChange.isIncreased()) {
                    productTotal += sumSelectedLinkPrices(quantityMap);
                    if (totalAmount > 0) {
                        totalAmount += sumSelectedLinkPrices(quantityMap);
                    } else {
                        totalAmount = productTotal;
                    }
                } else {
                    productTotal -= sumSelectedLinkPrices(quantityMap);
                    if (totalAmount > 0) {
                        totalAmount -= sumSelectedLinkPrices(quantityMap);
                    } else {
                        totalAmount = productTotal;
                    }
                }
                // The add-on event is logged for decreases as well as increases.
                menuManager.logCartEvent("AddsAddOnsInCart", productInfo, selectedCustomization);
            }
            // The product image is posted after the update so observers can show what was changed
            // last.
            menuManager.updateCartItem(productTotal, totalAmount, productInfo, quantityChange, selectedCustomization, existingItem, orderNote);
            stringEvent.setValue(new Event<>(productInfo.getImage()));
        }
    }

    public void addItemToCart(String with, ProductDbDto productInfo, CustomizationDetail selectedCustomization) {
        menuManager.logCartEvent(with, productInfo, selectedCustomization);
    }

    public EventLiveData<Event<Integer>> getCartCountEvent() {
        return cartCountEvent;
    }

    /**
     * Example: a selected link with quantity 2 at 1.5 plus an unselected link gives 3. Only links
     * whose selected value is exactly 1 count.
     */
    public final float sumSelectedLinkPrices(final HashMap<Integer, ProductLinks> linkMap) {
        float sum = 0;
        for (Map.Entry<Integer, ProductLinks> entry : linkMap.entrySet()) {
            final ProductLinks modifierItem = entry.getValue();
            if (modifierItem.getSelected() == 1) {
                sum += (modifierItem.getSelectionQty() * modifierItem.getPrice());
            }
        }
        return sum;
    }

    /**
     * Passes fixed zeros for the repository's three extra numeric arguments, then posts the
     * product image.
     */
    public synchronized void addCustomizedItemToCart(final float productTotal, final float totalAmount, final QuantityChange quantityChange, final ProductDbDto productInfo, final BundleConfigParams customizationInfo, final List<CartTable> cartItems, final HashMap<Integer, ProductLinks> quantityMap, final String orderNote) {
        menuManager.addCustomizedItem(productTotal, totalAmount, productInfo, quantityChange, customizationInfo, cartItems, quantityMap, 0, 0.0F, 0, orderNote);
        stringEvent.setValue(new Event<>(productInfo.getImage()));
    }

    public void trackProductView(ProductDbDto info) {
        menuManager.trackProductView(info);
    }

    public EventLiveData<Event<Integer>> getCartQuantityEvent() {
        return cartQuantityEvent;
    }

    public void postCheckoutStep() {
        checkoutStep.setValue(new Event<>(computeCheckoutStep()));
    }

    /**
     * Example: with regions stored and the selected region matching one of them ignoring case, the
     * result is 3; with no match, 4. With no regions, it is 5 when no stored address id exists,
     * otherwise 3. Without checkout access it is 2, so the initial -1 is never returned.
     */
    public final int computeCheckoutStep() {
        int result = -1;
        // The region list is read before the access check but used only inside it.
        final List<RegionItem> itemList = menuManager.getDataManager().getLocalData().getRegionList();
        if (menuManager.hasCheckoutAccess()) {
            if (itemList != null && itemList.size() > 0) {
                final String deliveryAddressRegion = menuManager.getDataManager().getLocalData().getSelectedRegion();
                // The default for a non-empty region list, kept unless a name matches. The
                // selected region must be non-null here.
                result = 4;
                for (int i = 0; i < itemList.size(); i++) {
                    if (deliveryAddressRegion.equalsIgnoreCase(itemList.get(i).getRegionName())) {
                        result = 3;
                        break;
                    }
                }
            } else if (StringUtils.isEmpty(menuManager.getDataManager().getLocalData().getStoredAddressId())) {
                result = 5;
            } else {
                result = 3;
            }
        } else {
            result = 2;
        }
        return result;
    }

    public EventLiveData<Event<Integer>> getCheckoutStep() {
        return checkoutStep;
    }

    public void setSelectedCategory(int categoryId) {
        menuManager.setSelectedCategory(categoryId);
    }

    public void setSelectedProduct(int productId) {
        menuManager.setSelectedProduct(productId);
    }

    public void setPromoCode(String code) {
        menuManager.setPromoCode(code);
    }

    public EventLiveData<Event<Float>> getSubtotalEvent() {
        return subtotal;
    }

    /**
     * Stores the validation response, copies the amounts, VAT, cart hash and firestore flag into
     * the shared checkoutViewsModel, then moves checkout on.
     */
    public void applyCartValidation(List<Amount> list, Amount vat,
                                    String cartHash, boolean firestoreEnable, CartValidationResModel res) {
        menuManager.saveCartValidation(res);
        checkoutViewsModel.setAmountDistributions(list);
        checkoutViewsModel.setVat(vat);
        checkoutViewsModel.setCartHash(cartHash);
        checkoutViewsModel.setFirestoreEnable(firestoreEnable);
        final SavedAddress deliveryAddress = menuManager.getDeliveryAddress();
        // No delivery address or delivery type 3 leads to the address checkout event; any other
        // address recomputes and posts the checkout step.
        if (deliveryAddress == null || deliveryAddress.getDeliveryType() == 3) {
            postAddressCheckout(true);
        } else {
            checkoutStep.setValue(new Event<>(computeCheckoutStep()));
        }
    }

    public void setOrderNote(String note) {
        menuManager.setOrderNote(note);
    }

    public MutableLiveResult<Event<Float>> getTotalEvent() {
        return total;
    }

    public void updateCustomization(ProductDbDto productInfo, BundleConfigParams customizationInfo, final String orderNote, final String timeSlot, int position) {
        menuManager.updateCustomization(productInfo, customizationInfo, orderNote, timeSlot, position);
    }

    public void setSelectedStoreId(int storeId) {
        menuManager.setSelectedStoreId(storeId);
    }

    /**
     * Example: a source option at position 2 replaces the first target option at position 2.
     * Source options with no matching position are dropped. The target list is changed in place
     * and returned.
     */
    public List<BundleProductOptions> mergeBundleOptions(List<BundleProductOptions> source, List<BundleProductOptions> target) {
        for (int i = 0; i < source.size(); i++) {
            final BundleProductOptions bundleProductOptions = source.get(i);
            for (int j = 0; j < target.size(); j++) {
                final BundleProductOptions productOptions = target.get(j);
                if (bundleProductOptions.getPosition() == productOptions.getPosition()) {
                    target.set(j, bundleProductOptions);
                    break;
                }
            }
        }
        return target;
    }


    public MutableLiveResult<OrderInfo> getOrderInfoLiveData(String orderRequest) {
        return new MutableLiveResult<>();
    }

    public void setOrderStatus(int position, String status) {
        menuManager.setOrderStatus(position, status);
    }

    /**
     * Same replacement as mergeBundleOptions, but only source entries that are
     * BundleProductOptions are used.
     */
    public List<BundleProductOptions> syncBundleOptions(List<CustomizationDetailRawInterface> source, List<BundleProductOptions> target) {
        // Any exception is logged and the target is returned with the replacements made up to that
        // point.
        try {
            for (int i = 0; i < source.size(); i++) {
                if (source.get(i) instanceof BundleProductOptions) {
                    final BundleProductOptions bundleProductOptions = (BundleProductOptions) source.get(i);
                    for (int j = 0; j < target.size(); j++) {
                        final BundleProductOptions productOptions = target.get(j);
                        if (bundleProductOptions.getPosition() == productOptions.getPosition()) {
                            target.set(j, bundleProductOptions);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return target;
    }

    public void saveItemList(List<HomeWidgetItem> itemList, String brandRegion, String mode) {
        menuManager.saveItemList(itemList, brandRegion, mode);
    }

    public void saveOrderInfo(OrderInfo info) {
        menuManager.saveOrderInfo(info);
    }

    public UserModel getUserModel() {
        return menuManager.getUserModel();
    }

    public void refreshCartState() {
        menuManager.refreshCartState();
    }

    public void saveDeliveryInfo(String brandRegion, String storeId, String serviceMode) {
        menuManager.saveDeliveryInfo(brandRegion, storeId, serviceMode);
    }

    public boolean hasPendingOrders() {
        return activeOrderCount != null && activeOrderCount > 0;
    }

    public void clearPendingState() {
        menuManager.clearPendingState();
    }

    public String getOrderTypeCode() {
        return menuManager.getOrderTypeCode();
    }

    public void fetchConfig() {
        menuManager.hitConfigAPI();
    }

    /**
     * The previous source is detached first so repeated calls leave a single source attached.
     */
    public void observeOrderCount() {
        if (activeOrderCountSource != null) {
            activeOrderCountLiveData.removeSource(activeOrderCountSource);
        }
        activeOrderCountSource = menuManager.getActiveOrderCount();
        // Each emission updates the static count before the live data, so hasActiveOrders sees the
        // new value when observers run.
        activeOrderCountLiveData.addSource(activeOrderCountSource, activeOrdersCount -> {
            setActiveOrderCount(activeOrdersCount);
            activeOrderCountLiveData.setValue(activeOrdersCount);
        });
    }

    /**
     * Mirrors loadProductPrices: a valid cached config searches at once, otherwise the config is
     * fetched, saved and then used.
     */
    public void loadSearchResults(final EventLiveData<Event<SearchResponse>> searchEvent) {
        PriceConfigModel configResi = menuManager.getMenuConfigApi();
        if (configResi != null && menuManager.isValidPriceConfig(configResi)) {
            searchMenuProducts(configResi, searchEvent);
        } else {
            final SavedAddress addressResponse = menuManager.getDataManager().getLocalData().getSavedAddress();
            int storeId = 0;
            if (addressResponse != null && addressResponse.getStore() != null) {
                storeId = addressResponse.getStore().getStoreId();
            } else if (addressResponse != null && addressResponse.getAddress() != null) {
                storeId = addressResponse.getAddress().getStoreId();
            }
            new MenuConfigApi(menuManager.getDataManager().getApiClient()).getPriceConfig(storeId, menuManager.getOrderType(addressResponse), result -> {
                handlePriceConfig(searchEvent, result);
            });
        }
    }

    /**
     * The config is saved before the search starts; a failure is forwarded and the search event
     * gets nothing.
     */
    public final void handlePriceConfig(EventLiveData<Event<SearchResponse>> searchEvent, Result<PriceConfigModel> result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            menuManager.saveMenuConfigApi(result.getData());
            searchMenuProducts(result.getData(), searchEvent);
        } else if (result != null && result.getFailureResponse() != null) {
            getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
        }
    }

    /**
     * The search runs in two stages: cart SKUs find products, then the products' menu keys find
     * prices.
     */
    public final void searchMenuProducts(PriceConfigModel priceConfigModel, EventLiveData<Event<SearchResponse>> searchEvent) {
        final List<String> menuCodes = menuManager.getDataManager().getCartSource().getMenuCodes().getValue();
        final List<Integer> skus = menuManager.getDataManager().getCartSource().getSkus().getValue();
        // Empty or missing menu codes or SKUs post an Event of null at once, with no request.
        if (menuCodes == null || menuCodes.size() <= 0 || skus == null || skus.size() <= 0) {
            searchEvent.setValue(new Event<>(null));
        } else {
            final MenuConfigApi priceRepo = new MenuConfigApi(menuManager.getDataManager().getApiClient());
            // No observeOn is set, so onNext runs on the IO thread and posts with postValue.
            new MenuADPRepo(menuManager.getDataManager().getApiClient()).searchProducts(menuManager.joinSkus(skus), menuManager.getBrand(), menuManager.getCountry(),
                    menuManager.getLanguage(), menuManager.getChannel(), menuManager.getMenuConfigId(), menuManager.getVersion())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Result<SearchResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Result<SearchResponse> result) {
                            // A null or empty product list ends the search with an Event of null.
                            if (result != null && result.getData() != null && result.getData().getmProductList() != null && !result.getData().getmProductList().isEmpty()) {
                                final List<ProductDbDto> productList = result.getData().getmProductList();
                                final List<String> menuKeys = new ArrayList<>();
                                for (int j = 0; j < productList.size(); j++) {
                                    menuKeys.add(productList.get(j).getMenuKey());
                                }
                                final Observable<Result<List<MenuPriceModel>>> priceRequest
                                        = priceRepo.getPricesByKeys(priceConfigModel.getPriceConfig(), menuManager.joinStrings(menuKeys));
                                // The price request is started from inside the search callback, so
                                // prices are requested only after products are known.
                                runPriceSearch(priceRequest, result, searchEvent);
                            } else {
                                searchEvent.postValue(new Event<>(null));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.logError(e);
                            searchEvent.postValue(new Event<>(null));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Reports a search failure before a price failure, and posts an Event of null when neither
     * failure is present.
     */
    public final void runPriceSearch(final Observable<Result<List<MenuPriceModel>>> priceRequest, final Result<SearchResponse> searchResult, final EventLiveData<Event<SearchResponse>> searchEvent) {
        priceRequest.subscribeOn(Schedulers.io())
                .subscribe(new Observer<Result<List<MenuPriceModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result<List<MenuPriceModel>> nodes) {
                        // Missing price data is handled here; with data present, the repository
                        // joins the products and prices and posts them.
                        if (nodes == null || nodes.getData() == null || nodes.getData() == null) {
                            if (searchResult != null && searchResult.getFailureResponse() != null) {
                                getFailureResponseLiveData().postValue(new Event<>(searchResult.getFailureResponse()));
                            } else if (nodes != null && nodes.getFailureResponse() != null) {
                                getFailureResponseLiveData().postValue(new Event<>(nodes.getFailureResponse()));
                            } else {
                                searchEvent.postValue(new Event<>(null));
                            }
                        } else {
                            final List<MenuPriceModel> result = nodes.getData();
                            menuManager.postSearchResults(searchEvent, searchResult, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.logError(e);
                        searchEvent.postValue(new Event<>(null));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public String getCurrencySymbol() {
        return menuManager.getCurrencySymbol();
    }

    /**
     * Static, so it also changes the count seen by every other instance.
     */
    public static void setActiveOrderCount(Integer count) {
        activeOrderCount = count;
    }

    public void trackProductEvent(String eventName, ProductDbDto productInfo) {
        menuManager.trackProductEvent(eventName, productInfo);
    }

    public EventLiveData<Event<Boolean>> getProgressEvent() {
        return progressEvent;
    }

    /**
     * Unlike fetchPrices, the priced category goes to the repository's cache and is not posted to
     * any screen.
     */
    public void prefetchCategoryPrices(int categoryId) {
        PriceConfigModel priceConfigModel = menuManager.getMenuConfigApi();
        // Without a cached config, nothing is prefetched and no config request is made.
        if (priceConfigModel == null) {
            return;
        }
        Observable<Result<List<MenuPriceModel>>> priceRequest = new MenuConfigApi(menuManager.getDataManager().getApiClient()).getCategoryPrices(priceConfigModel.getPriceConfig(), categoryId);
        Observable<Result<CategoryModel>> categoryRequest = new MenuADPRepo(menuManager.getDataManager().getApiClient()).getCategory(menuManager.getBrand(), menuManager.getLanguage(), menuManager.getMenuConfigId(), categoryId);
        Observable.zip(priceRequest.subscribeOn(Schedulers.io()),
                        categoryRequest.subscribeOn(Schedulers.io()), (m1, m2) ->
                                new MenuPriceModelListWithCategory(m1, m2))
                .subscribe(new Observer<MenuPriceModelListWithCategory>() {
                    @Override
                    public void onNext(MenuPriceModelListWithCategory modelListWithCategory) {
                        if (modelListWithCategory.getMenuPriceModelListResult() != null && modelListWithCategory.getMenuPriceModelListResult().getData() != null && modelListWithCategory.getCategoryModelResult() != null && modelListWithCategory.getCategoryModelResult().getData() != null) {
                            menuManager.cacheCategoryPrices(modelListWithCategory.getCategoryModelResult(), categoryId, categories, modelListWithCategory.getMenuPriceModelListResult().getData());
                        } else if (modelListWithCategory.getCategoryModelResult() != null && modelListWithCategory.getCategoryModelResult().getFailureResponse() != null) {
                            getFailureResponseLiveData().postValue(new Event<>(modelListWithCategory.getCategoryModelResult().getFailureResponse()));
                        } else if (modelListWithCategory.getMenuPriceModelListResult() != null && modelListWithCategory.getMenuPriceModelListResult().getFailureResponse() != null) {
                            getFailureResponseLiveData().postValue(new Event<>(modelListWithCategory.getMenuPriceModelListResult().getFailureResponse()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.logError(e);
                    }

                    @Override
                    public void onComplete() {
                        Logger.debug("TAG", "onComplete: prefetch");
                    }

                    @Override
                    public void onSubscribe(final Disposable d) {
                        Logger.debug("TAG", "onSubscribe: ");
                    }

                });
    }

    public void postProgress(boolean show) {
        progressEvent.setValue(new Event<>(show));
    }

    /**
     * Category names go into the session map before the categories are saved to local data.
     */
    public void saveCategories(List<CategoryModel> listCategories) {
        cacheCategoryNames(listCategories);
        menuManager.getDataManager().getLocalData().saveCategories(listCategories);
    }

    /**
     * computeDealEvent runs on the computation scheduler and its result is delivered on the main
     * thread, where postDiscountMessage calls setValue. Any exception, including a failed number
     * parse, goes to AppUtils.logError.
     */
    public void loadPromoDiscount(int productId) {
        Observable.fromCallable(() -> computeDealEvent(productId)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(discountMessage -> postDiscountMessage(discountMessage), AppUtils::logError);
    }

    /**
     * Changes the product's options in place before prices are applied, and returns the same
     * object.
     */
    public final ProductDbDto adjustBundleOptions(ProductDbDto productDbDto, List<MenuPriceModel> result) {
        // Only products whose original type is "simple" but whose type is "bundle" are reshaped,
        // and only if they have options.
        if (productDbDto != null && productDbDto.getOriginalProductTypeId().equalsIgnoreCase("simple") && productDbDto.getTypeId().equalsIgnoreCase("bundle") && productDbDto.getBundleProductOptions() != null && productDbDto.getBundleProductOptions().size() > 0) {
            for (int z = 0; z < productDbDto.getBundleProductOptions().size(); z++) {
                // Only "stepper" options change; other option types keep their type.
                if (productDbDto.getBundleProductOptions().get(z).getType().equalsIgnoreCase("stepper")) {
                    // Example: a stepper with minimum 1 and maximum 1 becomes a radio choice. The
                    // checks run in order, so such a stepper is not turned into a checkbox even if
                    // it is an ingredient.
                    if (productDbDto.getBundleProductOptions().get(z).getMinimumQty() == 1 && productDbDto.getBundleProductOptions().get(z).getMaximumQty() == 1) {
                        productDbDto.getBundleProductOptions().get(z).setType("radio");
                    } else if (productDbDto.getBundleProductOptions().get(z).getIngredient() == 1 || productDbDto.getBundleProductOptions().get(z).getIsTopping() == 1) {
                        productDbDto.getBundleProductOptions().get(z).setType("checkbox");
                    } else if (productDbDto.getBundleProductOptions().get(z).getMinimumQty() == 0 && productDbDto.getBundleProductOptions().get(z).getMaximumQty() == 0) {
                        productDbDto.getBundleProductOptions().get(z).setIsAddon(1);
                    }
                }
            }
        }
        // Prices are applied to every product that reaches here, reshaped or not.
        ProductMenuMapper.getInstance().applyPrices(productDbDto, result);
        return productDbDto;
    }

    public MutableLiveResult<List<CustomizationItem>> getCustomizationList() {
        return customizationList;
    }

    public LiveData<List<CartTable>> getCartLiveData() {
        return menuManager.getCartLiveData();
    }

    public void applyMenuSelection(MenuSelection selection) {
        menuManager.applyMenuSelection(selection);
    }

    public final void deleteAccount() {
        if (menuManager != null) {
            menuManager.accountDeletion();
        }
    }

    public void addProductToCart(final ProductDbDto productInfo) {
        menuManager.addProductToCart(true, productInfo);
    }

    public String getCartStoreId() {
        return menuManager.getCartStoreId();
    }

    /**
     * Null product, null cart or an empty cart count as not reached.
     */
    public boolean isItemLimitReached(ProductDbDto productDbDto, List<CartTable> cartItems) {
        if (productDbDto == null || cartItems == null || cartItems.isEmpty()) {
            return false;
        }

        final long productId = productDbDto.getId();
        int itemCount = 0;

        // Quantities are summed across all rows of the same product, because one product can
        // appear in several rows with different customizations.
        for (CartTable stringIntegerPair : cartItems) {
            if (stringIntegerPair != null && stringIntegerPair.getProductId() == productId) {
                itemCount += stringIntegerPair.getQuantity();

                // Example: rows of 60 and 40 give 100, and the method returns true at the second
                // row. A total of exactly 99 also counts as reached.
                if (itemCount >= 99) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clear all products from the shopping cart.
     */
    public void clearCart(final boolean isRemoveCartOnly) {
        menuManager.clearCartTable(isRemoveCartOnly);
    }

    public void clearSessionState() {
        menuManager.clearSessionState();
    }

    public void clearPromoState() {
        menuManager.clearPromoState();
    }

    public final void deleteUserDataNow() {
        if (menuManager != null) {
            menuManager.deleteUserData();
        }
    }

    /**
     * @return Store display name for active cart
     */

    public String getStoreDisplayName() {
        return menuManager.getStoreDisplayName();
    }

    public String getSelectedStoreText() {
        return menuManager.getSelectedStoreText();
    }

    public List<CartTable> getCartTables() {
        // The cart live data's current value; it is null until the cart has loaded.
        return menuManager.getDataManager().getCartSource().getCartItems().getValue();
    }

    /**
     * Compared ignoring case; storeId must be non-null.
     */
    public boolean isSameStore(final String storeId) {
        return storeId.equalsIgnoreCase(menuManager.getCurrentStoreId());
    }

    public EventLiveData<Event<Pair<SpannableString, Boolean>>> getDiscountMessageEvent() {
        return discountMessageEvent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void postCheckoutViews(final CheckoutViewsModel model) {
        checkoutViews.postValue(model);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<HomeWidgetItem> getItemsByCategory(int parentId) {
        return menuManager.getItemsByCategory(parentId);
    }

    public void saveTimestamp(long timestamp) {
        menuManager.saveTimestamp(timestamp);
    }

    public CheckoutViewsModel getCheckoutViewsModel() {
        return checkoutViewsModel;
    }

    public MutableLiveResult<AddressCheckoutModel> getAddressCheckout() {
        return addressCheckout;
    }

    public void setItemsForCategory(int parentId, List<HomeWidgetItem> children) {
        menuManager.setItemsForCategory(parentId, children);
    }

    /**
     * Changes the given list in place. Children whose key is missing from menuList are left as
     * they are.
     */
    public List<HomeWidgetItem> applyMenuPrices(final List<HomeWidgetItem> children, HashMap<String, MenuItemPrice> menuList) {
        for (int i = 0; i < children.size(); i++) {
            if (menuList.containsKey(MenuRepoBase.getProductAndParentId(children.get(i).getProduct()))) {
                // A key mapped to null, a price entry with no product, or an unavailable product
                // removes the child.
                if (menuList.get(MenuRepoBase.getProductAndParentId(children.get(i).getProduct())) == null ||
                        menuList.get(MenuRepoBase.getProductAndParentId(children.get(i).getProduct())).getProduct() == null ||
                        !menuList.get(MenuRepoBase.getProductAndParentId(children.get(i).getProduct())).getProduct().isAvailable()) {
                    children.remove(i);
                    // stay on the same index, the next item moved into it
                    i--;
                } else {
                    // Price, special price and product all come from the same menu entry, so the
                    // child takes the stored product object.
                    children.get(i).setPrice(menuList.get(MenuRepoBase.getProductAndParentId(children.get(i).getProduct())).getPrice());
                    children.get(i).setSpecialPrice(menuList.get(MenuRepoBase.getProductAndParentId(children.get(i).getProduct())).getSpecialPrice());
                    children.get(i).setProduct(menuList.get(MenuRepoBase.getProductAndParentId(children.get(i).getProduct())).getProduct());
                }
            }
        }
        return children;
    }

    /**
     * The repository fills the new live data, which replaces pendingItemsResult.
     */
    public EventLiveData<Event<List<HomeWidgetItem>>> loadCartItems(List<HomeWidgetItem> items, HashMap<String, MenuItemPrice> menuList) {
        pendingItemsResult = new EventLiveData<>();
        menuManager.loadCartItems(pendingItemsResult, items, menuList);
        return pendingItemsResult;

    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called from a looper
     * thread such as the main thread; deletion then runs 500 ms later.
     */
    public void requestAccountDeletion() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteAccount();
            }
        }, 500L);
    }

    /**
     * Logout runs at once; the user data delete and the reset of the home screen's isDataLoaded
     * flag follow 500 ms later on the same looper.
     */
    public void logoutUser() {
        menuManager.logout();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (menuManager != null) {
                    HardeesHomeFragment.isDataLoaded = false;
                    menuManager.deleteUserData();
                }
            }
        }, 500L);
    }

    public void clearOrderHistory() {
        menuManager.deleteAllOrderRecords();
    }

    public void scheduleUserDataDelete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteUserDataNow();
            }
        }, 500L);
    }

    public boolean isSelfServiceEnabled() {
        return menuManager.isSelfServiceEnabled();
    }

    public LiveData<List<MenuItemPrice>> getMenuItemsLiveData() {
        return menuManager.getMenuItemsLiveData();
    }

    /**
     * Keys are built the same way applyMenuPrices looks them up. For duplicate keys the later
     * entry wins, and a null or empty list gives an empty map.
     */
    public HashMap<String, MenuItemPrice> mapByProductKey(final List<MenuItemPrice> productList) {
        HashMap<String, MenuItemPrice> menuList = new HashMap<>();
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                menuList.put(MenuRepoBase.getProductAndParentId(productList.get(i).getProduct()), productList.get(i));
            }
        }
        return menuList;
    }

    /**
     * Returns at once; the callback fills the live data later, with null on failure.
     */
    public MutableLiveResult<CategoryAndTagModel> loadCategoryAndTags() {
        final MutableLiveResult<CategoryAndTagModel> categoryTags = new MutableLiveResult<>();
        menuRepo.getCategoriesAndTags(menuManager.getBrand(), menuManager.getLanguage(), menuManager.getMenuConfigId(), result -> {
            // On success, tags are saved, the categories field is replaced by the filtered list,
            // and two built categories are appended to the response list before publishing.
            if (result != null && result.isSuccessful()) {
                menuManager.saveTags(result.getData().getTags());
                // The filtered list is taken before the two built categories are appended to the
                // response's category list.
                categories = menuManager.filterCategories(result.getData().getCategoryModels());
                result.getData().getCategoryModels().add(menuManager.buildAppendedCategory());
                result.getData().getCategoryModels().add(menuManager.buildTrailingCategory());
                menuManager.publishCategories(categories,
                        menuManager.mapCategoryTags(result.getData()), categoryTags);
            } else {
                getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
                categoryTags.setValue(null);
            }
        });
        return categoryTags;
    }

    public void resetCheckout() {
        menuManager.resetCheckout();
    }

    /**
     * On the first call the source is still null; afterwards the old source is detached, so
     * repeated calls leave one source attached.
     */
    public void observeCartCount() {
        cartCountEvent.removeSource(cartCountSource);
        cartCountSource = menuManager.getCartCountLiveData();
        cartCountEvent.addSource(cartCountSource, this::updateCartCount);
    }

    /**
     * Example: 3 cart rows plus 1 extra item from the session give 4. A count of 0 or null stays
     * 0, so the extra items never show on an empty cart.
     */
    public final void updateCartCount(Integer count) {
        int cartItemsCount = count == null ? 0 : count;
        if (cartItemsCount > 0) {
            cartItemsCount = cartItemsCount + ServiceLocator.getInstance().getSession().getExtraItemCount();
        }
        final int cartCount = cartItemsCount;
        cartCountEvent.setValue(new Event<>(cartCount));
    }

    /**
     * Same rebinding as observeCartCount, for the total quantity.
     */
    public void observeCartQuantity() {
        cartQuantityEvent.removeSource(cartQuantitySource);
        cartQuantitySource = menuManager.getCartQuantityLiveData();
        cartQuantityEvent.addSource(cartQuantitySource, this::updateCartQuantity);
    }

    public final void updateCartQuantity(Integer count) {
        int cartItemsCount = count == null ? 0 : count;
        cartQuantityEvent.setValue(new Event<>(cartItemsCount));
    }

    /**
     * Maps the stored delivery type, or the default address type when none is stored, to the type
     * placed on the address checkout event.
     */
    public void postAddressCheckout(boolean deliveryCheckout) {
        int deliveryType = menuManager.getDeliveryType();

        // Example: with no stored type and a default of "DELIVERY", the result is 2 if
        // activeOrderCount is above zero, otherwise 1; "STORE" gives 3 and an unknown default
        // gives 0.
        if (deliveryType == 0) {
            deliveryType = switch (getDefaultAddressType()) {
                case "DELIVERY" ->
                        activeOrderCount != null && activeOrderCount > 0 ? 2 : 1;
                case "STORE" -> 3;
                case "CARHOP" -> 5;
                case "DRIVETHRU" -> 6;
                case "DINEIN" -> 4;
                default -> 0;
            };
        } else {
            // Example: a stored 2 or 3 becomes 2 or 1 by the active order count, 1 becomes 5 when
            // carhop is selected or 3 otherwise, 4 stays 4, and 5 becomes 6.
            deliveryType = switch (deliveryType) {
                case 2, 3 ->
                        activeOrderCount != null && activeOrderCount > 0 ? 2 : 1;
                case 1 -> {
                    final boolean isCarhop = menuManager.isCarhopSelected();
                    yield isCarhop ? 5 : 3;
                }
                case 4 -> 4;
                case 5 -> 6;
                default -> 0;
            };
        }
        final AddressCheckoutModel model = new AddressCheckoutModel(deliveryCheckout, deliveryType);
        addressCheckout.setValue(model);
    }

    /**
     * For duplicate ids the later name wins; categories with a null name are skipped. The map
     * replaces the session's map.
     */
    public void cacheCategoryNames(List<CategoryModel> listCategories) {
        HashMap<Integer, String> categoryNamesMap = new HashMap<>();
        for (CategoryModel categoryModel : listCategories) {
            if (categoryModel.getName() != null) {
                categoryNamesMap.put(categoryModel.getId(), categoryModel.getName());
            }
        }

        ServiceLocator.getInstance().getSession().setCategoryNames(categoryNamesMap);
    }

    /**
     * Only items whose SKU equals itemSelectedId have their bundle options synced; the list is
     * changed in place and returned.
     */
    public List<Item> applyBundleOptionsToItems(List<CustomizationDetailRawInterface> customizationDetailRawInterfaces, List<Item> itemList, int itemSelectedId) {
        for (Item item : itemList) {
            if (itemSelectedId == item.getSku()) {
                List<BundleProductOptions> detailRawInterfaces = syncBundleOptions(customizationDetailRawInterfaces, item.getBundleProductOptions());
                item.setBundleProductOptions(detailRawInterfaces);
            }
        }
        return itemList;
    }

    /**
     * Loads the category at categoryOverride with no product; the returned live data gets the
     * priced category later.
     */
    public EventLiveData<Event<CategoryModel>> getCategoryEvent(int categoryOverride, int categoryId, int productId) {
        final EventLiveData<Event<CategoryModel>> emitter = new EventLiveData<>();
        loadProductPrices(null, emitter, categoryOverride, 0);
        return emitter;
    }

    /**
     * Loads one product with its prices; the returned live data gets the product later, or nothing
     * if a request errors.
     */
    public EventLiveData<Event<ProductDbDto>> loadProductEvent(int parentId, int productId) {
        EventLiveData<Event<ProductDbDto>> productResult = new EventLiveData<>();
        loadProductPrices(productResult, null, parentId, productId);
        return productResult;
    }

    public boolean isDeliveryEnabled() {
        return menuManager.isDeliveryEnabled();
    }

    public boolean isDineInAvailable() {
        return menuManager.isDineInAvailable();
    }

    /**
     * Example: an option with links 1, 2 and 3 and a map holding 1 and 3 keeps the map's versions
     * of 1 and 3. An option with no match keeps its original links.
     */
    public final List<BundleProductOptions> filterBundleLinks(List<BundleProductOptions> bundles, HashMap<Integer, ProductLinks> productLinksHashMap) {
        for (BundleProductOptions bundlesList : bundles) {
            final List<ProductLinks> links = new ArrayList<>();
            for (ProductLinks productLink : bundlesList.getProductLinksList()) {
                if (productLinksHashMap.containsKey(productLink.getId())) {
                    links.add(productLinksHashMap.get(productLink.getId()));
                }
            }
            if (links.size() > 0) {
                bundlesList.setProductLinksList(links);
            }
        }
        return bundles;
    }

    /**
     * Same filtering as filterBundleLinks, but only inside items whose SKU equals sku and that
     * have bundle options.
     */
    public final List<Item> filterItemBundles(List<Item> items, HashMap<Integer, ProductLinks> productLinksHashMap, int sku) {
        for (Item bundleGroups : items) {
            if (bundleGroups.getSku() == sku && bundleGroups.getBundleProductOptions() != null) {
                for (BundleProductOptions bundlesList : bundleGroups.getBundleProductOptions()) {
                    final List<ProductLinks> links = new ArrayList<>();
                    for (ProductLinks productLink : bundlesList.getProductLinksList()) {
                        if (productLinksHashMap.containsKey(productLink.getId())) {
                            links.add(productLinksHashMap.get(productLink.getId()));
                        }
                    }
                    if (links.size() > 0) {
                        bundlesList.setProductLinksList(links);
                    }
                }
            }
        }
        return items;
    }

    public void postSelectedAddress(ProductDbDto productDbDto, CustomizationDetail customization, String orderNote, String timeSlot) {
        menuManager.postSelectedAddress(productDbDto, customization, orderNote, timeSlot);
    }

    public void setRefreshPending(boolean pending) {
        menuManager.setRefreshPending(pending);
    }

    /**
     * With no delivery address, the default address type is used and "STORE" or "CARHOP" becomes
     * "PICKUP"; the default must be non-null.
     */
    public String getOrderType() {
        final SavedAddress address = getDeliveryAddress();
        if (address == null) {
            final String defaultAddressType = getDefaultAddressType();
            if (defaultAddressType.equalsIgnoreCase("STORE") || defaultAddressType.equalsIgnoreCase("CARHOP")) {
                return "PICKUP";
            }
            return defaultAddressType;
        }
        // Types 2 and 3, and any value not listed, count as "DELIVERY".
        switch (address.getDeliveryType()) {
            case 1:
                return "PICKUP";
            case 4:
                return "DINEIN";
            case 5:
                return "DRIVETHRU";
            default:
                return "DELIVERY";
        }
    }

    /**
     * Product tracking runs first, then the cart write, and only then is the result posted with
     * the same customization list, detail and product.
     */
    public void addCartItem(ProductDbDto detailsInfo, CustomizationDetail detailsConfigParams, List<CustomizationItem> customizationList, String orderNote, String timeSlot, int addType) {
        notifyProductAdded(detailsInfo);
        menuManager.addCartItem(detailsInfo, detailsConfigParams, orderNote, timeSlot, addType);
        final CartAddResult cartData = new CartAddResult();
        cartData.setCustomizations(customizationList);
        cartData.setCustomizationDetail(detailsConfigParams);
        cartData.setProduct(detailsInfo);
        cartItemResult.setValue(cartData);
    }

    public final void notifyProductAdded(ProductDbDto detailsInfo) {
        if (!PrefManager.getInstance().isMakeMealEnabled()) {
            final EventTracker eventTracker = new EventTracker();
            eventTracker.trackProduct(detailsInfo);
        }
    }

    public String getCartStoreName() {
        return menuManager.getCartStoreName();
    }

    /**
     * An Address is saved as the delivery address and a Store as the pickup address; any other
     * object saves nothing.
     */
    public void saveAddress(Object item) {
        if (item instanceof Address) {
            menuManager.saveDeliveryAddress((Address) item);
        } else if (item instanceof Store) {
            menuManager.savePickupAddress((Store) item);
        }
        // Runs for every call, so the checkout request always carries the repository's current
        // delivery address.
        checkoutViewsModel.setAddressRequest(menuManager.getDeliveryAddress());
    }

    /**
     * Sends the order number with a true flag through a new OrderRepo; no result is observed here.
     */
    public void updateOrderStatus(String orderNo) {
        final UpdateOrderHistoryListItemStatusRequest statusRequest = new UpdateOrderHistoryListItemStatusRequest(orderNo, true);
        final OrderRepo orderRepo = new OrderRepo(menuManager.getDataManager().getApiClient());
        orderRepo.updateOrderStatus(statusRequest);
    }

    /**
     * With no existing detail, a new one is built for the product with quantity 1; with an
     * existing detail, only its bundle options are filtered by the selected links.
     */
    public CustomizationDetail buildCartItem(CustomizationDetail customizationDetailRawList, ProductDbDto productDbDto, HashMap<Integer, ProductLinks> productLinksHashMap) {
        if (customizationDetailRawList == null) {
            customizationDetailRawList = new CustomizationDetail();
            customizationDetailRawList.setProductId(productDbDto.getId());
            final CustomizationUiDto customizationUiDto = new CustomizationUiDto();
            // Only products typed "bundle" have their option links filtered; other types keep the
            // product's options as they are.
            customizationUiDto.setBundleOptions(productDbDto.getTypeId().equals("bundle") ? filterBundleLinks(productDbDto.getBundleProductOptions(), productLinksHashMap) : productDbDto.getBundleProductOptions());
            customizationUiDto.setTypeId(productDbDto.getTypeId());
            customizationUiDto.setConfigurableOptions(productDbDto.getConfigurableProductOptions());
            // "bundle_group" products filter the links inside the item whose SKU is the product's
            // selected item.
            customizationUiDto.setItems(productDbDto.getTypeId().equals("bundle_group") ? filterItemBundles(productDbDto.getItemsList(), productLinksHashMap, productDbDto.getSelectedItem()) : productDbDto.getItemsList());
            customizationUiDto.setSelectedItem(productDbDto.getSelectedItem());
            customizationDetailRawList.setCustomization(customizationUiDto);
            customizationDetailRawList.setQuantity(1);
        } else {
            customizationDetailRawList.getCustomization().setBundleOptions(filterBundleLinks(customizationDetailRawList.getCustomization().getBundleOptions(), productLinksHashMap));
        }
        return customizationDetailRawList;
    }

    public EventLiveData<Event<BundleConfigParams>> getCustomizationEvent(ProductDbDto productInfo) {
        return menuManager.getCustomizationEvent(customizationEvent, productInfo);
    }

    public void saveStoreInfo(String orderType, String storeId, String brandRegion) {
        menuManager.saveStoreInfo(orderType, storeId, brandRegion);
    }

    public MutableLiveResult<List<CustomizationDetail>> getCartItemsList() {
        return cartItemsList;
    }

    /**
     * Example: a null subtotal from the repository is posted as 0.0, so observers never receive a
     * null amount.
     */
    public final void postSubtotal(Float subtotalDTO) {

        if (subtotalDTO == null) {
            subtotalDTO = 0.0f;
        }
        subtotal.setValue(new Event<>(subtotalDTO));
    }

    public final void postTotal(Float totalDTO) {
        if (totalDTO == null) {
            totalDTO = 0.0f;
        }
        total.setValue(new Event<>(totalDTO));
    }

    public final void postStringEvent(String event) {
        stringEvent.setValue(new Event<>(event));
    }


    // ---- the checkout's dialogs, answered to the host ----

    /** Each yes to the checkout's confirm dialog: the checkout places the order. */
    public final EventLiveData<Event<Boolean>> orderConfirmedEvent = new EventLiveData<>();
    /** Each tap on the terms link of a checkout dialog: the checkout opens the terms page. */
    public final EventLiveData<Event<Boolean>> termsEvent = new EventLiveData<>();

    /**
     * Each call wraps a new true in an Event for the checkout to act on.
     */
    public void onConfirmed() {
        orderConfirmedEvent.setValue(new Event<>(true));
    }

    public void termsConditionClicked() {
        termsEvent.setValue(new Event<>(true));
    }

    // ---- the home screen (HardeesHomeFragment): its names of the live data and calls above ----

    /** Set when the home puts a product in the cart. */
    public static final EventLiveData<Boolean> cartChangedLiveData = new EventLiveData<>();
    /** The product the user picked: selectedItem. */
    public final EventLiveData<HomeWidgetItem> productLiveData = selectedItem;
    /** What was last added to the cart: cartItemResult. */
    public final EventLiveData<CartAddResult> menuLiveData = cartItemResult;
    /** The menu's categories as the session keeps them. */
    public final LiveData<List<ProductCacheEntry>> categoriesLiveData = ServiceLocator.getInstance().getCartSource().getCategoriesLiveData();

    /** The stored menu with its prices. */
    public LiveData<List<MenuItemPrice>> getMenu() {
        // Returns the repository's menu-with-prices live data, the same one getMenuItemsLiveData
        // gives.
        return getMenuItemsLiveData();
    }

    /** Puts one of the product (from the home's products) in the cart; an unknown id adds nothing. */
    public void addToCart(int productId) {
        // Only the first match is added. cartChangedLiveData is static, so observers on any
        // instance see the change.
        List<HomeWidgetItem> items = new MenuItemFilter().filter(java.util.Collections.singletonList(productId), 0);
        if (!items.isEmpty()) {
            addProductToCart(items.get(0).getProduct());
            cartChangedLiveData.setValue(true);
        }
    }

    // ---- the product screen (CustomizeItemsFragmentMenu) ----

    /** The deal the released cart item was added with (the product screen's reset). */
    public int dealId;

    /** Whether the user must sign in first (true) when the menu config changed. */
    public EventLiveData<Event<Boolean>> getConfigChangedEvent() {
        return configChangedEvent;
    }

    /**
     * Stored as a plain field; nothing in this class reads it.
     */
    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    /** Puts the cart's checkout step back to the step a released cart item had. */
    public void setCheckoutStep(int step) {
        // Posts the given step as it is, without computeCheckoutStep.
        checkoutStep.setValue(new Event<>(step));
    }

    /** The limited-time deal's limits for the quantity, as the add-to-cart control asks them. */
    public void validateLtoLimits(int quantity, AddToCartView.AddToCartCallback callback) {
        // Delegates to checkLtoLimits, which holds this instance's lock while it checks.
        checkLtoLimits(quantity, callback);
    }

    /** Keeps the product's choices as they are now (after a reset). */
    public void updateProductItem(String name, ProductDbDto product) {
        // Calls updateCustomization with a null customization, note and time slot, at position 0.
        updateCustomization(product, null, null, null, 0);
    }
}
