/*
 * Builds the home screen: a RecyclerView of widgets, an address or store header, a strip of
 * delivery-type tabs, a floating cart, a promo overlay and the country and location prompts.
 * onAttach requires the context to be a HomeFragment.Host, and every navigation goes through it.
 * onViewCreated gets HomeViewModel and OrderViewModel scoped to the activity and MenuViewModel
 * scoped to this fragment. It then registers LiveData observers, each built with this fragment and
 * an index. They call back into public methods such as bindAddress, updateStoreHeader,
 * updatePendingOrder and updateCart. Those methods pass widgetList, cartItems, selectedItems,
 * pendingOrder and orderInfo together to homeAdapter.setItems, and they keep addressSubTypes
 * aligned index for index with the tabs of tbDeliveryType.
 */
package com.sydevan.me.hardees.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.App;
import com.sydevan.me.R;
import com.sydevan.me.data.api.ApiClient;
import com.torlevex.api.db.entity.address.Address;
import app.common.CartItem;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.qr.model.DeepLinkPickupData;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.sydevan.me.data.model.PendingOrderUIDTO;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.Medium;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.sidemenu.SideMenuFragment;
import com.sydevan.me.ui.home.HomeAdapter;
import com.sydevan.me.ui.home.HomeAdapterBinder;
import com.sydevan.me.ui.home.HomeFragment;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.bumptech.glide.Glide;
import com.sydevan.gms.map.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t.tc.mtm.slky.cegcp.wstuiw.AddressFormatter;
import app.core.common.shared.support.util.AddressObserver;
import app.core.common.shared.support.util.AnalyticsEvent;
import app.base.common.shared.core.util.AnalyticsHelper;
import app.core.common.shared.support.util.AnalyticsLogger;
import app.core.common.shared.support.util.AppBarOffsetListener;
import com.sydevan.me.util.AppUtils;
import com.sydevan.me.data.preference.PrefManager;
import io.reactivex.schedulers.Schedulers;
import app.common.ServerClock;
import app.common.TimeUtils;
import app.core.common.shared.support.util.ConfirmListener;
import app.core.common.shared.support.util.CountryByLocationObserver;
import app.core.common.shared.support.util.CountryChangeListener;
import app.core.common.shared.support.util.CountryConfig;
import app.core.common.shared.support.util.CountryObserver;
import app.core.common.shared.support.util.CreateCartObserver;
import app.core.common.shared.support.util.DeepLinkStoreObserver;
import app.core.common.shared.support.util.DefaultWidgetCallback;
import app.core.common.shared.support.util.DeliveryTabSelectedListener;
import app.core.common.shared.support.util.DialogCallback;
import app.common.shared.core.support.util.DialogHelper;
import androidx.core.content.ContextCompat;
import app.common.EventLiveData;
import app.core.common.shared.support.util.HomeCallbacks;
import app.common.HomeRepository;
import app.core.common.shared.support.util.HomeScrollListener;
import app.core.common.shared.support.util.HomeStartupCallback;
import app.common.HomeViewModel;
import app.common.HomeWidgetItem;
import app.core.common.shared.support.util.IndexedObserver;
import app.core.common.shared.support.util.IntObserver;
import app.shared.common.core.base.util.LoadingDialog;
import app.core.common.shared.support.util.LocationAddressObserver;
import app.core.common.shared.support.util.LocationObserver;
import com.sydevan.gms.location.LocationUtils;
import com.sydevan.me.ui.home.menu.MenuRepo;
import app.common.MenuViewModel;
import app.common.OrderRepo;
import app.core.common.shared.support.util.OrderViewModel;
import app.core.common.shared.support.util.ParamObserver;
import app.shared.common.core.base.util.PermissionHelper;
import app.common.LocaleStrings;
import app.core.common.shared.support.util.ScrollStateListener;
import app.core.common.shared.support.util.ServerTimeConsumer;
import app.core.common.shared.support.util.ServerTimeErrorHandler;
import app.common.ServiceLocator;
import app.core.common.shared.support.util.StoreMenuRepository;
import app.core.common.shared.support.util.StoreNavigationRunnable;
import app.core.common.shared.support.util.StoreObserver;
import app.common.StringUtils;
import app.core.common.shared.support.util.ThemeHost;
import app.core.common.shared.support.util.TouchListener;
import app.core.common.shared.support.util.ValueObserver;
import app.common.ViewModelFactory;
import app.core.common.shared.support.util.ViewUtils;
import app.core.common.shared.support.util.WidgetTypeChecker;
import app.core.common.shared.support.util.WidgetUtils;

/**
 * The implemented callback interfaces let the adapter binder, the permission helper and the
 * LoadingDialog location helper call back into this fragment, which forwards most of those events
 * to homeViewModel or homeHost.
 */
