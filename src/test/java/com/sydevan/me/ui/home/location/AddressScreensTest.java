/*
 * Robolectric tests that drive the home's address and order-mode screens through
 * AddressScreensDriver. That driver pairs a signed-in home with a back end whose address store,
 * store list and clock the tests seed and read back. Each test opens its driver in
 * try-with-resources and sets up addresses, the clock, the simulated device location or the
 * permission state. It then taps views and waits with Waits.until or Waits.settle for the
 * asynchronous screens to catch up. Finally it checks the header's text, PrefManager's saved
 * address and order type, or the back end's records. Two tests build a SignInDriver directly, for
 * a member whose config differs from the default.
 */
package com.sydevan.me.ui.home.location;

import static com.sydevan.me.ui.home.location.AddressScreensDriver.PHONE;
import static com.sydevan.me.ui.home.location.AddressScreensDriver.building;
import static com.sydevan.me.ui.home.location.AddressScreensDriver.has;
import static com.sydevan.me.ui.home.location.AddressScreensDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addaddress.AddAddressFragment;
import com.sydevan.me.ui.home.location.pickup.PickupFragment;
import com.sydevan.me.ui.home.location.savedaddress.HardeesSavedAddressFragment;
import com.sydevan.me.ui.home.profile.myaddresses.HardeesMyAddressesFragment;
import com.sydevan.me.ui.onboarding.SignInDriver;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.SavedAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The home's address screens: saved addresses, the current location, my addresses, pickup. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    /** The user's home (Tower 5) and office (Plaza) at the back end; the office's id. */
    static String homeAndOffice(AddressScreensDriver driver) {
        // Home is added first and office second, and only the office's id is returned. Later tests
        // reuse these points: the home's point for the current-location match, and the office's
        // point for adding a new address.
        driver.addresses.addAddress("+965", PHONE, building("HOME", "Tower 5", "12", 29.3340, 48.0765));
        return driver.addresses.addAddress("+965", PHONE, building("OFFICE", "Plaza", "3", 29.3330, 48.0290));
    }

    /**
     * Picking the office from the header's saved addresses should make it the delivery address:
     * its id, delivery type 2, order type DELIVERY and store 102 are stored in PrefManager.
     */
    @Test
    public void aSavedAddressPickedForDeliveryBecomesTheHomesAddress() throws Exception {
        // The try-with-resources block closes the driver even when an assertion fails, so the next
        // test starts from its own driver.
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            String office = homeAndOffice(driver);
            HardeesHomeActivity home = driver.home();
            AddressScreensDriver.pickSavedAddress(home, "Plaza");

            SavedAddress saved = PrefManager.getInstance().getSavedAddress();
            assertEquals(office, saved.getAddress().getId());
            assertEquals(2, saved.getDeliveryType());
            assertEquals("DELIVERY", PrefManager.getInstance().getOrderType());
            assertEquals(102, saved.getAddress().getStoreId());
            // back on the home, its header shows the address
            Waits.until(() -> "OFFICE".equals(HomeDriver.fragment(home).tvTag.getText().toString()), 5000);
            assertTrue(HomeDriver.fragment(home).tvAdress.getText().toString().startsWith("3, Plaza, Street 1"));
        }
    }

    /** The message of the last dialog shown that has one ("" when none has). */
    static String dialogMessage() {
        // Returns "" rather than null, so a polling predicate such as
        // dialogMessage().startsWith("Salmiya") just stays false until a message dialog appears,
        // instead of throwing.
        return messageDialog() == null ? "" : ((TextView) messageDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Walks every dialog Robolectric recorded and keeps overwriting the result, so the last listed
     * dialog that is still showing and has a message view wins. Dismissed dialogs are skipped, and
     * null is returned when none qualifies.
     */
    static Dialog messageDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(android.R.id.message) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Taps "use my current location" on the header's saved addresses with the device at the point, then "use this location". */
    private static void useThisLocation(HardeesHomeActivity home, double lat, double lng) {
        // The device point must be set before the button is tapped, because the tap reads the
        // location.
        AddressScreensDriver.deviceAt(home, lat, lng);
        AddressScreensDriver.openSavedAddresses(home).requireView().findViewById(R.id.btn_use_my_current_location).performClick();
        // The confirmation dialog only appears once the location is read and looked up. Its
        // positive button is the one that uses the location.
        Waits.until(() -> messageDialog() != null, 5000);
        ((androidx.appcompat.app.AlertDialog) messageDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The caller gets control back only once the home fragment is on top again, so it reads
        // the header after the navigation has finished.
        Waits.until(() -> AddressScreensDriver.top(home) instanceof HomeFragment, 5000);
    }

    /** The saved addresses (in Salmiya and Hawalli) are far from both points: the header shows each point's own address. */
    @Test
    public void useThisLocationAtTwoPointsShowsEachPointsAddressInTheHeader() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            homeAndOffice(driver);
            HardeesHomeActivity home = driver.home();
            HardeesHomeFragment header = HomeDriver.fragment(home);
            // nothing saved yet: the header asks for a location
            Waits.until(() -> home.getString(R.string.select_location).equalsIgnoreCase(header.tvDeliverTo.getText().toString()), 5000);

            // Both points lie far from the seeded addresses, so neither matches a saved one. The
            // header shows the looked-up place name, the tag stays empty and the delivery type
            // ends as 3.
            useThisLocation(home, 29.0825, 48.1303);
            Waits.until(() -> "Fahaheel, Ahmadi Governorate, Kuwait".equals(header.tvAdress.getText().toString()), 5000);
            useThisLocation(home, 29.3759, 47.9774);
            Waits.until(() -> "Sharq, Kuwait City, Kuwait".equals(header.tvAdress.getText().toString()), 5000);
            // Settling and asserting again checks that nothing later, such as the first point's
            // lookup, overwrites the second point's text.
            Waits.settle(300);
            assertEquals("Sharq, Kuwait City, Kuwait", header.tvAdress.getText().toString());
            assertEquals("", header.tvTag.getText().toString());
            assertEquals(3, PrefManager.getInstance().getSavedAddress().getDeliveryType());
        }
    }

    /** At the home's saved point the header shows that address, also when the point's looked-up text answers after it. */
    @Test
    public void useThisLocationAtASavedAddressShowsItInTheHeader() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            homeAndOffice(driver);
            // Every reverse lookup is delayed by 500 ms, so its answer arrives after the matching
            // saved address is shown. The 1000 ms settle below outlasts that delay, so the final
            // assert checks that the late answer does not replace the saved address's text.
            driver.signIn.server.slow("GET", "geo-service/reverse", 500);
            HardeesHomeActivity home = driver.home();
            HardeesHomeFragment header = HomeDriver.fragment(home);

            // These are exactly the home address's coordinates, so the point matches that saved
            // address and its tag "HOME" appears.
            useThisLocation(home, 29.3340, 48.0765);
            Waits.until(() -> "HOME".equals(header.tvTag.getText().toString()), 5000);
            Waits.settle(1000);
            assertEquals("12, Tower 5, Street 1, Salmiya, Hawalli Governorate", header.tvAdress.getText().toString());
        }
    }

    @Test
    public void aNewAddressIsSavedWhereTheDeviceIsWithItsNearestStoreAndPickedForDelivery() throws Exception {
        // No addresses are seeded here, so the new one is the back end's only record, and get(0)
        // below reads it.
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            HardeesHomeActivity home = driver.home();
            AddressScreensDriver.deviceAt(home, 29.3330, 48.0290);
            HardeesMyAddressesFragment screen = AddressScreensDriver.addAddress(home, "Plaza", "3", "Street 2");
            RecyclerView list = screen.requireView().findViewById(R.id.rv_address_list);
            Waits.until(() -> has(list, "Plaza"), 5000);
            JsonObject saved = driver.addresses.addressesFor("+965", PHONE).get(0);
            // The saved longitude is the device's point, within 1e-6. Store 102 is the same store
            // the office pick got at this point in the first test.
            assertEquals(48.0290, saved.get("lng").getAsDouble(), 1e-6);
            assertEquals(102, saved.get("storeId").getAsInt());

            // The test goes back to the home first, so the header's saved-address list is opened
            // fresh and includes the new entry.
            screen.requireView().findViewById(R.id.iv_back).performClick();
            Waits.settle(300);
            AddressScreensDriver.pickSavedAddress(home, "Plaza");
            Waits.until(() -> HomeDriver.fragment(home).tvAdress.getText().toString().equals("3, Plaza, Street 2, Hawalli, Hawalli Governorate"), 5000);
            assertEquals("HOME", HomeDriver.fragment(home).tvTag.getText().toString());
        }
    }

    @Test
    public void aNewAddressWithTheLocationRefusedSaysSoAndIsNotSaved() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            HardeesHomeActivity home = driver.home();
            AddressScreensDriver.addAddress(home, "Plaza", "3", "Street 2");
            // The add-address flow asks for location permission. The test answers that request
            // itself, with a denial for each of the two entries.
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            Waits.settle(300);

            assertEquals(home.getString(R.string.dialog_location_permission_message), dialogMessage());
            // A refused permission must leave the back end with no saved address for the user.
            assertTrue(driver.addresses.addressesFor("+965", PHONE).isEmpty());
        }
    }

    @Test
    public void theCurrentLocationNeedsPermissionAndLocationAndIsReverseGeocoded() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            HardeesHomeActivity home = driver.home();
            // Three phases run on the same button: refused with a rationale, allowed with location
            // off, and allowed with a GPS fix.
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
            // With permission granted but location off, the tap ends in the unable-to-fetch toast
            // rather than a dialog.
            shadowOf(locations).setLocationEnabled(false);
            useLocation.performClick();
            Waits.settle(100);
            assertEquals(home.getString(R.string.unable_to_fetch_location), ShadowToast.getTextOfLatestToast());

            // allowed, with a fix in Salmiya: the stand-in names the place, and using it makes it the delivery point
            shadowOf(locations).setLocationEnabled(true);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Waits.settle(1100);
            useLocation.performClick();
            // The fix is simulated after the tap, so it answers the location request the tap
            // started. The looked-up name then fills the confirmation dialog.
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
            // Using the current location stores delivery type 3, with the fix's latitude as the
            // confirmed point.
            assertEquals(3, saved.getDeliveryType());
            assertEquals(29.3345, saved.getConfirmedLocation().getLat(), 1e-6);
        }
    }

    @Test
    public void myAddressesAreEditedDeletedAndAddedThroughTheConfigsForm() throws Exception {
        // The test starts from two seeded addresses. It edits the home's flat, deletes the office,
        // then adds a villa, so the back end ends with exactly 2 records.
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            homeAndOffice(driver);
            HardeesHomeActivity home = driver.home();
            HardeesMyAddressesFragment screen = AddressScreensDriver.openMyAddresses(home);
            RecyclerView list = screen.getView().findViewById(R.id.rv_address_list);
            // The wait lasts until both rows are laid out, because row() and the delete below look
            // them up among the list's children.
            Waits.until(() -> list.getChildCount() == 2, 5000);

            // edit: the form shows the address; a new flat number is saved and listed
            row(list, "Tower 5").findViewById(R.id.iv_edit_address).performClick();
            Waits.settle(300);
            // top(home) is the edit form pushed over the list, and its fields are filled from the
            // picked address.
            View form = AddressScreensDriver.top(home).getView();
            assertEquals("Tower 5", ((EditText) form.findViewById(R.id.et_building)).getText().toString());
            ((EditText) form.findViewById(R.id.et_flat)).setText("14");
            form.findViewById(R.id.btn_save_address).performClick();
            // The row's text is rebuilt from the saved record, so the new flat "14" leads it.
            Waits.until(() -> has(list, "14, Tower 5, Street 1, Salmiya"), 5000);

            // delete, once confirmed
            row(list, "Plaza").findViewById(R.id.iv_delete_address).performClick();
            ((androidx.appcompat.app.AlertDialog) messageDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Waits.until(() -> list.getChildCount() == 1, 5000);

            // add: the country's building and villa forms; a villa needs its number
            screen.getView().findViewById(R.id.tv_add_address).performClick();
            Waits.settle(300);
            View add = AddressScreensDriver.top(home).getView();
            assertEquals("Building number or name", ((EditText) add.findViewById(R.id.et_building)).getHint().toString());
            add.findViewById(R.id.rb_villa).performClick();
            assertEquals("House or villa number", ((EditText) add.findViewById(R.id.et_villa)).getHint().toString());
            // The first save, with an empty villa field, only sets the field's error, and nothing
            // is sent.
            add.findViewById(R.id.btn_save_address).performClick();
            assertEquals("Please enter the building or villa", ((EditText) add.findViewById(R.id.et_villa)).getError().toString());
            ((EditText) add.findViewById(R.id.et_villa)).setText("Villa 9");
            // The device point is set before the second save, because a new address is saved at
            // the device's location, as in the test above.
            AddressScreensDriver.deviceAt(home, 29.3345, 48.0760);
            add.findViewById(R.id.btn_save_address).performClick();
            Waits.until(() -> has(list, "Villa 9"), 5000);
            // The 2 records are the edited home and the new villa; the office was deleted above.
            assertEquals(2, driver.addresses.addressesFor("+965", PHONE).size());
        }
    }

    /** The addresses the back end lists are kept on the device, where the home looks for them (t_address). */
    @Test
    public void theListedAddressesAreKeptForTheHome() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            homeAndOffice(driver);
            HardeesHomeActivity home = driver.home();
            RecyclerView list = AddressScreensDriver.openMyAddresses(home).getView().findViewById(R.id.rv_address_list);
            Waits.until(() -> list.getChildCount() == 2, 5000);
            row(list, "Plaza").findViewById(R.id.iv_delete_address).performClick();
            ((androidx.appcompat.app.AlertDialog) messageDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Waits.until(() -> list.getChildCount() == 1, 5000);

            List<List<Address>> kept = new ArrayList<>();
            // The observer appends every emission of the home's saved-address LiveData. The wait
            // checks only the latest one, because earlier emissions may still hold both addresses.
            home.homeViewModel.getSavedAddresses().observe(home, kept::add);
            Waits.until(() -> !kept.isEmpty() && kept.get(kept.size() - 1).size() == 1, 5000);
            Address tower = kept.get(kept.size() - 1).get(0);
            assertEquals("HOME", tower.label);
            // The formatter joins flat, building, street, area and governorate, so the kept home
            // reads "12, Tower 5, Street 1, Salmiya, Hawalli Governorate".
            assertEquals("12, Tower 5, Street 1, Salmiya, Hawalli Governorate", t.tc.mtm.slky.cegcp.wstuiw.AddressFormatter.formatFull(tower));
        }
    }

    @Test
    public void pickupListsTheNearestStoresFirstAndAClosedOneSaysWhen() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            // Fixing the back end's clock at noon keeps open and closed stores the same on every
            // run.
            driver.addresses.setTime(LocalTime.NOON);
            HardeesHomeActivity home = driver.home();
            // Only fine location is granted here.
            shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setLocationEnabled(true);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            Fragment pickup = AddressScreensDriver.openPickup(home);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(29.3330);
            fix.setLongitude(48.0300);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
            RecyclerView stores = pickup.getView().findViewById(R.id.rv_stores);
            // The four stores are ordered by distance from the fix at 29.3330, 48.0300. The
            // nearest, Hawalli, is 97 m away.
            Waits.until(() -> stores.getChildCount() == 4, 5000);
            String[] names = new String[4];
            for (int i = 0; i < 4; i++) {
                names[i] = ((TextView) stores.getChildAt(i).findViewById(R.id.name_text)).getText().toString();
            }
            assertEquals("Hawalli,Salmiya,Kuwait City,Fahaheel", String.join(",", names));
            assertEquals("97 m", ((TextView) stores.getChildAt(0).findViewById(R.id.distance_text)).getText().toString());

            // Index 2 is Kuwait City, which is closed at noon. Tapping it only shows the
            // opening-time message and leaves the pickup screen open.
            stores.getChildAt(2).performClick();
            TextView message = pickup.getView().findViewById(R.id.tv_store_message);
            assertEquals("This store is closed now. It opens at 06:00.", message.getText().toString());

            // Index 1 is Salmiya, store 101. Picking it stores the store and order type PICKUP,
            // and the pickup screen is left.
            stores.getChildAt(1).performClick();
            Waits.settle(200);
            assertEquals(101, PrefManager.getInstance().getSavedAddress().getStore().getStoreId());
            assertEquals("PICKUP", PrefManager.getInstance().getOrderType());
            assertTrue(AddressScreensDriver.top(home) != pickup);
        }
    }

    @Test
    public void theDeliveryTabAfterAPickedStoreOpensTheConfigsDefaultScreen() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            driver.addresses.setTime(LocalTime.NOON);
            HardeesHomeActivity home = driver.home();
            // A store is picked first, so the Delivery tab opens with a pickup already stored.
            AddressScreensDriver.pickStore(home, AddressScreensDriver.openPickup(home), "Salmiya");

            // the config's default sub-type is the pickup stores (STORE)
            Fragment screen = AddressScreensDriver.openTab(home, "Delivery");
            assertTrue(screen instanceof PickupFragment);
            assertEquals(4, AddressScreensDriver.storeNames(screen).size());
        }
    }

    @Test
    public void carHopListsTheCarHopStoresAndThePickedOneIsOrderedFromByCarHop() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            driver.addresses.setTime(LocalTime.NOON);
            HardeesHomeActivity home = driver.home();

            Fragment stores = AddressScreensDriver.openTab(home, "Car-hop");
            // Only two stores are listed for car-hop, in this order.
            assertEquals(List.of("Fahaheel", "Hawalli"), AddressScreensDriver.storeNames(stores));
            AddressScreensDriver.pickStore(home, stores, "Hawalli");

            HardeesHomeFragment fragment = HomeDriver.fragment(home);
            Waits.until(() -> "HAWALLI".equals(fragment.tvTag.getText().toString()), 5000);
            // The header's tag is the picked store's name in upper case, under the car-hop label.
            assertEquals("CAR-HOP AT", fragment.tvDeliverTo.getText().toString());
            assertEquals("CARHOP", PrefManager.getInstance().getOrderType());
        }
    }

    /** Qatar's config offers drive-through: the store picked on its tab is the header's, under the drive-through label. */
    @Test
    public void aDriveThroughStorePickedIsTheHeadersStore() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // No AddressScreensDriver exists here, so the clock is set on the sign-in driver's
            // server through AddressApi.of.
            standin.AddressApi.of(driver.server).setTime(LocalTime.NOON);
            HardeesHomeActivity home = HomeDriver.memberHome(driver, "55100012");
            AddressScreensDriver.pickStore(home, AddressScreensDriver.openTab(home, "Drive-through"), "Fahaheel");

            HardeesHomeFragment fragment = HomeDriver.fragment(home);
            Waits.until(() -> "FAHAHEEL".equals(fragment.tvTag.getText().toString()), 5000);
            assertEquals("DRIVE-THROUGH FROM", fragment.tvDeliverTo.getText().toString());
        }
    }

    @Test
    public void pickupFromTheSavedAddressesListsTheStoresBackReturnsToThemAndThePickedOneIsTheHomes() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            driver.addresses.setTime(LocalTime.NOON);
            HardeesHomeActivity home = driver.home();
            HardeesSavedAddressFragment saved = AddressScreensDriver.openSavedAddresses(home);

            // Tapping the pickup mode on the saved addresses opens the store list. Back must
            // return to the very same saved-address fragment, which assertSame checks.
            Fragment stores = AddressScreensDriver.tapOrderMode(home, R.id.rb_pickup);
            assertEquals(4, AddressScreensDriver.storeNames(stores).size());
            stores.requireView().findViewById(R.id.iv_back).performClick();
            Waits.settle(300);
            assertSame(saved, AddressScreensDriver.top(home));

            stores = AddressScreensDriver.tapOrderMode(home, R.id.rb_pickup);
            AddressScreensDriver.pickStore(home, stores, "Hawalli");
            Waits.until(() -> "HAWALLI".equals(HomeDriver.fragment(home).tvTag.getText().toString()), 5000);
            assertEquals("PICKUP", PrefManager.getInstance().getOrderType());
        }
    }

    /** Qatar's config offers no dine-in: its button on the saved addresses only says so. */
    @Test
    public void anOrderModeTheCountryDoesNotOfferOnlySaysSo() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = HomeDriver.memberHome(driver, "55100011");
            HardeesSavedAddressFragment screen = AddressScreensDriver.openSavedAddresses(home);

            RadioButton dineIn = screen.requireView().findViewById(R.id.rb_dine_in);
            // A raw down and up touch pair is sent, as a finger would send it, rather than
            // performClick.
            dineIn.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 1, 1, 0));
            dineIn.dispatchTouchEvent(MotionEvent.obtain(1000, 1100, MotionEvent.ACTION_UP, 1, 1, 0));
            Waits.settle(100);
            assertEquals("This order mode is not available", ShadowToast.getTextOfLatestToast());
            // A refused mode leaves the button unchecked and keeps the saved-address screen on
            // top.
            assertFalse(dineIn.isChecked());
            assertSame(screen, AddressScreensDriver.top(home));
        }
    }
}
