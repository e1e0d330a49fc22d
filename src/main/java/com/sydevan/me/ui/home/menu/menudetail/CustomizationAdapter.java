package com.sydevan.me.ui.home.menu.menudetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.home.menu.menudetail.viewholders.CustomizationViewHolder;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.CustomizationDetailRawInterface;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The product screen's list: one row (and one tab) per step of the product shown (its sizes, its
 * add-ons...), each with its choices. A choice changes the step as its type says (a radio step has
 * one, a checkbox step up to its maximum) and the price: the product's plus its chosen choices'.
 */
public class CustomizationAdapter extends RecyclerView.Adapter<CustomizationViewHolder> {

    /** What the list tells its screen. */
    public interface CustomizationListener {
        void onPriceChanged(float price, float discountedPrice);

        void onOptionsChanged(int index, ConfigItemSelected configItemSelected, List<Integer> integers, List<Integer> disabledIds,
                              List<CustomizationDetailRawInterface> options);

        void onConfigurableOptionClicked(int index, ConfigItemSelected configItemSelected, List<CustomizationDetailRawInterface> options,
                                         String actionType);

        void updateNextTab(String label);

        void removeTab(int index);

        void onTabAdded(int tab, String label);

        void scrollToAddOnIfNeeded(int position);
    }

    private final CustomizationListener listener;
    private ProductDbDto product;
    private List<BundleProductOptions> steps = new ArrayList<>();

    /** The list of the screen's product (its product field, set before the screen shows). */
    public CustomizationAdapter(CustomizeItemsFragmentMenu fragment, CustomizationListener listener) {
        this.listener = listener;
        if (fragment.savedItem != null && fragment.savedItem.getDetails().getBundleOptions() != null) {
            // a cart line's screen opens with the line's choices
            HashMap<Integer, ProductLinks> chosen = new HashMap<>();
            for (BundleProductOptions step : fragment.savedItem.getDetails().getBundleOptions()) {
                for (ProductLinks link : linksOf(step)) {
                    chosen.put(link.getId(), link);
                }
            }
            fragment.viewModel.applyProductLinks(chosen, fragment.product);
        }
        show(fragment.product);
    }

    private void show(ProductDbDto product) {
        this.product = product;
        steps = product == null || product.getBundleProductOptions() == null ? new ArrayList<>() : product.getBundleProductOptions();
        for (int i = 0; i < steps.size(); i++) {
            listener.onTabAdded(i, steps.get(i).getTitle());
            if (steps.get(i).getIsAddon() == 1) {
                listener.scrollToAddOnIfNeeded(i);
            }
        }
        notifyDataSetChanged();
        if (product != null) {
            listener.onPriceChanged(price(), 0);
        }
    }

    /** The product's price with the choices now chosen. */
    private float price() {
        float price = product.getFinalPrice();
        for (BundleProductOptions step : steps) {
            for (ProductLinks link : linksOf(step)) {
                price += link.getSelected() == 1 ? link.getSelectionQty() * link.getPrice() : 0;
            }
        }
        return price;
    }

    private static List<ProductLinks> linksOf(BundleProductOptions step) {
        return step.getProductLinksList() == null ? new ArrayList<>() : step.getProductLinksList();
    }

    /** The choice was tapped: the step changes as its type says, then the screen hears of it. */
    public void onChoiceTapped(int stepIndex, ProductLinks choice) {
        BundleProductOptions step = steps.get(stepIndex);
        List<ProductLinks> links = linksOf(step);
        if ("radio".equalsIgnoreCase(step.getType())) {
            for (ProductLinks link : links) {
                link.setSelected(link == choice ? 1 : 0);
            }
        } else if (choice.getSelected() == 1) {
            choice.setSelected(0);
        } else {
            int chosen = 0;
            for (ProductLinks link : links) {
                chosen += link.getSelected();
            }
            if (step.getMaximumQty() > 0 && chosen >= step.getMaximumQty()) {
                return;
            }
            choice.setSelected(1);
        }
        notifyItemChanged(stepIndex);
        listener.onOptionsChanged(stepIndex, new ConfigItemSelected(product.getSelectedItem(), null), null, null, new ArrayList<>(steps));
        listener.onPriceChanged(price(), 0);
    }

    /** Back to the product's own choices (each choice's default). */
    public void resetCustomization(ProductDbDto product, boolean isUpdateMode) {
        for (BundleProductOptions step : steps) {
            for (ProductLinks link : linksOf(step)) {
                link.setSelected(link.getDefaultValue());
            }
        }
        show(product);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public CustomizationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomizationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customization_step, parent, false), this);
    }

    @Override
    public void onBindViewHolder(CustomizationViewHolder holder, int position) {
        holder.bind(steps.get(position));
    }
}