public class HardeesHomeFragment extends SideMenuFragment implements LoadingDialog.Callback, HomeAdapterBinder.Callback,
  PermissionHelper.Callback, HomeCallbacks {

  /**
   * A link type of 0 falls into the default branch of handleLinkType, so no navigation happens for
   * it.
   */
  public static final int DEFAULT_LINK_TYPE = 0;
  /**
   * ButterKnife fills the views below from R.layout.fragment_home once the view is inflated, so
   * they must not be used before onViewCreated or after the view is destroyed.
   */
  @BindView(R.id.rv_home)
  public RecyclerView rvHome;
  @BindView(R.id.iv_black_white_arrow)
  public AppCompatImageView ivBlackWhiteArrow;
  @BindView(R.id.btn_change_location)
  public AppCompatButton btnChangeLocation;
  @BindView(R.id.ll_change_button)
  public LinearLayout llChangeButton;
  @BindView(R.id.tv_change_text)
  public AppCompatTextView tvChangeText;
  @BindView(R.id.tv_address)
  public AppCompatTextView tvAdress;
  @BindView(R.id.iv_menu)
  public ImageView ivMenu;
  @BindView(R.id.rl_no_internet_error)
  public RelativeLayout rlNoInternetError;
  @BindView(R.id.rl_toolbar)
  public RelativeLayout rlToolbar;
  @BindView(R.id.tv_tag)
  public AppCompatTextView tvTag;
  @BindView(R.id.frame_delivery_type)
  public FrameLayout frameDeliveryType;
  @BindView(R.id.tv_deliver_to)
  public AppCompatTextView tvDeliverTo;
  @BindView(R.id.iv_location)
  public AppCompatImageView ivLocation;
  @BindView(R.id.btn_retry)
  public AppCompatButton btnRetry;
  @BindView(R.id.ll_price_floating)
  public LinearLayout llPriceFloating;
  @BindView(R.id.fb_cart)
  public FloatingActionButton fbCart;
  @BindView(R.id.tv_price)
  public AppCompatTextView tvPrice;
  @BindView(R.id.tv_item)
  public AppCompatTextView tvItem;
  @BindView(R.id.cl_scan_qr)
  public ConstraintLayout clScanQR;
  @BindView(R.id.appbar)
  public AppBarLayout appbar;
  @BindView(R.id.collapsing_toolbar)
  public CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.lottie_star)
  public LottieAnimationView lottieStar;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;
  @BindView(R.id.vp_background)
  public ViewPager2 vpBackground;
  @BindView(R.id.tv_cart_count)
  public AppCompatTextView tvCartCount;
  @BindView(R.id.cl_promo)
  public ConstraintLayout clPromo;
  @BindView(R.id.iv_promo_banner)
  public AppCompatImageView ivPromoBanner;
  @BindView(R.id.iv_promo_close)
  public AppCompatImageView ivPromoClose;
  @BindView(R.id.tb_delivery_type)
  public TabLayout tbDeliveryType;
  @BindView(R.id.rl_select_location)
  public RelativeLayout rlSelectLocation;
  /**
   * Set in onAttach from the context; every screen change this fragment triggers is delegated to
   * it.
   */
  public HomeFragment.Host homeHost;
  public MenuViewModel menuViewModel;
  public LinearLayoutManager layoutManager;
  /**
   * Attached in setupDeliveryTabs only to the custom views of tabs whose sub type is not enabled;
   * those views are also dimmed to half opacity.
   */
  public final View.OnTouchListener touchListener = new TouchListener(this);
  public HomeViewModel homeViewModel;
  public HomeAdapterBinder homeAdapter;
  /**
   * Passed to homeAdapter.setItems as a fresh ArrayList copy each time, so later changes to this
   * list do not reach the adapter's list unless setItems is called again.
   */
  public List<HomeWidgets> widgetList = new ArrayList<>();
  /**
   * Both cart lists start as null, and they are handed to homeAdapter.setItems unchanged,
   * including when null.
   */
  public List<CartItem> cartItems = null;
  public List<CartItem> selectedItems = null;
  /**
   * Replaced by updatePendingOrder; null means that no pending-order widget should be kept.
   */
  public PendingOrderUIDTO pendingOrder = null;
  /**
   * Replaced by updateCart; a null value is stored but does not refresh the adapter.
   */
  public OrderInfo orderInfo = null;
  /**
   * Used by onReorderClicked both for the reorder analytics event and for building the new cart.
   */
  public OrderInfo reorderOrderInfo;
  /**
   * Set to true by fetchLocationAddress and to false just before the location confirm dialog is
   * shown. When it is true, closing the promo shows the pending delivery error.
   */
  public boolean isAddressSelected = false;
  /**
   * Created in onCreate. Its fetchLocation runs from onLocationEnabled, onActivityResult and the
   * startup path in onViewCreated.
   */
  public LoadingDialog locationHelper;
  /**
   * Read from the fragment arguments in onCreate; handleLinkType switches on linkType and uses
   * categoryId and productId for the target screen.
   */
  public int linkType;
  public int categoryId;
  public int productId;
  public int selectedLinkId = -1;
  public List<HomeWidgetItem> homeWidgetList;
  /**
   * Filled from the REORDER_DATA argument when present; otherwise it stays an empty string.
   */
  public String reorderData = "";
  public int itemCount = 0;
  public float totalPrice;
  public List<CartItem> cartItemsList = new ArrayList<>();
  public Dialog checkoutDialog;
  public EventLiveData<Event<List<CartItem>>> addressEventData = new EventLiveData<>();
  /**
   * Reset to 0 each time observeMenuItems runs.
   */
  public int queuedCount;
  /**
   * Dismissed and cleared in onDestroyView if it is showing at that time.
   */
  public Dialog progressDialog;
  /**
   * While this sheet is showing, navigateToStore does nothing.
   */
  public BottomSheetDialog menuProgressDialog;
  /**
   * Read from the "data" boolean argument, but only when REORDER_DATA is also present. When true,
   * fetchLocationAddress with a non-empty address id shows the location confirm dialog.
   */
  public boolean isReorderPending;
  public boolean isPendingRefresh = false;
  public List<CartItem> savedItems;
  public OrderViewModel orderViewModel;
  /**
   * Holds at most one auto-apply dialog: applyDeepLinkCoupon dismisses the old one before showing
   * a new one, and onDestroyView dismisses whatever remains.
   */
  public Dialog autoApplyDialog;
  /**
   * Passed into each country dialog helper call.
   */
  public boolean isCountryDialogShown;
  public String pendingAddress;
  /**
   * The widget whose media fill the background pager. The banner click handlers read its widgetId
   * directly, so it must be set before a banner can be clicked.
   */
  public HomeWidgets currentWidgets;
  public Medium selectedMedium;
  /**
   * Shown by onPromoClosed through showDeliveryErrorDialog, which skips the dialog while this is
   * null.
   */
  public FailureResponse failureResponse;
  /**
   * After setupDeliveryTabs, holds only the sub types that have a tab, in tab order, so an index
   * into this list is also a tab position.
   */
  public ArrayList<AddressSubType> addressSubTypes;
  /**
   * Kept so that setupDeliveryTabs can detach the previous listener before it rebuilds the tabs.
   */
  public TabLayout.OnTabSelectedListener deliveryTabListener;
  /**
   * Set from the parcelable deepLinkData argument for link type 13, and read by
   * handleDeepLinkPickup.
   */
  public DeepLinkPickupData deepLinkData;
  /**
   * Set to true just before each programmatic tab selection in selectDeliveryTab and
   * updateStoreHeader.
   */
  public boolean isTabSelectedByUser = false;
  /**
   * Captured when the fragment object is constructed, not when its view is created.
   */
  public long startTime = System.currentTimeMillis();

  /**
   * A null validation leads to a retry only when the no-internet error layout is visible; in that
   * case it triggers the retry button's click handler, which reloads the menu and the home data.
   * With a country, it shows a progress dialog and observes the view model's country switch with a
   * CountryObserver that carries the chosen validation.
   */
  public static void onCountrySelected(HardeesHomeFragment fragment, CountrySpecificValidation validation) {
    if (validation != null) {
      fragment.showProgressDialog();
      if (fragment.getViewLifecycleOwner() != null) {
        fragment.homeViewModel.switchCountry(validation.getCountry())
          .observe(fragment.getViewLifecycleOwner(), new CountryObserver(fragment, validation));
      }
    } else if (fragment.rlNoInternetError != null && fragment.rlNoInternetError.getVisibility() == View.VISIBLE) {
      fragment.btnRetry.performClick();
    }
  }

  /**
   * The store selection result is observed only while the fragment has a view. The StoreObserver
   * gets the store, the deep-link data and the showDialog flag, and nothing happens here when
   * there is no view.
   */
  public static void selectStore(HardeesHomeFragment fragment, boolean openQrScanner, DeepLinkPickupData data, Store store, boolean showDialog) {
    if (fragment.getView() != null && fragment.getViewLifecycleOwner() != null) {
      fragment.homeViewModel.selectStore(openQrScanner, store)
        .observe(fragment.getViewLifecycleOwner(), new StoreObserver(fragment, store, data, showDialog));
    }
  }

  /**
   * Does nothing while the menu progress sheet is showing. Otherwise it applies the saved pickup
   * type on the host activity, which it assumes is a HardeesHomeActivity. It then posts a
   * StoreNavigationRunnable with a 500 ms delay through a Handler bound to the calling thread's
   * Looper.
   */
  public static void navigateToStore(HardeesHomeFragment fragment, boolean openQrScanner, DeepLinkPickupData data, Store store) {
    Dialog dialog = fragment.menuProgressDialog;
    if (dialog == null || !dialog.isShowing()) {
      if (fragment.getActivity() != null) {
        ((HardeesHomeActivity) fragment.getActivity()).applyPickupType(PrefManager.getInstance().getPickupType());
      }
      new Handler().postDelayed(new StoreNavigationRunnable(fragment, store, openQrScanner, data), 500L);
    }
  }

  /**
   * position indexes addressSubTypes, which matches the tab order after setupDeliveryTabs. An
   * enabled sub type is routed by its type string. DELIVERY behaves differently by origin: a user
   * tap opens the default pickup screen, while a programmatic selection opens delivery. For
   * example, with [STORE, DELIVERY], position 1 and isUserSelected false, openDelivery is called.
   * A disabled sub type, or an empty or null list, leads to the pickup screen only for a user tap,
   * and analytics are logged only for user taps on enabled tabs.
   */
  public static void onDeliveryTabSelected(HardeesHomeFragment fragment, int position, boolean isUserSelected) {
    ArrayList<AddressSubType> addressSubTypes = fragment.addressSubTypes;
    if (addressSubTypes != null && addressSubTypes.size() > 0 && fragment.addressSubTypes.get(position).isEnable()) {
      switch (fragment.addressSubTypes.get(position).getType()) {
        case "STORE":
          fragment.homeHost.openStorePickup(isUserSelected);
          break;
        case "DRIVETHRU":
          fragment.homeHost.openDriveThru(isUserSelected);
          break;
        case "DELIVERY":
          if (isUserSelected) {
            fragment.openPickupScreen();
            break;
          }
          fragment.homeHost.openDelivery();
          break;
        case "CARHOP":
          fragment.homeHost.openCarhop(isUserSelected);
          break;
        case "DINEIN":
          fragment.homeHost.openDineIn(isUserSelected);
          break;
        default:
          break;
      }
      if (isUserSelected) {
        AnalyticsHelper.logEvent("OnHome", null, "Click", 0, null);
      }
    } else if (isUserSelected) {
      fragment.openPickupScreen();
    }
  }

  /**
   * Refreshes the home data and the pending orders through the view model and then reloads the
   * content. The order follows the calls as written.
   */
  public void refreshHome() {
    homeViewModel.refreshHomeData();
    homeViewModel.fetchPendingOrders();
    reloadContent();
  }

  /**
   * Creates a store menu repository with the arguments true and an empty string, and observes its
   * menu LiveData with an IntObserver built with index 8.
   */
  public void fetchStoreMenu() {
    if (getViewLifecycleOwner() == null) {
      return;
    }
    StoreMenuRepository.create(true, "").menuLiveData.observe(getViewLifecycleOwner(), new IntObserver(this, 8));
  }

  /**
   * Maps the saved delivery type number to a tab: 1 uses the saved store's own sub type (nothing
   * happens if there is no store), 2 is DELIVERY, 3 is the default address type, 4 is DINEIN and 5
   * is DRIVETHRU. Any other number selects nothing, and no saved address also falls back to the
   * default address type.
   */
  public void selectSavedAddressTab() {
    SavedAddress savedAddress = homeViewModel.getSavedAddress();
    if (savedAddress != null) {
      switch (savedAddress.getDeliveryType()) {
        case 1:
          if (savedAddress.getStore() != null) {
            selectDeliveryTab(savedAddress.getStore().getAddressSubType());
          }
          break;
        case 2:
          selectDeliveryTab("DELIVERY");
          break;
        case 3:
          selectDeliveryTab(homeViewModel.getDefaultAddressType());
          break;
        case 4:
          selectDeliveryTab("DINEIN");
          break;
        case 5:
          selectDeliveryTab("DRIVETHRU");
          break;
      }
    } else {
      selectDeliveryTab(homeViewModel.getDefaultAddressType());
    }
  }

  /**
   * Opens the screen for the repository's default pickup type. DELIVERY and unknown values open
   * nothing. Because this is a String switch, a null type throws a NullPointerException.
   */
  public final void openPickupScreen() {
    String defaultPickupType = homeViewModel.repository.getDefaultPickupScreenType();
    switch (defaultPickupType) {
      case "STORE":
        homeHost.openStorePickup(true);
        break;
      case "DRIVETHRU":
        homeHost.openDriveThru(true);
        break;
      case "CARHOP":
        homeHost.openCarhop(true);
        break;
      case "DINEIN":
        homeHost.openDineIn(true);
        break;
    }
  }

  /**
   * Observes the app-update LiveData from the data manager with an IntObserver built with index 0.
   */
  public void observeAppUpdate() {
    if (getViewLifecycleOwner() == null) {
      return;
    }
    homeViewModel.repository.appComponent.dataManager.getAppUpdateLiveData()
      .observe(getViewLifecycleOwner(), new IntObserver(this, 0));
  }

  /**
   * Method to fetch and observe user profile
   */
  public void observeUserProfile() {
    if (getViewLifecycleOwner() == null) {
      return;
    }
    // Observes the view model's profile-updated LiveData with an IndexedObserver built with index
    // 0; observeMenuItems uses the same observer class with index 1.
    homeViewModel.getUserProfileUpdatedData().observe(getViewLifecycleOwner(), new IndexedObserver(this, 0));
  }

  /**
   * Hides any progress dialog first, then re-fetches the saved addresses and observes them with a
   * ParamObserver built with index 1. After that it re-subscribes to the profile and the menu, and
   * that call to observeMenuItems also resets queuedCount.
   */
  public void onAddressesRefresh() {
    hideProgressDialog();
    if (getViewLifecycleOwner() != null) {
      homeViewModel.repository.fetchAddresses().observe(getViewLifecycleOwner(), new ParamObserver(this, 1));
    }
    observeUserProfile();
    observeMenuItems();
  }

  /**
   * Puts the header into its no-address state: no tag, "select" on the button and the change text,
   * a white down arrow, the "select location" title in upper case, and an accurate-pricing hint in
   * the address line. The button text and the title come from LocaleStrings, while the change text
   * comes from getString.
   */
  public void showSelectLocationState() {
    tvTag.setText(null);
    btnChangeLocation.setText(LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.select));
    llChangeButton.setBackgroundResource(R.drawable.bg_change);
    tvChangeText.setText(getString(R.string.select));
    tvChangeText.setTextColor(getResources().getColor(R.color.white));
    ivBlackWhiteArrow.setImageResource(R.drawable.ic_icon_down_arrow_white);
    tvDeliverTo.setText(LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.select_location).toUpperCase());
    ViewUtils.setText(R.string.get_accurate_pricing_and_menu_listing, tvAdress);
  }

  @Override
  public void onLinkClicked(String link) {
    // Every link from the home adapter is handed to the host unchanged.
    homeHost.openLink(link);
  }

  @OnClick({R.id.iv_menu, R.id.ll_price_floating, R.id.fb_cart, R.id.btn_change_location, R.id.iv_promo_close,
    R.id.cl_scan_qr, R.id.tv_country_name, R.id.iv_flag, R.id.btn_retry, R.id.btn_change_country,
    R.id.rl_select_location, R.id.rl_search, 2131362089, R.id.iv_search})
  public void onViewsClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_change_location:
      case R.id.rl_select_location: {
        // Logs the change-address event to Firebase with an empty bundle and then opens address
        // selection on the host.
        FirebaseAnalytics analytics = App.firebaseAnalytics;
        Bundle bundle = new Bundle();
        analytics.logEvent("HomePageChangePurchaseAddress", bundle);
        homeHost.openAddressSelection();
        break;
      }

      case R.id.btn_change_country:
        // Unlike the flag and country-name path below, this branch reads the config without a null
        // check, so it needs the config to be loaded. Its CountryChangeListener is built with
        // index 0, while showCountryChangeDialog uses index 1.
        DialogHelper.showCountrySelectionDialog(getActivity(), getString(R.string.welcome_to_hardees), getString(R.string.now_you_can_order_in_the_following_countries_using_this_app_please_select_the_country_where_you_want_to_place_the_order), getString(R.string.done), PrefManager.getInstance().getConfig().getData().getContrySpecificValidation(), isCountryDialogShown, false, false, true, false, new CountryChangeListener(this, 0));
        break;

      case R.id.btn_retry:
        // Retry reloads both the store menu and the home data without forcing, in that order.
        fetchStoreMenu();
        homeViewModel.loadHomeData(false);
        break;
      case R.id.fb_cart:
      case R.id.ll_price_floating: {
        // The product count sent to analytics is whatever text the cart badge shows right now.
        String cartCount = tvCartCount.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("NoOfProducts", cartCount);
        App.firebaseAnalytics.logEvent("Floating_cart_icon_click", bundle);
        homeHost.openCart();
        break;
      }

      case R.id.iv_menu:
        homeViewModel.fireScreenEvent("Side Menu");
        // isSideMenuOpen comes from SideMenuFragment; the menu icon toggles the side menu between
        // its two states.
        if (isSideMenuOpen)
          closeSideMenu();
        else
          openSideMenu();
        break;
      case R.id.cl_scan_qr:
        AnalyticsHelper.logEvent("OnHome", null, "Click", 0, null);
        openPickupScreen();
        break;

      case R.id.iv_promo_close:
        onPromoClosed();
        break;

      case R.id.iv_search:
      case R.id.rl_search:
        ((HardeesHomeActivity) getActivity()).openSearch("HomeFragment");
        break;

      case R.id.iv_flag:
      case R.id.tv_country_name:
        homeViewModel.changeClickedFirebaseEvent("ChangeCountryDialogOnHome", "SideMenu");

        // Before the country dialog opens, the side menu is closed and the status bar colour is
        // re-applied from the medium that the background pager currently shows. getCurrentItem is
        // used directly as an index into the widget's media list.
        closeSideMenu();
        if (currentWidgets != null && currentWidgets.getContent().getMedia() != null) {
          Medium medium = (Medium) currentWidgets.getContent().getMedia().get(vpBackground.getCurrentItem());
          applyMediumTheme(medium);
        }
        // The country dialog is shown only when the config and its data are loaded; otherwise the
        // click just closes the side menu.
        if (PrefManager.getInstance().getConfig() != null && PrefManager.getInstance().getConfig().getData() != null)
          DialogHelper.showCountrySelectionDialog(getActivity(), getString(R.string.welcome_to_hardees),
            getString(R.string.now_you_can_order_in_the_following_countries_using_this_app_please_select_the_country_where_you_want_to_place_the_order),
            getString(R.string.done),
            PrefManager.getInstance().getConfig().getData().getContrySpecificValidation(), isCountryDialogShown, false, false, false, false, new DialogCallback(this, 1));
        break;

      default:
        break;
    }
  }

  /**
   * The promo is hidden first, because showDeliveryErrorDialog returns early while the promo is
   * visible. A delivery error held back during the promo can therefore appear now, but only if an
   * address was selected. App update observation starts only after the promo is closed.
   */
  public void onPromoClosed() {
    clPromo.setVisibility(View.GONE);
    if (isAddressSelected) {
      showDeliveryErrorDialog(tvAdress.getText().toString(), failureResponse);
    }
    observeAppUpdate();
  }

  /**
   * The displayed count is the cart item count plus the cart repository's extra item count, with
   * the singular word only for a total of exactly 1. For example, itemCount 1 with 2 extras shows
   * "3 items". When itemCount is 0 or negative, the text is left as it was.
   */
  public void updateItemCountText() {
    if (itemCount > 0) {
      int selectedFreeItems = ServiceLocator.getInstance().getCartRepository().getExtraItemCount();
      final int totalCount = selectedFreeItems + itemCount;

      if (totalCount == 1) {
        tvItem.setText(totalCount + " " + getResources().getString(R.string.item));
      } else {
        tvItem.setText(totalCount + " " + getResources().getString(R.string.items));
      }
    }
  }

  /**
   * Calling selectTab with null clears the selection, and the indicator colour is set to white.
   */
  public final void resetDeliveryTab() {
    tbDeliveryType.setSelectedTabIndicatorColor(LocaleStrings.Companion.getInstance(requireContext()).getColor(R.color.white));
    tbDeliveryType.selectTab(null, true);
  }

  /**
   * queuedCount is reset even when the method returns early. The menu LiveData is observed with an
   * IndexedObserver built with index 1.
   */
  public void observeMenuItems() {
    queuedCount = 0;
    if (getViewLifecycleOwner() == null) {
      return;
    }
    menuViewModel.getMenu().observe(getViewLifecycleOwner(), new IndexedObserver(this, 1));
  }

  public final void showDeliveryErrorDialog(String errorMessage, FailureResponse failureResponse) {
    // The failure dialog needs all of these: an activity that is not finishing, this fragment as
    // the fragment in fl_full_menu_container, a non-empty message, the promo hidden and a non-null
    // failure response. If any one is missing, nothing is shown.
    if (getActivity() == null || getActivity().isFinishing() || !(getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HardeesHomeFragment) || StringUtils.isEmpty(errorMessage) || clPromo.getVisibility() == View.VISIBLE || failureResponse == null) {
      return;
    }

    DialogHelper.showFailureDialog(failureResponse, getActivity(), new DialogCallback(this, 0));
  }

  @Override
  public void onCtaClicked(CtaAction ctaAction) {
    // CTA handling is delegated to the view model; this fragment keeps no state for it.
    homeViewModel.handleCtaAction(ctaAction);
  }

  public void onLocationReceived(int reason, Location location) {
    // The menu is observed again and the header is reset to its select state before the permission
    // and null checks, so both happen even when no location is used.
    observeMenuItems();
    showSelectLocationState();
    if (!PermissionHelper.hasLocationPermission(getActivity())) {
      return;
    }
    if (location == null) {
      return;
    }
    // if the location is outside the selected country, the country gets changed
    boolean isLocationAllowed = LocationUtils.isInsideCountry(location.getLatitude(), location.getLongitude(), AppUtils.getGeoFenceLatLngs(AppUtils.findValidationByCountry(PrefManager.getInstance().getCountryId())), true);
    // With multi-country on and the point outside the current country's geofence, the view model
    // handles the country change. Otherwise the header switches to its change state and the
    // country and address are resolved only when reason is positive; a reason of 0 or less does
    // nothing further.
    if (CountryConfig.isMultiCountryEnabled() && !isLocationAllowed) {
      homeViewModel.onLocationOutsideCountry(location);
    } else if (reason > 0) {
      btnChangeLocation.setText(getString(R.string.change));
      llChangeButton.setBackgroundResource(R.drawable.bg_change);
      tvChangeText.setText(getString(R.string.change));
      tvChangeText.setTextColor(getResources().getColor(R.color.white));
      ivBlackWhiteArrow.setImageResource(R.drawable.ic_icon_down_arrow_white);
      tvDeliverTo.setText(getString(R.string.deliver_to));
      tvTag.setText(null);
      fetchCountryByLocation(location.getLatitude(), location.getLongitude(), null, false);
      homeViewModel.setAutoLocationEnabled(true);
      // Unlike the other observers, this one is tied to the fragment's own lifecycle, not to the
      // view lifecycle owner.
      homeViewModel.fetchAddressForLocation(location).observe(this, new ParamObserver(this, 7));
    }
  }

  /**
   * Resolves the country for the given lat lon
   */
  public final void fetchCountryByLocation(Double lat, Double lng, CountrySpecificValidation selectedCountry, boolean isBackgroundChange) {
    if (getViewLifecycleOwner() == null) {
      return;
    }
    // Reverse-geocodes through the view model. The CountryByLocationObserver gets the chosen
    // country, which can be null, and a flag saying whether this is a background change.
    homeViewModel.getAddressFromLocation(lat, lng).observe(getViewLifecycleOwner(), new CountryByLocationObserver(this, isBackgroundChange, selectedCountry));
  }

  public final void showLocationConfirmDialog(String address) {
    // The dialog is skipped when the no-internet layout is not GONE, when this fragment is not the
    // one in fl_full_menu_container, when the address is empty or when the promo is visible.
    // getActivity() is dereferenced without a null check, so the fragment must be attached.
    if (rlNoInternetError.getVisibility() != View.GONE || !(getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HardeesHomeFragment) || StringUtils.isEmpty(address) || clPromo.getVisibility() == View.VISIBLE) {
      return;
    }
    // isAddressSelected is cleared before the dialog is shown, so closing the promo afterwards
    // does not also show the delivery error.
    isAddressSelected = false;
    DialogHelper.showLocationDialog(getActivity(), new DialogHelper.LocationDialogListener() {
      @Override
      public void onNegativeBtnClick() {
        // Declining the detected address opens manual address selection; accepting it tells the
        // host to use the current location.
        homeHost.openAddressSelection();
      }

      @Override
      public void onPositiveBtnClick() {
        homeHost.useCurrentLocation();
      }
    }, address);
  }

  @Override
  public void onPermissionDenied(boolean savedDataFound, int errorMessageId) {

  }

  @Override
  public void onLocationEnabled(int reason) {
    // A new location is fetched only when there is no saved address, or when the saved address's
    // timestamp is older than the view model's location validity. A fresh saved address keeps its
    // header.
    SavedAddress savedAddress = homeViewModel.getSavedAddress();
    if (savedAddress == null || TimeUtils.isExpired(savedAddress.getTime(), homeViewModel.getLocationValidity())) {
      locationHelper.fetchLocation(this);
    }
  }

  public final void fetchLocationAddress(double lat, double lng, String addressId, boolean refresh, String displayName) {
    if (getViewLifecycleOwner() == null) {
      return;
    }
    // isAddressSelected is set even when neither branch below runs. An empty address id starts
    // reverse geocoding; a non-empty id shows the confirm dialog only while a reorder is pending,
    // with the id itself used as the address text.
    isAddressSelected = true;
    if (StringUtils.isEmpty(addressId)) {
      homeViewModel.getAddressFromLocation(lat, lng).observe(getViewLifecycleOwner(), new LocationAddressObserver(this, refresh));
    } else if (isReorderPending) {
      showLocationConfirmDialog(addressId);
    }
  }

  public final void selectDeliveryTab(String addressType) {
    // When delivery types are disabled, this returns without touching the tabs.
    if (homeViewModel.isDeliveryTypeEnabled()) {
      boolean typeFound = false;
      // Because addressSubTypes matches the tab order, a sub type's index in the list is also its
      // tab position. The comparison ignores case, so a null addressType throws. The loop keeps
      // going after a match, so each matching entry is handled.
      for (AddressSubType addressSubType : addressSubTypes) {
        if (addressType.equalsIgnoreCase(addressSubType.getType())) {
          int index = addressSubTypes.indexOf(addressSubType);
          TabLayout.Tab tab = tbDeliveryType.getTabAt(index);
          if (tab != null) {
            // A matched sub type that is not set to show on home clears the tab selection instead
            // of selecting its tab. An already selected tab is left alone, which avoids firing the
            // listener again. For example, with [STORE, DRIVETHRU] and "drivethru", tab 1 is
            // selected and the indicator takes the top-bar colour.
            if (addressSubTypes != null && addressSubTypes.size() > 0 && addressSubTypes.get(index).isServiceTypeVisibilityOnHome()) {
              if (!tab.isSelected()) {
                isTabSelectedByUser = true;
                tbDeliveryType.setSelectedTabIndicatorColor(LocaleStrings.Companion.getInstance(requireContext()).getColor(R.color.top_bar_location));
                tbDeliveryType.selectTab(tab, true);
              }
            } else {
              resetDeliveryTab();
            }
          }
          typeFound = true;
        }
      }
      // A type with no tab, such as DELIVERY when delivery has no tab, clears the selection.
      if (!typeFound) {
        resetDeliveryTab();
      }
    }
  }

  public void loadLocationAddress(double lat, double lng, String addressId, int storeID, int areaId) {
    if (getViewLifecycleOwner() == null) {
      return;
    }
    // The view model resolves the point together with the store and area ids; bindAddress passes 0
    // for both. The AddressObserver also keeps the display address and the coordinates.
    homeViewModel.resolveLocation(lat, lng, storeID, areaId).observe(getViewLifecycleOwner(), new AddressObserver(this, addressId, lat, lng));
  }

  @Override
  public void onCartItemClicked(CartItem cartItem, HomeJsonData data) {
    // The click is tracked before navigation, for both cart items and products, so analytics
    // always receive the clicked item with its widget data.
    homeViewModel.trackProductClick(cartItem, data);
    homeHost.openCartItem(cartItem);
  }

  @Override
  public void onProductClicked(CartItem cartItem, HomeJsonData data) {
    homeViewModel.trackProductClick(cartItem, data);
    homeHost.openProduct(cartItem);
  }

  @Override
  public void onTrackOrderClicked(OrderInfo info) {
    // Ignored when the order or its status is null; otherwise the click is logged with the order
    // id and the host opens tracking for that status.
    if (info != null && info.getStatus() != null) {
      AnalyticsHelper.logTrackOrder("HomePage", info.getOrderId());
      homeHost.openOrderTracking(info, info.getStatus());
    }
  }

  @Override
  public void onReorderClicked() {
    // The same type value 3 goes to both the reorder analytics event and reorderCart, which hands
    // it on to the CreateCartObserver.
    homeViewModel.reOrderEvent(reorderOrderInfo, 3);
    reorderCart(3, reorderOrderInfo);
  }

  @Override
  public void onSecondaryCtaClicked(CtaAction ctaAction) {
    homeViewModel.handleSecondaryCtaAction(ctaAction);
  }

  @Override
  public void onBannerClicked(Medium medium) {
    // currentWidgets must be non-null here, because its widgetId is read after the click is
    // tracked and the medium is opened.
    homeViewModel.trackMediumClick(medium, currentWidgets);
    homeViewModel.openMedium(medium);
    homeViewModel.trackWidgetMedium(medium, currentWidgets.widgetId);
  }

  @Override
  public void onBannerDetailClicked(Medium medium) {
    homeViewModel.trackMediumClick(medium, currentWidgets);
    homeViewModel.openMediumDetail(medium);
    homeViewModel.trackWidgetMedium(medium, currentWidgets.widgetId);
  }

  @Override
  public void onWidgetMediumClicked(Medium medium, HomeWidgets widgets) {
    // Widget media carry their own widget, so this path does not depend on currentWidgets.
    homeViewModel.trackMediumClick(medium, widgets);
    homeViewModel.openWidgetMedium(medium);
  }

  @Override
  public void onMediumClicked(Medium medium, HomeJsonData data) {
    homeViewModel.handleMediumClick(medium, data);
  }

  @Override
  public void onMediumActionClicked(Medium medium, HomeJsonData data) {
    // Only the medium is passed on; the widget data argument is not used for actions.
    homeViewModel.handleMediumAction(medium);
  }

  @Override
  public void onWidgetCtaClicked(CtaAction ctaAction, HomeJsonData data) {
    homeViewModel.handleWidgetCtaAction(ctaAction);
  }

  @Override
  public void onLocationFetched(Location location) {
    // Returns when there is no view or no activity, so a late location result after the view is
    // destroyed changes nothing.
    if (getView() == null || getActivity() == null) {
      return;
    }

    AppUtils.getGeoFenceLatLngs(AppUtils.findValidationByCountry(PrefManager.getInstance().getCountryId()));
    // if the location is outside the selected country, the country gets changed
    boolean isLocationAllowed = LocationUtils.isInsideCountry(location.getLatitude(), location.getLongitude(), AppUtils.getGeoFenceLatLngs(AppUtils.findValidationByCountry(PrefManager.getInstance().getCountryId())), true);
    if (CountryConfig.isMultiCountryEnabled() && !isLocationAllowed) {
      // When the point lies inside a known country, the change is logged as auto-detected and the
      // country is resolved with isBackgroundChange true. When no country contains the point, the
      // header falls back to its select state.
      if (!CountryConfig.isMultiCountryEnabled() || AppUtils.findValidationByLocation(new LatLng(location.getLatitude(), location.getLongitude())) != null) {
        homeViewModel.changeCountryDoneClickedFirebaseEvent(homeViewModel.getDefaultCountry(), AppUtils.findValidationByLocation(new LatLng(location.getLatitude(), location.getLongitude())).getCountry(), "ChangeCountryDialogOnHome", "LocationAutoDetected", false);
        fetchCountryByLocation(location.getLatitude(), location.getLongitude(), AppUtils.findValidationByLocation(new LatLng(location.getLatitude(), location.getLongitude())), true);
      } else {
        showSelectLocationState();
      }
    } else {
      if (getViewLifecycleOwner() == null) {
        return;
      }
      // Inside the current country, or with multi-country off, the point is reverse-geocoded and
      // handled by a LocationObserver built with index 0.
      homeViewModel.getAddressFromLocation(location.getLatitude(), location.getLongitude()).observe(getViewLifecycleOwner(), new LocationObserver(this, location, 0));
    }
  }

  public final void bindAddress(Address address, boolean isAutofetch) {
    if (getView() == null) {
      return;
    }
    // A null address or a null label leads to the select-location state. Any non-null label, even
    // an empty one, binds the address.
    if (address != null) {
      String label = address.label;
      if (label != null) {
        tvTag.setText(resolveAddressLabel(label).toUpperCase());
        tvDeliverTo.setText(getString(R.string.deliver_to).toUpperCase());
        // An address with an empty street uses the short formatter; one with a street uses the
        // full form.
        if (StringUtils.isEmpty(address.street))
          tvAdress.setText(AddressFormatter.formatShort(address));
        else
          tvAdress.setText(AddressFormatter.formatFull(address));
        if (isAutofetch) {
          // Auto-fetched addresses are also resolved on the server side. Their display text is
          // built from the address_format resource with building, street and area, and 0 is passed
          // for both the store id and the area id.
          loadLocationAddress(address.latitude, address.longitude, String.format(LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.address_format), address.building, address.street, address.area), 0, 0);
        }
        btnChangeLocation.setText(getString(R.string.change));
        llChangeButton.setBackgroundResource(R.drawable.bg_change);
        tvChangeText.setText(getString(R.string.change));
        tvChangeText.setTextColor(getResources().getColor(R.color.white));
        ivBlackWhiteArrow.setImageResource(R.drawable.ic_icon_down_arrow_white);
        return;
      }
    }
    showSelectLocationState();
  }

  /**
   * Method to display label of address
   *
   * @param label of address as received from api
   * @return address label to be shown in UI
   */
  private String resolveAddressLabel(String label) {
    // Matching ignores case and accepts either the escaped non-Latin spelling or the English word
    // for each label, returning the localized resource text. For example, "HOME" gives the
    // R.string.home text, and any label that matches none of the four gives the "other" text.
    String addressLabel;
    if (label.equalsIgnoreCase("\u0627\u0644\u0645\u0646\u0632\u0644") || label.equalsIgnoreCase("home")) {
      addressLabel = LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.home);
    } else if (label.equalsIgnoreCase("\u0627\u0644\u0645\u0643\u062a\u0628") || label.equalsIgnoreCase("Office")) {
      addressLabel = LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.office);
    } else if (label.equalsIgnoreCase("\u0622\u062e\u0631") || label.equalsIgnoreCase("Other")) {
      addressLabel = LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.other);
    } else if (label.equalsIgnoreCase("\u0627\u0644\u0641\u0646\u062f\u0642") || label.equalsIgnoreCase("Hotel")) {
      addressLabel = LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.hotel);
    } else {
      addressLabel = LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.other);
    }
    return addressLabel;
  }

  public final List<Integer> getGreatOfferProductIds(List<HomeWidgets> widgets) {
    // Only the media of the first widget of type GREAT_OFFER are used, because the loop breaks on
    // the first match.
    List<Medium> media = new ArrayList<>();
    ArrayList<Integer> productIds = new ArrayList<>();
    for (HomeWidgets widget : widgets) {
      if (WidgetTypeChecker.isType(widget, "GREAT_OFFER")) {
        media.addAll(widget.getContent().getMedia());
        break;
      }
    }
    // No such widget, or one with no media, gives an empty list, never null.
    if (media.isEmpty()) {
      return productIds;
    }
    // Null media and media without an action are skipped. For example, media [A with action id 10,
    // null, C without an action] give [10].
    for (Medium medium : media) {
      if (medium != null && medium.getAction() != null) {
        productIds.add(medium.getAction().getId());
      }
    }
    return productIds;
  }

  public final void handleDeepLinkPickup(boolean canScan, boolean showDialog) {
    DeepLinkPickupData data = deepLinkData;
    // Runs only when the deep link has a country id, a store id and a type, and its country
    // matches the country stored in preferences, ignoring case. Otherwise it just clears the
    // pending flag.
    if (data != null && !StringUtils.isEmpty(data.getCountryId()) && !StringUtils.isEmpty(deepLinkData.getStoreId())
      && !StringUtils.isEmpty(deepLinkData.getType())
      && deepLinkData.getCountryId().equalsIgnoreCase(PrefManager.getInstance().getCountryId())) {
      // When called from the scan path, it stops when the ENABLE_QR_STORE preference, which
      // defaults to 1, is anything other than 1. This return comes before the final line, so in
      // that case the deep-link pending flag is left as it was.
      if (canScan && PrefManager.getInstance().preferences.getInt("ENABLE_QR_STORE", 1) != 1) {
        return;
      }
      AnalyticsLogger.track(new AnalyticsEvent("nqc61l"));
      if (getView() != null && deepLinkData != null) {
        showProgressDialog();
        if (getViewLifecycleOwner() != null) {
          homeViewModel.getDeepLinkStore(deepLinkData.getStoreId(), deepLinkData.isStoreId(), deepLinkData.getType())
            .observe(getViewLifecycleOwner(), new DeepLinkStoreObserver(this, showDialog));
        }
      }
    }
    // Reached on every other path, so the pending deep link is consumed whether or not the store
    // lookup started.
    PrefManager.getInstance().setDeepLinkPending(false);
  }

  public void updateStoreHeader(Store store, boolean isNewStore) {
    // When no tab matches the computed sub type, tabIndex stays 0 and the first tab is selected.
    int tabIndex = 0;
    // For a new store, its menu ids are saved first, so the menu fetch and the home reload that
    // follow use that store's menu.
    if (isNewStore) {
      homeViewModel.repository.saveMenuTempMenuId(store.getMenuId(), store.getMenuTempId());
      fetchStoreMenu();
      homeViewModel.loadHomeData(false);
    }
    tvTag.setText(store.getLocalizedName().toUpperCase());
    String subType = "STORE";
    // An unknown address sub type leaves the pickup title as it was, while the tag and the address
    // line still change.
    switch (store.getAddressSubType()) {
      case "STORE":
        tvDeliverTo.setText(getString(R.string.pickup_from).toUpperCase());
        break;
      case "DRIVETHRU":
        tvDeliverTo.setText(getString(R.string.drive_through_home).toUpperCase());
        break;
      case "CARHOP":
        tvDeliverTo.setText(getString(R.string.carhop).toUpperCase());
        break;
      case "DINEIN":
        tvDeliverTo.setText(getString(R.string.dine_in).toUpperCase());
        break;
      default:
        break;
    }
    tvAdress.setText(store.getLocalizedAddress());
    if (isNewStore) {
      loadLocationAddress(store.getLocation().getLatitude(), store.getLocation().getLongitude(), store.getLocalizedAddress(),
        store.getStoreId(), store.getAreaId());
    }
    btnChangeLocation.setText(getString(R.string.change));
    // Marks the cart for refresh, since a store change can change prices and availability, and
    // then updates the widgets and the widget menu from the current widgetList.
    ServiceLocator.getInstance().getCartRepository().setRefreshNeeded(true);
    homeViewModel.updateWidgets(widgetList);
    homeViewModel.updateWidgetMenu(widgetList);
    // The address type DINEIN takes priority. Otherwise a sub type of STORE stays STORE, DRIVETHRU
    // maps to DRIVETHRU, and every other sub type maps to CARHOP. For example, a sub type of
    // "CARHOP" with address type "STORE" gives "CARHOP".
    if (store.getAddressType().equals("DINEIN")) {
      subType = "DINEIN";
    } else if (!store.getAddressSubType().equalsIgnoreCase("STORE")) {
      subType = store.getAddressSubType().equalsIgnoreCase("DRIVETHRU") ? "DRIVETHRU" : "CARHOP";
    }
    if (addressSubTypes != null && addressSubTypes.size() > 0) {
      for (int i = 0; i < addressSubTypes.size(); i++) {
        if (addressSubTypes.get(i) != null && addressSubTypes.get(i).getType().equalsIgnoreCase(subType)) {
          tabIndex = i;
          break;
        }
      }
    }
    TabLayout.Tab tab = tbDeliveryType.getTabAt(tabIndex);
    // The tab is selected only when it is not already selected, and isTabSelectedByUser is set
    // first.
    if (tab != null && !tab.isSelected()) {
      isTabSelectedByUser = true;
      tbDeliveryType.selectTab(tab, true);
    }
    llChangeButton.setBackgroundResource(R.drawable.bg_change);
    tvChangeText.setText(getString(R.string.change));
    tvChangeText.setTextColor(getResources().getColor(R.color.white));
    ivBlackWhiteArrow.setImageResource(R.drawable.ic_icon_down_arrow_white);
  }

  public final void showCountryChangeDialog(CountrySpecificValidation validation, ConfirmListener listener) {
    // The dialog is shown only when the container fragment is a HomeFragment and the config is
    // loaded. The CountryChangeListener is built with index 1, and the listener argument of this
    // method is not passed on.
    if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment
      && PrefManager.getInstance().getConfig() != null) {
      FragmentActivity activity = getActivity();
      String title = getString(R.string.change_country);
      getString(R.string.you_seem_to_be_away_from);
      DialogHelper.showChangeCountryDialog(activity, title, PrefManager.getInstance().getConfig().getData().getContrySpecificValidation(), isCountryDialogShown, validation,
        new CountryChangeListener(this, 1));
    }
  }

  public void applyMediumTheme(Medium medium) {
    // The status bar colour is set only when the host activity is a ThemeHost and the medium has a
    // non-empty colour code. Color.parseColor throws IllegalArgumentException for a malformed
    // code, and a null theme would throw when it is compared.
    if (getActivity() != null && getActivity() instanceof ThemeHost && medium != null && medium.getBgColorCode() != null
      && !medium.getBgColorCode().isEmpty()) {
      ((ThemeHost) getActivity())
        .setStatusBarColor(Color.parseColor(medium.getBgColorCode()), medium.getTheme().equalsIgnoreCase("dark"));
      // The collapsed toolbar scrim is always white, whatever the medium's colour.
      collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white, null));
    }
  }

  @Override
  public void onAppBarStateChanged() {
    // Nothing happens unless the pager exists and the current widget has media.
    if (vpBackground != null && currentWidgets != null && WidgetUtils.getMediaCount(currentWidgets) > 0) {
      // With the app bar at y 0, the status bar follows the medium shown by the pager. Once the
      // bar has moved, it turns white with the light-content flag false. That branch casts the
      // activity to ThemeHost without checking it.
      if (appbar.getY() == 0.0F) {
        applyMediumTheme((Medium) currentWidgets.getContent().getMedia().get(vpBackground.getCurrentItem()));
      } else {
        ((ThemeHost) getActivity()).setStatusBarColor(getResources().getColor(R.color.white, null), false);
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getViewLifecycleOwner() == null) {
      return;
    }
    // Config updates are observed with an IntObserver built with index 1.
    homeViewModel.configLiveData.observe(getViewLifecycleOwner(), new IntObserver(this, 1));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast with IllegalStateException when the host activity does not implement
    // HomeFragment.Host, so homeHost is never null after attach.
    if (!(context instanceof HomeFragment.Host)) {
      throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
    }
    homeHost = (HomeFragment.Host) context;
  }

  public final void updatePendingOrder(PendingOrderUIDTO pendingOrderResponse) {
    this.pendingOrder = pendingOrderResponse;
    if (pendingOrder != null) {
      // A status of CANCELED or FAILED, in any case, removes the pending-order widget and passes
      // null as the pending order, so the card is dropped while the field keeps the response.
      if (pendingOrder.getStatus().getSt().equalsIgnoreCase("CANCELED") || (pendingOrder.getStatus().getSt().equalsIgnoreCase("FAILED"))) {
        homeAdapter.removePendingOrder(widgetList);
        homeAdapter.setItems(new ArrayList<>(widgetList), cartItems, selectedItems, null, orderInfo);
      } else {
        homeAdapter.setItems(new ArrayList<>(widgetList), cartItems, selectedItems, pendingOrder, orderInfo);
      }
    } else {
      // A null response also removes the pending-order widget before the adapter is refreshed.
      homeAdapter.removePendingOrder(widgetList);
      homeAdapter.setItems(new ArrayList<>(widgetList), cartItems, selectedItems, pendingOrder, orderInfo);
    }
  }

  public final void updateCart(OrderInfo orderInfo) {
    this.orderInfo = orderInfo;
    // Only a non-null order info refreshes the adapter; a null value is stored but leaves the
    // cards as they were.
    if (orderInfo != null) {
      homeAdapter.setItems(new ArrayList<>(widgetList), cartItems, selectedItems, pendingOrder, this.orderInfo);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The location helper is built here, before any view exists, so onLocationEnabled and
    // onActivityResult can use it later.
    locationHelper = new LoadingDialog(getActivity());
    // Each argument is read only when its key exists, so missing keys keep the defaults: 0 for the
    // ids and link type, "" for reorderData and false for isReorderPending.
    if (getArguments() != null && getArguments().containsKey("linkType")) {
      linkType = getArguments().getInt("linkType");
    }
    if (getArguments() != null && getArguments().containsKey("category_id")) {
      categoryId = getArguments().getInt("category_id");
    }

    if (getArguments() != null && getArguments().containsKey("product_id")) {
      productId = getArguments().getInt("product_id");
    }

    if (getArguments() != null && getArguments().containsKey("REORDER_DATA")) {
      reorderData = getArguments().getString("REORDER_DATA");
      if (getArguments().containsKey("data")) {
        isReorderPending = getArguments().getBoolean("data");
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  public void handleLinkType(boolean isRefresh) {
    // Routes a deep link by its type number: 2 category, 3 category product, 4 cart, 5 a product
    // lookup observed with a ValueObserver built with index 5, 6 orders, 7 offers, 8 rewards, 9
    // the auto-apply dialog, 11 add productId to the cart and open it, 12 reorder product, 13
    // store pickup from the parcelable argument, and 14 pickup using deepLinkData as it stands.
    // Other values do nothing.
    switch (linkType) {
      case 2:
        homeHost.openCategory(categoryId);
        break;
      case 3:
        homeHost.openCategoryProduct(categoryId, productId);
        break;
      case 4:
        homeHost.openCart();
        break;
      case 5:
        if (getViewLifecycleOwner() == null) {
          break;
        }
        homeViewModel.getProduct(productId).observe(getViewLifecycleOwner(), new ValueObserver(this, 5));
        break;
      case 6:
        homeHost.openOrders();
        break;
      case 7:
        homeHost.openOffers();
        break;
      case 8:
        homeHost.openRewards(true, 0.0f, 0);
        break;
      case 9:
        DialogHelper.showAutoApplyDialog(getActivity());
        break;
      case 11:
        menuViewModel.addToCart(productId);
        homeHost.openCart();
        break;
      case 12:
        homeHost.openReorderProduct(categoryId, productId);
        break;
      case 13:
        if (getArguments() != null && getArguments().containsKey("deepLinkData")) {
          deepLinkData = (DeepLinkPickupData) getArguments().getParcelable("deepLinkData");
          // Type 13 treats the link as a scan, so the QR preference check applies and no dialog is
          // shown; type 14 skips the check and shows a dialog.
          handleDeepLinkPickup(true, false);
        }
        break;
      case 14:
        handleDeepLinkPickup(false, true);
        break;
      default:
        break;
    }
    // The host is told the link was handled only on refresh calls and never for type 14.
    // onViewCreated passes false, so the first run never notifies.
    if (linkType != 14 && isRefresh) {
      if (homeHost != null) {
        homeHost.onLinkHandled();
      }
    }
    // The pending flag is cleared after every call, whatever the link type.
    PrefManager.getInstance().setDeepLinkPending(false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The screen width in pixels is passed to the adapter.
    int width = getDisplayMetrics().widthPixels;

    homeAdapter = new HomeAdapter(width, HardeesHomeFragment.this, new DefaultWidgetCallback());
    layoutManager = new LinearLayoutManager(getContext());
    rvHome.setLayoutManager(layoutManager);
    rvHome.setAdapter(homeAdapter);
    // The adapter keeps the same layout manager the RecyclerView uses.
    homeAdapter.layoutManager = layoutManager;
    rvHome.addOnScrollListener(new HomeScrollListener(HardeesHomeFragment.this));

    if (getViewLifecycleOwner() != null) {
      // Home and order view models are scoped to the activity, so other fragments of the same
      // activity get the same instances; the menu view model is scoped to this fragment.
      homeViewModel = new ViewModelProvider(getActivity(), new ViewModelFactory(new HomeRepository(ServiceLocator.getInstance()))).get(HomeViewModel.class);
      homeViewModel.fireScreenEvent("Home");
      homeViewModel.captureCurrentScreen(getActivity(), "HomeFragment");
      orderViewModel = new ViewModelProvider(getActivity(), new ViewModelFactory(new OrderRepo(ServiceLocator.getInstance().getApiClient()))).get(OrderViewModel.class);

      ViewModelFactory factory = new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()));
      menuViewModel = new ViewModelProvider(HardeesHomeFragment.this, factory).get(MenuViewModel.class);
      menuViewModel.fireScreenEvent("Menu");
      menuViewModel.captureCurrentScreen(getActivity(), "MenuFragment");

      homeViewModel.homeWidgetsLiveData.observe(getViewLifecycleOwner(), new IntObserver(this, 2));
      homeViewModel.recommendedLiveData.observe(getViewLifecycleOwner(), new IndexedObserver(this, 4));
      homeViewModel.bannerLiveData.observe(getViewLifecycleOwner(), new ParamObserver(this, 5));
      homeViewModel.languageLiveData.observe(getViewLifecycleOwner(), new ValueObserver(this, 3));
      // The session's languageLiveData is set to the view model's LiveData, so both refer to the
      // same instance.
      homeViewModel.repository.appComponent.session.languageLiveData = homeViewModel.languageLiveData;
      menuViewModel.productLiveData.observe(getViewLifecycleOwner(), new IndexedObserver(HardeesHomeFragment.this, 5));
      homeViewModel.pendingOrderLiveData.observe(getViewLifecycleOwner(), new IntObserver(this, 6));
      addressEventData.observe(getViewLifecycleOwner(), new ParamObserver(this, 6));
      homeViewModel.promoLiveData.observe(getViewLifecycleOwner(), new ValueObserver(this, 4));
      // Home loading starts after the observers above are registered.
      homeViewModel.loadHome();

      menuViewModel.menuLiveData.observe(getViewLifecycleOwner(), new IndexedObserver(this, 6));
      menuViewModel.categoriesLiveData.observe(getViewLifecycleOwner(), new IntObserver(this, 7));

      // cartChangedLiveData is static on MenuViewModel, so cart changes from any MenuViewModel
      // instance reach this observer.
      MenuViewModel.cartChangedLiveData.observe(getViewLifecycleOwner(), new ParamObserver(HardeesHomeFragment.this, 2));
      homeViewModel.countryValidationLiveData.observe(getViewLifecycleOwner(), new ValueObserver(this, 0));
      homeViewModel.orderHistoryLiveData.observe(getViewLifecycleOwner(), new IndexedObserver(this, 2));
      homeViewModel.reorderLiveData.observe(getViewLifecycleOwner(), new IntObserver(this, 3));
      homeViewModel.locationLiveData.observe(getViewLifecycleOwner(), new ParamObserver(this, 3));
      homeViewModel.getLocationLive().observe(getViewLifecycleOwner(), new ParamObserver(this, 8));
      homeViewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), new ValueObserver(this, 1));
      menuViewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), new IndexedObserver(this, 3));
      homeViewModel.storeLiveData.observe(getViewLifecycleOwner(), new IntObserver(this, 4));
      homeViewModel.repository.getProfile().observe(getViewLifecycleOwner(), new ParamObserver(this, 4));
      orderViewModel.activeOrdersLiveData.observe(getViewLifecycleOwner(), new ValueObserver(HardeesHomeFragment.this, 2));

      observeUserProfile();

      ServiceLocator.getInstance().getCartRepository().getCartLiveData().observe(getViewLifecycleOwner(), new IntObserver(this, 5));
    }
    rvHome.addOnScrollListener(new ScrollStateListener(HardeesHomeFragment.this));
    appbar.addOnOffsetChangedListener(new AppBarOffsetListener(HardeesHomeFragment.this));
    // Auto location is switched off at startup; onLocationReceived switches it on again when it
    // binds a detected location.
    homeViewModel.setAutoLocationEnabled(false);
    if (getViewLifecycleOwner() != null) {
      homeViewModel.repository.appComponent.dataManager.getHomeOverlayLiveData().observe(getViewLifecycleOwner(), new ParamObserver(this, 0));
    }
    observeMenuItems();
    // Link routing and the tab build run after the view models exist, because both read
    // homeViewModel.
    handleLinkType(false);
    fetchStoreMenu();
    setupDeliveryTabs();

    SystemClock.uptimeMillis();
    // Loads STAR.json from the app assets and loops it for as long as the view lives.
    lottieStar.setAnimation("STAR.json");
    lottieStar.loop(true);
    lottieStar.playAnimation();

    try {
      // A startup location fetch runs only with permission granted, and any exception it throws is
      // swallowed, so a failed fetch leaves the header as bound.
      if (homeViewModel != null && getActivity() != null && getView() != null && getViewLifecycleOwner() != null && PermissionHelper.hasLocationPermission(getActivity())) {
        locationHelper.fetchLocation(new HomeStartupCallback(HardeesHomeFragment.this, 0));
      }
    } catch (Exception e) {
      e.getMessage();
    }
  }

  public final void setupDeliveryTabs() {
    // With delivery types disabled, the tab frame is hidden and addressSubTypes is left as it was.
    if (homeViewModel.isDeliveryTypeEnabled()) {
      frameDeliveryType.setVisibility(View.VISIBLE);
      // The old listener is detached before the tabs are cleared, so rebuilding the tabs does not
      // reach it.
      if (deliveryTabListener != null) {
        tbDeliveryType.removeOnTabSelectedListener(deliveryTabListener);
      }
      tbDeliveryType.removeAllTabs();
      List<AddressTypeConfig> result = homeViewModel.getAddressTypeConfigs();
      // Collects the sub types of every address type config into one list and sorts it by
      // AddressSubType's natural ordering, which sets the tab order.
      addressSubTypes = new ArrayList<>();
      if (result != null && result.size() > 0) {
        for (int i = 0; i < result.size(); i++) {
          if (result.get(i).getSubType() != null && result.get(i).getSubType().size() > 0) {
            addressSubTypes.addAll(result.get(i).getSubType());
          }
        }
        if (addressSubTypes.size() > 0) {
          Collections.sort(addressSubTypes);
          tbDeliveryType.setSelectedTabIndicatorColor(LocaleStrings.Companion.getInstance(requireContext()).getColor(R.color.white));
          List<AddressSubType> innerAddressTypes = new ArrayList<>();
          for (int i = 0; i < addressSubTypes.size(); i++) {
            if (addressSubTypes.get(i).isVisibleOnHome()) {
              frameDeliveryType.setVisibility(View.VISIBLE);
              TabLayout.Tab tab = tbDeliveryType.newTab();
              tab.setCustomView(R.layout.layout_custom_view);
              View view = tab.getCustomView();
              if (view != null) {
                AppCompatTextView tabTextView = view.findViewById(R.id.tv_tab_text);
                AppCompatImageView iconImageView = view.findViewById(R.id.iv_tab_image);
                tabTextView.setText(addressSubTypes.get(i).getLocalizedName());
                loadTabIcon(iconImageView, addressSubTypes.get(i).getImage());
                // The first tab added, when the tab count is still 0, is added as selected.
                tbDeliveryType.addTab(tab, tbDeliveryType.getTabCount(), tbDeliveryType.getTabCount() == 0);
                if (!addressSubTypes.get(i).isEnable()) {
                  tab.getCustomView().setAlpha(0.5f);
                  tab.getCustomView().setOnTouchListener(touchListener);
                }
                // The default sub type gets the selected stroke and black text. If it has an
                // alternate image, that image replaces the icon loaded above.
                if (addressSubTypes.get(i).isDefault()) {
                  SavedAddress savedAddress = homeViewModel.getSavedAddress();
                  if (savedAddress != null) {
                    String defaultAddressSubTypeName = "STORE";
                    if (savedAddress.getAddress() != null) {
                      defaultAddressSubTypeName = "DELIVERY";
                    } else if (savedAddress.getStore() != null) {
                      defaultAddressSubTypeName = savedAddress.getStore().getAddressSubType();
                    }
                    addressSubTypes.get(tab.getPosition()).getType().equalsIgnoreCase(defaultAddressSubTypeName);
                  }
                  iconImageView.setBackground(ContextCompat.getDrawable(tbDeliveryType.getContext(), R.drawable.tab_selected_stroke));
                  tabTextView.setTextColor(LocaleStrings.Companion.getInstance(requireContext()).getColor(R.color.black));
                  tabTextView.setCompoundDrawablePadding(0);
                  tbDeliveryType.setSelectedTabIndicatorColor(LocaleStrings.Companion.getInstance(requireContext()).getColor(R.color.top_bar_location));
                  tbDeliveryType.selectTab(tab, true);
                  if (!StringUtils.isEmpty(addressSubTypes.get(i).getImageAlt())) {
                    loadTabIcon(iconImageView, addressSubTypes.get(i).getImageAlt());
                  }
                }
              }
            } else {
              // Sub types hidden on home are collected here and removed after the loop, so that
              // addressSubTypes ends up matching the tab positions.
              innerAddressTypes.add(addressSubTypes.get(i));
            }
          }
          addressSubTypes.removeAll(innerAddressTypes);
          // More than four tabs, or exactly one, gives a scrollable, centered strip; two to four
          // tabs fill the width. For example, 3 tabs are fixed and 5 tabs scroll.
          if (tbDeliveryType.getTabCount() > 4 || tbDeliveryType.getTabCount() == 1) {
            tbDeliveryType.setTabMode(TabLayout.MODE_SCROLLABLE);
            tbDeliveryType.setTabGravity(TabLayout.GRAVITY_CENTER);
          } else {
            tbDeliveryType.setTabMode(TabLayout.MODE_FIXED);
            tbDeliveryType.setTabGravity(TabLayout.GRAVITY_FILL);
          }
        }
      }
      deliveryTabListener = null;
      // The listener is attached only after all tabs are built and selected, so the selections
      // made during the build do not reach it.
      deliveryTabListener = new DeliveryTabSelectedListener(this);
      tbDeliveryType.addOnTabSelectedListener(deliveryTabListener);
    } else {
      frameDeliveryType.setVisibility(View.GONE);
    }
  }

  public final void loadTabIcon(AppCompatImageView imageView, String url) {
    // The image URL is the base URL from preferences joined directly to the given path, with no
    // separator added.
    Glide.with(HardeesHomeFragment.this)
      .load(PrefManager.getInstance()
        .getImageBaseUrl() + url)
      .into(imageView);
  }

  @OnClick
  public void onViewClicked() {
  }

  @Override
  public void onResume() {
    super.onResume();
    // Closes any menu, progress or checkout dialog still open when the screen comes back.
    updateMenuProgress();
    hideProgressDialog();
    hideCheckoutProgressDialog();

    // the server time has not been fetched yet
    if (ServerClock.getInstance().getCurrentTimeMillis() <= 0L) {
      HomeViewModel viewModel = homeViewModel;
      ServerTimeConsumer onServerTime = new ServerTimeConsumer(viewModel);
      ServerTimeErrorHandler onServerTimeError = new ServerTimeErrorHandler(viewModel);
      Observable serverTime = ApiClient.getInstance().apiService.getServerTime().subscribeOn(Schedulers.io());
      serverTime.retry(3L)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onServerTime, onServerTimeError);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  public void updateMenuProgress() {
    // The menu progress sheet is hidden only when the latest progress event exists and its peeked
    // content is false; a null value or null content leaves it as it is.
    if (menuViewModel.getProgressEvent().getValue() != null) {
      if (menuViewModel.getProgressEvent().getValue().peekContent() != null && !menuViewModel.getProgressEvent().getValue().peekContent()) {
        hideMenuProgressDialog();
      }
    }
  }

  public final void reorderCart(int type, OrderInfo orderInfo) {
    // The reorder address is saved and the total price is computed before the cart request is
    // made.
    homeViewModel.repository.setReorderAddress(orderInfo);
    totalPrice = homeViewModel.repository.getTotalPrice(orderInfo);
    showProgressDialog();
    if (getViewLifecycleOwner() != null) {
      // The CreateCartObserver gets the reorder type and the order; the progress dialog was shown
      // just before this.
      homeViewModel.repository.createCart(orderInfo)
        .observe(getViewLifecycleOwner(), new CreateCartObserver(HardeesHomeFragment.this, type, orderInfo));
    }
  }

  public final void applyDeepLinkCoupon(DeepLinkPickupData data) {
    // Only a coupon code that is not empty replaces the auto-apply dialog: the previous one is
    // dismissed first, so at most one is held.
    if (data != null && !StringUtils.isEmpty(data.getAutoApplyCoupon())) {
      Dialog dialog = autoApplyDialog;
      if (dialog != null) {
        dialog.dismiss();
        autoApplyDialog = null;
      }
      autoApplyDialog = DialogHelper.showAutoApplyDialog(getActivity());
    }
    if (data != null && !StringUtils.isEmpty(data.getExtraDetails())) {
      // Non-empty extra details are saved in preferences.
      PrefManager.getInstance().setExtraDetails(data.getExtraDetails());
    }
    if (getActivity() != null) {
      // If the cart or checkout screen is in the main container, it is refreshed; checkout is also
      // flagged as having a coupon applied.
      Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
      if (fragment instanceof CartFragment) {
        ((CartFragment) fragment).refreshCart();
      } else if (fragment instanceof CheckOutFragment) {
        CheckOutFragment checkOutFragment = (CheckOutFragment) fragment;
        checkOutFragment.isCouponApplied = Boolean.TRUE;
        checkOutFragment.refreshCheckout();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // A dialog is dismissed and cleared only if it is showing; a hidden one keeps its reference.
    // The auto-apply dialog is always dismissed.
    if (!(progressDialog == null || !progressDialog.isShowing())) {
      progressDialog.dismiss();
      progressDialog = null;
    }
    if (!(menuProgressDialog == null || !menuProgressDialog.isShowing())) {
      menuProgressDialog.dismiss();
      menuProgressDialog = null;
    }
    if (autoApplyDialog != null) {
      autoApplyDialog.dismiss();
      autoApplyDialog = null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 900 starts a new location fetch, with this fragment as
    // the callback.
    if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
      locationHelper.fetchLocation(this);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Permission results go to PermissionHelper, which calls back into this fragment through
    // PermissionHelper.Callback.
    PermissionHelper.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults, this);
  }

  /**
   * Whether the home has loaded its widgets since the app started; cleared when the user signs out.
   */
  public static boolean isDataLoaded;

  /**
   * A number the sign-in verified for the loyalty programme, kept for the home's loyalty part,
   * which sends it.
   */
  public LoyaltyAddNumberRequest pendingLoyaltyNumber;

  /**
   * Stores the request for later sending; a second call replaces any request not yet sent.
   */
  public void addLoyaltyNumber(LoyaltyAddNumberRequest loyaltyAddNumberRequest) {
    pendingLoyaltyNumber = loyaltyAddNumberRequest;
  }
}
