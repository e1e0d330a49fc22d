package com.sydevan.me.hardees.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList;
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.use_case.login.LoginUseCase;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.db.entity.cart.CartTable;
import com.sydevan.me.deleteaccount.ui.DeleteAccountFeedbackFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.sydevan.me.ui.home.location.AddressScreensHost;
import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.sydevan.me.ui.home.luckydraw.HardeesLuckyDrawFragment;
import com.sydevan.me.ui.home.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.home.profile.myaddresses.HardeesMyAddressesFragment;
import com.sydevan.me.ui.home.profile.orders.orderdetails.HardeesOrderDetailsFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.ActionTaskData;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.homeresponse.BottomBarModel;
import com.torlevex.api.model.order.OrderHistoryList;

import com.torlevex.api.model.promotions.Deal;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.sydevan.me.data.preference.PrefManager;
import app.common.shared.core.support.util.DialogHelper;
import java.util.ArrayList;
import java.util.List;

import app.common.CartItem;
import app.common.HomeData;
import app.common.HomeViewModel;
import app.common.HomeRepository;
import app.common.LoginHost;
import app.common.MenuViewModel;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;
import app.base.common.shared.core.util.AnalyticsHelper;
import app.shared.common.core.base.util.PermissionHelper;
import app.core.common.shared.support.util.ThemeHost;

/**
 * The app's home activity (extra "update_home_address": the home address is to be refreshed; all its
 * extras go to the home screen as its arguments, the link it opens at: "linkType", "deepLinkData"...): the
 * home screen with its side menu, the screens the home opens over itself (profile, delete account,
 * lucky draw, web pages), the bottom bar of the home data, and the actions of the home's banners
 * and CTAs (HomeViewModel's actionTaskEvent), and CleverTap's native display units (as the SDK's
 * display-unit listener), the menu's screens over it (the menu and its search, a product, the
 * cart, the deals and offers), the address, pickup and order screens (AddressScreensHost), which go
 * over the home; back on the home, it shows the place orders now go to. The loyalty home (rewards, as
 * the loyalty home's host), with the loyalty settings it reads: in a country with the loyalty
 * sign-on, the sign-on's config (its partner pages) and the loyalty config are loaded with the home,
 * and the cart's count is handed over as it changes.
 */
