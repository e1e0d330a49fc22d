/*
 * Tests the product customisation screen opened from the home's best sellers, from a cart line and
 * from a limited deal. It checks that the shown price follows the size and add-on choices. It also
 * checks that updating a cart line keeps its add-ons and quantity while repricing it. Finally, it
 * checks that a deal added past its limit raises a dialog and leaves both the screen and the cart
 * as they were. Each test starts from a fresh driver homed at Salmiya and closes it afterwards.
 */
package com.sydevan.me.ui.home.menu.menudetail;

import static com.sydevan.me.ui.home.menu.cart.CartDriver.row;
import static com.sydevan.me.ui.home.menu.cart.CartDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.cart.CartFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The product screen a best seller of the home opens, for Sara's pickup at Salmiya. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreenTest {

    private CartDriver driver;

    @Before
    public void startBackEnd() throws Exception {
        driver = new CartDriver();
        driver.home("Salmiya");
    }

    @After
    public void stopBackEnd() {
        driver.close();
    }

    @Test
    public void aBestSellerIsSizedGivenAnAddOnAndAddedToTheCartAtThePriceItShows() {
        View classic = null;
        ViewGroup products = HomeDriver.row(driver.home, "Best sellers").findViewById(R.id.rv_widget_items);
        // The loop keeps the last child whose texts include "Classic Burger". If none match,
        // classic stays null and the click throws.
        for (int i = 0; i < products.getChildCount(); i++) {
            classic = HomeDriver.texts(products.getChildAt(i)).contains("Classic Burger") ? products.getChildAt(i) : classic;
        }
        classic.performClick();
        CustomizeItemsFragmentMenu screen = driver.productScreen();
        assertEquals("Classic Burger", screen.tvTitle.getText().toString());
        assertEquals("Size", screen.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Add-ons", screen.tabLayout.getTabAt(1).getText().toString());
        // The base price, 2, shows while nothing is chosen.
        assertEquals("2", screen.tvPrice.getText().toString());

        CartDriver.choose(screen, "Large +0.6");
        CartDriver.choose(screen, "Cheese +0.2");
        // Large adds 0.6 and Cheese adds 0.2, so the price is 2 + 0.6 + 0.2 = 2.8.
        assertEquals("2.8", screen.tvPrice.getText().toString());
        CartDriver.choose(screen, "Regular");
        // Choosing Regular replaces Large rather than stacking with it, and Cheese stays, so the
        // price is 2 + 0.2 = 2.2.
        assertEquals("2.2", screen.tvPrice.getText().toString());

        screen.tvAddToCart.performClick();
        // The check waits until the menu's cart tables hold exactly one line.
        Waits.until(() -> driver.menu.getCartTables() != null && driver.menu.getCartTables().size() == 1, 5000);
        CartFragment cart = driver.openCart();
        // The cart line carries the last price the screen showed, 2.2.
        assertEquals("2.2", text(row(cart, "Classic Burger"), R.id.tv_cart_item_price));
    }

    @Test
    public void aCartLineTappedOpensWithItsChoicesAndResizedKeepsThemAndItsQuantityAtTheNewPrice() {
        MenuFragment menu = driver.openMenu();
        // Two identical adds end as one cart line with quantity 2, as the checks below show.
        driver.add(menu, "Classic Burger", "Cheese +0.2");
        driver.add(menu, "Classic Burger", "Cheese +0.2");
        driver.back();
        CartFragment cart = driver.openCart();
        row(cart, "Classic Burger").performClick();
        CustomizeItemsFragmentMenu screen = driver.productScreen();
        // Opened from a cart line, the button reads "Update cart" and the saved add-on is checked.
        // The price shown is for one item, 2.2.
        assertEquals("Update cart", screen.tvAddToCart.getText().toString());
        assertTrue(CartDriver.choice(screen, "Cheese +0.2").isChecked());
        assertEquals("2.2", screen.tvPrice.getText().toString());

        CartDriver.choose(screen, "Large +0.6");
        screen.tvAddToCart.performClick();
        // Large lifts each item to 2 + 0.6 + 0.2 = 2.8, and the line shows 2.8 x 2 = 5.6.
        Waits.until(() -> "5.6".equals(text(row(cart, "Classic Burger"), R.id.tv_cart_item_price)), 5000);
        assertEquals("2", text(row(cart, "Classic Burger"), R.id.tv_cart_item_quantity));
        // A single cart line remains, so the update replaced the line instead of adding a second
        // one.
        assertEquals(1, driver.menu.getCartTables().size());
    }

    /** At Hawalli, which offers the Meal Deal, the limited-time deal added past its limit of 2 says so, and its screen stays open. */
    @Test
    public void aLimitedTimeDealPastItsLimitKeepsItsScreenOpenWithTheLimit() {
        // The pickup store moves to Hawalli before the menu opens, so the Deals category offers
        // the Meal Deal.
        driver.at(driver.home, "Pickup", "Hawalli");
        MenuFragment menu = driver.openMenu();
        CartDriver.tap(menu, R.id.ll_menu_categories, "Deals");
        // Two adds bring the deal to its limit of 2.
        for (int i = 0; i < 2; i++) {
            driver.add(menu, "Meal Deal");
        }
        CustomizeItemsFragmentMenu screen = driver.openProduct(menu, "Meal Deal");
        // A third add from the open screen raises the limit dialog instead of adding.
        screen.tvAddToCart.performClick();
        Waits.settle(300);
        assertEquals("You can add at most 2 of this deal",
                ((TextView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message)).getText().toString());
        assertTrue(screen.isAdded());
        // The first cart line still holds 2, so the rejected add left the cart unchanged.
        assertEquals(2, driver.menu.getCartTables().get(0).getQuantity());
    }
}
