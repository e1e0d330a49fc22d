package com.sydevan.me.ui.home.location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.sydevan.me.ui.home.profile.myaddresses.HardeesMyAddressesFragment;
import com.sydevan.me.ui.home.profile.orders.orderdetails.HardeesOrderDetailsFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.AddressApi;
import standin.LoginApi;

/**
 * Opens the address, pickup and order screens over the home of a signed-in user through the home's
 * own entries: the address header (saved addresses), the pickup tab, the side menu's my addresses
 * and orders (the latest order's details).
 */
public final class AddressScreensDriver implements AutoCloseable {

    public static final String PHONE = "51234567";

    public final SignInDriver signIn;
    public final AddressApi addresses;

    public AddressScreensDriver() throws IOException {
        signIn = new SignInDriver();
        addresses = AddressApi.of(signIn.server);
        LoginApi.of(signIn.server).addUser("+965", PHONE, "KWT", "Sara", "sara@example.com");
    }

    /** A building's address on Street 1 at the point, as the app's form sends it (for the back end to keep). */
    public static JsonObject building(String tag, String building, String flat, double lat, double lng) {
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

    /** The home the splash's sign-in finishes into, for the known user. */
    public HardeesHomeActivity home() {
        OnBoardingActivity login = signIn.signInScreen();
        signIn.signIn(login, PHONE);
        return HomeDriver.home(signIn, login);
    }

    /** The home's address header: the saved addresses, with "use my current location". */
    public static HardeesSavedAddressFragment openSavedAddresses(HardeesHomeActivity home) {
        return opened(home, () -> home.findViewById(R.id.btn_change_location).performClick());
    }

    /** Taps the saved address showing the text on the header's saved addresses; back on the home once it is chosen. */
    public static void pickSavedAddress(HardeesHomeActivity home, String text) {
        HardeesSavedAddressFragment screen = openSavedAddresses(home);
        RecyclerView list = screen.requireView().findViewById(R.id.rv_saved_address);
        Waits.until(() -> has(list, text), 5000);
        row(list, text).performClick();
        Waits.until(() -> top(home) instanceof HomeFragment, 5000);
        Waits.settle(300);
    }

    /** The row of an address list whose text has the given part. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView address = list.getChildAt(i).findViewById(R.id.tv_address_text);
            if (address != null && address.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    public static boolean has(RecyclerView list, String text) {
        try {
            row(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * The device, with the app allowed its location and location on, is at the point: a fix of
     * now, which the location services hand over at once when asked.
     */
    public static void deviceAt(HardeesHomeActivity home, double lat, double lng) {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
    }

    /** Taps an order-mode button of the saved addresses shown (R.id.rb_pickup, rb_dine_in): the screen it opens. */
    public static Fragment tapOrderMode(HardeesHomeActivity home, int button) {
        return opened(home, () -> top(home).requireView().findViewById(button).performClick());
    }

    /** The side menu's "my addresses". */
    public static HardeesMyAddressesFragment openMyAddresses(HardeesHomeActivity home) {
        return opened(home, () -> HomeDriver.sideMenu(home, R.id.tv_side_addresses));
    }

    /** My addresses' add, with the building, flat and street typed, saved: my addresses. */
    public static HardeesMyAddressesFragment addAddress(HardeesHomeActivity home, String building, String flat, String street) {
        HardeesMyAddressesFragment screen = openMyAddresses(home);
        screen.requireView().findViewById(R.id.tv_add_address).performClick();
        Waits.settle(300);
        View form = top(home).requireView();
        ((EditText) form.findViewById(R.id.et_building)).setText(building);
        ((EditText) form.findViewById(R.id.et_flat)).setText(flat);
        ((EditText) form.findViewById(R.id.et_street)).setText(street);
        form.findViewById(R.id.btn_save_address).performClick();
        return screen;
    }

    /** The home's pickup tab. */
    public static Fragment openPickup(HardeesHomeActivity home) {
        return openTab(home, "Pickup");
    }

    /** Taps the home's order-type tab of the name (Delivery, Pickup, Car-hop, Dine-in): the screen it opens. */
    public static Fragment openTab(HardeesHomeActivity home, String name) {
        TabLayout tabs = HomeDriver.fragment(home).tbDeliveryType;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (HomeDriver.texts(tabs.getTabAt(i).getCustomView()).contains(name)) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                return opened(home, tab.view::performClick);
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** The names a store list shows, in its order. */
    public static List<String> storeNames(Fragment stores) {
        RecyclerView list = stores.requireView().findViewById(R.id.rv_stores);
        Waits.until(() -> list.getChildCount() > 0, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText().toString());
        }
        return names;
    }

    /** Taps the store of the name in a store list; back on the home once it is saved. */
    public static void pickStore(HardeesHomeActivity home, Fragment stores, String name) {
        RecyclerView list = stores.requireView().findViewById(R.id.rv_stores);
        list.getChildAt(storeNames(stores).indexOf(name)).performClick();
        Waits.until(() -> top(home) instanceof HomeFragment, 5000);
        Waits.settle(300);
    }

    /** The side menu's orders: the latest order's details. */
    public static HardeesOrderDetailsFragment openOrderDetails(HardeesHomeActivity home) {
        return opened(home, () -> HomeDriver.sideMenu(home, R.id.tv_side_orders));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T opened(HardeesHomeActivity home, Runnable entry) {
        Fragment before = top(home);
        entry.run();
        Waits.until(() -> top(home) != before && top(home).getView() != null, 5000);
        Waits.settle(300);
        return (T) top(home);
    }

    public static Fragment top(HardeesHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    @Override
    public void close() {
        signIn.close();
    }
}
