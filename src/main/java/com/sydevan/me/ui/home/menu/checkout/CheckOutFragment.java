package com.sydevan.me.ui.home.menu.checkout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.bottomsheets.BottomSheetNonDeliveryCheckoutJourney;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet.NonDeliveryFutureOrderStoreOfflineBottomSheet;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.checkoutapi.PaymentModes;

import java.util.Locale;

import app.common.BaseFragment;
import app.common.CheckoutRepository;
import app.common.CheckoutViewModel;
import app.common.CheckoutViewModelFactory;
import app.common.HostActivity;
import app.common.MenuViewModel;
import app.common.ServiceLocator;
import app.common.StringUtils;
import app.common.ViewModelFactory;
import app.common.shared.core.support.util.DialogHelper;
import app.common.shared.core.support.util.FirestoreClient;

/**
 * The checkout screen of the cart, over the home (the cart's checkout step opens it in the home's
 * full-screen container): the cart's amounts and the payment modes of the checkout answer, the order
 * for now or for a time slot, a table number for dine-in, and, once the order is confirmed and
 * placed, its id and status as they change. The sign-in knows it by name: a sign-in asked for from
 * checkout returns to it with a result instead of opening home.
 */
public class CheckOutFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        FirestoreClient.OrderListener, NonDeliveryFutureOrderStoreOfflineBottomSheet.Listener {

    /** The menu's view model, host of the cart: the checkout's dialogs answer to it. */
    public MenuViewModel hostViewModel;
    public CheckoutViewModel viewModel;
    public boolean isSheetOpen;
    /** Set by home when a coupon is applied while the checkout shows. */
    public Boolean isCouponApplied = Boolean.FALSE;
    public TextView tvSelectTimeLabel;
    public RadioButton rbNow;
    public RadioButton rbFuture;
    public Store selectedStore;
    public String orderType;
    /** The placed order's id and last status (null until then). */
    public String orderId;
    public String orderStatus;

    private BottomSheetNonDeliveryCheckoutJourney timeSlotSheet;
    String selectedTime;
    private int selectedSlotIndex;
    private boolean futureOrder;
    private boolean refreshPending;
    private boolean slotUpdated;
    private TextView tvSubtotal;
    private TextView tvTotal;
    private TextView tvOrderStatus;
    private EditText etTableNumber;
    private RadioGroup rgPaymentModes;

    public static boolean isRefreshPending(CheckOutFragment fragment) {
        return fragment.refreshPending;
    }

    public static void setSlotUpdated(CheckOutFragment fragment, boolean slotUpdated) {
        fragment.slotUpdated = slotUpdated;
    }

    public static void refreshCheckout(CheckOutFragment fragment) {
        fragment.refreshCheckout();
    }

    /** Keeps the placed order's id, and takes the loader off once it is known; the order is the menu's, whose cart starts again. */
    public static void setOrderId(CheckOutFragment fragment, String orderId) {
        fragment.orderId = orderId;
        fragment.requireView().post(new ActivityDismissTask(fragment));
        OrderInfo placed = new OrderInfo();
        placed.setId(orderId);
        fragment.hostViewModel.saveOrderInfo(placed);
    }

    public static void setTimeSlotSheet(CheckOutFragment fragment, BottomSheetNonDeliveryCheckoutJourney sheet) {
        fragment.timeSlotSheet = sheet;
    }

    public static void setSelectedTime(CheckOutFragment fragment, String time) {
        fragment.selectedTime = time;
    }

    public static void setSelectedSlotIndex(CheckOutFragment fragment, int index) {
        fragment.selectedSlotIndex = index;
    }

    public static void updateTimeViews(CheckOutFragment fragment) {
        fragment.tvSelectTimeLabel.setVisibility(fragment.selectedTime == null ? View.GONE : View.VISIBLE);
    }

