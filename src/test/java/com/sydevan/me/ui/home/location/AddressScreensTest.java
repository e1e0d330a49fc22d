package com.sydevan.me.ui.home.location;

import static com.sydevan.me.ui.home.location.AddressScreensDriver.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
