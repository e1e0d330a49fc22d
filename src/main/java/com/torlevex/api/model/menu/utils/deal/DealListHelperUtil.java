package com.torlevex.api.model.menu.utils.deal;

/**
 * The deal-list state a product link keeps for the screens. No caller reads it yet, so it holds
 * no fields.
 */
public class DealListHelperUtil {
}
