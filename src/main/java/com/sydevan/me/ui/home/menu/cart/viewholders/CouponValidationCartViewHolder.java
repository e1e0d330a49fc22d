package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import java.util.List;

/**
 * The cart's coupon row: the coupon applied and, once the back end has checked it, what it said of
 * it (the category it is for behind the info icon); the cross takes the coupon off.
 */
public class CouponValidationCartViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        void onCouponDeleted(int position);

        void onCouponRemoved(int position);

        void trackEvent(String event);

        /** Joins the info icon to the tooltip of the coupon's category, shown in the layout view. */
        void bindCategoryClick(View view, View layoutView);
    }

    private final TextView tvCoupon;
    private final Listener listener;

    public CouponValidationCartViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        tvCoupon = itemView.findViewById(R.id.tv_coupon_code);
        itemView.findViewById(R.id.iv_remove_coupon).setOnClickListener(v -> listener.onCouponDeleted(getBindingAdapterPosition()));
    }

    public void bind(String couponCode, CartValidationResModel validation, List<Object> payloads) {
        tvCoupon.setText(couponCode);
        View info = itemView.findViewById(R.id.iv_coupon_info);
        info.setVisibility(View.GONE);
        listener.bindCategoryClick(info, tvCoupon);
    }
}
