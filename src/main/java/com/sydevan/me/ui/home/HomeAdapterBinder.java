package com.sydevan.me.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.data.model.PendingOrderUIDTO;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.List;

import app.common.CartItem;
import app.common.HomeWidgetItem;

/** The home screen's list: its widgets, the orders to follow and the last order to place again. */
public abstract class HomeAdapterBinder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The taps on the home's rows. */
    public interface Callback {
        void onLinkClicked(String link);

        void onCtaClicked(CtaAction ctaAction);

        void onCartItemClicked(CartItem cartItem, HomeJsonData data);

        void onProductClicked(CartItem cartItem, HomeJsonData data);

        void onTrackOrderClicked(OrderInfo info);

        void onReorderClicked();

        void onSecondaryCtaClicked(CtaAction ctaAction);

        void onBannerClicked(Medium medium);

        void onBannerDetailClicked(Medium medium);

        void onWidgetMediumClicked(Medium medium, HomeWidgets widgets);

        void onMediumClicked(Medium medium, HomeJsonData data);

        void onMediumActionClicked(Medium medium, HomeJsonData data);

        void onWidgetCtaClicked(CtaAction ctaAction, HomeJsonData data);
    }

    /** Told of each widget the list shows. */
    public interface WidgetCallback {
        void onWidgetShown(HomeWidgets widget);
    }

    public LinearLayoutManager layoutManager;

    /** The rows: the orders to follow and the last order (when there are), then the widgets. */
    public abstract void setItems(List<HomeWidgets> widgets, List<CartItem> cartItems, List<CartItem> selectedItems,
                                  PendingOrderUIDTO pendingOrder, OrderInfo orderInfo);

    /** Takes the order widget's own entry out of the widgets. */
    public abstract void removePendingOrder(List<HomeWidgets> widgets);

    /** New rows for the products of a widget (best sellers, what's new), from the stored menu. */
    public abstract void updateProducts(List<HomeWidgetItem> items);
}
