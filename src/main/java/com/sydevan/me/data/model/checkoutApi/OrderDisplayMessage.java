package com.sydevan.me.data.model.checkoutApi;

/**
 * The "displayMessage" of an order status. No caller reads its content yet, so it holds no fields.
 */
public class OrderDisplayMessage {
}
