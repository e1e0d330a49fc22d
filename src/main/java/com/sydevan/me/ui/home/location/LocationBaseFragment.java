package com.sydevan.me.ui.home.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.sydevan.me.ui.ReviewCartDialog;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.promotions.Deal;

import app.common.BaseFragment;
import app.common.ReverseGeocodeResult;
import app.common.ServiceLocator;
import app.common.shared.core.support.util.DialogHelper;
import app.shared.core.common.base.util.SavedAddressViewModel;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens that pick where an order goes: shows the layout the screen names and binds
 * its views, holds the deal it was opened with, the cart dialog it may show and the answer the user
 * gave, and offers the address found for the device's location (use it, or pick another).
 */
public abstract class LocationBaseFragment extends BaseFragment {

    public AppConstants.ClickType clickType = AppConstants.ClickType.DEFAULT;
    public ReviewCartDialog reviewCartDialog;
    public Deal deal;
    public SavedAddressViewModel savedAddressViewModel;
    private Unbinder unbinder;

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedAddressViewModel = new ViewModelProvider(this, ServiceLocator.getInstance().getViewModelFactory()).get(SavedAddressViewModel.class);
        savedAddressViewModel.getCurrentLocationAddress().observe(getViewLifecycleOwner(), this::offerCurrentLocation);
        initViews();
    }

    /** Sets up the screen's views once they are bound. */
    public void initViews() {
    }

    /** Asks whether orders go to the address found for the device's location. */
    private void offerCurrentLocation(ReverseGeocodeResult address) {
        DialogHelper.showLocationDialog(requireActivity(), new DialogHelper.ButtonClickListener() {
            @Override
            public void onNegativeBtnClick() {
            }

            @Override
            public void onPositiveBtnClick() {
                savedAddressViewModel.saveCurrentLocation();
                onBackPress();
            }
        }, address.getFormattedAddress());
    }

    public void showMenuProgressDialog() {
        showProgressDialog();
    }

    public void hideMenuProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
