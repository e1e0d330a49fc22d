/*
 * Shows the cart's coupon row and passes a tap on the row to the listener with the row's adapter
 * position. bind sets the text on every call, so a reused row always shows the code it was last
 * bound with.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import java.util.List;

import app.common.StringUtils;

/** The cart's coupon row: the coupon applied, or the way to the deals and offers to apply one. */
public class ApplyCouponCartViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        void onApplyClicked(int position);

        void onCouponCodeEntered(String couponCode);

        void setCouponLoading(boolean loading);
    }

    private final TextView tvCoupon;

    public ApplyCouponCartViewHolder(View itemView, Listener listener, boolean exploreEnabled) {
        super(itemView);
        tvCoupon = itemView.findViewById(R.id.tv_apply_coupon);
        // The position is read when the tap happens, so it is the row's current place in the list.
        itemView.setOnClickListener(v -> listener.onApplyClicked(getBindingAdapterPosition()));
    }

    public void bind(String couponCode, CartValidationResModel validation, List<Object> payloads) {
        // An empty code shows the apply-coupon prompt in place of a code.
        if (StringUtils.isEmpty(couponCode)) {
            tvCoupon.setText(R.string.apply_coupon);
        } else {
            tvCoupon.setText(couponCode);
        }
    }
}
