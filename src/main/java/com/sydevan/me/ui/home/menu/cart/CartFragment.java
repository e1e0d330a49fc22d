/*
 * Ties a CartViewModel shared with the activity to a CartAdapter. Four LiveData streams (cart
 * rows, the back end's validation, subtotal and total) each store their latest value in a field
 * and call refreshCart, which rebuilds the adapter's rows from all four together, so arrival order
 * does not matter. The adapter's actions come back through CartActionListener and mostly go to the
 * view model's updateCartItemQuantity or postCheckoutStep. The checkout step then returns as an
 * Event that this screen turns into a navigation. Go-green choices are kept in step between the
 * country config's options and a set saved in preferences.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.menu.CustomOption;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.OptionalGoGreenConfig;
import com.torlevex.api.model.QuantityChange;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.cart.CartBilling;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.config.GoGreenOptions;
import com.torlevex.api.model.config.Instructions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.common.BaseFragment;
import app.common.HostActivity;
import app.core.shared.common.support.lib.CartViewModel;
import app.core.shared.common.support.lib.ViewModelFactoryProvider;
import app.shared.core.common.support.util.CartItemDiffCallback;

/**
 * The cart screen, over the home (its full-screen container): the cart's lines (CartAdapter) with
 * their quantities, the coupon and free items of the back end's check of the cart, the country's
 * go-green choices, the subtotal and total, and the checkout step. A cart older than the country's
 * purge time is emptied when the screen opens. The home refreshes it once a deep link applied a
 * coupon.
 */
public class CartFragment extends BaseFragment implements CartAdapter.CartActionListener {

    /** The sign-in the checkout step asks a guest for. */
    public static final int SIGN_IN = 11;
    /** The checkout steps (MenuViewModel.computeCheckoutStep): sign in first, checkout, no saved address. */
    private static final int STEP_SIGN_IN = 2;
    private static final int STEP_CHECKOUT = 3;
    private static final int STEP_NO_ADDRESS = 5;

    public CartViewModel viewModel;
    public CartAdapter adapter;
    private List<CartTable> lines = new ArrayList<>();
    /**
     * Null until the first validation arrives; refreshCart then passes no free items, and
     * onApplyClicked sends COUPON_VALID as 0.
     */
    private CartValidationResModel validation;
    /**
     * Null when the country has no validation config or no optional go-green block; keepGoGreen
     * then does nothing.
     */
    private OptionalGoGreenConfig goGreen;
    /**
     * Both amounts stay 0 until their events arrive, and amountOf turns an empty event into 0.
     */
    private float subtotal;
    private float total;
    private RecyclerView rvCart;
    private TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvCart = view.findViewById(R.id.rv_cart);
        tvEmpty = view.findViewById(R.id.tv_cart_empty);
        view.findViewById(R.id.iv_cart_back).setOnClickListener(v -> onBackPress());
        adapter = new CartAdapter(new CartItemDiffCallback(), this);
        rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCart.setAdapter(adapter);
        // The country's validation config is stored as text and parsed here. The saved go-green
        // choices are then written back onto the config's options before the adapter first builds
        // its rows.
        String country = PrefManager.getInstance().getCountryValidation();
        CountrySpecificValidation validationConfig = country == null ? null : AppUtils.parseCountryValidation(country);
        goGreen = validationConfig == null ? null : validationConfig.getOptionalGoGreen();
        keepGoGreen(PrefManager.getInstance().getGoGreenChoices());

