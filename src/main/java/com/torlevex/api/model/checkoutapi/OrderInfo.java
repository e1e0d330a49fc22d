package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.order.OrderHistoryList;

/**
 * An order as the order APIs return it. It has the fields of an order-history row, and with them
 * the row's OrderStatus, so OrderInfo.OrderStatus is OrderHistoryList.OrderStatus.
 */
public class OrderInfo extends OrderHistoryList {

    /** The order's id. */
    public String getOrderId() {
        return getId();
    }
}
