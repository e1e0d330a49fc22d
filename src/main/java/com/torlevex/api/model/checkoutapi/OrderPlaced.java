package com.torlevex.api.model.checkoutapi;

/**
 * The "orderPlaced" part of a checkout answer. No caller reads its content yet, so it holds no
 * fields.
 */
public class OrderPlaced {
}
