/*
 * Fragment screen where the user customizes one menu product and then adds it to the cart or
 * updates an existing cart line. onCreate reads the launch arguments: add or update mode, whether
 * to jump to the add-on section, and an optional cart row whose stored JSON customization becomes
 * savedItem. The CustomizationAdapter reports option, price and tab changes through the listener
 * callbacks, which keep the current selection in fields. The tab strip and the list follow each
 * other in both directions, with isScrollingFromTab and a listener swap stopping each from echoing
 * the other. On the add or update tap, updateCartItem turns those fields into cartItem, the shared
 * MenuViewModel gets the quantity change, and the host is told the cart action is done.
 */
package com.sydevan.me.ui.home.menu.menudetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.MenuBaseFragment;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.ui.home.menu.menudetail.viewholders.CustomizationViewHolder;
import com.sydevan.me.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelrolia.sdk.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.QuantityChange;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.CustomizationDetailRawInterface;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;

import java.util.List;

import app.core.shared.common.base.util.BaseHost;
import app.common.BundleConfigParams;
import app.common.CustomizationDetail;
import app.common.HostActivity;
import app.common.LocaleStrings;
import app.common.Logger;
import app.common.MenuViewModel;
import app.common.ViewModelFactory;
import app.common.shared.core.support.util.DialogHelper;
import app.core.shared.common.base.util.SelectedItem;
import app.common.ServiceLocator;
import app.common.StringUtils;

/**
 * onAttach requires the attaching context to implement CustomizationHost, and onCreate casts the
 * activity to HostActivity. The fragment is both the tab listener and the adapter's callback
 * target.
 */
public class CustomizeItemsFragmentMenu extends MenuBaseFragment implements TabLayout.OnTabSelectedListener, CustomizationAdapter.CustomizationListener {

    @BindView(com.kwt.hardeesburger.fastfood.R.id.tb_customization)
    TabLayout tabLayout;
    /**
     * Product being customized; the add and update paths do nothing while it is null.
     */
    public ProductDbDto product;
    @BindView(com.kwt.hardeesburger.fastfood.R.id.rv_menu_detail)
    protected RecyclerView rvMenuDetail;
    @BindView(com.kwt.hardeesburger.fastfood.R.id.tv_saved)
    AppCompatTextView tvSaved;
    @BindView(R.id.container)
    ConstraintLayout parent;
    public CustomizationHost host;
    public CustomizationAdapter customizationAdapter;
    public MenuViewModel viewModel;
    /**
     * True while a tab-driven smooth scroll runs, so onScrolled does not move the tab selection
     * back; cleared when the list goes idle.
     */
    public boolean isScrollingFromTab = false;

    public boolean isUpdateMode;
    public List<SelectedItem> selectedItems;
    /**
     * selectedItem is the configurable choice last reported by the adapter; addOnSelected is 1
     * when any add-on link is selected, else 0.
     */
    public int selectedItem, addOnSelected, productId,categoryId;
    public List<CustomizationDetailRawInterface> customizationOptions;
    /**
     * savedItem is decoded from the cart row being edited and serves as the template cartItem is
     * cloned from; cartItem is the customization passed to the view model.
     */
    public CustomizationDetail cartItem, savedItem;
    public BundleConfigParams configurationCache;
    public float price, discountedPrice;
    public int tabIndex;
    public HostActivity hostActivity;
    public LinearLayoutManager layoutManager;
    public RecyclerView.SmoothScroller scroller;
    public TabLayout.OnTabSelectedListener tabListener;
    public boolean scrollToAddOn;
    public String listName;
    public int selectedTabIndex = -1;
    /**
     * Set by the Reset tap and cleared by the next option change. While it is set, the saved item
     * is released and a null customization is sent.
     */
    public boolean isReset = false;
    public CartTable cartTable;
    public String source;
    public boolean showScreen;
    /**
     * When true, the add and update taps show a quantity-limit snackbar and change nothing.
     */
    public boolean isUnavailable;