public class HardeesHomeActivity extends HomeActivity implements HomeFragment.Host, ThemeHost, LoginHost, DisplayUnitListener, AddressScreensHost,
        HomeLoyaltyFragment.LoyaltyHomeHost, DealsAndOffersFragment.DealsOffersHost, CustomizeItemsFragmentMenu.CustomizationHost {

    public boolean updateHomeAddress;
    public String pickupType;
    public HomeViewModel homeViewModel;
    private MenuViewModel menuViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateHomeAddress = getIntent().getBooleanExtra("update_home_address", false);
        homeViewModel = new ViewModelProvider(this, new ViewModelFactory(new HomeRepository(ServiceLocator.getInstance()))).get(HomeViewModel.class);
        menuViewModel = new ViewModelProvider(this, new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
        homeViewModel.getActionTaskEvent().observe(this, this::onAction);
        homeViewModel.homeWidgetsLiveData.observe(this, event -> showBottomBar(event.peekContent()));
        homeViewModel.marketingConsentEvent.observe(this, event -> homeViewModel.saveMarketingConsent(event.peekContent()));
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(this);
        if (cleverTap != null) {
            cleverTap.setDisplayUnitListener(this);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(this::onScreensClosed);
        if (PrefManager.getInstance().isAmrEnabled()) {
            loadLoyaltyConfig();
        }
        ServiceLocator.getInstance().getCartRepository().getCartItems().observe(this, this::handCartCount);
    }

    /** A result a screen over the home asked for through this activity (the lucky draw's number picker): to that screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        if (shown != null) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Back on the home: the place orders go to may have changed (the address and pickup screens save it). */
    private void onScreensClosed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            homeViewModel.resolveAddress(true, false);
            homeViewModel.refreshMenu();
        }
    }

    /** CleverTap's native display units go into the home data. */
    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> units) {
        homeViewModel.processDisplayUnits(units);
    }

    @Override
    protected HomeFragment createHomeFragment() {
        HardeesHomeFragment home = new HardeesHomeFragment();
        home.setArguments(getIntent().getExtras());
        return home;
    }

    /** The pickup type the home's pickup screens open for. */
    public void applyPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    /** Opens the menu search (from the named screen). */
    public void openSearch(String source) {
        addFragment(R.id.fl_full_menu_container, MenuFragment.newInstance(0, true), MenuFragment.class.getSimpleName());
    }

    /** The screen a banner's or CTA's action names. */
    private void onAction(Event<ActionTaskData> event) {
        if (event.isAlreadyHandled()) {
            return;
        }
        ActionTaskData action = event.getData();
        switch (action.type.toLowerCase()) {
            case "product":
            case "herobanner":
                openCategoryProduct(action.id, action.subId);
                break;
            case "category":
                openCategory(action.id);
                break;
            case "luckydraw":
                addFragment(R.id.fl_full_menu_container, HardeesLuckyDrawFragment.getInstance(), HardeesLuckyDrawFragment.class.getSimpleName());
                break;
            case "loyalty":
                openRewards(true, 0f, 0);
                break;
            default:
                break;
        }
    }

    /** The home data's bottom bar: each entry as the config resolves it for this user. */
    private void showBottomBar(HomeData data) {
        LinearLayout bar = findViewById(R.id.ll_bottom_bar);
        bar.removeAllViews();
        // a loyalty member: signed in through the loyalty sign-on
        AuthResponseModel member = new AuthResponseModel(PrefManager.getInstance().isLoggedInWithAmr());
        for (HomeWidgets widget : data.getWidgets()) {
            List<BottomBarModel> entries = widget.data == null ? null : widget.data.getBottomBar();
            if (entries != null && "BOTTOM_BAR".equalsIgnoreCase(widget.data.getWidgetType())) {
                for (BottomBarModel entry : entries) {
                    BottomBarModel shown = homeViewModel.resolveBottomBar(entry, entries, Boolean.FALSE, member, Boolean.FALSE);
                    if (shown != null) {
                        TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_bottom_bar, bar, false);
                        item.setText(shown.name);
                        item.setTag(shown.type);
                        item.setOnClickListener(v -> onBottomBarEntry(shown.type));
                        bar.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    }
                }
            }
        }
    }

    private void onBottomBarEntry(String type) {
        switch (type.toLowerCase()) {
            case "loyalty_rewards":
                openRewards(true, 0f, 0);
                break;
            case "cart":
                openCart();
                break;
            case "orders":
            case "reorder":
                openOrders();
                break;
            case "offers":
                openOffers();
                break;
            case "menu":
                openCategory(0);
                break;
            default:
                break;
        }
    }

    // ---- HomeFragment.Host ----

    @Override
    public void openLink(String link) {
        addFragment(R.id.fl_full_menu_container, StaticPageFragment.newInstance(null, link), StaticPageFragment.class.getSimpleName());
    }

    @Override
    public void openProfile() {
        addFragment(R.id.fl_full_menu_container, new ProfileFragment(), ProfileFragment.class.getSimpleName());
    }

    @Override
    public void openDeleteAccount() {
        addFragment(R.id.fl_full_menu_container, new DeleteAccountFeedbackFragment(), DeleteAccountFeedbackFragment.class.getSimpleName());
    }

    /** Signs the user out (MenuViewModel's sign-out and clean-up) and goes back to the start. */
    @Override
    public void logout() {
        menuViewModel.logoutUser();
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** Asks for the device location; the home screen takes the answer. */
    @Override
    public void useCurrentLocation() {
        HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        if (home != null) {
            home.requestPermissions(PermissionHelper.LOCATION_PERMISSIONS, PermissionHelper.LOCATION_REQUEST);
        }
    }

    /** The pickup tab a user tapped: the stores to pick up from. */
    @Override
    public void openStorePickup(boolean isUserSelected) {
        if (isUserSelected) {
            openPickup(false, false, false, null);
        }
    }

    /** The drive-through tab a user tapped: the stores with a drive-through. */
    @Override
    public void openDriveThru(boolean isUserSelected) {
        if (isUserSelected) {
            openDriveThru(false, false, false, null);
        }
    }

    /** The home selected its Delivery tab itself (a delivery address, or none saved): orders are for delivery. */
    @Override
    public void openDelivery() {
        homeViewModel.setDeliveryMode(true);
    }

    /** The car-hop tab a user tapped: the stores with car-hop. */
    @Override
    public void openCarhop(boolean isUserSelected) {
        if (isUserSelected) {
            openCarhop(false, false, false, null);
        }
    }

    /** The dine-in tab a user tapped: the stores to eat in. */
    @Override
    public void openDineIn(boolean isUserSelected) {
        if (isUserSelected) {
            openDineIn(false, false, false, null);
        }
    }

    /** The header's address: the saved addresses to deliver to. */
    @Override
    public void openAddressSelection() {
        openOverHome(HardeesSavedAddressFragment.newInstance(false, false, null));
    }

    @Override
    public void openCart() {
        addFragment(R.id.fl_full_menu_container, new CartFragment(), CartFragment.class.getSimpleName());
    }

    @Override
    public void openCartItem(CartItem cartItem) {
    }

    /** A product the home offers (its id and category). */
    @Override
    public void openProduct(CartItem cartItem) {
        openCategoryProduct(cartItem.getCatId(), cartItem.getId());
    }

    @Override
    public void openOrderTracking(OrderInfo info, OrderHistoryList.OrderStatus status) {
        openTrackOrder(info);
    }

    /** The menu at the category (0: the one picked last). */
    @Override
    public void openCategory(int categoryId) {
        addFragment(R.id.fl_full_menu_container, MenuFragment.newInstance(categoryId, false), MenuFragment.class.getSimpleName());
    }

    @Override
    public void openCategoryProduct(int categoryId, int productId) {
        openProductScreen(CustomizeItemsFragmentMenu.newInstance(false, false), categoryId, productId);
    }

    /** The product screen in edit mode for the cart line: saving there changes that line. */
    @Override
    public void openCartLine(CartTable line) {
        CustomizeItemsFragmentMenu screen = CustomizeItemsFragmentMenu.newInstance(true, false);
        screen.getArguments().putParcelable("CART_TABLE", line);
        screen.getArguments().putInt("product_id", line.getProductId());
        screen.getArguments().putInt("category_id", line.getCategoryId());
        openProductScreen(screen, line.getCategoryId(), line.getProductId());
    }

    /** The product's screen, once the product comes priced for the store and order type. */
    private void openProductScreen(CustomizeItemsFragmentMenu screen, int categoryId, int productId) {
        menuViewModel.loadProductEvent(categoryId, productId).observe(this, event -> {
            ProductDbDto product = event.getData();
            if (product != null) {
                screen.getArguments().putString("title", product.getName());
                screen.product = product;
                addFragment(R.id.fl_full_menu_container, screen, CustomizeItemsFragmentMenu.class.getSimpleName());
            }
        });
    }

    /** The user's orders as the home follows them: the details of the latest one. */
    @Override
    public void openOrders() {
        homeViewModel.getOrderHistory(null).observe(this, result -> {
            List<OrderHistoryList> orders = result.getData() == null ? null : result.getData().getOrderList();
            if (orders != null && !orders.isEmpty()) {
                openOverHome(HardeesOrderDetailsFragment.newInstance(orders.get(0).getId()));
            }
        });
    }

    @Override
    public void openMyAddresses() {
        openOverHome(new HardeesMyAddressesFragment());
    }

    /** The deals and offers, from the home: a deal or voucher picked is kept for the next cart. */
    @Override
    public void openOffers() {
        Bundle args = new Bundle();
        args.putBoolean("from_side_menu", true);
        DealsAndOffersFragment deals = new DealsAndOffersFragment();
        deals.setArguments(args);
        addFragment(R.id.fl_full_menu_container, deals, DealsAndOffersFragment.class.getSimpleName());
    }

    /** The loyalty home (rewards), with the store orders go to now (the saved address's or pickup's), which a redemption names. */
    @Override
    public void openRewards(boolean fromHome, float points, int tab) {
        String store = menuViewModel.menuManager.getCurrentStoreId();
        Bundle args = new Bundle();
        args.putBoolean("IS_STORE_ENABLE", !store.isEmpty());
        args.putString("STORE_ID", store);
        HomeLoyaltyFragment rewards = new HomeLoyaltyFragment();
        rewards.setArguments(args);
        openOverHome(rewards);
    }

    /** A product of a past order, to order again: its screen. */
    @Override
    public void openReorderProduct(int categoryId, int productId) {
        openCategoryProduct(categoryId, productId);
    }

    @Override
    public void onLinkHandled() {
    }

    // ---- LoginHost (the delete-account screen) ----

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoader();
        } else {
            dismissLoader();
        }
    }

    /** The account is gone: the user is signed out here too. */
    @Override
    public void onAccountDeleted() {
        logout();
    }

    // ---- the loyalty settings ----

    /** The loyalty sign-on's config (the partner pages it names) and the loyalty config, into the loyalty settings. */
    private void loadLoyaltyConfig() {
        // the loyalty screens' language is the app's until one is chosen (the language screen saves both)
        if (SolmeNoPrefManager.INSTANCE.getLanguage().isEmpty()) {
            SolmeNoPrefManager.INSTANCE.saveLanguage(PrefManager.getInstance().getLocaleString());
        }
        loyaltySignOn().getconfigDataApi().observe(this, config -> {
            if (config != null) {
                SolmeNoPrefManager.INSTANCE.saveConfig(config);
            }
        });
        LoyaltyPrefManager loyalty = LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager();
        new ConfigUseCase(new LoyaltyConfigRepositoryImpl(ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService()))
                .loadLoyaltyConfig(loyalty.getBrandName(), loyalty.getCountryName());
    }

    private static LoginUseCase loyaltySignOn() {
        return new LoginUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.INSTANCE.getAMRPelroliaService()));
    }

    /** The cart's item count, which the loyalty home reads to apply a coupon or keep it for later. */
    private void handCartCount(List<CartTable> lines) {
        int count = 0;
        if (lines != null) {
            for (CartTable line : lines) {
                count += line.getQuantity();
            }
        }
        LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().setCartItemCount(count);
    }

    // ---- HomeLoyaltyFragment.LoyaltyHomeHost ----

    /** The back of the loyalty home and of the address screens: the screen closes. */
    @Override
    public void onBackClicked() {
        popFragment();
    }

    /** The member's balance, kept for the loyalty home's own checks. */
    @Override
    public void updateLoyaltyPoints(int loyaltyPoints) {
        LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().setRewardsPoints(loyaltyPoints);
    }

    /** The rewards history has no screen of its own in the app. */
    @Override
    public void openRewardsHistory() {
    }

    /** The programme's questions: the loyalty home's how-it-works sheet. */
    @Override
    public void openFaq() {
        HomeLoyaltyFragment rewards = (HomeLoyaltyFragment) getSupportFragmentManager().findFragmentByTag(HomeLoyaltyFragment.class.getSimpleName());
        LoyaltyFaqList questions = rewards == null ? null : rewards.loyaltyConfigViewModel.getHowItWorkData();
        if (questions != null) {
            LoyaltyDialogUtils.INSTANCE.showHowItWorksBottomSheet(this, questions);
        }
    }

    /** The loyalty terms have no page of their own in the app. */
    @Override
    public void termsConditionClicked() {
    }

    /** The coupon goes on the cart, which opens. */
    @Override
    public void applyCouponToCart(String couponCode) {
        menuViewModel.setPromoCode(couponCode);
        openCart();
    }

    @Override
    public void openOrderDetails(String orderId) {
        openOverHome(HardeesOrderDetailsFragment.newInstance(orderId));
    }

    /** The coupon is kept for the cart the member fills next. */
    @Override
    public void saveCoupon(String couponcode) {
        menuViewModel.setPromoCode(couponcode);
    }

    /** The config names no support number to call. */
    @Override
    public void callSupport() {
    }

    /** The menu, as the bottom bar's menu entry opens it. */
    @Override
    public void exploreMenuClick() {
        openCategory(0);
    }

    /** The sign-on's activation sheet is not in the app. */
    @Override
    public void openAmrActivateBottomSheet() {
    }

    /** A partner's redirection: its client id is kept (the sign-on client's header) and checked at the sign-on. */
    @Override
    public void hitApiForVerifyRedirection(String clientId) {
        homeViewModel.saveLoyaltyId(clientId);
        loyaltySignOn().callVerifyRedirectionApi();
    }

    @Override
    public void fireClevertapEvent(int isView, boolean isClick) {
    }

    @Override
    public void triggerFirebaseEvent(String event, int extraPoints, int availablePoints, boolean isClick) {
        AnalyticsHelper.logEvent("Loyalty", event, isClick ? "Click" : "View", availablePoints, HomeLoyaltyFragment.class.getSimpleName());
    }

    /** A partner page of the loyalty programme: with this app's client id at the sign-on, in the browser. */
    @Override
    public void getLoyaltyClientId(String url) {
        loyaltySignOn().getClientIdApi().observe(this, answer -> {
            if (answer != null && answer.getClientId() != null) {
                SolmeNoPrefManager.INSTANCE.saveClientId(answer.getClientId());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.buildLoyaltyUrl(url))));
            }
        });
    }

    // ---- DealsAndOffersFragment.DealsOffersHost (the deals and offers over the home or the cart) ----

    @Override
    public void showDealError(Deal deal, boolean isButtonShown, String buttonText, String title, String errorMessage) {
        DialogHelper.showDialog(this, new DialogHelper.ButtonClickListener() {
            @Override
            public void onPositiveBtnClick() {
            }

            @Override
            public void onNegativeBtnClick() {
            }
        }, true, errorMessage, buttonText, null, title);
    }

    /** A deal only some stores offer: the user picks the store to order from. */
    @Override
    public void onDealConfirmed(Deal deal, boolean isBucket) {
        openStorePickup(true);
    }

    /** The deal applied: back to the cart, which shows its coupon. */
    @Override
    public void addDealToCart(Deal deal) {
        backToCart();
    }

    private void backToCart() {
        getSupportFragmentManager().popBackStack();
        CartFragment cart = (CartFragment) getSupportFragmentManager().findFragmentByTag(CartFragment.class.getSimpleName());
        if (cart != null) {
            cart.refreshCart();
        }
    }

    @Override
    public void onExploreClicked() {
        DialogHelper.navigateHome(this);
    }

    /** The deal or voucher picked from the home is kept; the screen then goes home itself. */
    @Override
    public void finishCouponFlow() {
    }

    /** The voucher's coupon becomes the cart's: back to the cart. */
    @Override
    public void applyVoucherToCart(Voucher voucher) {
        PrefManager.getInstance().setCouponCode(voucher.getCouponCode());
        backToCart();
    }

    // ---- CustomizeItemsFragmentMenu.CustomizationHost (the product screen) ----

    /** The product is in the cart: back to the screen it was opened from. */
    @Override
    public void onCartActionCompleted() {
        getSupportFragmentManager().popBackStack();
    }

    /** The menu changed for a guest: the sign-in, back here when done. */
    @Override
    public void onLoginRequired(boolean loginRequired) {
        startActivity(new Intent(this, OnBoardingActivity.class).putExtra("screen", HomeActivity.class.getSimpleName()));
    }
}
