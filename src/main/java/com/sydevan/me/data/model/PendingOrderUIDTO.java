package com.sydevan.me.data.model;

import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's order widget: the signed-in user's orders still to follow (all but the cancelled,
 * failed and closed ones), the latest first as the back end lists them.
 */
public class PendingOrderUIDTO {

    private final List<OrderHistoryList> orders;

    public PendingOrderUIDTO(List<OrderHistoryList> orders) {
        this.orders = orders;
    }

    /** The orders to follow out of the user's orders; null when there are none. */
    public static PendingOrderUIDTO of(List<OrderHistoryList> allOrders) {
        List<OrderHistoryList> pending = new ArrayList<>();
        if (allOrders != null) {
            for (OrderHistoryList order : allOrders) {
                OrderHistoryList.OrderStatus status = order.getStatus();
                if (status != null && status != OrderHistoryList.OrderStatus.CANCELED
                        && status != OrderHistoryList.OrderStatus.FAILURE && status != OrderHistoryList.OrderStatus.CLOSED) {
                    pending.add(order);
                }
            }
        }
        return pending.isEmpty() ? null : new PendingOrderUIDTO(pending);
    }

    public List<OrderHistoryList> getOrders() {
        return orders;
    }

    /** The latest order's status. */
    public OrderHistoryList.OrderStatus getStatus() {
        return orders.get(0).getStatus();
    }
}
