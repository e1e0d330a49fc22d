/*
 * Binds one cart line's name, line total and quantity, and sends plus, minus, delete and row taps
 * to the shared Listener. bind caches the quantity, and each plus or minus tap works out the new
 * count from that cached value. The change goes to onQuantityChanged with a callback, and
 * onCartItemUpdated reports the new count only when that callback succeeds.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.QuantityChange;

import java.util.List;

import app.common.StringUtils;
import app.common.shared.core.support.util.DialogHelper;

/**
 * A product line of the cart: its name, its amount (unit price times quantity) and the quantity
 * with its minus and plus; minus at one takes the line away. A change goes to the cart once its
 * check lets it (a limited-time deal's limits); a refused one shows the limit's message.
 */
public class CommonMenuCartViewHolder extends CartMenuItemViewHolder {

    private final TextView tvName;
    private final TextView tvPrice;
    private final TextView tvQuantity;
    /**
     * Holds the quantity from the last bind, so bind must run before any plus or minus tap.
     */
    private int quantity;

    public CommonMenuCartViewHolder(View itemView, Listener listener) {
        super(itemView, listener);
        tvName = itemView.findViewById(R.id.tv_cart_item_name);
        tvPrice = itemView.findViewById(R.id.tv_cart_item_price);
        tvQuantity = itemView.findViewById(R.id.tv_cart_item_quantity);
        // For example, a line bound with quantity 2 asks for 3 on plus and 1 on minus; the cached
        // value changes only on the next bind.
        itemView.findViewById(R.id.iv_cart_item_plus).setOnClickListener(v -> changeQuantity(quantity + 1));
        itemView.findViewById(R.id.iv_cart_item_minus).setOnClickListener(v -> changeQuantity(quantity - 1));
        itemView.findViewById(R.id.iv_cart_item_delete).setOnClickListener(v -> {
            if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDeleteClicked(getBindingAdapterPosition());
            }
        });
        itemView.setOnClickListener(v -> {
            if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onCartItemClicked(getBindingAdapterPosition());
            }
        });
    }

    public void bind(CartTable line, List<Object> payloads) {
        quantity = line.getQuantity();
        tvName.setText(line.getName());
        // The amount shown is the line total: a unit price of 1.5 with quantity 3 formats 4.5.
        tvPrice.setText(StringUtils.formatAmount(line.getPrice() * line.getQuantity()));
        tvQuantity.setText(String.valueOf(quantity));
    }

    private void changeQuantity(int newQuantity) {
        // The position is captured at tap time, so the callback reports the line that was tapped.
        int position = getBindingAdapterPosition();
        // The second argument is true only for an increase: a change from 2 to 3 gives true, and
        // one from 2 to 1 gives false.
        listener.onQuantityChanged(position, new QuantityChange(newQuantity, newQuantity > quantity), new AddToCartView.AddToCartCallback() {
            @Override
            public void onSuccess() {
                listener.onCartItemUpdated(position, newQuantity);
            }

            @Override
            public void onLimitReached(int qty, String message, String replaceMessage) {
                // Every occurrence of replaceMessage in the limit text is replaced with the
                // allowed quantity before the text is shown.
                DialogHelper.showMessage(itemView.getContext(), message.replace(replaceMessage, String.valueOf(qty)));
            }
        });
    }
}