    /**
     * onCreate also reads product_id, category_id, screen and CART_TABLE keys, which this factory
     * does not put, so those fields keep their defaults unless a caller adds them.
     */
    public static CustomizeItemsFragmentMenu newInstance(boolean isUpdate, boolean scrollToAddOn) {
        Bundle args = new Bundle();
        args.putBoolean("mode", isUpdate);
        args.putBoolean("scroll_to_addon", scrollToAddOn);
        CustomizeItemsFragmentMenu customizeItemsFragmentMenu = new CustomizeItemsFragmentMenu();
        customizeItemsFragmentMenu.setArguments(args);
        return customizeItemsFragmentMenu;
    }

    public static CustomizeItemsFragmentMenu newInstanceWithList(boolean isUpdate, boolean scrollToAddOn, String listName) {
        Bundle args = new Bundle();
        args.putBoolean("mode", isUpdate);
        args.putBoolean("scroll_to_addon", scrollToAddOn);
        args.putString("listName", listName);
        CustomizeItemsFragmentMenu customizeItemsFragmentMenu = new CustomizeItemsFragmentMenu();
        customizeItemsFragmentMenu.setArguments(args);
        return customizeItemsFragmentMenu;
    }

    @Override
    public int getLayoutId() {
        return com.kwt.hardeesburger.fastfood.R.layout.layout_customization;
    }



