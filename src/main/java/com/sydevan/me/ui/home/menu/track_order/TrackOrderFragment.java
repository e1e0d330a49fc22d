/*
 * Shows tracking for a single order. newInstance stores the order as a parcelable under "order".
 * onViewCreated reads it back and hands a one-element list to the tracking library's
 * OrderTrackingAdapter in a vertical list. The back icon calls onBackPress.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ridertrackinglibrary.homeordertrackingwidget.OrderTrackingAdapter;
import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.Collections;

import app.common.BaseFragment;

/** Tracks one order ("order"): its row of the order-tracking widget, with the back end's tracking. */
public class TrackOrderFragment extends BaseFragment {

    /** The activity that opens the tracking of an order. */
    public interface TrackOrderHost {
        void openTrackOrder(OrderHistoryList order);
    }

    /**
     * Create the fragment this way: onViewCreated needs the "order" argument, and requireArguments
     * throws when a fragment has no arguments.
     */
    public static TrackOrderFragment newInstance(OrderHistoryList order) {
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        TrackOrderFragment fragment = new TrackOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_track_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment built without newInstance fails here with IllegalStateException.
        OrderHistoryList order = requireArguments().getParcelable("order");
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        RecyclerView tracking = view.findViewById(R.id.rv_track_order);
        tracking.setLayoutManager(new LinearLayoutManager(getContext()));
        // singletonList makes the adapter show exactly one row, for this order.
        tracking.setAdapter(new OrderTrackingAdapter(requireActivity(), Collections.singletonList(order)));
    }
}
