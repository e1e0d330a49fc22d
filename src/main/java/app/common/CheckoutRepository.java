/*
 * Sends the checkout's requests to the back end and builds the cart request they carry. Each call
 * reads the api service and the access token from the service locator when it runs, not at
 * construction. cartRequest reads the cart repository's rows as they stand, so a caller builds the
 * request just before passing it to checkout or placeOrder. Those two, and payOrder, hand their
 * answers to the caller's callback. fetchTimeSlots instead writes its answer into the live data it
 * is given.
 */
package app.common;

import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.data.api.ApiService;
import com.sydevan.me.data.model.NetworkCallback;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidateModel;
import com.torlevex.api.model.checkoutapi.BspOrderStatusInfo;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import java.util.ArrayList;
import java.util.List;

/** The checkout on the back end: the cart's checkout, the store's time slots, placing and paying the order. */
public class CheckoutRepository {

    private final ServiceLocator serviceLocator;

    public CheckoutRepository(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    /**
     * Read again on each call rather than kept in a field, so every request goes through whatever
     * api client the locator holds at that moment.
     */
    private ApiService api() {
        return serviceLocator.getApiClient().apiService;
    }

    /**
     * Sent with checkout, placeOrder and payOrder; the time-slot request carries no token.
     */
    private String accessToken() {
        return serviceLocator.getPrefManager().getAccessToken();
    }

    /** The cart (the cart repository's rows, its go-green choices) as a checkout sends it, for the store, order type and time. */
    public CartValidateModel cartRequest(int storeId, String orderType, String couponCode, String advanceTime) {
        List<CartItem> items = new ArrayList<>();
        // This is the live data's current value, which is null until the cart's first read has
        // been posted; a null value gives a request with an empty item list.
        List<CartTable> rows = serviceLocator.getCartRepository().getCartItems().getValue();
        for (CartTable row : rows == null ? new ArrayList<CartTable>() : rows) {
            items.add(CartItem.of(row));
        }
        CartValidateModel cart = new CartValidateModel(null, couponCode, items, false, null, null, null);
        cart.setStoreId(storeId);
        cart.setOrderType(orderType);
        cart.setAdvanceTime(advanceTime);
        // The go-green choices come from the saved preferences, not from the cart rows, so they
        // apply to whatever cart is sent.
        cart.setGoGreen(serviceLocator.getPrefManager().getGoGreenChoices());
        return cart;
    }

    public void checkout(CartValidateModel cart, NetworkCallback<Data> callback) {
        api().checkout(accessToken(), cart).enqueue(callback);
    }

    public void fetchTimeSlots(int storeId, String orderType, MutableLiveData<Result<List<SlotResponse>>> into) {
        api().getTimeSlots(storeId, orderType).enqueue(new NetworkCallback<List<SlotResponse>>() {
            @Override
            public void onResponse(Result<List<SlotResponse>> result) {
                // Every result is written into the target live data, failures as well as
                // successes, so observers must check whether it succeeded.
                into.setValue(result);
            }
        });
    }

    public void placeOrder(CartValidateModel cart, int paymentModeId, boolean ignoreLoyalty, String tableNo, NetworkCallback<Data> callback) {
        api().placeOrder(accessToken(), paymentModeId, ignoreLoyalty, tableNo, cart).enqueue(callback);
    }

    public void payOrder(String orderId, NetworkCallback<BspOrderStatusInfo> callback) {
        api().payOrder(accessToken(), orderId).enqueue(callback);
    }
}
