package com.sydevan.me.ui.home.location;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.sydevan.me.ui.home.profile.myaddresses.HardeesMyAddressesFragment;
import com.sydevan.me.ui.home.profile.orders.orderdetails.HardeesOrderDetailsFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

import java.io.IOException;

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

    /** The side menu's "my addresses". */
    public static HardeesMyAddressesFragment openMyAddresses(HardeesHomeActivity home) {
        return opened(home, () -> HomeDriver.sideMenu(home, R.id.tv_side_addresses));
    }

    /** The home's pickup tab. */
    public static Fragment openPickup(HardeesHomeActivity home) {
        TabLayout tabs = HomeDriver.fragment(home).tbDeliveryType;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (HomeDriver.texts(tabs.getTabAt(i).getCustomView()).contains("Pickup")) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                return opened(home, tab::select);
            }
        }
        throw new AssertionError("no pickup tab");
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