    /**
     * Scoped to the activity, so the MenuViewModel instance is shared with other fragments of the
     * same activity. Called from onViewCreated because it needs the view lifecycle owner and the
     * button label view. trackCustomizationScreen also shows a progress dialog.
     */
    private void initViewModel() {
        ViewModelFactory factory = new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()));
        viewModel = new ViewModelProvider(getActivity(), factory).get(MenuViewModel.class);
        viewModel.captureCurrentScreen(getActivity(), CustomizeItemsFragmentMenu.class.getSimpleName());
        viewModel.fireScreenViewCustomEvent(CustomizeItemsFragmentMenu.class.getSimpleName());
        trackCustomizationScreen();

        if (isUpdateMode) {
            tvAddToCart.setText(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(com.kwt.hardeesburger.fastfood.R.string.update_cart));
        } else {
            tvAddToCart.setText(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(com.kwt.hardeesburger.fastfood.R.string.add_to_cart));
        }

        viewModel.getConfigChangedEvent().observe(getViewLifecycleOwner(), event -> onEventReceived(event));
    }

    @Override
    public void onPriceChanged(float price, float discountedPrice) {
        updatePrices(price, discountedPrice);
    }

    /**
     * Clearing isReset here means that option changes made after a Reset are sent as a real
     * customization rather than null. addOnSelected is recomputed from the new options.
     */
    @Override
    public void onOptionsChanged(int index, ConfigItemSelected configItemSelected, List<Integer> integers, List<Integer> disabledIds, List<CustomizationDetailRawInterface> options) {
        isReset = false;
        selectedItem = configItemSelected.getSelectedItem();
        addOnSelected = hasSelectedAddon(options);
        customizationOptions = options;
    }

    /**
     * Starts from 1 and adds each item's quantity, so null or empty gives 1 and items with
     * quantities 2 and 3 give 6. The result becomes the QuantityChange on every add or update.
     */
    public final int sumItemQuantities(List<SelectedItem> items) {
        int quantities = 1;
        if (items != null && items.size() > 0) {
            for (SelectedItem selecteditem : items) {
                quantities += selecteditem.getQuantity();
            }
        }
        return quantities;
    }

    /**
     * Throwing here when the context is not a CustomizationHost means later callbacks can use host
     * without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CustomizationHost) {
            host = (CustomizationHost) context;
        } else {
            throw new IllegalStateException(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(R.string.host_must_implement_iloginhost));
        }
    }

    /**
     * Each key is read only when present; absent keys leave the fields at false, 0 or null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = (HostActivity) getActivity();
        if (getArguments() != null && getArguments().containsKey("mode")) {
            isUpdateMode = getArguments().getBoolean("mode");
        }
        if (getArguments() != null && getArguments().containsKey("scroll_to_addon")) {
            scrollToAddOn = getArguments().getBoolean("scroll_to_addon");
        }
        if (getArguments() != null && getArguments().containsKey("listName")) {
            listName = getArguments().getString("listName");
        }
        if (getArguments() != null && getArguments().containsKey("product_id")) {
            productId = getArguments().getInt("product_id");
        }
        if (getArguments() != null && getArguments().containsKey("category_id")) {
            categoryId = getArguments().getInt("category_id");
        }
        if (getArguments() != null && getArguments().containsKey("screen")) {
            showScreen = getArguments().getBoolean("screen");
        }
        if (getArguments() != null && getArguments().containsKey("CART_TABLE")) {
            // A failed parcel read is swallowed and leaves cartTable null, so the screen opens
            // with no saved choices.
            try {
                cartTable = getArguments().getParcelable("CART_TABLE");
            } catch (Exception e) {
                AppUtils.swallowException(e);
                cartTable = null;
            }
        }
        // The line being edited: its saved customisation, whose choices the screen opens with
        if (cartTable != null && cartTable.getCustomization() != null) {
            savedItem = new CustomizationDetail();
            savedItem.setCustomization(new Gson().fromJson(cartTable.getCustomization(), CustomizationUiDto.class));
        }
    }

    /**
     * Returns 1 if any option of type 0 that is flagged as an add-on has a link with selectionQty
     * above 0 and selected equal to 1, otherwise 0; an empty list gives 0. Options of other types
     * are never cast. The break exits only the link loop, and later options cannot reset the
     * result back to 0.
     */
    public final int hasSelectedAddon(List<CustomizationDetailRawInterface> options) {
        int hasAddOn = 0;

        for (CustomizationDetailRawInterface option : options) {
            if (option.getOptionType() == 0) {
                BundleProductOptions bundleProductOptions = (BundleProductOptions) option;
                if (bundleProductOptions.getProductLinksList() != null
                        && bundleProductOptions.getProductLinksList().size() > 0) {

                    if (bundleProductOptions.getIsAddon() == 1) {
                        for (ProductLinks links : bundleProductOptions.getProductLinksList()) {
                            if (links.getSelectionQty() > 0 && links.getSelected() == 1) {
                                hasAddOn = 1;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return hasAddOn;
    }

    /**
     * Handles the config-changed event: the payload is read as a Boolean, and true asks the host
     * for login. Events already reporting isAlreadyHandled are skipped.
     */
    public final void onEventReceived(Event event) {
        if (event != null && !event.isAlreadyHandled()) {
            Boolean loginRequired = (Boolean) event.getData();
            if (loginRequired) {
                host.onLoginRequired(true);
            }
        }
    }

    /**
     * The order matters: setupRecyclerView creates the layoutManager that the scroll listener
     * uses, and tabListener must be set before selectTabAt swaps it out.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // A VAT flag of 1 shows the savings label; any other value hides it.
        if (PrefManager.getInstance().getIsVatEnabled() == 1) {
            tvSaved.setVisibility(View.VISIBLE);
        } else {
            tvSaved.setVisibility(View.GONE);
        }
        initViewModel();
        setupRecyclerView();
        tabListener = this;
        tabLayout.addOnTabSelectedListener(this);
        attachScrollListener();
    }

    /**
     * Refreshes the row of the last configurable option, at position configurable count minus 1;
     * with 3 options that is position 2. The refresh happens only if that row is currently laid
     * out, because findViewHolderForAdapterPosition returns null otherwise. Exceptions are logged,
     * not rethrown.
     */
    @Override
    public void onConfigurableOptionClicked(int index, ConfigItemSelected configItemSelected, List<CustomizationDetailRawInterface> options, String actionType) {
        isReset = false;
        try {
            selectedItem = configItemSelected.getSelectedItem();
            customizationOptions = options;

            if (product != null && product.getConfigurableProductOptions() != null && product.getConfigurableProductOptions().size() > 0) {
                int adapterPosition = product.getConfigurableProductOptions().size();

                CustomizationViewHolder holder = (CustomizationViewHolder) rvMenuDetail.findViewHolderForAdapterPosition(adapterPosition - 1);

                if (holder != null) {
                    holder.refreshSelection();
                }
            }
        } catch (Exception e) {
            Logger.log("onConfigurableOptionClicked", e.toString());
        }
    }

    /**
     * Makes manual scrolling drive the tab selection. Tabs and rows are matched by index: at the
     * bottom of the list the last tab is chosen, otherwise the tab whose index equals the first
     * fully visible row.
     */
    public final void attachScrollListener() {
        rvMenuDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clearing only at idle keeps the whole tab-driven animation, not just its first
                // frame, out of onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrollingFromTab) {
                        isScrollingFromTab = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isScrollingFromTab) {
                    if (tabLayout != null) {
                        if (!recyclerView.canScrollVertically(1)) {
                            selectTabAt(tabLayout.getTabCount() - 1);
                        } else {
                            selectTabAt(layoutManager.findFirstCompletelyVisibleItemPosition());
                        }
                    }
                }
            }
        });
    }

    /**
     * The single scroller instance is reused, so its target must be set before each
     * startSmoothScroll.
     */
    public final void scrollToPosition(int position) {
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The flag is raised before scrolling so that onScrolled events during the animation do
        // not select a different tab; the tab position is used directly as the adapter position.
        isScrollingFromTab = true;
        prepareTabScroll();
        scrollToPosition(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Tabs are requested by the adapter; a null label adds no tab.
     */
    @Override
    public void onTabAdded(int tab, String label) {
        if (label != null) {
            addTab(tab, label);
        }
    }

    /**
     * Runs at most once per fragment because the flag is cleared first. After 500 ms it selects
     * the tab, and onTabSelected then scrolls the list. It exits if the fragment has lost its
     * activity or view in the meantime.
     */
    @Override
    public void scrollToAddOnIfNeeded(final int position) {
        if (scrollToAddOn) {
            scrollToAddOn = false;
            rvMenuDetail.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }

                    if (tabLayout != null) {
                        tabLayout.selectTab(tabLayout.getTabAt(position));
                    }
                }
            }, 500);
        }
    }

    /**
     * Relabels the tab after the selected one. When no tab is selected, the position is -1, so tab
     * 0 gets the label. Errors are logged only.
     */
    @Override
    public void updateNextTab(String label) {
        try {
            if (tabLayout != null && tabLayout.getTabCount() > 0) {

                int currentTabIndex = tabLayout.getSelectedTabPosition();

                if (currentTabIndex < tabLayout.getTabCount()) {
                    if (tabLayout.getTabAt(currentTabIndex + 1) != null) {
                        tabLayout.getTabAt(currentTabIndex + 1).setText(label);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("Error", "updateTab");
        }
    }

    /**
     * A position equal to the tab count appends; larger positions are ignored.
     */
    public final void addTab(int position, String label) {
        if (tabLayout == null || position > tabLayout.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(label);

        tabLayout.addTab(tab, position);

    }

    /**
     * Skipped while the activity is finishing or the view is gone; errors such as a bad index are
     * logged only.
     */
    @Override
    public void removeTab(int index) {
        try {
            if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
                return;
            }
            if (tabLayout != null) {
                tabLayout.removeTabAt(index);
            }
        } catch (Exception e) {
            Logger.log("Error:", "removeTab " + e.getMessage());
        }
    }

    /**
     * Starts from 1 and adds the quantity of each cart row for this product; rows of 2 and 1 give
     * 4. The local cartTable shadows the field of the same name. The count is what the
     * limited-offer check validates.
     */
    public final int countCartItems(int productId) {
        List<CartTable> cartTables = viewModel.getCartTables();
        int qty = 1;
        if (cartTables != null && cartTables.size() > 0) {
            for (CartTable cartTable : cartTables) {
                if (cartTable.getProductId() == productId) {
                    qty = qty + cartTable.getQuantity();
                }
            }
        }
        return qty;
    }

    /**
     * Detaches the listener during programmatic selection, so onTabSelected does not start a
     * smooth scroll in answer to the user's own scroll. Does nothing when the index is already
     * selected.
     */
    public final void selectTabAt(int index) {

        if (tabLayout != null && tabLayout.getSelectedTabPosition() != index) {
            tabLayout.removeOnTabSelectedListener(tabListener);
            tabLayout.selectTab(tabLayout.getTabAt(index));
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }

    /**
     * Stores both prices for the later cart call. For example, price 5.0 and discounted 4.0 give a
     * savings text of 1.0 and show 4.0; a discount of 0, or one not below the price, shows 5.0.
     */
    public final void updatePrices(float price, float discountedPrice) {
        this.price = price;
        this.discountedPrice = discountedPrice;

        // The savings text uses the difference of the prices passed in. When no saving applies,
        // the previous text stays.
        if (discountedPrice != 0 && price - discountedPrice > 0) {
            tvSaved.setText(AppUtils.formatSwapped(LocaleStrings.Companion.getInstance(App.getActiveContext()).getString(com.kwt.hardeesburger.fastfood.R.string.you_saved), ServiceLocator.getInstance().getSettings().getCurrencyCode(),
                    StringUtils.formatPrice(price - discountedPrice)));
        }
        if (discountedPrice != 0 && discountedPrice < price) {
            showPrice(discountedPrice);
        } else {
            showPrice(price);
        }

    }

    /**
     * The custom scroller built here is the one scrollToPosition reuses for every tab jump.
     */
    public void setupRecyclerView() {
        customizationAdapter = new CustomizationAdapter(this, this);
        layoutManager = new LinearLayoutManager(getContext());
        rvMenuDetail.setLayoutManager(layoutManager);
        rvMenuDetail.setAdapter(customizationAdapter);
        scroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                // snap the target item to the start of the list
                return -1;
            }
        };
    }

    public void trackCustomizationScreen() {
        viewModel.fireScreenEvent("Customization");
        showProgressDialog();
    }

    @OnClick({com.kwt.hardeesburger.fastfood.R.id.tv_add_to_cart, com.kwt.hardeesburger.fastfood.R.id.cl_view_cart, com.kwt.hardeesburger.fastfood.R.id.tv_reset})
    public void onViewClicked(View view) {
        // Add-to-cart and view-cart taps take the same path; reset is handled below.
        if (view.getId() == com.kwt.hardeesburger.fastfood.R.id.tv_add_to_cart || view.getId() == com.kwt.hardeesburger.fastfood.R.id.cl_view_cart) {
            if (product != null) {
                if (isUnavailable) {
                    AppUtils.showQuantityLimitSnackbar(parent, getContext());
                } else {
                    viewModel.setOrderStatus(product.getId(), product.getName());
                    // Update mode reports add-ons as "UpdateAddOnsInCart" and completes at once,
                    // with no limited-offer check.
                    if (isUpdateMode) {
                        /**
                         * If the item has been reset, release the saved item
                         * */
                        if (isReset && savedItem != null) {
                            viewModel.setDealId(savedItem.getDealId());
                            savedItem = null;
                            cartItem = null;
                        }
                        // Must run before the view-model calls, because they read cartItem. After
                        // a reset with no later option change, customizationOptions and savedItem
                        // are both null, so cartItem stays null.
                        updateCartItem();
                        if (addOnSelected == 1) {
                            viewModel.addItemToCart("UpdateAddOnsInCart", product, cartItem);
                        }
                        viewModel.updateCartItemQuantity(price, discountedPrice, new QuantityChange(sumItemQuantities(selectedItems), true), product, isReset ? null : cartItem,cartTable,null,source);
                        host.onCartActionCompleted();
                    } else {
                        /**
                         * If the item has been reset, release the saved item
                         * */
                        if (isReset && savedItem != null) {
                            viewModel.setCheckoutStep(savedItem.getCheckoutStep());
                            savedItem = null;
                            cartItem = null;
                        }
                        updateCartItem();
                        // For limited offers the cart changes only in onSuccess, after the count
                        // including existing cart rows passes validation.
                        if (product != null && product.getLimitedOffer() == 1) {
                            viewModel.validateLtoLimits(countCartItems(product.getId()), new AddToCartView.AddToCartCallback() {
                                @Override
                                public void onSuccess() {
                                    AddToCartView.isAddInProgress = false;
                                    viewModel.updateCartItemQuantity(price, discountedPrice, new QuantityChange(sumItemQuantities(selectedItems), true), product, isReset ? null : cartItem,cartTable,null,source);
                                    if (addOnSelected == 1) {
                                        viewModel.addItemToCart("AddsAddOnsInCart", product, cartItem);
                                    }
                                    host.onCartActionCompleted();
                                }

                                @Override
                                public void onLimitReached(int qty, String message, String replaceMessage) {
                                    // replaceMessage is the placeholder inside message; it is
                                    // replaced by qty printed as an integer.
                                    message = message.replace(replaceMessage, String.format("%d", qty));
                                    DialogHelper.showMessage(getContext(), message);
                                }
                            });
                        } else {
                            // Clears the shared static in-progress flag on AddToCartView before
                            // updating the cart.
                            AddToCartView.isAddInProgress = false;
                            viewModel.updateCartItemQuantity(price, discountedPrice, new QuantityChange(sumItemQuantities(selectedItems), true), product, isReset ? null : cartItem,cartTable,null,source);
                            if (addOnSelected == 1) {
                                viewModel.addItemToCart("AddsAddOnsInCart", product, cartItem);
                            }
                            host.onCartActionCompleted();
                        }
                    }
                }
            }
        }

        if (view.getId() == com.kwt.hardeesburger.fastfood.R.id.tv_reset) {
            /**
             * Reset Item
             * */
            isReset = true;
            customizationOptions = null;
            tabLayout.removeAllTabs();
            customizationAdapter.resetCustomization(product,isUpdateMode);
            viewModel.updateProductItem(product.getName(),product);
        }
    }

    public final void updateCartItem() {
        // Create the cart item from the saved one, or a fresh one when options were chosen
        if (cartItem == null && savedItem != null) {
            try {
                // A cloned savedItem is used, so later edits to cartItem leave the saved copy
                // untouched. If cloning fails, only the checkout step is carried over.
                cartItem = savedItem.clone();
            } catch (CloneNotSupportedException e) {
                AppUtils.swallowException(e);
                cartItem = new CustomizationDetail();
                cartItem.setCheckoutStep(savedItem.getCheckoutStep());
            }
        } else if (cartItem == null && customizationOptions != null) {
            cartItem = new CustomizationDetail();
        }

        // Once built, cartItem is reused, so repeated calls only refresh its fields. Its details
        // are overwritten only when options are present; for product types not listed below, only
        // productId is set.
        if (cartItem != null) {
            cartItem.setProductId(product.getId());
            switch (product.getTypeId()) {
                case "bundle":
                    if (customizationOptions != null) {
                        // Every entry is assumed to be a BundleProductOptions; the list is
                        // reinterpreted, not converted.
                        cartItem.getDetails().setBundleProductOptions(viewModel.mergeBundleOptions((List<BundleProductOptions>) (List<?>) customizationOptions, product.getBundleProductOptions()));
                        cartItem.getDetails().setTypeId(product.getTypeId());
                        cartItem.setAddOnSelected(addOnSelected);
                    }
                    break;
                case "configurable":
                    if (customizationOptions != null) {
                        cartItem.getDetails().setConfigurableProductOptions((List) customizationOptions);
                        cartItem.getDetails().setSelectedItem(selectedItem);
                        cartItem.getDetails().setTypeId(product.getTypeId());
                    }
                    break;
                case "bundle_group":
                    if (customizationOptions != null) {
                        cartItem.getDetails().setTypeId(product.getTypeId());
                        // For bundle_group, the options list holds the configurable options first
                        // and the bundle options after them. With 2 configurable and 3 bundle
                        // options, the split is subList(0, 2) and subList(2, 5). Both are views
                        // over customizationOptions.
                        List<CustomizationDetailRawInterface> configurableOptions = customizationOptions.subList(0, product.getConfigurableProductOptions().size());
                        cartItem.getDetails().setConfigurableProductOptions((List) configurableOptions);

                        List<CustomizationDetailRawInterface> bundleOptions = customizationOptions.subList(product.getConfigurableProductOptions().size(), customizationOptions.size());
                        List<Item> items = viewModel.applyBundleOptionsToItems(bundleOptions, product.getItemsList(), selectedItem);
                        cartItem.getDetails().setItems(items);
                        cartItem.getDetails().setSelectedItem(selectedItem);
                        // syncBundleOptions receives the full options list, not just the bundle
                        // part.
                        cartItem.getDetails().setBundleProductOptions(viewModel.syncBundleOptions(customizationOptions, product.getBundleProductOptions()));
                        cartItem.setAddOnSelected(addOnSelected);
                    }
                    break;
            }
        }
    }

    /**
     * onCartActionCompleted is called on host but is not declared here, so it must come from
     * BaseHost.
     */
    public interface CustomizationHost extends BaseHost {
        void onLoginRequired(boolean loginRequired);
    }
}
