/*
 * Drives the home from the splash and checks what it shows and does: widget rows and their prices,
 * the bottom bar, the header's pickup store across a new start, the banner tap, a location in
 * another country, server time and consent sync, and a CleverTap display unit added to the list.
 * Each test opens its own SignInDriver in try-with-resources, so its back end closes even when an
 * assertion fails. HomeDriver does the navigation and reads the texts depth first. Its row scrolls
 * the list until a title matches, so the assertions compare whole rows as they are shown.
 */
package com.sydevan.me.hardees.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.AddressScreensDriver;
import com.sydevan.me.ui.home.luckydraw.HardeesLuckyDrawFragment;
import com.sydevan.me.ui.onboarding.SignInDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.ServerClock;
import standin.AddressApi;
import standin.HomeApi;

/**
 * The home reached from the splash, against the stand-in: its widgets from the menu config, prices
 * and home layout, its taps, the order mode and place in its header, the device's location, the
 * server time, the marketing consent and CleverTap's display units.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void theHomeShowsItsWidgetsPricedForTheOrderTypeAndItsBottomBar() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // A guest, via the splash's skip login, is no loyalty member, which the bottom bar
            // assertion depends on.
            HardeesHomeActivity home = HomeDriver.guestHome(driver);

            // delivery prices; the layout's product the menu lacks is left out
            assertEquals(Arrays.asList("Best sellers", "Double Burger", "3.75", "Classic Burger", "2.5"), HomeDriver.texts(HomeDriver.row(home, "Best sellers")));
            // The second row is priced the same way as the first: delivery prices for a home with
            // no store picked.
            assertEquals(Arrays.asList("What's new", "Meal Deal", "2", "Cola", "0.5"), HomeDriver.texts(HomeDriver.row(home, "What's new")));
            // rewards fall back to offers for a user who is no loyalty member
            assertEquals(Arrays.asList("Home", "Offers", "Cart"), HomeDriver.texts(home.findViewById(R.id.ll_bottom_bar)));
        }
    }

    /** The store picked on the pickup tab holds on a new start with the location allowed: the device's fix leaves it in the header. */
    @Test
    public void aPickedStoreIsInTheHeaderWithItsTabAndPricesAndStaysThereWhenANewStartGetsTheDevicesFix() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // Fixes the time of day the address service works with before any store list is asked
            // for.
            AddressApi.of(driver.server).setTime(LocalTime.NOON);
            HardeesHomeActivity first = HomeDriver.guestHome(driver);
            // Picking on the first home saves the store; the second guestHome below starts again
            // from the splash.
            AddressScreensDriver.pickStore(first, AddressScreensDriver.openPickup(first), "Salmiya");
            // The permission is granted only after the pick, so the first home got no fix and the
            // new start does.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

            HardeesHomeActivity home = HomeDriver.guestHome(driver);
            // A fix at a point: the assertions check that it leaves the picked store in place.
            AddressScreensDriver.deviceAt(home, 29.3330, 48.0290);
            Waits.settle(300);
            HardeesHomeFragment fragment = HomeDriver.fragment(home);
            assertEquals("PICKUP FROM", fragment.tvDeliverTo.getText().toString());
            assertEquals("SALMIYA", fragment.tvTag.getText().toString());
            assertEquals("Salem Al Mubarak St, Salmiya", fragment.tvAdress.getText().toString());
            // The selected tab's custom view holds its label as its first shown text.
            assertEquals("Pickup", HomeDriver.texts(fragment.tbDeliveryType.getTabAt(fragment.tbDeliveryType.getSelectedTabPosition()).getCustomView()).get(0));
            // the store's own pickup prices
            assertEquals(Arrays.asList("Best sellers", "Double Burger", "3.25", "Classic Burger", "2"), HomeDriver.texts(HomeDriver.row(home, "Best sellers")));
        }
    }

    @Test
    public void theLuckyDrawBannerOpensTheLuckyDraw() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = HomeDriver.guestHome(driver);

            // The banner list is nested inside the "Offers" row; its first child is the tapped
            // banner.
            RecyclerView banners = HomeDriver.row(home, "Offers").findViewById(R.id.rv_widget_items);
            banners.getChildAt(0).performClick();
            Waits.settle(300);

            // The tap puts the lucky draw in the full-menu container over the home.
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HardeesLuckyDrawFragment);
        }
    }

    @Test
    public void aDeviceInAnotherCountryIsOfferedThatCountry() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // Granted before the home opens so it can ask for updates on start.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            HardeesHomeActivity home = HomeDriver.guestHome(driver);

            Location doha = new Location(LocationManager.GPS_PROVIDER);
            doha.setLatitude(25.32);
            doha.setLongitude(51.53);
            LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
            // simulateLocation hands the fix to the manager's listeners.
            shadowOf(manager).simulateLocation(doha);
            Waits.settle(200);

            // The latest dialog is the one the location raised, or null if none was shown.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            List<String> texts = HomeDriver.texts(dialog.getWindow().getDecorView());
            assertEquals("Change country", texts.get(0));
            // The offer names the other country's code in its message.
            assertTrue(texts.get(1).contains("QAT"));
        }
    }

    @Test
    public void theServerTimeIsKeptAndTheSignInConsentReachesTheBackEnd() throws Exception {
        // the home asks the server's time only while the app has none: a clock an earlier test's home synced goes
        ServerClock.of(0).sync();
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = HomeDriver.signedInHome(driver);
            // Waits until the back end stores a consent for the user's phone, sent after sign-in.
            Waits.until(() -> HomeApi.of(driver.server).consentOf("+965", "51234567") != null, 5000);

            // A clock within a minute of the device time shows the server time was fetched and
            // kept.
            Waits.until(() -> Math.abs(ServerClock.getInstance().getCurrentTimeMillis() - System.currentTimeMillis()) < 60_000, 5000);
            // The consent kept on the device equals the one the back end holds.
            assertEquals(PrefManager.getInstance().isSavedUserConsent(), HomeApi.of(driver.server).consentOf("+965", "51234567"));
            // The stored user model gets its consents filled in a later step, so it is awaited
            // separately.
            Waits.until(() -> PrefManager.getInstance().getUserModel().getConsents() != null, 5000);
        }
    }

    @Test
    public void aCleverTapWidgetJoinsTheHomeAtItsPlace() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = HomeDriver.guestHome(driver);
            // custom_kv carries the widget's type, its place in the list (sequence) and its titles
            // in both languages.
            JSONObject unit = new JSONObject("{\"wzrk_id\": \"unit-1\", \"type\": \"simple\", \"content\": [], \"custom_kv\": "
                    + "{\"widgetType\": \"BANNER\", \"sequence\": \"2\", \"title\": \"Weekend deal\", \"title_ar\": \"عرض الأسبوع\"}}");

            // Calls the activity's display-unit callback directly with a one-unit list, as the
            // SDK's listener would be called.
            home.onDisplayUnitsLoaded(new ArrayList<>(Collections.singletonList(CleverTapDisplayUnit.toDisplayUnit(unit))));
            Waits.settle(500);

            // The unit's row is found by title, so it was inserted among the rows and bound.
            assertEquals("Weekend deal", ((TextView) HomeDriver.row(home, "Weekend deal").findViewById(R.id.tv_widget_title)).getText().toString());
            // the rows bound again show their own widgets: the CTA row no other row's products
            assertEquals(Arrays.asList("Hungry?", "See the burgers"), HomeDriver.texts(HomeDriver.row(home, "Hungry?")));
        }
    }
}
