/*
 * Tests the order details screen that is opened from the side menu's orders. Two tests put an
 * order straight on the test server before opening the home. The third places a Qatar member's
 * order through the cart and checkout. Each test waits for the fragment's order info to load, then
 * reads the screen's texts and billing rows through the helpers. The first test also checks that
 * reorder fills the local cart table and that the tracking link opens the track-order screen.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.ui.home.location.AddressScreensDriver;
import com.sydevan.me.ui.home.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckoutDriver;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.ServiceLocator;
import standin.Order;
import standin.RiderApi;

/** An order's details from the side menu's orders: what it says, reorder and tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the rows of a list of billing rows, label and amount joined by "=". */
    private static List<String> rows(View screen, int id) {
        // Each child holds tv_item_info and tv_item_amount, which are joined as "2 x Classic
        // burger=5". A list with no children gives [].
        LinearLayout list = screen.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.tv_item_info) + "=" + text(list.getChildAt(i), R.id.tv_item_amount));
        }
        return rows;
    }

    private static int cartRows() {
        // The t_cart table is read straight from the app's database, without going through the UI.
        // COUNT(*) returns exactly one row, so moveToFirst then getInt(0) reads it, giving 0 for
        // an empty cart.
        try (Cursor c = ServiceLocator.getInstance().getDatabase().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM t_cart")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aDeliveredOrderShowsItsItemsAmountsAndAddressIsReorderedAndTracked() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            // The order is dated two hours (7,200,000 ms) before now. Its lines are 2 burgers at
            // 2.5 and 1 fries at 1.0.
            Order order = new Order("A1001", "DELIVERY", "DELIVERED", 101, "Salmiya", System.currentTimeMillis() - 7_200_000L, 15)
                    .item(11, 1, "Classic burger", 5001, 2, 2.5).item(21, 2, "Fries", 5002, 1, 1.0);
            // The reference 1234 is what the screen shows as "KWT-1234".
            order.sdmOrderRef = 1234;
            // The order belongs to the signed-in number, so it appears among that user's orders.
            order.user = "+965" + AddressScreensDriver.PHONE;
            // The screen joins these fields in the order flat, building, street, area, city.
            order.address = new JsonObject();
            order.address.addProperty("tag", "HOME");
            order.address.addProperty("type", "DELIVERY");
            order.address.addProperty("bldgName", "Tower 5");
            order.address.addProperty("flatNum", "12");
            order.address.addProperty("streetName", "Street 1");
            order.address.addProperty("area", "Salmiya");
            order.address.addProperty("city", "Hawalli Governorate");
            // The order is added before the home opens, so it is already on the server when the
            // home loads.
            RiderApi.of(driver.signIn.server).addOrder(order);
            HardeesHomeActivity home = driver.home();

            HardeesOrderDetailsFragment details = AddressScreensDriver.openOrderDetails(home);
            View screen = details.getView();
            // The views fill in only once orderInfo is set, so no reads happen before then.
            Waits.until(() -> details.orderInfo != null, 5000);
            assertEquals("Order No. KWT-1234", text(screen, R.id.tv_order_id));
            assertEquals("2 items", text(screen, R.id.tv_total_items));
            assertEquals("[2 x Classic burger=5, 1 x Fries=1]", rows(screen, R.id.ll_order_items).toString());
            // 2 x 2.5 = 5 plus 1 x 1.0 = 1 gives the subtotal of 6, and the 0.5 delivery fee makes
            // 6.5.
            assertEquals("[Sub total=KWD 6, Delivery fee=KWD 0.5, Total=KWD 6.5]", rows(screen, R.id.ll_order_price_container).toString());
            assertEquals("Delivery address", text(screen, R.id.tv_delivery_address));
            assertEquals("12, Tower 5, Street 1, Salmiya, Hawalli Governorate", text(screen, R.id.tv_complete_address));
            assertEquals("Delivered", text(screen, R.id.tv_status_being_prepared));

            screen.findViewById(R.id.btn_reorder).performClick();
            // Reorder copies both order lines into the cart table, one row each.
            Waits.until(() -> cartRows() == 2, 5000);

            screen.findViewById(R.id.cl_track_container).performClick();
            Waits.settle(300);
            assertTrue(AddressScreensDriver.top(home) instanceof TrackOrderFragment);
        }
    }

    /** A loyalty member in Qatar orders a burger and two fries for later at 18:30: the details show each line's amount, the amounts the lines add up to and the number of its country and store system. */
    @Test
    public void aQatarMembersOrderForLaterShowsItsLinesAmountsAndItsOwnNumber() throws Exception {
        try (CheckoutDriver driver = new CheckoutDriver()) {
            driver.memberHome("55100030", "Pickup", "Salmiya");
            MenuFragment menu = driver.cart.openMenu();
            driver.cart.add(menu, "Classic Burger");
            CartDriver.tap(menu, R.id.ll_menu_categories, "Sides");
            driver.cart.add(menu, "Fries");
            driver.cart.add(menu, "Fries");
            driver.cart.back();
            CheckOutFragment checkout = driver.checkout(driver.cart.openCart());
            // The time is 18:30, and the first argument is passed as given.
            CheckoutDriver.later(checkout, 1, 18, 30);
            CheckoutDriver.placeOrder(checkout);
            driver.cart.back();
            driver.cart.back();

            HardeesOrderDetailsFragment details = AddressScreensDriver.openOrderDetails(driver.home);
            Waits.until(() -> details.orderInfo != null, 5000);
            // 1 x 2 for the burger and 2 x 0.8 = 1.6 for the fries add to 3.6. The total equals
            // the subtotal, so the VAT of 0.171 is shown but not added.
            assertEquals("[1 x Classic Burger=2, 2 x Fries=1.6]", rows(details.requireView(), R.id.ll_order_items).toString());
            assertEquals("[Sub total=QAR 3.6, VAT=QAR 0.171, Total=QAR 3.6]", rows(details.requireView(), R.id.ll_order_price_container).toString());
            // This order is numbered "QAT-1001", unlike the "KWT-1234" of the first test.
            assertEquals("Order No. QAT-1001", text(details.requireView(), R.id.tv_order_id));
        }
    }

    @Test
    public void aPickupOrderWithNoAddressShowsItsStore() throws Exception {
        try (AddressScreensDriver driver = new AddressScreensDriver()) {
            // No address is set on this pickup order, so the screen labels the block "Pickup
            // address" and shows the store's name and street instead.
            Order order = new Order("P2002", "PICKUP", "READY", 102, "Hawalli", System.currentTimeMillis(), 10)
                    .item(11, 1, "Classic burger", 5001, 1, 2.25);
            order.user = "+965" + AddressScreensDriver.PHONE;
            RiderApi.of(driver.signIn.server).addOrder(order);
            HardeesHomeActivity home = driver.home();

            HardeesOrderDetailsFragment details = AddressScreensDriver.openOrderDetails(home);
            Waits.until(() -> details.orderInfo != null, 5000);
            assertEquals("Pickup address", text(details.getView(), R.id.tv_delivery_address));
            assertEquals("Hawalli", text(details.getView(), R.id.tv_tag_name));
            assertEquals("Tunis St, Hawalli", text(details.getView(), R.id.tv_complete_address));
        }
    }
}
