package com.sydevan.me.ui.home.location;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.sydevan.me.ui.home.profile.myaddresses.HardeesMyAddressesFragment;
import com.sydevan.me.ui.home.profile.orders.orderdetails.HardeesOrderDetailsFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

import org.robolectric.Robolectric;

import java.io.IOException;

import standin.AddressApi;
import standin.LoginApi;

/**
 * Opens the address, pickup and order screens over the home of a signed-in user, as the home's
 * entries are to open them: the address header (saved addresses, pickup), the profile (my
 * addresses) and the side menu's orders (order details), each added over the home in its
 * full-screen container.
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
    public AddressHomeActivity home() {
        OnBoardingActivity login = signIn.signInScreen();
        signIn.signIn(login, PHONE);
        Intent next = shadowOf(login).getNextStartedActivity();
        AddressHomeActivity home = Robolectric.buildActivity(AddressHomeActivity.class, next).setup().get();
        Waits.settle(100);
        return home;
    }

    /** The home's address header: the saved addresses, with "use my current location". */
    public static HardeesSavedAddressFragment openSavedAddresses(AddressHomeActivity home) {
        return open(home, HardeesSavedAddressFragment.newInstance(false, false, null));
    }

    /** The profile's "my addresses". */
    public static HardeesMyAddressesFragment openMyAddresses(AddressHomeActivity home) {
        return open(home, new HardeesMyAddressesFragment());
    }

    /** The home's pickup tab. */
    public static Fragment openPickup(AddressHomeActivity home) {
        home.openPickup(false, false, false, null);
        Waits.settle(300);
        return top(home);
    }

    /** The side menu's orders: an order's details. */
    public static HardeesOrderDetailsFragment openOrderDetails(AddressHomeActivity home, String orderId) {
        return open(home, HardeesOrderDetailsFragment.newInstance(orderId));
    }

    private static <T extends Fragment> T open(AddressHomeActivity home, T screen) {
        home.addFragment(R.id.fl_full_menu_container, screen, screen.getClass().getSimpleName());
        Waits.settle(300);
        return screen;
    }

    public static Fragment top(AddressHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    @Override
    public void close() {
        signIn.close();
    }
}
