/*
 * Shows a screen of paged promotional deals and loyalty vouchers, plus a box for typing a coupon
 * code, and hands the chosen deal, voucher or code to the hosting activity or to saved
 * preferences. onViewCreated builds the views, creates the view models and registers their
 * LiveData observers, then asks for the first page of promotions. Results come back through the
 * observer callbacks: onPromotionLoaded, onVouchersLoaded, onValidationResponse, onCouponValidated
 * and handleFailureEvent. The flags isDealSelectionPending and isCouponListingRequest record which
 * request is in flight, so a response or failure reaches the right handler. fromSideMenu decides
 * whether a choice is saved to preferences before leaving the screen, or passed to the host to
 * apply to the cart. onAttach must find a host implementing DealsOffersHost, and onCreate must
 * build the adapters before onViewCreated attaches them.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.util.AppUtils;
import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LoyaltyVoucherRepositoryImpl;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse;
import com.pelrolia.sdk.domain.use_case.voucher.VoucherUseCase;
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.pelrolia.sdk.presentation.voucher.LoyaltyVoucherViewModel;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.promotions.PromotionModel;
import com.torlevex.api.model.promotions.validationresponse.ValidationResponseModel;

import java.util.List;
import java.util.Objects;

import app.common.BaseFragment;
import app.core.shared.common.support.lib.CartViewModel;
import app.common.ConfigManager;
import app.core.shared.common.support.lib.DealsAdapter;
import app.common.shared.core.support.util.DialogHelper;
import app.common.LocaleStrings;
import app.common.MenuViewModel;
import app.common.ViewModelFactory;
import app.core.shared.common.support.lib.PaginationListener;
import app.core.shared.common.support.lib.PromotionViewModel;
import app.common.ServiceLocator;
import app.common.StringUtils;
import app.core.shared.common.support.lib.ViewModelFactoryProvider;

public class DealsAndOffersFragment extends BaseFragment implements DealsAdapter.DealsAdapterListener, VoucherAdapter.VoucherAdapterListener {


    /**
     * Callbacks the hosting activity must implement; onAttach throws IllegalArgumentException if
     * the context does not, so host is non-null whenever the fragment is attached.
     */
    public interface DealsOffersHost {

        void showDealError(Deal deal, boolean isButtonShown, String buttonText, String title, String errorMessage);

        void onDealConfirmed(Deal deal, boolean isBucket);

        void addDealToCart(Deal deal);

        void onBackClicked();

        void onExploreClicked();

        void finishCouponFlow();

        void applyVoucherToCart(Voucher voucher);

    }

    @BindView(R.id.tv_explore)
    AppCompatTextView tvExplore;

    /**
     * Used as the root view's touch listener. Returning true consumes any touch that no child
     * handled, so it does not reach views lying under this fragment's layout.
     */
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    @BindView(R.id.iv_item_not_found)
    AppCompatImageView ivItemNotFound;

    @BindView(R.id.et_coupon_code)
    protected AppCompatEditText etCouponCode;
    @BindView(R.id.rv_deals)
    protected RecyclerView rvDeals;
    @BindView(R.id.tv_error_description)
    AppCompatTextView tvErrorDescription;
   @BindView(R.id.cl_coupon_apply_container)
    ConstraintLayout clCouponApplyContainer;
    @BindView(R.id.tv_error_text)
    AppCompatTextView tvErrorText;
    @BindView(R.id.cl_error_container)
    ConstraintLayout clErrorContainer;

    @BindView(R.id.cl_coupon_code_input_container)
    ConstraintLayout clCouponCodeInputContainer;
    @BindView(R.id.tv_apply)
    protected AppCompatTextView tvApply;
    @BindView(R.id.tv_coupon_invalid)
    protected AppCompatTextView tvCouponInvalid;
    @BindView(R.id.iv_clear_coupon_code)
    protected AppCompatImageView ivClearCouponCode;
    @BindView(R.id.v_line)
    protected View vLine;
    @BindView(com.pelrolia.sdk.R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(com.solmeno.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.pelrolia.sdk.R.id.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;

    public PaginationListener paginationListener;
    public DealsAdapter dealsAdapter;
    /**
     * Set while a tapped deal's coupon is being validated. onValidationResponse ignores responses
     * while it is false, and handleFailureEvent clears it when that request fails.
     */
    public boolean isDealSelectionPending;
    public MenuViewModel addressViewModel;
    public DealsOffersHost host;
    public PromotionViewModel promotionViewModel;
    public String orderType;
    /**
     * Stays -1 until a deal is tapped; it is passed as the position argument to applyCouponDeal.
     */
    public int selectedPosition = -1;
    public Deal selectedDeal;
    public List<CartTable> cartItems;
    /**
     * True from applyCoupon until onCouponValidated or showInvalidCoupon runs; while true,
     * handleFailureEvent treats a failure as a rejected typed code.
     */
    public boolean isCouponListingRequest;
    /**
     * Set by showInvalidCoupon when the Apply button becomes Remove; the next tap on it clears the
     * input instead of validating.
     */
    public boolean applyIsRemove;
    public boolean fromSideMenu;
    public CartViewModel cartViewModel;
    /**
     * Starts from the CART_PRICE argument and is recomputed in onCartItemsChanged whenever the
     * cart changes.
     */
    public float cartPrice;
    public int couponValidState;

    /**
     * Incremented each time a non-empty bucket-deal page or voucher list arrives.
     */
    public int dealSectionCount = 0;

    @BindView(R.id.rv_hrd_rewards)
    RecyclerView rvHrdRewards;


    public VoucherAdapter rewardsAdapter;
    public LoyaltyVoucherViewModel voucherViewModel;
    @BindView(R.id.tv_reward_label)
    AppCompatTextView tvRewardLabel;
    @BindView(R.id.tv_offers_label)
    AppCompatTextView tvOffersLabel;


    /**
     * Records the tapped deal and its position, shows progress and asks the promotion view model
     * to validate the deal's coupon. The reply arrives in onValidationResponse, which only acts
     * because the pending flag is set here.
     */
    @Override
    public void onDealSelected(Deal deal, int position) {
        isDealSelectionPending = true;
        selectedDeal = deal;
        selectedPosition = position;
        showProgressDialog();

        String orderType = this.orderType;

        // addressViewModel is only assigned in initViewModel; if it is set, the upper-cased cart
        // store name replaces the fragment's order type in the second argument only.
        if (addressViewModel != null) {
            orderType = addressViewModel.getCartStoreName().toUpperCase();
        }
        promotionViewModel.validateCoupon(deal.getCouponCode(), orderType, this.orderType, this.orderType);
    }

    /**
     * LiveData replays its last value to a new observer, for example after the view is recreated.
     * The pending-flag check makes such replays do nothing beyond hiding progress. A response
     * without a deal clears the flag without applying anything.
     */
    public final void onValidationResponse(ValidationResponseModel validationResponseModel) {
        hideProgressDialog();
        if (!isDealSelectionPending) {
            return;
        }
        isDealSelectionPending = false;
        if (validationResponseModel != null && validationResponseModel.getDeal() != null) {
            if (selectedDeal != null) {
                selectedDeal.setCouponErrorCode(validationResponseModel.getCouponErrRsn());
                selectedDeal.setValidCoupon(validationResponseModel.isValidate());
            }
            // The stored deal is read back later by the replace-coupon dialog in onViewClicked and
            // by onCartItemsChanged when computing the deal subtotal.
            PrefManager.getInstance().saveDeal(selectedDeal);
            validateAndApplyDeal(selectedDeal);
        }
    }



    /**
     * Saves the deal's code, or an empty code for a null deal, together with the source and the
     * deal itself, then leaves. It pops this fragment, clears the menu's category and tag filters,
     * ends the host's coupon flow and navigates home. requireNonNull throws if the fragment has no
     * fragment manager.
     */
    private void saveDealAndExit(Deal deal) {
        if (deal != null) {
            PrefManager.getInstance().setCouponCode(deal.getCouponCode());
        } else {
            PrefManager.getInstance().setCouponCode("");
        }
        PrefManager.getInstance().setCouponSource("COUPON_LISTING");
        PrefManager.getInstance().saveDeal(deal);
        FragmentManager fragmentManager = getFragmentManager();
        Objects.requireNonNull(fragmentManager);
        fragmentManager.popBackStack();
        ServiceLocator.getInstance().getMenuManager().setCategoryFilter(null);
        ServiceLocator.getInstance().getMenuManager().setTagFilter(null);
        host.finishCouponFlow();
        DialogHelper.navigateHome(getActivity());
    }

    /** Persists a selected voucher as the active coupon code and routes the user appropriately. */
    public final void saveVoucherAndExit(Voucher voucher) {
        // Follows the same exit sequence as saveDealAndExit but does not call saveDeal, so the
        // deal stored in preferences stays whatever was last saved.
        if (voucher != null) {
            PrefManager.getInstance().setCouponCode(voucher.getCouponCode());
        } else {
            PrefManager.getInstance().setCouponCode("");
        }
        PrefManager.getInstance().setCouponSource("COUPON_LISTING");
        FragmentManager fragmentManager = getFragmentManager();
        Objects.requireNonNull(fragmentManager);
        fragmentManager.popBackStack();
        ServiceLocator.getInstance().getMenuManager().setCategoryFilter(null);
        ServiceLocator.getInstance().getMenuManager().setTagFilter(null);
        host.finishCouponFlow();
        DialogHelper.navigateHome(getActivity());
    }

    /**
     * Routes a voucher tap: from the side menu the voucher is saved and the flow ends,
     * otherwise the host applies it to the cart.
     */
    public final void applyVoucher(Voucher voucher) {
        if (fromSideMenu) {
            saveVoucherAndExit(voucher);
        } else {
            host.applyVoucherToCart(voucher);
        }
    }

    /**
     * Maps the saved address's delivery type: 1 gives PICKUP, 2 and 3 give DELIVERY, 4 gives
     * DINEIN and 5 gives DRIVETHRU. Any other value leaves orderType unchanged, which is null if
     * it was never set.
     */
    private void setOrderTypeFromAddress(SavedAddress savedAddress) {
        if (savedAddress != null) {
            int type = savedAddress.getDeliveryType();
            switch (type) {
                case 1:
                    orderType = "PICKUP";
                    break;
                case 2:
                case 3:
                    orderType = "DELIVERY";
                    break;
                case 4:
                    orderType = "DINEIN";
                    break;
                case 5:
                    orderType = "DRIVETHRU";
                    break;
            }
        } else {
            // Without a saved address, the default address type is used: STORE or CARHOP become
            // PICKUP, and any other value, such as DELIVERY, is used unchanged. addressViewModel
            // is already assigned because initViewModel calls this right after creating it.
            String defaultOrderType = addressViewModel.getDefaultAddressType();
            if (defaultOrderType.equalsIgnoreCase("STORE") || defaultOrderType.equalsIgnoreCase("CARHOP")) {
                orderType = "PICKUP";
            } else {
                orderType = defaultOrderType;
            }
        }
    }

    /**
     * Both lists use vertical linear layouts. The adapters come from onCreate, and setupListeners
     * depends on the deals list's layout manager being set here first.
     */
    private void setupRecyclerViews() {
        rvDeals.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));
        rvDeals.setAdapter(dealsAdapter);
        rvHrdRewards.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvHrdRewards.setAdapter(rewardsAdapter);

    }

    /**
     * Only fills in the empty-state content; whether the container is visible is decided by
     * showErrorState.
     */
    public final void showNoCouponsState() {
        ivItemNotFound.setImageResource(R.drawable.ic_no_coupons_available);
        tvErrorText.setText(getString(R.string.no_coupons_available));
        tvErrorText.setAllCaps(false);
        tvErrorDescription.setVisibility(View.GONE);
    }

    public void setupListeners() {

        // Only afterTextChanged does work. Empty text hides the divider and clear icon and
        // disables Apply. Any other text restores the Apply label, clears the invalid message and
        // shows both views again.
        etCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (StringUtils.isEmpty(text)) {
                    vLine.setVisibility(View.GONE);
                    tvApply.setEnabled(false);
                    ivClearCouponCode.setVisibility(View.GONE);
                } else {
                    tvApply.setText(getString(R.string.apply));
                    tvCouponInvalid.setText(null);
                    vLine.setVisibility(View.VISIBLE);
                    tvApply.setEnabled(true);
                    ivClearCouponCode.setVisibility(View.VISIBLE);
                }
            }
        });

        // Needs the LinearLayoutManager set in setupRecyclerViews, because the cast fails for any
        // other layout manager. Further pages load without the progress dialog.
        paginationListener = new PaginationListener((LinearLayoutManager) rvDeals.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                loadDeals(false);
            }
        };
        rvDeals.addOnScrollListener(paginationListener);
    }

    /**
     * If a different coupon code is already applied (compared ignoring case), a replace dialog
     * shows that code and the voucher's reward label, or an empty label if there is none. Only the
     * dialog's positive button applies the voucher; otherwise the voucher is applied at once
     * through applyVoucher.
     */
    @Override
    public void onVoucherClicked(Voucher voucher) {
        if (!StringUtils.isEmpty(promotionViewModel.getCouponCode()) && !promotionViewModel.getCouponCode().equalsIgnoreCase(voucher.getCouponCode())) {
            String newVoucherRuleName;
            if (voucher.getRewardInfo() != null && voucher.getRewardInfo().getLabel()!=null)
            {
                newVoucherRuleName = voucher.getRewardInfo().getLabel();
            }else {
                newVoucherRuleName="";
            }
            LoyaltyDialogUtils.INSTANCE.showReplaceCouponDialog(getActivity(), getString(R.string.replace_existing_voucher), getString(R.string.only_one_discount_voucher_can_be_used), getString(com.pelrolia.sdk.R.string.replace), promotionViewModel.getCouponCode(),newVoucherRuleName==null?promotionViewModel.getCouponCode():newVoucherRuleName,
                    new loyaltyFailureDialogListener() {
                        @Override
                        public void crossButtonClicked() {

                        }

                        @Override
                        public void positiveButtonClicked() {
                            applyVoucher(voucher);
                        }

                        @Override
                        public void termsConditionClicked() {

                        }
                    });
        } else {
            applyVoucher(voucher);
        }

        // The click event fires right away, whether or not the replace dialog is later confirmed.
        if (voucher !=null&& voucher.getRewardInfo()!=null)
        {
            String rewardHeading = voucher.getRewardInfo().getLocalizedHeading(PrefManager.getInstance().getLocaleString());


            voucherViewModel.fireVoucherClickedEvent(voucher.getCouponCode(), rewardHeading);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DealsOffersHost) {
            host = (DealsOffersHost) context;
        } else {
            throw new IllegalArgumentException("Host must implement IDealsOffersHost");
        }
    }

    @Override
    public void showDealError(Deal deal, boolean isButtonShown, String buttonText, String title, String errorMessage) {
        host.showDealError(deal, isButtonShown, buttonText, title, errorMessage);
    }

    /**
     * Missing argument keys keep the defaults: false, 0f and 0. The adapters are built here rather
     * than in onCreateView, so they outlive the view and keep their items when the view is
     * recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            if (getArguments().containsKey("from_side_menu")) {
                fromSideMenu = getArguments().getBoolean("from_side_menu");
            }

            if (getArguments().containsKey("CART_PRICE")) {
                cartPrice = getArguments().getFloat("CART_PRICE");
            }
            if (getArguments().containsKey("COUPON_VALID")) {
                couponValidState = getArguments().getInt("COUPON_VALID");
            }

        }
        // Both adapters receive fromSideMenu, so the argument must be read before this point.
        dealsAdapter = new DealsAdapter(fromSideMenu, this);
        rewardsAdapter = new VoucherAdapter(fromSideMenu, this);
        dealsAdapter.setCartInfo(cartPrice, couponValidState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_deals_offers, container, false);
        ButterKnife.bind(this, view);

        // Without this, taps on empty parts of this screen would pass through to whatever lies
        // beneath it.
        view.setOnTouchListener(DealsAndOffersFragment::consumeTouch);

        return view;
    }

    @Override
    public void onDestroy() {
        // The adapter is released only when the fragment itself is destroyed, not when its view
        // is, matching its creation in onCreate.
        if (dealsAdapter != null) {
            dealsAdapter.release();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.iv_clear_coupon_code, R.id.tv_apply, R.id.tv_explore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                host.onBackClicked();
                break;
            case R.id.iv_clear_coupon_code:
                etCouponCode.setText(null);
                break;
            case R.id.tv_apply:
                // Apply validates the typed code. Once showInvalidCoupon has turned the button
                // into Remove, a tap resets the input instead.
                if (!applyIsRemove) {
                    // If another coupon is already applied and a different code was entered, ask before replacing it
                    if (!StringUtils.isEmpty(promotionViewModel.getCouponCode()) && !StringUtils.isEmpty(etCouponCode.getText())&&!promotionViewModel.getCouponCode().equalsIgnoreCase(etCouponCode.getText().toString().trim())){
                        // Reads the deal saved by onValidationResponse or saveDealAndExit. It
                        // takes the English or Arabic rule name that matches the current locale,
                        // and falls back to the applied code when there is no match or no name.
                        Deal longVoucher = PrefManager.getInstance().getDeal();
                        String qualifiesRule;
                        if (longVoucher != null && longVoucher.getRuleNameEn() != null && PrefManager.getInstance().getLocaleString().equalsIgnoreCase(ConfigManager.Holder.get().getEnglishCode())) {
                            qualifiesRule = longVoucher.getRuleNameEn();
                        } else if (longVoucher != null && longVoucher.getRuleNameAr() != null && PrefManager.getInstance().getLocaleString().equalsIgnoreCase(ConfigManager.Holder.get().getArabicCode())) {
                            qualifiesRule = longVoucher.getRuleNameAr();
                        } else {
                            qualifiesRule = promotionViewModel.getCouponCode();
                        }

                        LoyaltyDialogUtils.INSTANCE.showReplaceCouponDialog(getActivity(), getString(R.string.replace_existing_voucher), getString(R.string.only_one_discount_voucher_can_be_used), getString(com.pelrolia.sdk.R.string.replace), promotionViewModel.getCouponCode(),qualifiesRule, new loyaltyFailureDialogListener() {
                            @Override
                            public void crossButtonClicked() {

                            }

                            @Override
                            public void positiveButtonClicked() {
                                applyCoupon();
                            }

                            @Override
                            public void termsConditionClicked() {

                            }
                        });

                        // The break leaves the switch, so in this case applyCoupon runs only from
                        // the dialog's positive button.
                        break;
                    }

                    applyCoupon();
                } else {
                    // Clearing the text also fires the TextWatcher's empty branch, which disables
                    // Apply until a new code is typed.
                    applyIsRemove = false;
                    etCouponCode.setEnabled(true);
                    etCouponCode.setText(null);
                    tvApply.setText(getString(R.string.apply));
                    tvCouponInvalid.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_explore:
                host.onExploreClicked();
                break;
        }
    }

    /**
     * Sets the listing flag so that a failure goes to showInvalidCoupon; success or rejection
     * arrives in onCouponValidated. cartItems stays null until the cart LiveData first emits in
     * onCartItemsChanged.
     */
    public final void applyCoupon() {
        showProgressDialog();
        isCouponListingRequest = true;
        promotionViewModel.validateCouponListing(orderType, cartItems, etCouponCode.getText().toString().trim(),"COUPON_LISTING");
    }

    /**
     * From the side menu the title is deals_and_offers and the coupon entry box is hidden; from
     * the cart the title is add_coupon and the box is shown.
     */
    private void setupToolbar() {
        tvToolbarTitle.setText(getString(fromSideMenu ? R.string.deals_and_offers : R.string.add_coupon));
        clCouponApplyContainer.setVisibility(fromSideMenu ? View.GONE : View.VISIBLE);
        toolbar.setElevation(0);

    }

    /**
     * The order matters. The recycler views must exist before setupListeners, which reads the
     * layout manager. initViewModel must come before refreshCart and loadDeals, because both use
     * the view models it creates.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
        showNoCouponsState();
        setupRecyclerViews();
        setupListeners();
        initViewModel();
        if (fromSideMenu) {
            // Only the side-menu entry refreshes the shared cart first, so the cart items and
            // price used for validation are current.
            cartViewModel.refreshCart();
        }
        loadDeals(true);


    }


    /**
     * MenuViewModel and CartViewModel are scoped to the activity and shared with it;
     * PromotionViewModel belongs to this fragment. The voucher list observer uses the fragment as
     * owner, the coupon-validate observer its view lifecycle.
     */
    private void initViewModel() {
        ViewModelFactory factory = new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()));
        addressViewModel = new ViewModelProvider(getActivity(), factory).get(MenuViewModel.class);

        // The order type is worked out before any promotion request, since onDealSelected,
        // applyCoupon and the logging calls all pass it.
        SavedAddress savedAddress = addressViewModel.getDeliveryAddress();
        setOrderTypeFromAddress(savedAddress);

        promotionViewModel = new ViewModelProvider(this, ViewModelFactoryProvider.getInstance().getPromotionFactory())
                .get(PromotionViewModel.class);
        promotionViewModel.captureCurrentScreen(getActivity(),DealsAndOffersFragment.class.getSimpleName());
        promotionViewModel.fireScreenViewCustomEvent(DealsAndOffersFragment.class.getSimpleName());

        cartViewModel = new ViewModelProvider(getActivity(), ViewModelFactoryProvider.getInstance().getCartFactory()).get(CartViewModel.class);

        // Built directly rather than through ViewModelProvider, so each call creates a new
        // instance that a configuration change does not keep.
        voucherViewModel = new LoyaltyVoucherViewModel(
                new VoucherUseCase(
                        new LoyaltyVoucherRepositoryImpl(
                                ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService()
                        )
                )
        );

        // Observers bound to the view lifecycle stop receiving when the view is destroyed and
        // re-register on the next onViewCreated.
        promotionViewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), this::handleFailureEvent);
        cartViewModel.getCartItems().observe(getViewLifecycleOwner(), this::onCartItemsChanged);
        promotionViewModel.getCouponValidatedLiveData().observe(getViewLifecycleOwner(), this::onCouponValidated);

        // Vouchers are requested only when the loyalty feature is on and the user is a loyalty
        // member; otherwise the rewards list keeps its layout-defined state.
        if (promotionViewModel.isLoyaltyFeatureEnable() && voucherViewModel.isLoyaltyUser()) {

            voucherViewModel.callVoucherList().observe(this, this::onVouchersLoaded);
        }

        promotionViewModel.getPromotionLiveData().observe(getViewLifecycleOwner(), this::onPromotionLoaded);
        promotionViewModel.getCouponValidateResponse().observe(getViewLifecycleOwner(), this::onValidationResponse);


    }

    /**
     * Renders the loyalty voucher section. An empty or missing voucher list leaves the
     * screen unchanged.
     */
    public final void onVouchersLoaded(LoyaltyVouchersResponse response) {
        // A non-empty list shows the rewards list and also calls showErrorState(false), which
        // makes the deals list visible even if its first page failed.
        if (response == null || response.getVouchers() == null || response.getVouchers().size() <= 0) {
            return;
        }
        rvHrdRewards.setVisibility(View.VISIBLE);
        rewardsAdapter.setVouchers(response.getVouchers());
        dealSectionCount++;
        showErrorState(false);


    }

    /**
     * The Event guard keeps each validation result from being handled twice. A coupon applied (1),
     * or not applied (0) but with a discount deal, is saved to the cart and logged as valid, and
     * the host goes back. Any other result is shown as an invalid coupon.
     */
    private void onCouponValidated(Event<CartValidationResModel> responseEvent) {
        if (responseEvent != null && !responseEvent.isAlreadyHandled()) {
            hideProgressDialog();
            isCouponListingRequest = false;
            CartValidationResModel model = responseEvent.getData();
            if (model != null && model.getCouponApplied() == 1) {
                cartViewModel.saveCartValidation(model);
                cartViewModel.logCouponResult(etCouponCode.getText().toString(), "valid", model.getCategoryText());
                host.onBackClicked();
            }

            // else if cart has discount deal
            else if (model != null && model.getCouponApplied() == 0 && model.getDiscountDeal() != null) {
                cartViewModel.saveCartValidation(model);
                cartViewModel.logCouponResult(etCouponCode.getText().toString(), "valid", model.getCategoryText());
                host.onBackClicked();
            } else {
                String msg = model != null ? model.getCategoryText() : "";
                showInvalidCoupon(msg);

                // selectedDeal here comes from an earlier deal tap or validation, since
                // applyCoupon does not set it; the host shows the error with the locale's rule
                // name, or an empty title.
                if (model != null && model.getDeal() != null && selectedDeal != null) {
                    String combinedMsg = AppUtils.getPromotionErrorMessage(model.getDeal().getCouponErrorCode());

                    String ruleName = PrefManager.getInstance().isArabic() ? selectedDeal.getRuleNameAr() : selectedDeal.getRuleNameEn();
                    String okButtonText = LocaleStrings.Provider.forContext(App.getActiveContext()).getString(R.string.okay);
                    showDealError(model.getDeal(), false, okButtonText, !StringUtils.isEmpty(ruleName) ? ruleName : "", combinedMsg);
                }
            }

            // Runs for every non-null result, valid or not. selectedDeal is replaced by the
            // response's deal, marked valid only when couponApplied is 1, and logged with position
            // -1.
            if (model != null) {
                selectedDeal = model.getDeal();
                if (selectedDeal != null) {
                    selectedDeal.setCouponErrorCode(model.getCouponErrRsn());
                    selectedDeal.setValidCoupon(model.getCouponApplied() == 1);
                }
                promotionViewModel.applyCouponDeal(etCouponCode != null && etCouponCode.getText() != null ? etCouponCode.getText().toString().trim() : "", "CartPage", selectedDeal,
                        orderType, -1);
            }
        }
    }

    /**
     * Null lists are ignored. Otherwise the items are kept for applyCoupon, cartPrice is
     * recomputed from the stored deal, and the adapter receives the new items.
     */
    private void onCartItemsChanged(List<CartTable> cartTables) {
        if (cartTables != null) {
            cartItems = cartTables;
            Deal deal = PrefManager.getInstance().getDeal();
            cartPrice = (float) AppUtils.calculateDealSubtotal(cartTables, deal);
            dealsAdapter.updateCartItems(cartTables);
        }
    }

    /**
     * Runs later through rvDeals.post. Unlike onDealSelected, it passes the cart store name
     * without upper-casing it.
     */
    public final void onBucketDealsLoaded(PromotionModel promotionModel) {
        String orderType = addressViewModel == null ? "" : addressViewModel.getCartStoreName();
        dealsAdapter.addBucketDeals(promotionModel.getBucketDealList(),orderType);
        paginationListener.setLoading(promotionModel.isLoading());
    }

    /**
     * Returns early if the pagination listener is not yet set up. A non-empty bucket list shows
     * the deals list and appends the page. An empty first page, or a null model, shows the error
     * state, while an empty later page keeps the items already shown.
     */
    public final void onPromotionLoaded(PromotionModel promotionModel) {
        hideProgressDialog();
        if (paginationListener == null) return;
        paginationListener.setLoading(false);
        if (promotionModel != null) {


            paginationListener.setNextPage(promotionModel.getNextPage());

            // For example, a page 2 response whose model is not loading adds the loading footer.
            if (promotionModel.getCurrentPage() > 1 && !promotionModel.isLoading()) {
                dealsAdapter.showLoadingFooter();
            }

            if (promotionModel.getBucketDealList() != null && promotionModel.getBucketDealList().size() > 0) {
                dealSectionCount ++;
                showErrorState(false);
                // The append is queued on the view's message queue, so getItemCount in the log
                // call below does not yet include this page.
                rvDeals.post(() -> onBucketDealsLoaded(promotionModel));
            } else {

                if (promotionModel.getCurrentPage() <= 1) {
                    showErrorState(true);
                }
            }

        } else {
            showErrorState(true);
        }
        promotionViewModel.logPromotionView(dealsAdapter.getItemCount(), fromSideMenu?"SideMenuPage":"cartPage",orderType);
    }

    /**
     * Locks the input and turns Apply into Remove. The text passed in is only logged; the user
     * always sees the coupon_not_valid string.
     */
    public final void showInvalidCoupon(String text) {
        isCouponListingRequest = false;
        ivClearCouponCode.setVisibility(View.GONE);
        tvApply.setText(getString(R.string.remove));
        etCouponCode.setEnabled(false);
        applyIsRemove = true;
        if (etCouponCode != null && etCouponCode.getText() != null) {
            cartViewModel.logCouponResult(etCouponCode.getText().toString(), "invalid", text);
        }
        tvCouponInvalid.setVisibility(View.VISIBLE);
        tvCouponInvalid.setText(getString(R.string.coupon_not_valid));
    }

    /**
     * The deal goes ahead when it has no store-wise list, or when it has one and the saved address
     * has a store or an address. For example, a deal with two store-wise entries and no saved
     * address reaches the confirm dialog below instead.
     */
    public void validateAndApplyDeal(Deal deal) {

        SavedAddress savedAddress = PrefManager.getInstance().getSavedAddress();
        if ((deal.getStoreWise() != null && deal.getStoreWise().size() > 0 && (savedAddress != null && (savedAddress.getStore() != null || savedAddress.getAddress() != null))) || (deal.getStoreWise() == null || deal.getStoreWise().size() == 0)) {
            // A different code already applied (compared ignoring case) needs the user's
            // confirmation before it is replaced; the dialog labels it with the locale's rule name
            // or the applied code.
            if (!StringUtils.isEmpty(promotionViewModel.getCouponCode()) && !promotionViewModel.getCouponCode().equalsIgnoreCase(deal.getCouponCode())) {
                String longVoucherRuleName;
                if (deal.getRuleNameEn() != null && PrefManager.getInstance().getLocaleString().equalsIgnoreCase(ConfigManager.Holder.get().getEnglishCode())) {
                    longVoucherRuleName = deal.getRuleNameEn();
                } else if (deal.getRuleNameAr() != null && PrefManager.getInstance().getLocaleString().equalsIgnoreCase(ConfigManager.Holder.get().getArabicCode())) {
                    longVoucherRuleName = deal.getRuleNameAr();
                } else {
                    longVoucherRuleName = promotionViewModel.getCouponCode();
                }

                LoyaltyDialogUtils.INSTANCE.showReplaceCouponDialog(getActivity(), getString(R.string.replace_existing_voucher), getString(R.string.only_one_discount_voucher_can_be_used), getString(com.pelrolia.sdk.R.string.replace), promotionViewModel.getCouponCode(),longVoucherRuleName, new loyaltyFailureDialogListener() {
                    @Override
                    public void crossButtonClicked() {

                    }

                    @Override
                    public void positiveButtonClicked() {
                        // From the side menu the deal is saved and the screen exits before the
                        // apply call is logged. From the cart, the host adds the deal after the
                        // apply call.
                        if (fromSideMenu) {
                            saveDealAndExit(deal);
                            promotionViewModel.applyCouponDeal(deal.getCouponCode(), "SideMenu", deal, orderType, selectedPosition);
                        } else {
                            promotionViewModel.applyCouponDeal(deal.getCouponCode(), "CartPage", deal, orderType, selectedPosition);
                            host.addDealToCart(deal);
                        }
                    }

                    @Override
                    public void termsConditionClicked() {

                    }
                });
            } else {

                if (fromSideMenu) {
                    saveDealAndExit(deal);
                    promotionViewModel.applyCouponDeal(deal.getCouponCode(), "SideMenu", deal, orderType, selectedPosition);
                } else {
                    promotionViewModel.applyCouponDeal(deal.getCouponCode(), "CartPage", deal, orderType, selectedPosition);
                    host.addDealToCart(deal);
                }
            }
        } else {
            DialogHelper.showConfirmDialog(getContext(), new DialogHelper.ConfirmListener() {
                @Override
                public void onPositiveBtnClick() {
                    // Passes fromSideMenu as the host's second argument.
                    if (fromSideMenu) {
                        host.onDealConfirmed(deal, true);
                    } else {
                        host.onDealConfirmed(deal, false);
                    }
                }

                @Override
                public void onNegativeBtnClick() {

                }
            });
        }

    }


    /**
     * Only the first load shows the progress dialog; pagination passes false. Each result arrives
     * in onPromotionLoaded.
     */
    public void loadDeals(boolean showLoading) {
        if (showLoading) {
            showProgressDialog();
        }
        promotionViewModel.loadPromotions();
    }

    /**
     * After the base failure handling, the failure is routed by the in-flight flags. A deal
     * validation only clears its flag. A typed-code failure shows the invalid state. Otherwise it
     * belongs to promotion loading.
     */
    private void handleFailureEvent(Event<FailureResponse> failureResponseEvent) {
        if (failureResponseEvent != null && !failureResponseEvent.isAlreadyHandled()) {
            FailureResponse failureResponse = failureResponseEvent.peekContent();
            handleFailure(failureResponse);

            if (isDealSelectionPending) {
                isDealSelectionPending = false;
            } else if (isCouponListingRequest) {
                // A failure with code 0 leaves the input unchanged and keeps
                // isCouponListingRequest true, so the next failure is routed here as well.
                if (failureResponse.getCode() != 0) {
                    showInvalidCoupon(failureResponse.getMessage());
                }
            } else {
                // A failed later page shows the loading footer and unblocks pagination, while a
                // failed first load shows the error container.
                if (paginationListener.isLoading()) {
                    dealsAdapter.showLoadingFooter();
                    paginationListener.setLoading(false);
                } else {
                    showErrorState(true);
                }
            }
        }
    }

    /**
     * Switches only between the deals list and the error container; the rewards list's visibility
     * is not changed here.
     */
    private void showErrorState(boolean isError) {
        if (isError) {
            rvDeals.setVisibility(View.GONE);
            clErrorContainer.setVisibility(View.VISIBLE);
        } else {
            rvDeals.setVisibility(View.VISIBLE);
            clErrorContainer.setVisibility(View.GONE);
        }
    }



}
