/*
 * Drives the menu screen from a signed-in home that has picked Salmiya on the Pickup tab. Each
 * test opens the menu from a home link or from the search icon. It then reads the chips and
 * product rows back as plain text. A fresh driver is built before each test and closed after it.
 */
package com.sydevan.me.ui.home.menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.menu.cart.CartDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The menu the home's links and search open, for Sara's pickup at Salmiya (burgers at 2.000 and 3.250, fries at 0.800). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Rebuilt before every test; home("Salmiya") leaves its home field on the Salmiya pickup home,
     * which openMenu then taps from.
     */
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
    public void theBurgersLinkShowsTheCategoriesTagsAndTheStoresPricesATagACategoryAndItsSubCategoryNarrowThem() {
        MenuFragment menu = driver.openMenu();
        // Only the first three category chips are compared, so more categories may follow Deals in
        // the row.
        assertEquals(Arrays.asList("Burgers", "Sides", "Deals"), HomeDriver.texts(menu.requireView().findViewById(R.id.ll_menu_categories)).subList(0, 3));
        assertEquals(Arrays.asList("New", "Spicy"), HomeDriver.texts(menu.requireView().findViewById(R.id.ll_menu_tags)));
        // Products read as alternating name and price, with trailing zeros dropped: 2.000 shows as
        // "2" and 3.250 as "3.25".
        assertEquals(Arrays.asList("Classic Burger", "2", "Double Burger", "3.25"), CartDriver.products(menu));

        CartDriver.tap(menu, R.id.ll_menu_tags, "Spicy");
        // The Spicy tag narrows the burgers to the Double Burger alone.
        assertEquals(Arrays.asList("Double Burger", "3.25"), CartDriver.products(menu));
        CartDriver.tap(menu, R.id.ll_menu_tags, "Spicy");
        CartDriver.tap(menu, R.id.ll_menu_categories, "Sides");
        // Spicy is tapped a second time, then Sides is picked: the first row is the Drinks
        // sub-category, followed by Fries at 0.800 shown as "0.8".
        assertEquals(Arrays.asList("Drinks", "Fries", "0.8"), CartDriver.products(menu));
        ((ViewGroup) menu.requireView().findViewById(R.id.rv_menu_products)).getChildAt(0).performClick();
        Waits.settle(300);
        assertEquals(Arrays.asList("Cola", "0.4"), CartDriver.products(menu));
    }

    @Test
    public void theSearchFindsTheMenusProductsByNameAndNoMatchShowsTheEmptyState() {
        // Opens the menu from the home's search icon rather than the Hungry? link, so the search
        // field is the way in.
        MenuFragment menu = driver.openMenu(HomeDriver.fragment(driver.home).getView().findViewById(R.id.iv_search));
        EditText search = menu.requireView().findViewById(R.id.et_menu_search);
        search.setText("burger");
        // The short settle lets the filtered list rebind before its rows are read.
        Waits.settle(100);
        assertEquals(Arrays.asList("Classic Burger", "2", "Double Burger", "3.25"), CartDriver.products(menu));

        search.setText("pizza");
        Waits.settle(100);
        // Nothing matches "pizza", so the empty state shows, and its text quotes the typed query.
        assertEquals(View.VISIBLE, menu.requireView().findViewById(R.id.tv_menu_empty).getVisibility());
        assertEquals("Nothing on the menu matches \"pizza\"", ((TextView) menu.requireView().findViewById(R.id.tv_menu_empty)).getText().toString());
    }
}
