package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.custonviews.AddToCartView;
import com.torlevex.api.model.QuantityChange;

/** A row of the cart list that holds a product line: what such a row tells the cart. */
public abstract class CartMenuItemViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        /** A change of the line's quantity, to be checked first; the callback lets it go on. */
        void onQuantityChanged(int position, QuantityChange quantityChange, AddToCartView.AddToCartCallback addToCartCallback);

        /** The line at the position now holds itemCount. */
        void onCartItemUpdated(int position, int itemCount);

        void onDeleteClicked(int position);

        void onCartItemClicked(int position);

        void onCartMenuItemClicked(int position);

        void toggleItemDetails(int position);

        void onShowDetailsChanged(boolean showDetails);

        void onItemExpanded(int position);

        void onItemSelected(int position);

        void onItemMoved(int fromPosition, int toPosition);

        void onItemCountChanged(int position, int count);
    }

    protected final Listener listener;

    protected CartMenuItemViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
    }
}
