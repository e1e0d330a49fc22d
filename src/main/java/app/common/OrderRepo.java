package app.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.sydevan.me.data.api.ApiClient;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.RescheduleOrderResponse;
import com.torlevex.api.model.order.UpdateOrderHistoryListItemStatusRequest;

import java.util.List;

/** The signed-in user's orders on the back end. */
public class OrderRepo {

    private final ApiClient apiClient;

    public OrderRepo(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Moves the order to the time; the answer goes to the live data as one event. */
    public void rescheduleOrder(String orderId, String time, EventLiveData<Event<Result<RescheduleOrderResponse>>> liveData) {
        apiClient.apiService.rescheduleOrder(PrefManager.getInstance().getAccessToken(), orderId, time)
                .enqueue(new NetworkCallback<RescheduleOrderResponse>() {
                    @Override
                    public void onResponse(Result<RescheduleOrderResponse> result) {
                        liveData.setValue(new Event<>(result));
                    }
                });
    }

    /** The signed-in user's orders (as the home repository loads them), as one result. */
    public LiveData<Result<List<OrderHistoryList>>> getOrderHistory() {
        return Transformations.map(new HomeRepository(ServiceLocator.getInstance()).fetchOrderHistory(null),
                result -> new Result<>(result.getData() == null ? null : result.getData().getOrderList(), result.getMsg(),
                        result.getFailureResponse(), result.getStatus()));
    }

    /** Tells the back end the order's status was shown. */
    public void updateOrderStatus(UpdateOrderHistoryListItemStatusRequest request) {
        apiClient.apiService.updateOrderStatus(PrefManager.getInstance().getAccessToken(), request)
                .enqueue(new NetworkCallback<Void>() {
                    @Override
                    public void onResponse(Result<Void> result) {
                        if (!result.isSuccessful()) {
                            Logger.log("OrderRepo", "order status not updated: " + result.getMsg());
                        }
                    }
                });
    }
}
