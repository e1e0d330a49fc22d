/*
 * Checks the cart screen on carts filled through the menu view model rather than through the
 * product screens. The cart helper picks the store on the Pickup tab and adds one of each
 * {category, product} pair. It then opens the home's floating cart. The tests tap buttons inside
 * rows found by their text, then read back quantities, amounts, choices and limits. Each test gets
 * a fresh driver, closed afterwards.
 */
package com.sydevan.me.ui.home.menu.cart;

import static com.sydevan.me.ui.home.menu.cart.CartDriver.row;
import static com.sydevan.me.ui.home.menu.cart.CartDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.QuantityChange;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cart of Sara's pickup order at Salmiya (Classic Burger 2.000, fries 0.800) or at Hawalli, a store of the standard prices. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * {category, product} pairs as CartDriver.add takes them; the 21 of FRIES is also the product
     * id a test matches a cart line against.
     */
    static final int[] CLASSIC = {1, 11};
    static final int[] FRIES = {2, 21};
    static final int[] MEAL_DEAL = {4, 41};
    static final String SALMIYA = "Salmiya";
    static final String HAWALLI = "Hawalli";

    private CartDriver driver;

    @Before
    public void startBackEnd() throws Exception {
        driver = new CartDriver();
    }

    @After
    public void stopBackEnd() {
        driver.close();
    }

    /**
     * The order is required: home() picks the store and builds the menu view model that add()
     * uses, and openCart waits for the floating cart to show before tapping it.
     */
    private CartFragment cart(String store, int[]... products) {
        driver.home(store);
        driver.add(products);
        return driver.openCart();
    }

    /**
     * Finds the line's row by any text in it, scrolling the list to it if needed, then taps the
     * given button inside that row.
     */
    private static void tap(CartFragment cart, String name, int button) {
        row(cart, name).findViewById(button).performClick();
        Waits.settle(300);
    }

    @Test
    public void theCartChangesQuantitiesTakesLinesAwayAndKeepsItsAmounts() {
        CartFragment cart = cart(SALMIYA, CLASSIC, FRIES);
        // Classic 2.000 plus fries 0.800 gives 2.8.
        assertEquals("2.8", text(row(cart, "Subtotal"), R.id.tv_cart_subtotal));

        tap(cart, "Fries", R.id.iv_cart_item_plus);
        assertEquals("2", text(row(cart, "Fries"), R.id.tv_cart_item_quantity));
        // Two fries at 0.800 make 1.6, so the subtotal is 2.0 + 1.6 = 3.6; with no discount the
        // total equals it.
        assertEquals("1.6", text(row(cart, "Fries"), R.id.tv_cart_item_price));
        assertEquals("3.6", text(row(cart, "Subtotal"), R.id.tv_cart_subtotal));
        assertEquals("3.6", text(row(cart, "Total"), R.id.tv_cart_total));

        tap(cart, "Classic Burger", R.id.iv_cart_item_minus);
        // Minus at quantity 1 takes the burger line away and delete removes the fries, so the
        // empty state shows.
        tap(cart, "Fries", R.id.iv_cart_item_delete);
        assertEquals(View.VISIBLE, cart.requireView().findViewById(R.id.tv_cart_empty).getVisibility());
    }

    @Test
    public void theGoGreenChoicesAreTheCountrysAndATapTicksOne() {
        CartFragment cart = cart(SALMIYA, FRIES);
        View goGreen = row(cart, "Go green");
        RecyclerView options = goGreen.findViewById(R.id.rv_options);
        CheckedTextView noCutlery = (CheckedTextView) options.getChildAt(0);
        assertEquals("No cutlery", noCutlery.getText().toString());
        noCutlery.performClick();
        Waits.settle(100);
        // The row is looked up again instead of reusing noCutlery, so the check reads the option
        // as it is bound after the tap.
        assertTrue(((CheckedTextView) ((RecyclerView) row(cart, "Go green").findViewById(R.id.rv_options)).getChildAt(0)).isChecked());
    }

    @Test
    public void aLineStopsAt99AndALimitedTimeDealAtTheCountrysLimit() {
        CartFragment cart = cart(HAWALLI, FRIES, MEAL_DEAL);
        // Picks the fries line by product id, whichever of the first two lines it is, so the test
        // does not depend on line order.
        CartTable fries = cart.viewModel.getCartTables().get(0).getProductId() == 21 ? cart.viewModel.getCartTables().get(0) : cart.viewModel.getCartTables().get(1);
        // Sets the fries line to 99 through the view model in one call instead of 98 taps on plus.
        driver.menu.updateCartItemQuantity(0.9f, 0, new QuantityChange(99, true), driver.product(FRIES), null, fries, null, null);
        Waits.until(() -> "99".equals(text(row(cart, "Fries"), R.id.tv_cart_item_quantity)), 5000);
        tap(cart, "Fries", R.id.iv_cart_item_plus);
        // Plus at 99 leaves the quantity unchanged, and the limit message appears somewhere in the
        // window.
        assertEquals("99", text(row(cart, "Fries"), R.id.tv_cart_item_quantity));
        assertTrue(HomeDriver.texts(cart.requireActivity().getWindow().getDecorView()).contains("The quantity for a single item cannot exceed 99"));

        tap(cart, "Meal Deal", R.id.iv_cart_item_plus);
        tap(cart, "Meal Deal", R.id.iv_cart_item_plus);
        // Starting from 1, the first tap reaches 2 and the second is refused, with the deal's
        // limit given in an alert.
        assertEquals("2", text(row(cart, "Meal Deal"), R.id.tv_cart_item_quantity));
        assertEquals("You can add at most 2 of this deal",
                ((TextView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aCartLeftForMoreThanADayIsEmptiedWhenTheCartOpens() {
        driver.home(SALMIYA);
        driver.add(FRIES);
        // Backdates the cart's last update by 25 hours (25 × 3,600,000 ms), more than a day.
        PrefManager.getInstance().setCartUpdatedAt(System.currentTimeMillis() - 25 * 3_600_000L);
        CartFragment cart = driver.openCart();
        Waits.until(() -> cart.requireView().findViewById(R.id.tv_cart_empty).getVisibility() == View.VISIBLE, 5000);
    }
}
