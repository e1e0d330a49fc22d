package app.shared.common.core.base.util;

import android.view.View;

import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.torlevex.permissionutil.constants.PermissionConstant;

import app.shared.core.common.base.util.PermissionUtils;

/**
 * "Use my current location": finds the device's location when the app may, else asks for the
 * permission (request code 100), whose answer comes back to the screen.
 */
public class UseCurrentLocationClickListener implements View.OnClickListener {

    private final HardeesSavedAddressFragment fragment;

    public UseCurrentLocationClickListener(HardeesSavedAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        if (fragment.locationManager == null) {
            fragment.locationManager = new LoadingDialog(fragment.requireActivity());
        }
        if (PermissionUtils.hasPermission(fragment.requireActivity(), PermissionConstant.PermissionType.LOCATION)) {
            fragment.onPermissionGranted(100);
        } else {
            fragment.requestPermissions(PermissionConstant.PermissionType.LOCATION.permissions, 100);
        }
    }
}
