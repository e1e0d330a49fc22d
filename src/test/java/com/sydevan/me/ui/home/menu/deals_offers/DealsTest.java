/*
 * Tests the deals-and-offers screen that the cart's coupon row opens. The setup opens the home at
 * Salmiya, adds a Classic Burger at 2.000 and fries at 0.800, and opens the cart; it is torn down
 * after every test. The helper deals checks the coupon row's text, taps the row and finds the
 * opened fragment. The helper apply types a code and taps the apply button. The tests cover the
 * listed deals, a code the server rejects, a burger coupon that only applies once the cart holds
 * enough burgers, and the menu banner that reports what is missing.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import static com.sydevan.me.ui.home.menu.cart.CartDriver.row;
import static com.sydevan.me.ui.home.menu.cart.CartDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** The deals and offers the cart's coupon row opens, for Sara's pickup at Salmiya (Classic Burger 2.000, fries 0.800). */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    private static final int[] CLASSIC = {1, 11};
    private static final int[] FRIES = {2, 21};

    /**
     * Both are rebuilt before every test, so a coupon or quantity change in one test never reaches
     * the next.
     */
    private CartDriver driver;
    private CartFragment cart;

    @Before
    public void startBackEnd() throws Exception {
        driver = new CartDriver();
        driver.home("Salmiya");
        driver.add(CLASSIC, FRIES);
        // The cart is opened only after both items are added, so every test starts on a cart that
        // already shows both lines.
        cart = driver.openCart();
    }

    @After
    public void stopBackEnd() {
        // JUnit runs this after each test, even one that failed, so the driver is always closed.
        driver.close();
    }

    /** The deals and offers, from the cart's coupon row (showing the text). */
    private DealsAndOffersFragment deals(String couponRow) {
        // The row reads "Apply a coupon" while no coupon is held and the code itself once the cart
        // keeps one, as BURGER20 does in the second test.
        assertEquals(couponRow, CartDriver.couponRow(cart).getText().toString());
        CartDriver.couponRow(cart).performClick();
        Waits.settle(500);
        // The fragment is found by the tag equal to its class's simple name, so the screen has to
        // be added under that tag.
        return (DealsAndOffersFragment) driver.home.getSupportFragmentManager().findFragmentByTag(DealsAndOffersFragment.class.getSimpleName());
    }

    /**
     * The outcome is not checked here, because callers use this both for codes the server rejects
     * and for codes that go through.
     */
    private static void apply(DealsAndOffersFragment deals, String code) {
        deals.etCouponCode.setText(code);
        deals.tvApply.performClick();
        Waits.settle(500);
    }

    @Test
    public void theDealsAreListedAndAnUnknownCodeShowsTheServersError() {
        DealsAndOffersFragment deals = deals("Apply a coupon");
        assertTrue(HomeDriver.texts(deals.rvDeals).containsAll(java.util.Arrays.asList("10% off your order", "20% off burgers", "BURGER20")));

        apply(deals, "NOPE");
        // An unknown code gives a toast carrying the server's message and an inline invalid text,
        // and the apply button then reads Remove.
        assertEquals("The coupon code NOPE does not exist", ShadowToast.getTextOfLatestToast());
        assertEquals("This coupon is not valid", deals.tvCouponInvalid.getText().toString());
        assertEquals("Remove", deals.tvApply.getText().toString());
    }

    @Test
    public void aBurgerCouponWaitsForEnoughBurgersThenTakesItsShareOffTheTotal() {
        DealsAndOffersFragment deals = deals("Apply a coupon");
        apply(deals, "BURGER20");
        // With one burger in the cart, BURGER20 is held but marked invalid.
        assertEquals(View.VISIBLE, deals.tvCouponInvalid.getVisibility());

        deals.ivBack.performClick();
        Waits.settle(300);
        // Two plus taps on the burger line raise it from 1 to 3.
        for (int i = 0; i < 2; i++) {
            row(cart, "Classic Burger").findViewById(R.id.iv_cart_item_plus).performClick();
            Waits.settle(300);
        }
        // the coupon stays the cart's, its deal marked as not applied
        deals = deals("BURGER20");
        apply(deals, "BURGER20");
        // Applying a valid code returns to the cart, so the test waits for the cart to resume
        // before reading its rows.
        Waits.until(() -> cart.isResumed(), 5000);
        assertEquals("BURGER20", text(row(cart, "BURGER20"), R.id.tv_coupon_code));
        // 3 burgers at 2.000 plus fries at 0.800 give 6.8. Taking 20 percent off the 6.000 of
        // burgers removes 1.2 and leaves 5.6, so the fries are not discounted.
        assertEquals("6.8", text(row(cart, "Subtotal"), R.id.tv_cart_subtotal));
        assertEquals("5.6", text(row(cart, "Total"), R.id.tv_cart_total));
    }

    @Test
    public void theBurgerCouponsBannerTellsWhatIsMissingOnBurgersAndThatSidesDoNotCount() {
        // Raising the burger line to 3 first lets the coupon apply at once.
        for (int i = 0; i < 2; i++) {
            row(cart, "Classic Burger").findViewById(R.id.iv_cart_item_plus).performClick();
            Waits.settle(300);
        }
        apply(deals("Apply a coupon"), "BURGER20");
        Waits.until(() -> cart.isResumed(), 5000);
        // One minus tap leaves 2 burgers, one short of the 3 with which the coupon applied.
        row(cart, "Classic Burger").findViewById(R.id.iv_cart_item_minus).performClick();
        Waits.settle(300);
        cart.onBackPress();
        Waits.settle(300);

        MenuFragment menu = driver.openMenu();
        TextView banner = menu.requireView().findViewById(R.id.tv_promo_banner);
        Waits.until(() -> banner.isShown(), 5000);
        assertEquals("Add 1 more to get the discount", banner.getText().toString());
        CartDriver.tap(menu, R.id.ll_menu_categories, "Sides");
        // The banner stays shown when the category changes, so the wait is for its text to leave
        // the old value.
        Waits.until(() -> !"Add 1 more to get the discount".equals(banner.getText().toString()), 5000);
        assertEquals("The discount does not apply to this category", banner.getText().toString());
    }
}
