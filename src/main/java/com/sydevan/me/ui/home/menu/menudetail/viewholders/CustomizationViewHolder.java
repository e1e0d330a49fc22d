/*
 * Draws one customization step as a title above one CheckedTextView per choice, building the
 * choice views again on every bind. A tap sends the holder's current position and the tapped
 * choice to CustomizationAdapter.onChoiceTapped. That method changes the selection and calls
 * notifyItemChanged, which binds the row again and so redraws the check marks. refreshSelection
 * binds the last step again.
 */
package com.sydevan.me.ui.home.menu.menudetail.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.home.menu.menudetail.CustomizationAdapter;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;

import app.common.StringUtils;

/** A step of the product screen: its title and its choices, each with its price, checked while chosen. */
public class CustomizationViewHolder extends RecyclerView.ViewHolder {

    private final CustomizationAdapter adapter;
    private final TextView tvTitle;
    private final LinearLayout llChoices;
    /**
     * The step bound last; refreshSelection needs it and does nothing while it is null.
     */
    private BundleProductOptions step;

    public CustomizationViewHolder(View itemView, CustomizationAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        tvTitle = itemView.findViewById(R.id.tv_step_title);
        llChoices = itemView.findViewById(R.id.ll_step_choices);
    }

    public void bind(BundleProductOptions step) {
        this.step = step;
        tvTitle.setText(step.getTitle());
        // Clears the views of the previous bind, so a recycled holder never shows choices from
        // another step.
        llChoices.removeAllViews();
        // A step without a choice list shows only its title.
        if (step.getProductLinksList() == null) {
            return;
        }
        for (ProductLinks link : step.getProductLinksList()) {
            CheckedTextView choice = (CheckedTextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_go_green_option, llChoices, false);
            // The price is added only when it is above zero; a free choice shows only its name.
            choice.setText(link.getPrice() > 0 ? link.getName() + " +" + StringUtils.formatPrice(link.getPrice()) : link.getName());
            // A choice is checked only while its selected value is exactly 1.
            choice.setChecked(link.getSelected() == 1);
            choice.setOnClickListener(v -> {
                // The position is read when the tap happens, not when the row is bound. It is
                // NO_POSITION while the row is not bound to the adapter, and the tap is then
                // dropped.
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.onChoiceTapped(getBindingAdapterPosition(), link);
                }
            });
            llChoices.addView(choice);
        }
    }

    /** Shows the step's choices again (another step changed them). */
    public void refreshSelection() {
        if (step != null) {
            bind(step);
        }
    }
}
