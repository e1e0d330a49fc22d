/*
 * Lets the user choose the device's current location on the saved-address screen, asking for
 * location permission when needed. Permission results go through PermissionHelper with this
 * fragment as its PermissionCallback, which leads to onPermissionGranted or onPermissionDenied. On
 * grant, the LoadingDialog in locationManager starts with a LocationRequestCallback wrapping this
 * fragment. onLocationReceived hides the dialog and hands the checkout, cart and deal values to
 * the view model.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.sydevan.me.R;
import com.torlevex.api.model.promotions.Deal;

import app.shared.common.core.base.util.BundleUtil;
import app.common.shared.core.support.util.DialogHelper;
import app.shared.common.core.base.util.LoadingDialog;
import app.shared.common.core.base.util.LocationRequestCallback;
import app.shared.common.core.base.util.PermissionHelper;
import app.shared.common.core.base.util.UseCurrentLocationClickListener;

public class HardeesSavedAddressFragment extends SavedAddressFragment implements PermissionHelper.PermissionCallback, LoadingDialog.Listener{

    public static final int DEFAULT_INT = 0;

    @BindView(R.id.btn_use_my_current_location)
    public AppCompatTextView tvUseMyCurrentLocation;

    /**
     * A LoadingDialog that is started with a LocationRequestCallback on permission grant and
     * dismissed when a fix is accepted.
     */
    public LoadingDialog locationManager;
    /**
     * True for one second after an accepted fix, shared by onLocationReceived and the delayed task
     * that clears it.
     */
    public boolean locationCallbackBlocked;

    public static HardeesSavedAddressFragment newInstance(boolean isCheckout,
                                                   boolean isFromCart,
                                                   Deal deal) {
        // The two flags go under "isForCheckout" and "isForCart" and the deal under "deal".
        Bundle args = BundleUtil.withBooleans("isForCheckout", isCheckout, "isForCart", isFromCart);
        args.putParcelable("deal", deal);
        HardeesSavedAddressFragment fragment = new HardeesSavedAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLocationReceived(Location location) {
        // The flag is set first, so any other fix within the next second is dropped: fixes at 0 ms
        // and 400 ms select the location once, and one at 1200 ms selects it again.
        if (!locationCallbackBlocked) {
            locationCallbackBlocked = true;
            locationManager.dismiss();
            savedAddressViewModel.onCurrentLocationSelected(isForCheckout, isForCart, deal);
            // Ignore further location callbacks for one second
            new Handler().postDelayed(new Runnable() {
                // Handler() with no argument uses the calling thread's Looper, so the flag is
                // cleared on that same thread.
                @Override
                public void run() {
                    locationCallbackBlocked = false;
                }
            }, 1000);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        tvUseMyCurrentLocation.setOnClickListener(new UseCurrentLocationClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // With no LoadingDialog assigned, a grant starts nothing.
        if (locationManager != null) {
            locationManager.start(new LocationRequestCallback(this));
        }
    }

    @Override
    public void onPermissionDenied(boolean shouldRequestPermission, int requestCode) {
        // When shouldRequestPermission is false, no dialog is shown and the denial ends here.
        if (shouldRequestPermission) {
            DialogHelper.showLocationPermissionDialog(getActivity(), new DialogHelper.ButtonClickListener() {
                @Override
                public void onNegativeBtnClick() {

                }

                @Override
                public void onPositiveBtnClick() {
                    // Asks again for fine and coarse location with request code 100, and the
                    // result comes back through onRequestPermissionsResult above.
                    HardeesSavedAddressFragment.this.requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            100);
                }
            });
        }
    }
}
