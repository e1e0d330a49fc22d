/*
 * Lists the stores for one order type and hands the chosen one to the view model. onViewCreated
 * wires the list and the observers, shows progress, and fetches stores around the current location
 * when the location permission is held, else around the view model's saved point. The stores
 * LiveData replaces the adapter's list and hides the progress. onStoreClicked either shows a
 * closed store's status message, or records the store for the order type and closes this screen,
 * along with the saved-address screen when it lies below.
 */
package com.sydevan.me.ui.home.location.pickup;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.gms.location.LocationUtils;
import com.sydevan.me.ui.adapter.PickupStoreAdapter;
import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.torlevex.api.model.address.Store;
import com.torlevex.permissionutil.constants.PermissionConstant;

import app.common.BaseFragment;
import app.common.ServiceLocator;
import app.common.StoreListAdapter;
import app.shared.core.common.base.util.PermissionUtils;

/**
 * The stores offering the order type (argument "orderType": PICKUP, CARHOP, DRIVETHRU, DINEIN) near
 * the device (else near the point orders went to last), nearest first. A tapped store that is open
 * becomes the store orders are taken at, for that order type; a closed one shows the back end's
 * message for it.
 */
public class PickupFragment extends BaseFragment implements PickupStoreAdapter.OnStoreClickListener {

    private PickupViewModel viewModel;
    private StoreListAdapter adapter;
    private TextView tvStoreMessage;

    public static PickupFragment newInstance(String orderType) {
        PickupFragment fragment = new PickupFragment();
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read from the arguments on each use, so the order type survives the fragment being
     * recreated.
     */
    private String orderType() {
        return requireArguments().getString("orderType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pickup_stores, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, ServiceLocator.getInstance().getViewModelFactory()).get(PickupViewModel.class);
        adapter = new StoreListAdapter(ServiceLocator.getInstance().getPrefManager().isArabic(), this);
        RecyclerView stores = view.findViewById(R.id.rv_stores);
        stores.setLayoutManager(new LinearLayoutManager(getContext()));
        stores.setAdapter(adapter);
        tvStoreMessage = view.findViewById(R.id.tv_store_message);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        viewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), event -> handleFailure(event.getData()));
        viewModel.getStores().observe(getViewLifecycleOwner(), list -> {
            hideProgressDialog();
            adapter.replaceStores(list);
            // replaceStores is followed by a full redraw, since the whole list may have changed.
            adapter.notifyDataSetChanged();
        });
        // Shown before either fetch path; only the stores observer hides it.
        showProgressDialog();
        if (PermissionUtils.hasPermission(requireActivity(), PermissionConstant.PermissionType.LOCATION)) {
            // fetchStores accepts null and then falls back to the saved point, so it serves both
            // branches.
            LocationUtils.Companion.getInstance(requireActivity()).fetchCurrentLocation(this::fetchStores);
        } else {
            fetchStores(null);
        }
    }

    private void fetchStores(Location location) {
        if (location != null) {
            viewModel.fetchStores(location.getLatitude(), location.getLongitude(), orderType());
        } else {
            double[] point = viewModel.getSavedPoint();
            // Index 0 is passed as the latitude and index 1 as the longitude.
            viewModel.fetchStores(point[0], point[1], orderType());
        }
    }

    @Override
    public void onStoreClicked(Store store, int position) {
        // A store that is not online is unselected and its message shown; nothing is chosen and
        // the screen stays open. The message stays visible after later taps.
        if (!store.isOnline()) {
            store.setSelected(false);
            tvStoreMessage.setText(store.getStoreStatusMessage());
            tvStoreMessage.setVisibility(View.VISIBLE);
            return;
        }
        // The store is recorded before any screen closes.
        viewModel.chooseStore(store, orderType());
        // opened over the saved addresses, a chosen store closes them too
        if (!getParentFragmentManager().popBackStackImmediate(HardeesSavedAddressFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
            onBackPress();
        }
    }
}
