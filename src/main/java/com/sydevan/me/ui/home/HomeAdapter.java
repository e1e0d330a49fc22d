/*
 * Builds the home screen's list from one rows list holding three kinds of object: a
 * PendingOrderUIDTO, an OrderInfo, then the home widgets not named in SHOWN_ELSEWHERE. setItems
 * rebuilds rows and redraws everything, updateProducts swaps fresher product items into widgets
 * whose products all match, and getItemViewType picks a view type from each row's class. Taps go
 * out through Callback, and each bound widget is reported through WidgetCallback.
 */
package com.sydevan.me.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ridertrackinglibrary.homeordertrackingwidget.OrderTrackingAdapter;
import com.bumptech.glide.Glide;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.model.PendingOrderUIDTO;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.CartItem;
import app.common.HomeWidgetItem;
import app.common.StringUtils;

/**
 * The home's rows: the order widget (the rider tracking's OrderTrackingAdapter over the orders to
 * follow), the last order (reorder, track), then one row a widget: its title, its products or its
 * media side by side, and its first CTA. The hero, the promotion and the bottom bar are shown
 * elsewhere (the background pager, the promotion view, the activity's bar).
 */
public class HomeAdapter extends HomeAdapterBinder {

    private static final int TYPE_ORDERS = 0;
    private static final int TYPE_REORDER = 1;
    private static final int TYPE_WIDGET = 2;
    /**
     * Widget types, compared upper-cased, that setItems leaves out of the list.
     */
    private static final Set<String> SHOWN_ELSEWHERE = new HashSet<>(java.util.Arrays.asList("HERO", "PROMOTION", "BOTTOM_BAR", "PENDING_ORDER"));

    private final int screenWidth;
    private final Callback callback;
    private final WidgetCallback widgetCallback;
    /**
     * Mixed row objects; a row's index here is its adapter position, and its class decides its
     * view type and binding.
     */
    private final List<Object> rows = new ArrayList<>();

    public HomeAdapter(int screenWidth, Callback callback, WidgetCallback widgetCallback) {
        this.screenWidth = screenWidth;
        this.callback = callback;
        this.widgetCallback = widgetCallback;
    }

    @Override
    public void setItems(List<HomeWidgets> widgets, List<CartItem> cartItems, List<CartItem> selectedItems,
                         PendingOrderUIDTO pendingOrder, OrderInfo orderInfo) {
        // Rows are rebuilt in a fixed order: the pending orders row, the last order row, then the
        // remaining widgets in the order given.
        rows.clear();
        if (pendingOrder != null) {
            rows.add(pendingOrder);
        }
        if (orderInfo != null) {
            rows.add(orderInfo);
        }
        for (HomeWidgets widget : widgets) {
            // Widgets without data are dropped; a null widget type becomes the string "null",
            // which is not in the set, so such a widget is kept.
            if (widget.data != null && !SHOWN_ELSEWHERE.contains(String.valueOf(widget.data.getWidgetType()).toUpperCase())) {
                rows.add(widget);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void removePendingOrder(List<HomeWidgets> widgets) {
        // Edits the caller's list, not rows, dropping every widget whose type is PENDING_ORDER
        // regardless of letter case.
        widgets.removeIf(widget -> widget.data != null && "PENDING_ORDER".equalsIgnoreCase(widget.data.getWidgetType()));
    }

    @Override
    public void updateProducts(List<HomeWidgetItem> items) {
        // Maps each id to its item; with duplicate ids in items the later item is kept.
        Set<Integer> ids = new HashSet<>();
        Map<Integer, HomeWidgetItem> byId = new HashMap<>();
        for (HomeWidgetItem item : items) {
            ids.add(item.getProduct().getId());
            byId.put(item.getProduct().getId(), item);
        }
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof HomeWidgets) {
                HomeWidgets widget = (HomeWidgets) rows.get(i);
                // A widget is refreshed only when every product it shows has a fresh item: given
                // items for products 5, 7 and 9, a widget showing 5 and 7 gets both replaced in
                // its own order, while one showing 5 and 11 is left as it was.
                if (widget.widgetList != null && !widget.widgetList.isEmpty() && ids.containsAll(idsOf(widget.widgetList))) {
                    List<HomeWidgetItem> updated = new ArrayList<>();
                    for (HomeWidgetItem old : widget.widgetList) {
                        updated.add(byId.get(old.getProduct().getId()));
                    }
                    widget.widgetList = updated;
                    // Redraws only this row, which rebinds its product list from the new
                    // widgetList.
                    notifyItemChanged(i);
                }
            }
        }
    }

    private static Set<Integer> idsOf(List<HomeWidgetItem> items) {
        Set<Integer> ids = new HashSet<>();
        for (HomeWidgetItem item : items) {
            ids.add(item.getProduct().getId());
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        // Anything that is neither a pending order nor an OrderInfo is bound as a widget.
        return row instanceof PendingOrderUIDTO ? TYPE_ORDERS : row instanceof OrderInfo ? TYPE_REORDER : TYPE_WIDGET;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The orders row and widget rows share the widget layout; only the last order row has its
        // own.
        int layout = viewType == TYPE_REORDER ? R.layout.item_home_reorder : R.layout.item_home_widget;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object row = rows.get(position);
        // Fills the shared layout with a fixed title and a vertical list of the tracking adapter
        // over the row's orders, and hides the CTA button that layout carries.
        if (row instanceof PendingOrderUIDTO) {
            ((TextView) view.findViewById(R.id.tv_widget_title)).setText(R.string.home_your_orders);
            RecyclerView list = view.findViewById(R.id.rv_widget_items);
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));
            list.setAdapter(new OrderTrackingAdapter(activityOf(view.getContext()), ((PendingOrderUIDTO) row).getOrders()));
            view.findViewById(R.id.btn_widget_cta).setVisibility(View.GONE);
        } else if (row instanceof OrderInfo) {
            OrderInfo info = (OrderInfo) row;
            ((TextView) view.findViewById(R.id.tv_reorder_title)).setText(info.getOrderDisplayNumber());
            // Reorder needs no data from the row; tracking passes this row's OrderInfo.
            view.findViewById(R.id.btn_reorder).setOnClickListener(v -> callback.onReorderClicked());
            view.findViewById(R.id.btn_track_order).setOnClickListener(v -> callback.onTrackOrderClicked(info));
        } else {
            bindWidget(view, (HomeWidgets) row);
        }
    }

