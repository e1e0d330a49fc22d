/*
 * Lists the names of a CompleteMeal's products as a single comma-separated line of text.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.common.support.util.CompleteMeal;

/** The cart's complete-your-meal row: the products offered with the cart, by name. */
public class CompleteMealCartViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        void onPositionChanged(int position);

        void onRefreshRequested();

        void onCartChanged();
    }

    public CompleteMealCartViewHolder(View itemView, Listener listener) {
        super(itemView);
    }

    public void bind(CompleteMeal meal, List<Object> payloads) {
        // Names are kept in the meal's item order, so items named Fries and Cola give "Fries,
        // Cola". An empty meal gives an empty text.
        List<String> names = new ArrayList<>();
        for (ProductDbDto item : meal.getItems()) {
            names.add(item.getName());
        }
        ((TextView) itemView.findViewById(R.id.tv_meal_items)).setText(String.join(", ", names));
    }
}
