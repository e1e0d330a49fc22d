package com.torlevex.api.model;

/**
 * A row of the cart list; the view type tells the cart adapter which row to draw.
 */
public interface ICartItem {

    int getItemViewType();
}
