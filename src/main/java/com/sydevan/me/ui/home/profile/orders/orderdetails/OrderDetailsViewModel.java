package com.sydevan.me.ui.home.profile.orders.orderdetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.reorder.ReorderResponse;

import app.common.BaseViewModel;
import app.common.HomeRepository;

/**
 * An order's details from the back end, and the order placed again: the back end prices its
 * lines, which go into the cart; the live data gets the number of lines put back.
 */
public class OrderDetailsViewModel extends BaseViewModel {

    private final HomeRepository repository;

    public OrderDetailsViewModel(HomeRepository repository) {
        super(repository);
        this.repository = repository;
    }

    public LiveData<Event<Result<OrderInfo>>> fetchOrder(String orderId) {
        return repository.fetchOrderDetails(orderId);
    }

    public LiveData<Integer> reorder(String orderId) {
        MediatorLiveData<Integer> added = new MediatorLiveData<>();
        added.addSource(repository.reorderOrder(orderId, getFailureResponseLiveData()), event -> {
            Result<ReorderResponse> result = event.getData();
            if (result != null && result.isSuccessful() && result.getData() != null) {
                ReorderResponse response = result.getData();
                repository.saveReorderId(response.getReorderId(), response.getHash());
                dataManager.getCartRepository().addReorderItems(response.getItems(), response.getCartId());
                added.setValue(response.getItems().size());
            }
        });
        return added;
    }
}
