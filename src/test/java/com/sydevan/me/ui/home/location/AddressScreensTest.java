package com.sydevan.me.ui.home.location;

import static com.sydevan.me.ui.home.location.AddressScreensDriver.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.torlevex.api.model.SavedAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.ServiceLocator;

/** The home's address screens: saved addresses, the current location, my addresses, pickup. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    static JsonObject building(String tag, String building, String flat, double lat, double lng) {
        JsonObject a = new JsonObject();
        a.addProperty("tag", tag);
        a.addProperty("addressSubType", "BUILDING");
        a.addProperty("bldgName", building);
        a.addProperty("flatNum", flat);
        a.addProperty("streetName", "Street 1");
        a.addProperty("lat", lat);
        a.addProperty("lng", lng);
        return a;
    }

    /** The row of the list whose text has the given part. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView address = list.getChildAt(i).findViewById(R.id.tv_address_text);
            if (address != null && address.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    @Test
    public void aSavedAddressPickedForDeliveryBecomesTheHomesAddress() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            driver.addresses.addAddress("+965", PHONE, building("HOME", "Tower 5", "12", 29.3340, 48.0765));
            String office = driver.addresses.addAddress("+965", PHONE, building("OFFICE", "Plaza", "3", 29.3330, 48.0290));
            AddressHomeActivity home = driver.home();
            // the home has loaded its store's delivery menu
            PrefManager.getInstance().savePriceConfig(ServiceLocator.getInstance().getApiClient().apiService
                    .getPriceConfig(101, "DELIVERY").execute().body().getData());

            HardeesSavedAddressFragment screen = AddressScreensDriver.openSavedAddresses(home);
            Waits.until(() -> ((RecyclerView) screen.getView().findViewById(R.id.rv_saved_address)).getChildCount() == 2, 5000);
            row(screen.getView().findViewById(R.id.rv_saved_address), "Plaza").performClick();
            Waits.until(() -> AddressScreensDriver.top(home) != screen, 5000);

            SavedAddress saved = PrefManager.getInstance().getSavedAddress();
            assertEquals(office, saved.getAddress().getId());
            assertEquals(2, saved.getDeliveryType());
            assertEquals("DELIVERY", PrefManager.getInstance().getOrderType());
            assertEquals(102, saved.getAddress().getStoreId());
        }
    }

    /** The message of the last dialog shown that has one ("" when none has). */
    static String dialogMessage() {
        return messageDialog() == null ? "" : ((TextView) messageDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static Dialog messageDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(android.R.id.message) != null) {
                found = dialog;
            }
        }
        return found;
    }

    @Test
    public void theCurrentLocationNeedsPermissionAndLocationAndIsReverseGeocoded() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            AddressHomeActivity home = driver.home();
            HardeesSavedAddressFragment screen = AddressScreensDriver.openSavedAddresses(home);
            View useLocation = screen.getView().findViewById(R.id.btn_use_my_current_location);

            // refused, and the system may ask again: the code's dialog explains why
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
            useLocation.performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            Waits.settle(100);
            assertEquals(home.getString(R.string.dialog_location_permission_message), dialogMessage());

            // allowed, with location off
            shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setLocationEnabled(false);
            useLocation.performClick();
            Waits.settle(100);
            assertEquals(home.getString(R.string.unable_to_fetch_location), ShadowToast.getTextOfLatestToast());

            // allowed, with a fix in Salmiya: the stand-in names the place, and using it makes it the delivery point
            shadowOf(locations).setLocationEnabled(true);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Waits.settle(1100);
            useLocation.performClick();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(29.3345);
            fix.setLongitude(48.0760);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
            Waits.until(() -> dialogMessage().startsWith("Salmiya"), 5000);
            assertEquals("Salmiya, Hawalli Governorate, Kuwait", dialogMessage());
            ((androidx.appcompat.app.AlertDialog) messageDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Waits.settle(200);
            SavedAddress saved = PrefManager.getInstance().getSavedAddress();
            assertEquals(3, saved.getDeliveryType());
            assertEquals(29.3345, saved.getConfirmedLocation().getLat(), 1e-6);
        }
    }
}
