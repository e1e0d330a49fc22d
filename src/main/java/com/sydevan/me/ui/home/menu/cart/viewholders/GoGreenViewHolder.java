package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The cart's go-green row (the settings shown without a choice). */
public class GoGreenViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
    }

    public GoGreenViewHolder(View itemView, Listener listener) {
        super(itemView);
    }
}
