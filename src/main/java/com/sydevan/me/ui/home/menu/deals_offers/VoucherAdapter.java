/*
 * Shows loyalty vouchers as item_deal rows, each with its reward info's label and description and
 * its coupon code. setVouchers supplies the list and redraws every row. A tap on a row passes that
 * row's voucher to the listener given to the constructor.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;

import java.util.ArrayList;
import java.util.List;

/** The member's loyalty vouchers on the deals and offers screen: the reward and its code; a tap applies it. */
public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface VoucherAdapterListener {
        void onVoucherClicked(Voucher voucher);
    }

    private final boolean fromSideMenu;
    private final VoucherAdapterListener listener;
    /**
     * Starts empty, so getItemCount returns 0 until setVouchers is called.
     */
    private List<Voucher> vouchers = new ArrayList<>();

    public VoucherAdapter(boolean fromSideMenu, VoucherAdapterListener listener) {
        this.fromSideMenu = fromSideMenu;
        this.listener = listener;
    }

    /**
     * The list is stored as given, not copied, and must not be null because getItemCount calls
     * size() on it.
     */
    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous holder needs no fields, because onBindViewHolder looks its views up
        // through itemView on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A voucher without reward info gets empty name and description texts; the coupon code is
        // shown either way.
        Voucher voucher = vouchers.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_deal_name)).setText(voucher.getRewardInfo() == null ? null : voucher.getRewardInfo().getLabel());
        ((TextView) view.findViewById(R.id.tv_deal_description)).setText(voucher.getRewardInfo() == null ? null : voucher.getRewardInfo().getDescription());
        ((TextView) view.findViewById(R.id.tv_deal_code)).setText(voucher.getCouponCode());
        // Each bind sets a new listener, so a recycled row always reports the voucher it now
        // shows.
        view.setOnClickListener(v -> listener.onVoucherClicked(voucher));
    }
}
