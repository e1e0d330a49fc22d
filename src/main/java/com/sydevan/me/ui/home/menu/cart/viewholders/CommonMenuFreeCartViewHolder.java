/*
 * Shows the name of one free item, chosen by index, from a deal's free-item list.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.cartModel.FreeItems;

import java.util.List;

/** A free item the cart's deal gives, by name. */
public class CommonMenuFreeCartViewHolder extends CartMenuItemViewHolder {

    public CommonMenuFreeCartViewHolder(View itemView, Listener listener) {
        super(itemView, listener);
    }

    public void bind(boolean selected, FreeItems freeItems, int index, List<Object> payloads) {
        // A null or empty list leaves the name blank; otherwise the index must lie within the
        // list.
        List<?> items = freeItems.getEnFreeItemDbDtoList();
        ((TextView) itemView.findViewById(R.id.tv_free_item_name)).setText(items == null || items.isEmpty() ? null
                : freeItems.getEnFreeItemDbDtoList().get(index).getName());
    }
}
