/*
 * Fetches one order by its "orderId" argument through OrderDetailsViewModel, showing a progress
 * dialog until any answer arrives. On success it stores orderInfo and fills the item rows and the
 * price rows. A failed result goes to handleFailure. The reorder button does nothing until
 * orderInfo is loaded, and it then reports the number of items added in a toast. ButterKnife binds
 * the views in onCreateView and unbinds them in onDestroyView.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.Amount;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.common.BaseFragment;
import app.common.HomeRepository;
import app.common.ServiceLocator;
import app.common.StringUtils;
import app.common.ViewModelFactory;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * An order's details ("orderId"), from the back end: when it was placed, its items, where it goes
 * (address or store) and its amounts; "reorder" puts its items back in the cart.
 */
public class OrderDetailsFragment extends BaseFragment {

    /**
     * The view fields are not private because the ViewBinding classes assign them directly.
     */
    public AppCompatTextView tvOrderDate;
    public AppCompatTextView tvTotalItems;
    public AppCompatImageView ivMore;
    public AppCompatImageView ivTagImage;
    public AppCompatTextView tvCompleteAddress;
    public LinearLayout llOrderPriceContainer;
    public LinearLayout llOrderItems;
    /**
     * Null until a successful fetch; the reorder click checks it.
     */
    public OrderInfo orderInfo;
    public OrderDetailsViewModel viewModel;
    private Unbinder unbinder;

    /** The screen with its "orderId" argument. */
    static <T extends OrderDetailsFragment> T withOrderId(T fragment, String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        // Must run before onViewCreated, because the later steps use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each order-details screen has its own view model.
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new HomeRepository(ServiceLocator.getInstance())))
                .get(OrderDetailsViewModel.class);
        // Every event is passed on, without a handled check, and must not be null because getData
        // is called on it.
        viewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), event -> handleFailure(event.getData()));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        // Taps before the order has loaded are ignored.
        view.findViewById(R.id.btn_reorder).setOnClickListener(v -> { if (orderInfo != null) reorder(); });
        // The observer below hides the dialog on every event, whether it succeeds or fails.
        showProgressDialog();
        // requireArguments throws when the fragment was not created through withOrderId or other
        // code that sets arguments.
        viewModel.fetchOrder(requireArguments().getString("orderId")).observe(getViewLifecycleOwner(), event -> {
            hideProgressDialog();
            Result<OrderInfo> result = event.getData();
            // A successful result with no data shows nothing and reports nothing. A null result
            // only hides the dialog.
            if (result != null && result.isSuccessful() && result.getData() != null) {
                orderInfo = result.getData();
                // Item rows are filled before the price rows.
                showItems(orderInfo.getItems());
                populateOrderDetails();
            } else if (result != null) {
                // the back end's message, as the app's other screens show it
                handleFailure(result.getFailureResponse());
            }
        });
    }

    /** Fills the screen from orderInfo. */
    public void populateOrderDetails() {
        // Needs orderInfo to be set; onViewCreated calls it only after a successful fetch.
        addPriceBreakdown(orderInfo.getAmount(), orderInfo.getVat());
    }

    /** One row per item: quantity, name and the line's amount (finalPrice is one item's price). */
    private void showItems(List<ProductDbDto> items) {
        // Removes earlier rows, so a second call replaces the rows rather than adding to them.
        llOrderItems.removeAllViews();
        for (ProductDbDto item : items) {
            // The row takes its layout params from the container but is not attached until the
            // addView below.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.layout_single_item_cart_billing, llOrderItems, false);
            ((TextView) row.findViewById(R.id.tv_item_info)).setText(String.format(Locale.ENGLISH, "%d x %s", item.getQty(), item.getName()));
            ((TextView) row.findViewById(R.id.tv_item_amount)).setText(StringUtils.formatAmount(item.getFinalPrice() * item.getQty()));
            llOrderItems.addView(row);
        }
    }

    /** A row per amount line. */
    public void addPriceBreakdown(List<Amount> listAmounts, Amount vatAmount) {
        // Clears old rows first, so repeated calls do not stack the price lines.
        llOrderPriceContainer.removeAllViews();
        for (Amount amount : listAmounts) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.layout_single_item_cart_billing, llOrderPriceContainer, false);
            ((TextView) row.findViewById(R.id.tv_item_info)).setText(amount.getType());
            ((TextView) row.findViewById(R.id.tv_item_amount)).setText(StringUtils.formatAmount(amount.getAmount()));
            llOrderPriceContainer.addView(row);
        }
    }

    /** The name of an address tag (HOME, OFFICE, HOTEL, OTHER) in the app's language. */
    public String getTagLabel(String tag) {
        // The match is exact and case-sensitive; any other value, including null or "home", gets
        // the "other" label.
        if ("HOME".equals(tag)) {
            return getString(R.string.tag_home);
        } else if ("OFFICE".equals(tag)) {
            return getString(R.string.tag_office);
        } else if ("HOTEL".equals(tag)) {
            return getString(R.string.tag_hotel);
        }
        return getString(R.string.tag_other);
    }

    /** The config's name of an amount line, else its type. */
    public String getAmountLabel(HashMap<String, String> labels, String type) {
        // A type with no entry in the map is shown as the type itself; the map must not be null.
        String label = labels.get(type);
        return label == null ? type : label;
    }

    private void reorder() {
        showProgressDialog();
        // The count picks the plural form and is also formatted into the toast text.
        viewModel.reorder(orderInfo.getOrderId()).observe(getViewLifecycleOwner(), count -> {
            hideProgressDialog();
            showShortToast(getResources().getQuantityString(R.plurals.reorder_added, count, count));
        });
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Clears the bound fields. Setting unbinder to null prevents a second unbind, which
            // would throw.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
