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
import java.util.List;

/** The menu the home's links and search open, for Sara's pickup at Salmiya (burgers at 2.000 and 3.250, fries at 0.800). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private CartDriver driver;

    @Before
    public void startBackEnd() throws Exception {
        driver = new CartDriver();
        driver.home(1, "{\"storeId\": 101, \"name_en\": \"Salmiya\", \"addressType\": \"PICKUP\", \"addressSubType\": \"STORE\"}");
    }

    @After
    public void stopBackEnd() {
        driver.close();
    }

    /** The menu the view (on the home) opens. */
    public static MenuFragment open(CartDriver driver, View link) {
        link.performClick();
        Waits.until(() -> driver.home.getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getSimpleName()) != null, 5000);
        Waits.settle(500);
        return (MenuFragment) driver.home.getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getSimpleName());
    }

    public static void tap(MenuFragment menu, int row, String chip) {
        ViewGroup chips = menu.requireView().findViewById(row);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(chip)) {
                chips.getChildAt(i).performClick();
                Waits.settle(300);
                return;
            }
        }
        throw new AssertionError("no chip " + chip);
    }

    private static List<String> products(MenuFragment menu) {
        return HomeDriver.texts(menu.requireView().findViewById(R.id.rv_menu_products));
    }

    @Test
    public void theBurgersLinkShowsTheCategoriesTagsAndTheStoresPricesATagACategoryAndItsSubCategoryNarrowThem() {
        MenuFragment menu = open(driver, HomeDriver.row(driver.home, "Hungry?").findViewById(R.id.btn_widget_cta));
        assertEquals(Arrays.asList("Burgers", "Sides", "Deals"), HomeDriver.texts(menu.requireView().findViewById(R.id.ll_menu_categories)).subList(0, 3));
        assertEquals(Arrays.asList("New", "Spicy"), HomeDriver.texts(menu.requireView().findViewById(R.id.ll_menu_tags)));
        assertEquals(Arrays.asList("Classic Burger", "2", "Double Burger", "3.25"), products(menu));

        tap(menu, R.id.ll_menu_tags, "Spicy");
        assertEquals(Arrays.asList("Double Burger", "3.25"), products(menu));
        tap(menu, R.id.ll_menu_tags, "Spicy");
        tap(menu, R.id.ll_menu_categories, "Sides");
        assertEquals(Arrays.asList("Drinks", "Fries", "0.8"), products(menu));
        ((ViewGroup) menu.requireView().findViewById(R.id.rv_menu_products)).getChildAt(0).performClick();
        Waits.settle(300);
        assertEquals(Arrays.asList("Cola", "0.4"), products(menu));
    }

    @Test
    public void theSearchFindsTheMenusProductsByNameAndNoMatchShowsTheEmptyState() {
        MenuFragment menu = open(driver, HomeDriver.fragment(driver.home).getView().findViewById(R.id.iv_search));
        EditText search = menu.requireView().findViewById(R.id.et_menu_search);
        search.setText("burger");
        Waits.settle(100);
        assertEquals(Arrays.asList("Classic Burger", "2", "Double Burger", "3.25"), products(menu));

        search.setText("pizza");
        Waits.settle(100);
        assertEquals(View.VISIBLE, menu.requireView().findViewById(R.id.tv_menu_empty).getVisibility());
        assertEquals("Nothing on the menu matches \"pizza\"", ((TextView) menu.requireView().findViewById(R.id.tv_menu_empty)).getText().toString());
    }
}
