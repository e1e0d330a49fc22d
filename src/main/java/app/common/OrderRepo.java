package app.common;

import com.sydevan.me.data.api.ApiClient;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.RescheduleOrderResponse;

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
}
