/*
 * Lists deals one row each, appended page by page from promotion buckets. Each deal's page order
 * type is kept in a parallel list at the same index. Texts follow the app's language when the row
 * is bound. A tap either hands the deal and its current position to the listener or asks the
 * listener to show an order-type error.
 */
package app.core.shared.common.support.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.promotions.BucketDeal;
import com.torlevex.api.model.promotions.Deal;

import java.util.ArrayList;
import java.util.List;

/**
 * The deals of the deals and offers screen, bucket by bucket: each deal's name, description and
 * coupon code. A tap picks a deal offered for the order type; another deal's tap tells why not.
 */
public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface DealsAdapterListener {
        void onDealSelected(Deal deal, int position);

        void showDealError(Deal deal, boolean isButtonShown, String buttonText, String title, String errorMessage);
    }

    private final boolean fromSideMenu;
    private final DealsAdapterListener listener;
    /**
     * Parallel to orderTypes: entry i there is the upper-cased order type of the page deal i came
     * with. addBucketDeals and release always change both lists together.
     */
    private final List<Deal> deals = new ArrayList<>();
    private final List<String> orderTypes = new ArrayList<>();
    private List<CartTable> cartItems = new ArrayList<>();
    private float cartPrice;
    private int couponValidState;
    private boolean loadingFooter;

    public DealsAdapter(boolean fromSideMenu, DealsAdapterListener listener) {
        this.fromSideMenu = fromSideMenu;
        this.listener = listener;
    }

    /** The cart's subtotal and whether its coupon held, as the cart opened the screen with them. */
    public void setCartInfo(float cartPrice, int couponValidState) {
        this.cartPrice = cartPrice;
        this.couponValidState = couponValidState;
    }

    public void updateCartItems(List<CartTable> cartItems) {
        this.cartItems = cartItems;
    }

    /** Adds a page's deals, offered for the order type. */
    public void addBucketDeals(List<BucketDeal> buckets, String orderType) {
        // Buckets with no coupons add nothing, so a page of two buckets with 3 and 2 coupons adds
        // 5 deals and 5 order types.
        for (BucketDeal bucket : buckets) {
            if (bucket.getCoupons() != null) {
                for (Deal deal : bucket.getCoupons()) {
                    deals.add(deal);
                    // A null order type is kept as an empty string, so the tap's lookup never
                    // reads null. For example, "delivery" is stored as "DELIVERY".
                    orderTypes.add(orderType == null ? "" : orderType.toUpperCase());
                }
            }
        }
        loadingFooter = false;
        // Rebinds the whole list rather than only the appended range.
        notifyDataSetChanged();
    }

    /** The list ends in its loading row while a next page is asked for. */
    public void showLoadingFooter() {
        loadingFooter = true;
    }

    public void release() {
        deals.clear();
        orderTypes.clear();
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row's views
        // are looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Deal deal = deals.get(position);
        View view = holder.itemView;
        boolean arabic = PrefManager.getInstance().isArabic();
        ((TextView) view.findViewById(R.id.tv_deal_name)).setText(arabic ? deal.getRuleNameAr() : deal.getRuleNameEn());
        ((TextView) view.findViewById(R.id.tv_deal_description)).setText(arabic ? deal.getShortDescAr() : deal.getShortDescEn());
        ((TextView) view.findViewById(R.id.tv_deal_code)).setText(deal.getCouponCode());
        view.setOnClickListener(v -> {
            // The position is read when the row is tapped, since rows may have shifted after
            // binding; NO_POSITION drops the tap.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            // A deal without an order type suits every order; otherwise its order type must
            // contain the one its page was loaded for.
            if (deal.getOrderType() == null || deal.getOrderType().contains(orderTypes.get(at))) {
                listener.onDealSelected(deal, at);
            } else {
                // No extra button is shown; the title is the deal's name in the current language.
                listener.showDealError(deal, false, view.getContext().getString(R.string.okay),
                        arabic ? deal.getRuleNameAr() : deal.getRuleNameEn(), view.getContext().getString(R.string.deal_not_for_order_type));
            }
        });
    }
}