        // Scoped to the activity, so this screen shares the view model and its cart state with
        // other screens of the same activity.
        viewModel = new ViewModelProvider(requireActivity(), ViewModelFactoryProvider.getInstance().getCartFactory()).get(CartViewModel.class);
        // Called on every view creation, so a cart past the country's purge time is emptied
        // whenever the screen opens.
        viewModel.menuManager.clearCartIfExpired();
        viewModel.getCartItems().observe(getViewLifecycleOwner(), rows -> {
            // A null row list becomes an empty one, so refreshCart never meets null.
            lines = rows == null ? new ArrayList<>() : rows;
            refreshCart();
        });
        viewModel.getCartValidation().observe(getViewLifecycleOwner(), model -> {
            validation = model;
            refreshCart();
        });
        viewModel.getSubtotalEvent().observe(getViewLifecycleOwner(), event -> {
            subtotal = amountOf(event);
            refreshCart();
        });
        viewModel.getTotalEvent().observe(getViewLifecycleOwner(), event -> {
            total = amountOf(event);
            refreshCart();
        });
        viewModel.getCheckoutStep().observe(getViewLifecycleOwner(), this::onCheckoutStep);
    }

    private static float amountOf(Event<Float> event) {
        // A missing event or an empty content counts as 0; this also avoids unboxing a null Float.
        return event == null || event.peekContent() == null ? 0f : event.peekContent();
    }

    /** Shows the cart's rows again (an empty cart shows its empty state). */
    public void refreshCart() {
        // refreshCart is public and can be called from outside before this view exists; without
        // the guard, tvEmpty and rvCart would still be null.
        if (adapter == null) {
            return;
        }
        tvEmpty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        rvCart.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
        // The billing is replaced before buildCartItems, so the rebuilt rows show the current
        // subtotal and total.
        adapter.billing = new CartBilling(subtotal, total);
        // The coupon code is read from preferences on every refresh, so clearing it in
        // onCouponDeleted shows on the next rebuild. Free items come from the validation, or none
        // while it is missing.
        adapter.buildCartItems(lines, null, PrefManager.getInstance().getCouponCode(), validation,
                validation == null ? null : validation.getFreeItems(), null, null, goGreen, true, null);
    }

    /** The line's product as the cart's changes take it. */
    private static ProductDbDto productOf(CartTable line) {
        // Builds a new product from the stored line's id, category, sku, menu key, limited-offer
        // flag, image, name and price; the line's price becomes the final price.
        ProductDbDto product = new ProductDbDto();
        product.setId(line.getProductId());
        product.setCatId(line.getCategoryId());
        product.setSku(line.getSku());
        product.setMenuKey(line.getMenuKey());
        product.setLimitedOffer(line.getLtoFlag());
        product.setImage(line.getImage());
        product.setName(line.getName());
        product.setFinalPrice(line.getPrice());
        return product;
    }

    /** The step the cart's checkout button led to: the checkout, the sign-in or the address. */
    private void onCheckoutStep(Event<Integer> event) {
        // A null event or one already handled is ignored. LiveData hands its last value to every
        // new observer, so a recreated view would otherwise navigate again.
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        int step = event.getData();
        SavedAddress saved = PrefManager.getInstance().getSavedAddress();
        // Step 5 still goes to checkout when the saved address has a store. Otherwise it opens
        // address selection, as every step other than 2 and 3 does: step 5 with a saved store
        // leads to checkout, and step 5 without one leads to address selection.
        if (step == STEP_CHECKOUT || (step == STEP_NO_ADDRESS && saved != null && saved.getStore() != null)) {
            ((HostActivity) requireActivity()).addFragment(R.id.fl_full_menu_container, new CheckOutFragment(), CheckOutFragment.class.getSimpleName());
        } else if (step == STEP_SIGN_IN) {
            startActivityForResult(new Intent(requireContext(), OnBoardingActivity.class)
                    .putExtra("screen", CheckOutFragment.class.getSimpleName()), SIGN_IN);
        } else {
            ((HomeFragment.Host) requireActivity()).openAddressSelection();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from the sign-in counts; the checkout step is then requested again
        // so the flow can go on.
        if (requestCode == SIGN_IN && resultCode == 101) {
            viewModel.postCheckoutStep();
        }
    }

    // ---- CartAdapter.CartActionListener ----

    /** A limited-time deal's line asks the country's limits before it grows. */
    @Override
    public void onQuantityUpdated(int quantity, AddToCartView.AddToCartCallback addToCartCallback) {
        // The view model decides the limit and answers through addToCartCallback; this screen adds
        // no check of its own.
        viewModel.checkLtoLimits(quantity, addToCartCallback);
    }

    /** The line now holds itemCount; a line that would pass the item limit (99) is refused. */
    @Override
    public void onCartItemUpdated(int position, int itemCount, CartTable cartItem) {
        ProductDbDto product = productOf(cartItem);
        // Only increases are checked against the limit, so a line can always shrink. Going from 3
        // to 4 is checked; going from 4 to 3 is not.
        boolean increased = itemCount > cartItem.getQuantity();
        if (increased && viewModel.isItemLimitReached(product, lines)) {
            AppUtils.showQuantityLimitSnackbar(requireView(), requireContext());
            return;
        }
        // A count above 0 passes the existing line to update; a count of 0 passes null, the same
        // as onDeleteClicked.
        viewModel.updateCartItemQuantity(cartItem.getPrice(), 0, new QuantityChange(itemCount, increased), product, null,
                itemCount > 0 ? cartItem : null, null, null);
    }

    @Override
    public void onDeleteClicked(int position) {
        // The line is read from the adapter's current list, not from lines, so the position
        // matches the rows the adapter shows.
        CartTable line = (CartTable) adapter.getCurrentList().get(position);
        // A delete is a change to quantity 0 that is not an increase, so the item limit is never
        // checked here.
        viewModel.updateCartItemQuantity(line.getPrice(), 0, new QuantityChange(0, false), productOf(line), null, null, null, null);
    }

    @Override
    public void onProceedToPay() {
        viewModel.postCheckoutStep();
    }

    /** The coupon row opens the deals and offers, to pick or enter a coupon for this cart. */
    @Override
    public void onApplyClicked(int position) {
        Bundle args = new Bundle();
        // The deals screen gets the subtotal as CART_PRICE and the validation's coupon flag, or 0
        // while no validation has arrived.
        args.putFloat("CART_PRICE", subtotal);
        args.putInt("COUPON_VALID", validation == null ? 0 : validation.getCouponApplied());
        DealsAndOffersFragment deals = new DealsAndOffersFragment();
        deals.setArguments(args);
        ((HostActivity) requireActivity()).addFragment(R.id.fl_full_menu_container, deals, DealsAndOffersFragment.class.getSimpleName());
    }

    /** Takes the coupon off the cart. */
    @Override
    public void onCouponDeleted(int couponListPosition) {
        // Clears both the saved coupon code and the saved deal, then asks the view model to reset
        // its checkout state.
        PrefManager.getInstance().setCouponCode(null);
        PrefManager.getInstance().saveDeal(null);
        viewModel.resetCheckout();
    }

    /** A go-green option turned over: the row shows the config with it, and the cart keeps the choice for its order. */
    @Override
    public void onGoGreenOptionsChanged(GoGreenOptions goGreenOptions) {
        // The option's index in the config's list tells the adapter which row to redraw (an option
        // not in the list gives -1). keepGoGreen(null) keeps every flag as it stands and saves the
        // ticked types.
        adapter.updateOptionalGoGreen(new CustomOption(goGreen.getGoGreenOptions().indexOf(goGreenOptions), goGreenOptions));
        keepGoGreen(null);
    }

    /** The go-green options ticked as the cart chose them (the config's own ticks while it chose none) are the cart's choices. */
    private void keepGoGreen(Set<String> chosen) {
        // Nothing is saved when the country has no go-green options, so the stored choices stay as
        // they were.
        if (goGreen == null || goGreen.getGoGreenOptions() == null) {
            return;
        }
        // A TreeSet keeps the saved types sorted and free of duplicates.
        Set<String> ticked = new TreeSet<>();
        for (GoGreenOptions option : goGreen.getGoGreenOptions()) {
            // With a chosen set, each flag is overwritten to match it; with null, the flags are
            // only read. For example, options A(1) and B(0) with chosen {B} become A(0) and B(1),
            // and {B} is saved.
            if (chosen != null) {
                option.setENABLE(chosen.contains(option.getType()) ? 1 : 0);
            }
            if (option.isENABLE() == 1) {
                ticked.add(option.getType());
            }
        }
        PrefManager.getInstance().setGoGreenChoices(ticked);
    }

    @Override
    public void onExploreClicked(int position) {
        // Exploring leaves the cart by going back to the screen beneath it.
        onBackPress();
    }

    /** A tapped line opens its product's screen to change it. */
    @Override
    public void onCartItemEdited(CartTable cartTable) {
        ((HomeFragment.Host) requireActivity()).openCartLine(cartTable);
    }

    /**
     * The callbacks from here to the end have empty bodies, so these adapter actions change
     * nothing on this screen.
     */
    @Override
    public void onAmountChanged(Amount amount) {
    }

    @Override
    public void onShowDetailsChanged(boolean showDetails) {
    }

    @Override
    public void onRefreshRequested() {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onCartRefreshed() {
    }

    @Override
    public void setCheckoutEnabled(boolean checkoutEnabled) {
    }

    @Override
    public void onCouponCodeEntered(String couponCode) {
    }

    @Override
    public void setCouponLoading(boolean status) {
    }

    @Override
    public void removeInstructionsAt(int position) {
    }

    @Override
    public void onItemExpanded(int position) {
    }

    @Override
    public void trackEvent(String event) {
    }

    @Override
    public void onCartMenuItemClicked(int position) {
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onInstructionsChanged(Instructions instructions) {
    }

    @Override
    public void onInstructionsSaved(Instructions instructions) {
    }

    @Override
    public void onInstructionsEditClicked() {
    }

    @Override
    public void onCartChanged() {
    }

    @Override
    public void onItemCountChanged(int position, int count) {
    }

    @Override
    public void termsConditionClicked() {
    }
}
