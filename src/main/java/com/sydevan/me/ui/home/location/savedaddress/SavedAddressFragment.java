/*
 * Shows the user's recent and saved delivery addresses and lets them pick, edit, delete or add
 * one, or switch to another order mode or country; all navigation goes through the attached
 * activity as SavedAddressHost. The view model loads the lists and runs the config requests, and
 * LiveData observers attached once the view exists feed its results into the two adapters and into
 * the fields savedAddresses and cartItems. Picking an address chains two requests, menu config and
 * then price config, and each compares the stored ID with the fresh one. handleAddressSelection
 * then weighs those outcomes against the cart and either saves the address at once or passes it to
 * applyAddressChange, which drops the cart or asks the user to review it. The isForCheckout and
 * isForCart flags, read from the arguments, decide which host method ends the flow.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.ReviewCartDialog;
import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.util.AppConstants;
import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.permissionutil.constants.PermissionConstant;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.common.base.util.AddressAdapter;
import app.shared.core.common.base.util.AddressDiffCallback;
import app.common.shared.core.support.util.DialogHelper;
import androidx.lifecycle.Observer;
import app.shared.core.common.base.util.LoadingState;
import app.common.LocaleStrings;
import app.shared.core.common.base.util.NetworkUtils;
import app.common.ParentCallbacks;
import app.shared.core.common.base.util.PermissionUtils;
import app.shared.core.common.base.util.SavedAddressViewModel;
import app.common.ServiceLocator;
import app.common.StringUtils;

public class SavedAddressFragment extends LocationBaseFragment implements AddressAdapter.Callback {

    @BindView(com.pelrolia.sdk.R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_delivery_type_label)
    AppCompatTextView tvDeliveryTypeLabel;
    @BindView(R.id.tv_current_loc)
    TextView tvCurrentLoc;
    @BindView(R.id.tv_recent_address_label)
    AppCompatTextView tvRecentAddressLabel;
    @BindView(R.id.rv_recent_address)
    RecyclerView rvRecentAddress;
    @BindView(R.id.tv_saved_address_label)
    AppCompatTextView tvSavedAddressLabel;
    @BindView(R.id.rv_saved_address)
    RecyclerView rvSavedAddress;
    @BindView(R.id.tv_add_address_label)
    AppCompatTextView tvAddAddressLabel;
    @BindView(com.solmeno.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_saved_address_container)
    ConstraintLayout clSavedAddressContainer;
    @BindView(R.id.rb_dine_in)
    RadioButton rbDineIn;
    @BindView(R.id.rb_pickup)
    RadioButton rbPickup;
    @BindView(R.id.rb_delivery)
    RadioButton rbDelivery;
    @BindView(R.id.rg_del_type)
    RadioGroup rgDelType;

    /**
     * Created in initViewModel, which onViewCreated calls, so it stays null until the view exists;
     * the click handlers and adapter callbacks depend on it.
     */
    public SavedAddressViewModel viewModel;
    /**
     * Set in onAttach and never cleared here; LocationListener checks it for null before using it.
     */
    public SavedAddressHost host;
    /**
     * Read from the arguments in onCreate; handleAddressSelection checks isForCheckout before
     * isForCart, and both adapters receive isForCheckout.
     */
    public boolean isForCheckout, isForCart;
    public Deal selectedDeal;
    /**
     * Latest cart rows from the data repository, stored by onCartItemsLoaded; it stays null until
     * the first emission.
     */
    public List<CartTable> cartItems;
    public AddressAdapter recentAddressAdapter;
    public AddressAdapter savedAddressAdapter;
    /**
     * Last address list received, either from the view model's saved-address data or from
     * fetchUserAddresses; LocationListener reports its size to the host.
     */
    public List<Address> savedAddresses;

    public SavedAddressFragment() {
        // Built here because the field is final; joinOrderMode installs it on order-mode buttons
        // the config does not offer.
        orderModeTouchListener = (view, event) -> onSavedAddressTouch(view, event);
    }

    /**
     * Puts the flags and the deal into the arguments bundle so they survive re-creation; onCreate
     * reads them back under the same keys.
     */
    public static SavedAddressFragment newInstance(boolean isForCheckout, boolean isForCart, Deal deal) {

        Bundle args = new Bundle();
        args.putBoolean("isForCheckout", isForCheckout);
        args.putBoolean("isForCart", isForCart);
        args.putParcelable("deal", deal);
        SavedAddressFragment fragment = new SavedAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be the context this fragment attaches to; any other context fails at once
        // with an exception whose text comes from a string resource.
        if (context instanceof SavedAddressHost) {
            this.host = (SavedAddressHost) context;
        } else {
            throw new IllegalStateException(context.getResources().getString(com.pelrolia.sdk.R.string.host_must_implement_iloginhost));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only when present, so a missing flag keeps its false default and a
        // missing deal leaves selectedDeal null.
        if (getArguments() != null) {
            if (getArguments().containsKey("isForCheckout")) {
                isForCheckout = getArguments().getBoolean("isForCheckout", false);
            }
            if (getArguments().containsKey("isForCart")) {
                isForCart = getArguments().getBoolean("isForCart", false);
            }
            if (getArguments().containsKey("deal")) {
                selectedDeal = getArguments().getParcelable("deal");
            }
        }
        // The adapters are built after the flags are read because each one receives isForCheckout
        // when it is constructed.
        initAdapters();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_saved_addresses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model's observers need the view lifecycle owner, so they are set up here and
        // not in onCreate.
        initViewModel();
        setupRecyclerViews();
    }

    /**
     * The order-mode buttons: Delivery stays on this screen; Pickup and Dine-in open their stores
     * over it (back from them returns here). A mode the country's config doesn't offer only says
     * so (orderModeTouchListener).
     */
    @Override
    public void initViews() {
        super.initViews();
        joinOrderMode(rbDelivery, "DELIVERY", this::onDeliveryModeSelected);
        // Pickup records the mode in the view model before its screen opens; Dine-in goes straight
        // to onOrderModeSelected.
        joinOrderMode(rbPickup, "STORE", () -> {
            onPickupModeSelected();
            onOrderModeSelected("STORE");
        });
        joinOrderMode(rbDineIn, "DINEIN", () -> {
            onOrderModeSelected("DINEIN");
        });
    }

    /**
     * Looks the sub-type up among the configured address sub-types; a null result means the mode
     * is not offered, so the button gets the blocking touch listener, and otherwise a click runs
     * the given action. For example, with no STORE entry, tapping Pickup only shows the
     * not-available toast.
     */
    private void joinOrderMode(RadioButton button, String subType, Runnable onSelected) {
        if (MenuRepo.findAddressSubType(subType, MenuRepo.getAllAddressSubTypes()) == null) {
            button.setOnTouchListener(orderModeTouchListener);
        } else {
            button.setOnClickListener(v -> onSelected.run());
        }
    }


    @OnClick({com.pelrolia.sdk.R.id.iv_back, R.id.tv_add_address_label, R.id.tv_current_loc})
    public void onViewClicked(View view) {
        // Back goes to the host; the add-address label and the current-location row share one path
        // that logs the click and opens add-address with this screen's flags and deal.
        switch (view.getId()) {
            case com.pelrolia.sdk.R.id.iv_back:
                host.onBackClicked();
                break;
            case R.id.tv_add_address_label:
            case R.id.tv_current_loc: {
                viewModel.trackAddAddressClick();
                host.openAddAddress(isForCheckout, isForCart, selectedDeal);
            }
            break;
        }

    }

    /**
     * Fetches start before the observers attach, and because LiveData hands a newly active
     * observer its current value, a result posted in between still reaches the screen.
     */
    public void initViewModel() {
        viewModel = new ViewModelProvider(this, ServiceLocator.getInstance().getViewModelFactory()).get(SavedAddressViewModel.class);
        viewModel.captureCurrentScreen(getActivity(), SavedAddressFragment.class.getSimpleName());
        viewModel.fireScreenViewCustomEvent(SavedAddressFragment.class.getSimpleName());
        viewModel.fetchRecentAddresses();
        viewModel.fetchSavedAddresses();
        // Each raw list sets the visibility of its section and goes back to the view model for
        // processing; the processed lists come back through separate LiveData and fill the
        // adapters.
        viewModel.getRecentAddresses().observe(getViewLifecycleOwner(), this::onRecentAddressesChanged);
        viewModel.getSavedAddresses().observe(getViewLifecycleOwner(), this::onSavedAddressesChanged);
        viewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), this::onFailureEvent);
        viewModel.getSavedAddressItems().observe(getViewLifecycleOwner(), this::onSavedAddressListLoaded);
        viewModel.getRecentAddressItems().observe(getViewLifecycleOwner(), this::updateRecentAdapter);
        viewModel.getActionResult().observe(getViewLifecycleOwner(), this::onResultReceived);
        // The cart is watched only to keep cartItems current for the address-change and
        // country-change checks.
        ServiceLocator.getInstance().getDataRepository().getCartItems().observe(getViewLifecycleOwner(),this::onCartItemsLoaded);

    }

    /**
     * Both adapters report taps, selections, edits and removals back to this fragment through
     * AddressAdapter.Callback.
     */
    private void initAdapters() {
        savedAddressAdapter = new AddressAdapter(new AddressDiffCallback(), this, isForCheckout);
        recentAddressAdapter = new AddressAdapter(new AddressDiffCallback(), this, isForCheckout);
    }

    private void setupRecyclerViews() {
        rvSavedAddress.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The recent list has its item animator removed, so its rows do not animate when
        // submitList replaces the content.
        rvRecentAddress.setItemAnimator(null);
        rvSavedAddress.setAdapter(savedAddressAdapter);

        rvRecentAddress.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvRecentAddress.setItemAnimator(null);
        rvRecentAddress.setAdapter(recentAddressAdapter);
    }

    /**
     * Event wraps the failure so that a redelivered event is not handled twice; the progress
     * dialog is hidden in either case.
     */
    private void onFailureEvent(Event<FailureResponse> it) {
        if (!it.isAlreadyHandled())
            handleFailure(it.peekContent());
        hideProgressDialog();
    }

    /**
     * A null or empty list hides the recent section; otherwise the view model processes the list
     * and the result comes back through getRecentAddressItems.
     */
    private void onRecentAddressesChanged(List<Address> it) {
        if (it != null && it.size() > 0) {
            setRecentLabelsVisibility(View.VISIBLE);
            viewModel.processRecentAddresses(it);
        } else {
            setRecentLabelsVisibility(View.GONE);
        }
    }

    private void setRecentLabelsVisibility(int visible) {
        tvRecentAddressLabel.setVisibility(visible);
        rvRecentAddress.setVisibility(visible);
    }

    private void setAddressLabelsVisibility(int visible) {
        tvAddAddressLabel.setVisibility(visible);
        tvSavedAddressLabel.setVisibility(visible);
        rvSavedAddress.setVisibility(visible);
    }

    /**
     * The raw list is kept even when it is empty, so LocationListener reports its size; the add
     * label, the saved label and the list show only when it has entries.
     */
    private void onSavedAddressesChanged(List<Address> it) {
        savedAddresses = it;
        if (it != null && it.size() > 0) {
            setAddressLabelsVisibility(View.VISIBLE);
            viewModel.processSavedAddresses(it);
        } else {
            setAddressLabelsVisibility(View.GONE);
        }
    }

    /**
     * A fresh ArrayList is submitted because a ListAdapter ignores the same list instance passed
     * to it again; the incoming list must not be null.
     */
    private void onSavedAddressListLoaded(List<Address> it) {
        hideProgressDialog();
        savedAddressAdapter.submitList(new ArrayList<>(it));
    }
    private void updateRecentAdapter(List<Address> it) {
        recentAddressAdapter.submitList(new ArrayList<>(it));
    }

    /**
     * The data string of the action result goes to the host's message method whatever the result's
     * status.
     */
    private void onResultReceived(Result<String> it) {
        hideProgressDialog();
        host.showErrorMessage(it.getData());
    }
    private void onCartItemsLoaded(List<CartTable> cartTables) {
        cartItems = cartTables;
    }

    /**
     * Runs for each loading-state change after observeAuthState starts a profile fetch. When
     * loading ends, it removes this screen's loading-state observers so the address reload below
     * runs once, and then it starts that reload.
     */
    private void onLoadingStateChanged(LoadingState it) {
        if (it.isLoading()) {
            showMenuProgressDialog();
        } else {
            hideMenuProgressDialog();
            ServiceLocator.getInstance().getLoadingState().removeObservers(getViewLifecycleOwner());
            loadSavedAddresses();
            viewModel.getUserProfileUpdatedData().observe(getViewLifecycleOwner(), SavedAddressFragment::onUserProfileUpdated);

        }
    }

    public static void onUserProfileUpdated(List<?> addresses) {
    }

    /**
     * A plain row tap is logged and handed to the host with the flags and the deal; the config
     * comparison chain starts only from onAddressSelected.
     */
    @Override
    public void onAddressClicked(Address address) {
        viewModel.trackAddressClick();
        host.onAddressChosen(address, isForCheckout, isForCart, selectedDeal);
    }

    /**
     * Only records pickup in the view model; the click handler in initViews then opens the pickup
     * screen through onOrderModeSelected.
     */
    @Override
    public void onPickupModeSelected() {
        viewModel.setPickupSelected(true);
    }

    /**
     * Only records delivery in the view model; no navigation follows, because this screen already
     * lists delivery addresses.
     */
    @Override
    public void onDeliveryModeSelected() {
        viewModel.setDeliverySelected(true);
    }

    /**
     * First step of the selection chain: it keeps the stored menu config, requests the fresh one
     * for the address's store and works out isChecking for the price step. isChecking is true only
     * when both IDs are non-blank, they differ ignoring case, and the cart has rows. For example,
     * stored "A" and fresh "b" with two cart rows give true, while a missing stored config gives
     * false.
     */
    @Override
    public void onAddressSelected(Address address) {
        // Read before the request, so it holds the menu config in force before this selection.
        MenuConfigModel menuConfigModel = viewModel.getMenuConfigDetailApi();

        viewModel.hitMenuConfigDetailApi(address.getStoreId(), "DELIVERY")
                .observe(getViewLifecycleOwner(), new Observer<Event<MenuConfigModel>>() {
                    @Override
                    public void onChanged(Event<MenuConfigModel> menuConfigModelEvent) {
                        MenuConfigModel menuConfigModelLatest = menuConfigModelEvent.getData();

                        // The comparison runs only when both IDs are non-blank; if either is
                        // missing, the fresh model continues down the unchanged path.
                        if (menuConfigModel != null && !StringUtils.isBlank(menuConfigModel.getMenuConfigId()) &&
                                menuConfigModelLatest != null && !StringUtils.isBlank(menuConfigModelLatest.getMenuConfigId())) {
                            String old = menuConfigModel.getMenuConfigId();
                            String latest = menuConfigModelLatest.getMenuConfigId();

                            if (!old.equalsIgnoreCase(latest)) {
                                // A changed menu matters only when the cart has rows; a null
                                // cartItems counts as empty in this check.
                                if (cartItems != null && cartItems.size() > 0) {
                                    fetchPriceConfigForAddress(address, true, menuConfigModelLatest);
                                } else {
                                    fetchPriceConfigForAddress(address, false, menuConfigModelLatest);
                                }

                            } else {
                                fetchPriceConfigForAddress(address, false, menuConfigModelLatest);
                            }
                        } else {
                            fetchPriceConfigForAddress(address, false, menuConfigModelLatest);
                        }
                    }
                });
    }

    @Override
    public void onAddressEditRequested(Address address) {

        // Edits from this screen always pass true for hasAddressAdded.
        host.onEditAddress(address, true);
    }


    // for remove address
    @Override
    public void onRemoveAddress(final String id) {

        // Deleting needs both confirmation and a connection; without a connection only a toast
        // appears and nothing is sent, and cancelling does nothing.
        DialogHelper.showDeleteAddressDialog(getContext(), new DialogHelper.ButtonClickListener() {
            @Override
            public void onNegativeBtnClick() {

            }

            @Override
            public void onPositiveBtnClick() {
                if (NetworkUtils.isConnected()) {
                    showProgressDialog();
                    viewModel.deleteAddress(id);
                } else {
                    showShortToast(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(R.string.txt_no_internet));
                }
            }
        });

    }

    /**
     * Second step: it compares the stored price config string with the fresh one for the same
     * store. isPriceConfigUpdated is true only when the two differ ignoring case and the cart has
     * rows, and isChecking from the first step passes through unchanged.
     */
    private void fetchPriceConfigForAddress(Address address, boolean isChecking, MenuConfigModel menuConfigModelLatest) {
        // Read before the request, so it reflects the price config in force before this selection.
        PriceConfigModel priceConfigModel = viewModel.getPriceConfigApi();

        // If either price config is null or blank, the address is handled as one whose prices are
        // unchanged, as the menu config's check does.
        viewModel.hitMenuConfigApi(address.getStoreId(), "DELIVERY")
                .observe(getViewLifecycleOwner(), new Observer<Event<PriceConfigModel>>() {
                    @Override
                    public void onChanged(Event<PriceConfigModel> priceConfigModelEvent) {

                        PriceConfigModel priceConfigModelLatest = priceConfigModelEvent.getData();
                        if (priceConfigModel != null && !StringUtils.isBlank(priceConfigModel.getPriceConfig()) &&
                                priceConfigModelLatest != null && !StringUtils.isBlank(priceConfigModelLatest.getPriceConfig())) {

                            String oldPriceConfig = priceConfigModel.getPriceConfig();
                            String latestPriceConfig = priceConfigModelLatest.getPriceConfig();

                            if (!oldPriceConfig.equalsIgnoreCase(latestPriceConfig)) {


                                if (cartItems != null && cartItems.size() > 0) {

                                    handleAddressSelection(address, isChecking, true, menuConfigModelLatest, priceConfigModelLatest);

                                } else {
                                    handleAddressSelection(address, isChecking, false, menuConfigModelLatest, priceConfigModelLatest);
                                }

                            } else {
                                handleAddressSelection(address, isChecking, false, menuConfigModelLatest, priceConfigModelLatest);
                            }
                        } else {
                            handleAddressSelection(address, isChecking, false, menuConfigModelLatest, priceConfigModelLatest);
                        }
                    }
                });
    }

    /**
     * Last step, branched on the screen's purpose. Checkout and the plain flow save the configs
     * and the address at once when nothing changed against a non-empty cart, or when the cart is
     * now empty. Otherwise applyAddressChange gets type 1 (checkout, menu changed), 0 (checkout,
     * only price changed), 2 (plain, menu changed) or 3 (plain, only price changed). The cart flow
     * always saves and confirms with the DEFAULT click type.
     */
    private void handleAddressSelection(Address address, boolean isChecking, boolean isPriceConfigUpdated, MenuConfigModel menuConfigModel, PriceConfigModel priceConfigModel) {

        if (isForCheckout) {

            if (!isChecking) {
                // A null cartItems counts as non-empty here, so a changed price config with no
                // cart emission yet still goes to applyAddressChange.
                if (!isPriceConfigUpdated || (cartItems != null && cartItems.size() == 0)) {
                    saveConfigModels(priceConfigModel, menuConfigModel);
                    viewModel.saveSelectedAddress(address);
                    host.onAddressSavedToCart(address);

                } else {
                    applyAddressChange(address, 0, menuConfigModel, priceConfigModel);
                }
            } else {
                // The cart is checked again here because its observer may have updated cartItems
                // while the two requests ran.
                if (cartItems != null && cartItems.size() == 0) {


                    saveConfigModels(priceConfigModel, menuConfigModel);
                    viewModel.saveSelectedAddress(address);
                    host.onAddressSavedToCart(address);
                } else {
                    applyAddressChange(address, 1, menuConfigModel, priceConfigModel);
                }
            }
        } else if (isForCart) {
            saveConfigModels(priceConfigModel, menuConfigModel);
            viewModel.saveSelectedAddress(address);
            host.onAddressConfirmed(address, selectedDeal, AppConstants.ClickType.DEFAULT);
        } else {
            if (!isChecking) {
                if (!isPriceConfigUpdated || (cartItems != null && cartItems.size() == 0)) {
                    saveConfigModels(priceConfigModel, menuConfigModel);
                    viewModel.saveSelectedAddress(address);
                    host.proceedWithAddress(address, selectedDeal);


                } else {
                    applyAddressChange(address, 3, menuConfigModel, priceConfigModel);
                }
            } else {

                if (cartItems != null && cartItems.size() == 0) {

                    saveConfigModels(priceConfigModel, menuConfigModel);
                    // When the menu changed but the cart is now empty, the stored customizations
                    // are cleared and the cart's address is updated before moving on, which the
                    // checkout branch does not do.
                    viewModel.clearCustomizationTable();
                    viewModel.saveSelectedAddress(address);
                    viewModel.updateCartAddress(address);
                    host.proceedWithAddress(address, selectedDeal);


                } else {
                    applyAddressChange(address, 2, menuConfigModel, priceConfigModel);
                }
            }
        }
    }

    /**
     * Saves each model only when it is present, so a failed fetch leaves the stored one in place;
     * the price model is saved through the method named for the menu config API, the same one
     * whose request fetched it.
     */
    private void saveConfigModels(PriceConfigModel priceConfigModel, MenuConfigModel menuConfigModel) {
        if (menuConfigModel != null) {
            viewModel.saveMenuConfigDetailApi(menuConfigModel);
        }
        if (priceConfigModel != null) {
            viewModel.saveMenuConfigApi(priceConfigModel);
        }
    }

    /**
     * Types 1 and 2 (menu changed) drop the cart, after a confirmation dialog when the popup
     * preference is on. Types 0 and 3 (only price changed) keep the cart and ask the user to
     * review it. When the preference is off, the positive action runs at once with no dialog, and
     * clickType records which choice ended the flow.
     */
    private void applyAddressChange(Address address, int changeType, MenuConfigModel menuConfigModel, PriceConfigModel priceConfigModel) {

        boolean isDpodPopUpEnabled = PrefManager.getInstance().isDpodPopupEnabled();
        if (changeType == 2 || changeType == 1) {

            if (isDpodPopUpEnabled) {
                DialogHelper.showDropCartDialog(getActivity(),
                        viewModel.getLocChangeCartDropTittle(), viewModel.getLocChangeCartDropMessage(),
                        viewModel.getCartDropYesButtonTxt(),
                        viewModel.getCartDropNoButtonTxt(),
                        true, new DialogHelper.ButtonClickListener() {

                            @Override
                            public void onNegativeBtnClick() {
                                // Declining only records the choice; the address, the configs and
                                // the cart stay as they were.
                                clickType = AppConstants.ClickType.DROP_CART_NEGATIVE;

                            }

                            @Override
                            public void onPositiveBtnClick() {
                                saveConfigModels(priceConfigModel, menuConfigModel);
                                clickType = AppConstants.ClickType.DROP_CART_POSITIVE;
                                viewModel.saveSelectedAddress(address);
                                viewModel.updateCartAddress(address);
                                // Type 1 comes from checkout, so the host also clears the cart
                                // before continuing; type 2 only marks the cart as dropped.
                                if (changeType == 1) {
                                    viewModel.setCartDropped(true);
                                    host.clearCartAndContinue();
                                    host.proceedWithAddress(address, selectedDeal);
                                } else {
                                    viewModel.setCartDropped(true);
                                    host.proceedWithAddress(address, selectedDeal);
                                }

                            }
                        });
            } else {
                saveConfigModels(priceConfigModel, menuConfigModel);
                clickType = AppConstants.ClickType.DROP_CART_POSITIVE;
                viewModel.saveSelectedAddress(address);
                viewModel.updateCartAddress(address);
                if (changeType == 1) {
                    viewModel.setCartDropped(true);
                    host.clearCartAndContinue();
                    host.proceedWithAddress(address, selectedDeal);
                } else {
                    viewModel.setCartDropped(true);
                    host.proceedWithAddress(address, selectedDeal);
                }
            }
        } else {
            if (isDpodPopUpEnabled) {
                // A review dialog that is still showing is dismissed and released first, so only
                // one is open at a time.
                if (reviewCartDialog != null && reviewCartDialog.getShowsDialog()) {
                    reviewCartDialog.dismiss();
                    reviewCartDialog = null;
                }

                // The negative button keeps the old configs, reports the choice and leaves this
                // screen; the positive button stores the new configs, marks the cart changed and
                // continues. The okay label is used from checkout and the go-to-home label
                // otherwise.
                reviewCartDialog = DialogHelper.createReviewCartDialog(getActivity(), new DialogHelper.ButtonClickListener() {
                            @Override
                            public void onNegativeBtnClick() {
                                clickType = AppConstants.ClickType.REVIEW_CART_NEGATIVE;
                                if (reviewCartDialog != null)
                                    reviewCartDialog.dismiss();
                                host.onAddressConfirmed(address, selectedDeal, clickType);
                                onBackPress();
                            }

                            @Override
                            public void onPositiveBtnClick() {
                                saveConfigModels(priceConfigModel, menuConfigModel);
                                if (reviewCartDialog != null)
                                    reviewCartDialog.dismiss();
                                clickType = AppConstants.ClickType.REVIEW_CART_POSITIVE;
                                host.onCartChanged(true);
                                host.proceedWithAddress(address, selectedDeal);
                                host.onAddressConfirmed(address, selectedDeal, clickType);
                            }
                        }, viewModel.getLocChangeReviewTittle(), viewModel.getLocChangeReviewMessage(), isForCheckout ?
                                viewModel.getCartReviewOkayCTA() : viewModel.getCartReviewGoToHomeCTA(),
                        viewModel.getCartReviewPositiveCTAHome());

            } else {
                saveConfigModels(priceConfigModel, menuConfigModel);
                if (reviewCartDialog != null)
                    reviewCartDialog.dismiss();
                clickType = AppConstants.ClickType.REVIEW_CART_POSITIVE;
                host.onCartChanged(true);
                host.proceedWithAddress(address, selectedDeal);
                host.onAddressConfirmed(address, selectedDeal, clickType);
            }

            // Any dialog already under the ReviewCartDialog tag is removed in the same
            // transaction, and the transaction goes onto the back stack so that back closes the
            // new dialog; DialogFragment.show commits it.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(ReviewCartDialog.class.getSimpleName());
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            // The review dialog is only created when the popup is enabled
            if (isDpodPopUpEnabled) {
                reviewCartDialog.show(ft, ReviewCartDialog.class.getSimpleName());
            }

            // These run right away, before any dialog button is pressed, so the cart's address and
            // the selection are saved and the host reloads the menu for the address's template and
            // store.
            viewModel.updateCartAddress(address);
            viewModel.saveSelectedAddress(address);
            host.onUpdateMenu(AppConstants.UpdateMenuType.MENUTEMPID, address.getMenuTemplateId(), address.getStoreCode());
        }
    }

    /**
     * Marks a mode as chosen, logs it with the ListView source and asks the host to open that
     * mode's screen, passing false as the third flag. STORE is logged as PICKUP, and any other
     * value opens nothing, though the screen name is still reported.
     */
    @Override
    public void onOrderModeSelected(String selectedOrderMode) {
        viewModel.setOrderModeSelected(true);
        switch (selectedOrderMode) {
            case "STORE":
                viewModel.trackOrderModeClick("PICKUP", "ListView");

                host.openPickup(isForCheckout, isForCart, false, selectedDeal);
                break;
            case "DRIVETHRU":
                viewModel.trackOrderModeClick("DRIVETHRU", "ListView");

                host.openDriveThru(isForCheckout, isForCart, false, selectedDeal);
                break;
            case "CARHOP":
                viewModel.trackOrderModeClick("CARHOP", "ListView");

                host.openCarhop(isForCheckout, isForCart, false, selectedDeal);
                break;

            case "DINEIN":
                viewModel.trackOrderModeClick("DINEIN", "ListView");

                host.openDineIn(isForCheckout, isForCart, false, selectedDeal);
                break;
        }
        host.setCurrentScreen(SavedAddressFragment.class.getSimpleName());
    }

    @Override
    public String getOrderType() {
        // Identifies this screen's order type as delivery.
        return "DELIVERY";
    }

    @Override
    public void onChangeCountryClicked() {
        // Opens the country picker with the configured country list and passes whether the cart
        // has rows as its first flag; the chosen entry goes to onCountrySelected.
        viewModel.changeClickedFirebaseEvent("ChangeCountryOnSavedAddress", "ClickOnChangeCountry");
        DialogHelper.showCountrySelectionDialog(getActivity(), getString(R.string.select_country),
                getString(R.string.pickup_des_country_change),
                getString(R.string.done),
                ServiceLocator.getInstance().getDataRepository().getConfigData().getConfig().getContrySpecificValidation(),
                cartItems != null && cartItems.size() > 0, true, false, false,
                false, countrySpecificValidation -> onCountrySelected(countrySpecificValidation));
    }

    /**
     * The switch request answers with a UserModel, which onCountryChangeConfirmed reads, treating
     * null as failure.
     */
    private void onCountrySelected(CountrySpecificValidation it) {
        viewModel.switchCountry(it.getCountry())
                .observe(getViewLifecycleOwner(), (userModel) -> onCountryChangeConfirmed(it, userModel));
    }

    /**
     * On success the new country's name and code are stored, the stored address status is set to
     * FAILURE, and the host is told before the menu config for the new country is awaited; on
     * failure only a toast appears.
     */
    private void onCountryChangeConfirmed(CountrySpecificValidation model, UserModel it) {
        if (it != null) {
            hideProgressDialog();
            viewModel.changeCountryDoneClickedFirebaseEvent(viewModel.getDefaultCountry(), model.getCountry(), "ChangeCountryOnSavedAddress", "Confirm", false);
            ServiceLocator.getInstance().getPreferences().setCountryNameAll(model.getCountry());
            ServiceLocator.getInstance().getPreferences().setCountryCodeRaw(model.getCountryAr());
            ServiceLocator.getInstance().getPreferences().setAddressApipStatus(Result.Status.FAILURE);
            host.onCountryChanged();
            this.viewModel.getMenuConfigOnCountryChange().observe(getViewLifecycleOwner(), (model1) -> {
                onMenuConfigChangedOnCountry(model1);
            });
        } else {
            showShortToast(getString(R.string.txt_something_went_wrong));
        }

    }

    /**
     * From checkout the host shows its checkout loading state. Otherwise both lists are refetched,
     * the profile is reloaded through observeAuthState, and the view model learns whether the cart
     * has rows. The host's loading indicator is hidden in both cases.
     */
    private void onMenuConfigChangedOnCountry(MenuConfigModel it) {
        if (isForCheckout) {
            host.showCheckoutLoading(true);
        } else {
            viewModel.setSavedAddresses(savedAddresses);
            viewModel.fetchRecentAddresses();
            viewModel.fetchSavedAddresses();
            observeAuthState();
            viewModel.setHasCartItems(cartItems != null && cartItems.size() > 0);
        }

        host.hideLoading();
    }

    /**
     * Starts a profile fetch and watches the shared loading state; the address reload in
     * onLoadingStateChanged follows once loading reports it has finished.
     */
    public void observeAuthState() {
        ServiceLocator.getInstance().fetchUserProfile(true, "");
        ServiceLocator.getInstance().getLoadingState().observe(getViewLifecycleOwner(), (loadingState) -> onLoadingStateChanged(loadingState));
    }

    /**
     * Empties the held list in place before the reload, so a size reported while the request runs
     * is zero.
     */
    private void loadSavedAddresses() {
        if (savedAddresses != null)
            savedAddresses.clear();

        showProgressDialog();
        viewModel.fetchUserAddresses().observe(getViewLifecycleOwner(), (list) -> onSavedAddressesLoaded(list));

    }

    /**
     * A null or empty result sends the user back and straight to add-address. In every case the
     * host then gets the address count, with the current location when location permission is
     * granted and null otherwise.
     */
    private void onSavedAddressesLoaded(List<Address> list) {
        hideProgressDialog();


        savedAddresses = list;
        if (savedAddresses == null || savedAddresses.size() == 0) {
            host.onBackClicked();
            host.openAddAddress(isForCheckout, isForCart, selectedDeal);
        }

        if (PermissionUtils.hasPermission(getActivity(), PermissionConstant.PermissionType.LOCATION)) {

            // The listener keeps this fragment and reads host and savedAddresses when the location
            // arrives, so it reports the list size at that moment.
            LocationUtils.Companion.getInstance(getActivity()).fetchCurrentLocation(new LocationListener(this));

        } else {
            host.onNearbyAddressesLoaded(savedAddresses != null ? savedAddresses.size() : 0, null);
        }
    }

    /**
     * Refetches both lists, and the observers from initViewModel redraw them; this needs
     * viewModel, so it must run after onViewCreated.
     */
    public void refreshData() {
        viewModel.fetchRecentAddresses();
        viewModel.fetchSavedAddresses();
    }

    /**
     * Every navigation and message this screen needs from its activity; onCartChanged has an empty
     * default, so hosts need not implement it.
     */
    public interface SavedAddressHost extends ParentCallbacks {
        default void onCartChanged(boolean changed){

        }

        void onEditAddress(Address address, boolean hasAddressAdded);

        void onAddressChosen(Address address, boolean isForCheckout, boolean isForCart, Deal deal);

        void onAddressConfirmed(Address address, Deal deal, AppConstants.ClickType clickType);

        void onAddressSavedToCart(Address address);

        void proceedWithAddress(Address address, Deal deal);


        void clearCartAndContinue();


        void onCountryChanged();

        void openDineIn(boolean isForCheckout, boolean isForCart, boolean b, Deal deal);

        void openDriveThru(boolean isForCheckout, boolean isForCart, boolean b, Deal selectedDeal);

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean b, Deal selectedDeal);

        void openPickup(boolean isForCheckout, boolean isForCart, boolean b, Deal selectedDeal);

        void onUpdateMenu(AppConstants.UpdateMenuType type, int itemId, int title);

        void onBackClicked();

        void showErrorMessage(String it);

        void openAddAddress(boolean isForCheckout, boolean isForcart, Deal selectedDeal);

        void onNearbyAddressesLoaded(int size, Location location);

        void showCheckoutLoading(boolean b);

        void hideLoading();

    }

    /**
     * Event time, in MotionEvent uptime milliseconds, of the last not-available toast; it starts
     * at 0.
     */
    public long lastTouchTime = 0;
    public final View.OnTouchListener orderModeTouchListener;

    /**
     * Consumes every touch on an unavailable mode's button, so the button never gets clicked or
     * checked, and on finger lift shows the not-available toast at most once per 300 ms. For
     * example, lifts at 1000 and 1200 ms show one toast, and a lift at 1400 ms shows another,
     * because 1400 − 1000 = 400 > 300.
     */
    private final boolean onSavedAddressTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = motionEvent.getEventTime();
            if (currentTime - lastTouchTime > 300) { // 300ms threshold
                showShortToast(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(R.string.order_mode_not_available));

                lastTouchTime = currentTime;
            }
        }
        return true;
    }

}
