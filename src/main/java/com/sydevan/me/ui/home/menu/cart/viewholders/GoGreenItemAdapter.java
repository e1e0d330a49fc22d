/*
 * Lists the go-green options. setOptions swaps in the list and redraws every row, and each row is
 * the CheckedTextView inflated from item_go_green_option. A tap flips that option's ENABLE flag on
 * the object itself, then redraws the row and tells the listener. The list is kept by reference,
 * so the caller's option objects carry each change.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.config.GoGreenOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The go-green options side by side, each checked while it is chosen (ENABLE 1); a tap turns the
 * option over and tells the listener.
 */
public class GoGreenItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OptionalGoGreenViewHolder.OptionClickListener listener;
    private List<GoGreenOptions> options = new ArrayList<>();

    public GoGreenItemAdapter(OptionalGoGreenViewHolder.OptionClickListener listener) {
        this.listener = listener;
    }

    public void setOptions(List<GoGreenOptions> options) {
        // A null list becomes an empty one, so getItemCount and binding still work.
        this.options = options == null ? new ArrayList<>() : options;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_go_green_option, parent, false);
        // An anonymous holder is enough because the row view itself is the CheckedTextView that
        // the bind step casts.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoGreenOptions option = options.get(position);
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(option.getName());
        view.setChecked(option.isENABLE() == 1);
        view.setOnClickListener(v -> {
            // The position is read at click time instead of using bind's position, so a row that
            // has moved reports where it is now.
            int at = holder.getBindingAdapterPosition();
            // A value of 1 turns into 0, and any other value turns into 1. The check mark shows
            // only for 1.
            option.setENABLE(option.isENABLE() == 1 ? 0 : 1);
            // The row is redrawn before the listener runs, so its check mark already matches the
            // new flag.
            notifyItemChanged(at);
            listener.onOptionClicked(at, option);
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