    public static void setFutureOrder(CheckOutFragment fragment, boolean futureOrder) {
        fragment.futureOrder = futureOrder;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSubtotal = view.findViewById(R.id.tv_subtotal);
        tvTotal = view.findViewById(R.id.tv_total);
        tvSelectTimeLabel = view.findViewById(R.id.tv_select_time_label);
        tvOrderStatus = view.findViewById(R.id.tv_order_status);
        etTableNumber = view.findViewById(R.id.et_table_number);
        rgPaymentModes = view.findViewById(R.id.rg_payment_modes);
        rbNow = view.findViewById(R.id.rb_now);
        rbFuture = view.findViewById(R.id.rb_future);
        rbNow.setOnCheckedChangeListener(this);
        rbFuture.setOnCheckedChangeListener(this);
        // a tap on Later with no time chosen yet (a sheet cancelled) asks for one again
        rbFuture.setOnClickListener(v -> {
            if (selectedTime == null) {
                openTimeSlotSheet();
            }
        });
        view.findViewById(R.id.bt_place_order).setOnClickListener(v -> confirmOrder());

        hostViewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(new MenuRepo(ServiceLocator.getInstance()))).get(MenuViewModel.class);
        viewModel = new ViewModelProvider(requireActivity(), new CheckoutViewModelFactory(new CheckoutRepository(ServiceLocator.getInstance()))).get(CheckoutViewModel.class);
        if (savedInstanceState == null) {
            viewModel.newCheckout();
        }
        orderType = hostViewModel.getOrderType();
        selectedStore = hostViewModel.getDeliveryAddress() == null ? null : hostViewModel.getDeliveryAddress().getStore();
        viewModel.checkoutLiveData().observe(getViewLifecycleOwner(), this::showCheckout);
        viewModel.failureLiveData().observe(getViewLifecycleOwner(), event -> onCheckoutRefused(event.getData()));
        viewModel.orderIdLiveData().observe(getViewLifecycleOwner(), new OrderIdObserver(this));
        viewModel.paidOrderIdLiveData().observe(getViewLifecycleOwner(), new OrderStatusObserver(this));
        hostViewModel.orderConfirmedEvent.observe(getViewLifecycleOwner(), event -> {
            if (event.getData() != null) {
                placeOrder();
            }
        });
        hostViewModel.termsEvent.observe(getViewLifecycleOwner(), event -> {
            if (event.getData() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefManager.getInstance().getBaseUrl() + "user-service/terms-condition")));
            }
        });
        if (asksTableNumber()) {
            showTableNumberInput();
        }
        refreshCheckout();
    }

    /** A dine-in order at a store that asks for the table. */
    private boolean asksTableNumber() {
        return selectedStore != null && selectedStore.getDineInTableNoObj() != null && selectedStore.getDineInTableNoObj().getEnabled() == 1
                && "DINEIN".equalsIgnoreCase(orderType);
    }

    /** Asks for the cart's checkout again at the cart's store (for the picked time of a future order), with the cart's coupon. */
    public void refreshCheckout() {
        refreshPending = false;
        String cartStoreId = hostViewModel.getCartStoreId();
        viewModel.start(StringUtils.isEmpty(cartStoreId) ? 0 : Integer.parseInt(cartStoreId), orderType, hostViewModel.getPromoCode());
        viewModel.loadCheckout(futureOrder ? selectedTime : null);
    }

    private void showCheckout(Result<Data> result) {
        if (result.getData() == null) {
            return;
        }
        if (result.getData().getCartValidate() != null) {
            for (Amount amount : result.getData().getCartValidate().getAmounts()) {
                String value = String.format(Locale.ENGLISH, "%.3f", amount.getAmount());
                if ("subtotal".equals(amount.getCode())) {
                    tvSubtotal.setText(getString(R.string.checkout_subtotal, value));
                } else if ("total".equals(amount.getCode())) {
                    tvTotal.setText(getString(R.string.checkout_total, value));
                }
            }
        }
        rgPaymentModes.removeAllViews();
        if (result.getData().getPaymentOption() == null || result.getData().getPaymentOption().getAvailableMethods() == null) {
            return;
        }
        for (MethodsData method : result.getData().getPaymentOption().getAvailableMethods()) {
            for (PaymentModes mode : method.getPaymentModes()) {
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                button.setText(mode.getName());
                button.setTag(new Object[]{mode, "CARD".equalsIgnoreCase(method.getType())});
                button.setEnabled(mode.getNotClickable() == 0);
                rgPaymentModes.addView(button);
                button.setChecked(mode.getDefaultPayment() == 1 || rgPaymentModes.getCheckedRadioButtonId() == View.NO_ID);
            }
        }
    }

    /**
     * The table number, when asked for, must be given before the order is confirmed; a screen places
     * one order, and an order for later with no time chosen asks for the time first.
     */
    private void confirmOrder() {
        if (orderId != null) {
            return;
        }
        if (rbFuture.isChecked() && selectedTime == null) {
            openTimeSlotSheet();
            return;
        }
        if (!validateTableNumber() || rgPaymentModes.getCheckedRadioButtonId() == View.NO_ID) {
            return;
        }
        DialogHelper.showDialog(requireActivity(), new ConfirmDialogListener(this), false, getString(R.string.checkout_confirm_message),
                getString(R.string.dialog_yes), getString(R.string.dialog_cancel), getString(R.string.checkout_confirm_title));
    }

    private void placeOrder() {
        Object[] mode = (Object[]) rgPaymentModes.findViewById(rgPaymentModes.getCheckedRadioButtonId()).getTag();
        ((HostActivity) requireActivity()).showLoader();
        viewModel.placeOrder(((PaymentModes) mode[0]).getId(), (Boolean) mode[1], futureOrder ? selectedTime : null,
                etTableNumber.getVisibility() == View.VISIBLE ? etTableNumber.getText().toString() : null);
    }

    /** A closed store offers its next slots; an unusable reward asks to go on without it; else the message shows. */
    private void onCheckoutRefused(FailureResponse failure) {
        if (failure == null) {
            return;
        }
        requireView().post(new ActivityDismissTask(this));
        if (failure.getCode() == CheckoutViewModel.STORE_OFFLINE) {
            NonDeliveryFutureOrderStoreOfflineBottomSheet.Factory.newInstance(getString(R.string.checkout_store_offline_title),
                    failure.getMessage(), selectedStore, orderType, this).show(getChildFragmentManager(), "store_offline");
        } else if (failure.getCode() == CheckoutViewModel.LOYALTY_FAILURE) {
            LoyaltyDialogUtils.INSTANCE.showFailureDialog(getActivity(), getString(R.string.checkout_loyalty_failure_title), failure.getMessage(),
                    "", getString(R.string.checkout_loyalty_continue), false, false, new LoyaltyDialogListener(this));
        } else {
            showError(failure.getMessage());
        }
    }

    public void showError(String message) {
        requireView().post(new ActivityDismissTask(this));
        showShortToast(message);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        if (button == rbFuture) {
            openTimeSlotSheet();
        } else {
            futureOrder = false;
            selectedTime = null;
            updateTimeViews(this);
            if (asksTableNumber()) {
                updateTableNumberView();
            }
            refreshCheckout();
        }
    }

    private void openTimeSlotSheet() {
        if (isSheetOpen) {
            return;
        }
        isSheetOpen = true;
        timeSlotSheet = BottomSheetNonDeliveryCheckoutJourney.newInstance(new TimeSlotSheetListener(this));
        timeSlotSheet.show(getChildFragmentManager(), "time_slots");
    }

    /** A future dine-in order gives its table on arrival: the input shows only for now. */
    public void updateTableNumberView() {
        etTableNumber.setVisibility(futureOrder ? View.GONE : View.VISIBLE);
    }

    public boolean validateTableNumber() {
        boolean valid = etTableNumber.getVisibility() != View.VISIBLE || !StringUtils.isEmpty(etTableNumber.getText().toString());
        etTableNumber.setError(valid ? null : getString(R.string.checkout_table_number));
        return valid;
    }

    public void showTableNumberInput() {
        etTableNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderStatusChanged(@NonNull String orderId, @NonNull String status) {
        orderStatus = status;
        tvOrderStatus.setText(getString(R.string.checkout_order_status, orderId, status));
    }

    /** The store-offline sheet's slot: the order becomes a future one, and the checkout is asked again. */
    @Override
    public void onProceed(@Nullable String reservationTime) {
        if (reservationTime == null) {
            return;
        }
        selectedTime = reservationTime;
        futureOrder = true;
        refreshPending = true;
        tvSelectTimeLabel.setText(AppUtils.formatTime(reservationTime));
        updateTimeViews(this);
        rbFuture.setOnCheckedChangeListener(null);
        rbFuture.setChecked(true);
        rbFuture.setOnCheckedChangeListener(this);
        requireView().post(new DeferredCheckoutTask(this));
    }

    @Override
    public void onDismiss() {
    }
}