    private void bindWidget(View view, HomeWidgets widget) {
        HomeJsonData data = widget.data;
        ((TextView) view.findViewById(R.id.tv_widget_title)).setText(data.getTitle());
        RecyclerView list = view.findViewById(R.id.rv_widget_items);
        // Set again on each bind, because the orders row uses this same list vertically and a
        // recycled row can come from it.
        list.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (widget.widgetList != null && !widget.widgetList.isEmpty()) {
            list.setAdapter(new ProductAdapter(widget.widgetList, data));
        } else {
            // a reused row keeps no other widget's list
            list.setAdapter(data.getMedia() == null ? null : new MediaAdapter(data.getMedia(), medium -> onMedium(medium, widget)));
        }
        Button cta = view.findViewById(R.id.btn_widget_cta);
        // Only the first CTA action is shown; with none, the button is hidden so a recycled row
        // does not keep an old one.
        CtaAction action = data.getCtaAction() == null || data.getCtaAction().isEmpty() ? null : data.getCtaAction().get(0);
        cta.setVisibility(action == null ? View.GONE : View.VISIBLE);
        if (action != null) {
            cta.setText(action.getTitle());
            cta.setOnClickListener(v -> {
                // A link-type action hands only its link to the callback; any other type hands the
                // whole action with the widget's data.
                if ("link".equalsIgnoreCase(action.getType())) {
                    callback.onLinkClicked(action.getLink());
                } else {
                    callback.onWidgetCtaClicked(action, data);
                }
            });
        }
        // Reported on every bind, so a widget scrolled back into view or redrawn by updateProducts
        // is reported again.
        widgetCallback.onWidgetShown(widget);
    }

    /** A banner's media go to the banner taps; a video plays; other widgets' media are the widget's. */
    private void onMedium(Medium medium, HomeWidgets widget) {
        // Video is checked first, so a video inside a banner goes to onMediumActionClicked, not to
        // the banner handler.
        if ("video".equalsIgnoreCase(medium.getMediaType())) {
            callback.onMediumActionClicked(medium, widget.data);
        } else if ("BANNER".equalsIgnoreCase(widget.data.getWidgetType())) {
            callback.onWidgetMediumClicked(medium, widget);
        } else {
            callback.onMediumClicked(medium, widget.data);
        }
    }

    private static FragmentActivity activityOf(Context context) {
        // Unwraps ContextWrapper layers, such as a themed context, until it reaches the
        // FragmentActivity the tracking adapter takes.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    /** A widget's products: name and price; a tap opens the product. */
    private final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<HomeWidgetItem> items;
        private final HomeJsonData data;

        ProductAdapter(List<HomeWidgetItem> items, HomeJsonData data) {
            this.items = items;
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, parent, false);
            // Each product card is a third of screenWidth, for example 360 when screenWidth is
            // 1080, so three fit side by side.
            view.getLayoutParams().width = screenWidth / 3;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HomeWidgetItem item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_product_name)).setText(item.getProduct().getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_product_price)).setText(StringUtils.formatAmount(item.getProduct().getFinalPrice()));
            // The tap builds a new CartItem from the product's id and final price and passes it on
            // with the widget's data.
            holder.itemView.setOnClickListener(v -> callback.onProductClicked(
                    new CartItem(item.getProduct().getId(), 0, item.getProduct().getFinalPrice()), data));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** A tap on one of the media. */
    public interface MediumClick {
        void onClick(Medium medium);
    }

    /** Media side by side (or a pager's pages): each image fills its page; a tap hands the medium on. */
    public static class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Medium> media;
        private final MediumClick click;

        public MediaAdapter(List<Medium> media, MediumClick click) {
            // A null list becomes an empty one, so the adapter shows no items instead of failing
            // in getItemCount.
            this.media = media == null ? new ArrayList<>() : media;
            this.click = click;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_media, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Medium medium = media.get(position);
            ImageView image = holder.itemView.findViewById(R.id.iv_media);
            image.setContentDescription(medium.getTitle());
            // The image address is the stored image base URL with the medium's URL appended as it
            // is.
            Glide.with(image).load(PrefManager.getInstance().getImageBaseUrl() + medium.getMediaUrl()).into(image);
            // The listener is set on every bind, so a recycled item hands on the medium it now
            // shows.
            holder.itemView.setOnClickListener(v -> click.onClick(medium));
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
