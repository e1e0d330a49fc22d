/*
 * Wraps the cart's billing row views. The constructor finds the subtotal and total labels and
 * wires the proceed button to the listener once; bind only rewrites the two amounts.
 */
package app.shared.core.common.support.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.cart.CartBilling;

import java.util.List;

import app.common.StringUtils;

/** The cart's billing row: subtotal, total and the checkout button. */
public class CartBillingViewHolder extends RecyclerView.ViewHolder {

    /** What the billing row tells the cart. */
    public interface Listener {
        void setCheckoutEnabled(boolean checkoutEnabled);

        void onProceedToPay();

        void onAmountChanged(Amount amount);
    }

    private final TextView tvSubtotal;
    private final TextView tvTotal;

    public CartBillingViewHolder(View itemView, Listener listener) {
        super(itemView);
        tvSubtotal = itemView.findViewById(R.id.tv_cart_subtotal);
        tvTotal = itemView.findViewById(R.id.tv_cart_total);
        // Wired once per holder, not on each bind, so the listener given at creation receives
        // every tap on this row.
        itemView.findViewById(R.id.btn_proceed).setOnClickListener(v -> listener.onProceedToPay());
    }

    /**
     * Every bind, with or without payloads, rewrites both labels through StringUtils.formatAmount.
     */
    public void bind(CartBilling billing, List<Object> payloads) {
        tvSubtotal.setText(StringUtils.formatAmount(billing.getSubtotal()));
        tvTotal.setText(StringUtils.formatAmount(billing.getTotal()));
    }
}
