/*
 * Holds the cart's explore and empty-cart buttons and sends their taps to the listener. bind only
 * turns the explore button on or off.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;

/** The cart's explore row: back to the menu to add more, or empty the cart. */
public class ExploreMenuCartViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        void onExploreClicked(int position);

        void onEmptyCartClicked();

        void onRefresh();
    }

    public ExploreMenuCartViewHolder(View itemView, Listener listener, boolean exploreEnabled) {
        super(itemView);
        // The explore tap carries the row's adapter position; the empty-cart tap carries nothing.
        itemView.findViewById(R.id.tv_explore_menu).setOnClickListener(v -> listener.onExploreClicked(getBindingAdapterPosition()));
        itemView.findViewById(R.id.tv_empty_cart).setOnClickListener(v -> listener.onEmptyCartClicked());
    }

    public void bind(boolean refreshed, boolean exploreEnabled) {
        // The enabled state is set on every bind, so a reused row follows the current flag.
        itemView.findViewById(R.id.tv_explore_menu).setEnabled(exploreEnabled);
    }
}
