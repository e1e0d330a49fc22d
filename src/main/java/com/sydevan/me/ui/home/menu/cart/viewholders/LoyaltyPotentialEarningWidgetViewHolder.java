/*
 * Fills the cart's loyalty row by writing the message of the item's response into the row's
 * potential-points text when the adapter binds it.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;

import app.shared.core.common.support.util.LoyaltyPotentialEarningItem;

/** The cart's loyalty row: what the order would earn. */
public class LoyaltyPotentialEarningWidgetViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
    }

    public LoyaltyPotentialEarningWidgetViewHolder(View itemView, Listener listener) {
        super(itemView);
    }

    /**
     * Finds the text view on every bind instead of keeping it in a field, so a recycled row simply
     * gets its text replaced.
     */
    public void bind(LoyaltyPotentialEarningItem item) {
        ((TextView) itemView.findViewById(R.id.tv_potential_points)).setText(item.getResponse().getMessage());
    }
}
