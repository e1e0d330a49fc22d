package app.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.model.NetworkCallback;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.BspOrderStatusInfo;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import java.util.List;

/**
 * The checkout of the cart at one store for one order type: its amounts and payment methods, the
 * store's time slots, and the order placed (paid online when its payment mode is online). Shared by
 * the activity's checkout screens and sheets.
 */
public class CheckoutViewModel extends ViewModel {

    /** The back end's code of a checkout refused because the store takes no order now. */
    public static final int STORE_OFFLINE = 1001;
    /** The back end's code of an order refused because its loyalty reward can't be used. */
    public static final int LOYALTY_FAILURE = 1002;

    private final CheckoutRepository repository;
    private MutableLiveData<Result<Data>> checkout = new MutableLiveData<>();
    private MutableLiveData<Result<List<SlotResponse>>> timeSlots = new MutableLiveData<>();
    private MutableLiveData<String> orderId = new MutableLiveData<>();
    private MutableLiveData<String> paidOrderId = new MutableLiveData<>();
    private final EventLiveData<Event<FailureResponse>> failure = new EventLiveData<>();

    private int storeId;
    private String orderType;
    private String couponCode;
    private int paymentModeId;
    private boolean payOnline;
    private String advanceTime;
    private String tableNo;

    public CheckoutViewModel(CheckoutRepository repository) {
        this.repository = repository;
    }

    /** A new checkout screen: its screen and sheets are handed nothing of the last one (its answer, slots, order placed). */
    public void newCheckout() {
        checkout = new MutableLiveData<>();
        timeSlots = new MutableLiveData<>();
        orderId = new MutableLiveData<>();
        paidOrderId = new MutableLiveData<>();
    }

    /** The store, order type and coupon of the checkout. */
    public void start(int storeId, String orderType, String couponCode) {
        this.storeId = storeId;
        this.orderType = orderType;
        this.couponCode = couponCode;
    }

    public LiveData<Result<Data>> checkoutLiveData() {
        return checkout;
    }

    public LiveData<Result<List<SlotResponse>>> timeSlotsLiveData() {
        return timeSlots;
    }

    /** The id of each order placed to be paid on delivery or at the store. */
    public LiveData<String> orderIdLiveData() {
        return orderId;
    }

    /** The id of each order paid online, or "" when its payment did not go through. */
    public LiveData<String> paidOrderIdLiveData() {
        return paidOrderId;
    }

    /** Each refusal of the checkout or the order. */
    public LiveData<Event<FailureResponse>> failureLiveData() {
        return failure;
    }

    /** Asks for the cart's checkout for now, or for the time of a future order. */
    public void loadCheckout(String advanceTime) {
        MutableLiveData<Result<Data>> answer = checkout;
        repository.checkout(repository.cartRequest(storeId, orderType, couponCode, advanceTime), new NetworkCallback<Data>() {
            @Override
            public void onResponse(Result<Data> result) {
                answer.setValue(result);
                postFailure(result);
            }
        });
    }

    public void fetchTimeSlots() {
        repository.fetchTimeSlots(storeId, orderType, timeSlots);
    }

    /** The store's time slots again. */
    public void refresh() {
        fetchTimeSlots();
    }

    /** Places the cart's order with the payment mode, for now or the time of a future order, at the dine-in table (null: none). */
    public void placeOrder(int paymentModeId, boolean payOnline, String advanceTime, String tableNo) {
        this.tableNo = tableNo;
        this.paymentModeId = paymentModeId;
        this.payOnline = payOnline;
        this.advanceTime = advanceTime;
        continueCheckout(false);
    }

    /** Places the order last asked for again; ignoreLoyalty drops its loyalty reward. */
    public void continueCheckout(boolean ignoreLoyalty) {
        MutableLiveData<String> placed = orderId;
        MutableLiveData<String> paid = paidOrderId;
        repository.placeOrder(repository.cartRequest(storeId, orderType, couponCode, advanceTime), paymentModeId, ignoreLoyalty, tableNo,
                new NetworkCallback<Data>() {
                    @Override
                    public void onResponse(Result<Data> result) {
                        if (!result.isSuccessful()) {
                            postFailure(result);
                        } else if (payOnline) {
                            pay(result.getData().getOrderPlaced().getOrderId(), paid);
                        } else {
                            placed.setValue(result.getData().getOrderPlaced().getOrderId());
                        }
                    }
                });
    }

    private void pay(String placedOrderId, MutableLiveData<String> paid) {
        repository.payOrder(placedOrderId, new NetworkCallback<BspOrderStatusInfo>() {
            @Override
            public void onResponse(Result<BspOrderStatusInfo> result) {
                boolean isPaid = result.isSuccessful() && "PAID".equals(result.getData().getBspOrderStatus());
                paid.setValue(isPaid ? placedOrderId : "");
            }
        });
    }

    private void postFailure(Result<?> result) {
        if (!result.isSuccessful()) {
            failure.setValue(new Event<>(result.getFailureResponse()));
        }
    }
}
