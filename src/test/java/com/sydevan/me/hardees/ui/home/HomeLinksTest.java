/*
 * Opens the home activity a second time with link extras in its intent, after a signed-in home is
 * already up, and checks which screen or header each link code leaves on top. Before each test, a
 * fresh SignInDriver signs a known user in through the splash. After each test the driver is
 * closed, so its back end does not outlive the test. The private open builds the activity with
 * Robolectric from the intent and waits for the widget list. top reads the full-menu container,
 * where screens opened over the home are placed.
 */
package com.sydevan.me.hardees.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.ui.home.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.torlevex.qr.model.DeepLinkPickupData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The home opened with a link in its intent's extras (as a notification's tap opens it), after
 * Sara's sign-in from the splash: the home acts on the link code ({@code linkType}).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLinksTest {

    /**
     * Created anew for every test in signIn and closed in stopBackEnd; its server holds the
     * signed-in user the linked homes see.
     */
    private SignInDriver driver;
    /**
     * The first home, reached through the splash; it serves as the Context for the link intents
     * and as the header baseline in the pickup test.
     */
    private HardeesHomeActivity signedIn;

    @Before
    public void signIn() throws Exception {
        // A new driver per test keeps users and stored state from leaking between tests.
        driver = new SignInDriver();
        signedIn = HomeDriver.signedInHome(driver);
    }

    @After
    public void stopBackEnd() {
        driver.close();
    }

    /** The home the intent with the extras opens, once its widgets are in. */
    private HardeesHomeActivity open(Intent link) {
        // The explicit class makes the intent start the home activity whatever extras it carries.
        link.setClass(signedIn, HardeesHomeActivity.class);
        // setup runs the activity through create, start and resume, so the home reads the extras
        // as a launch would.
        HardeesHomeActivity home = Robolectric.buildActivity(HardeesHomeActivity.class, link).setup().get();
        // Waits only for the widget list, not for the price config HomeDriver also waits on.
        Waits.until(() -> HomeDriver.fragment(home).rvHome.getAdapter().getItemCount() > 0, 5000);
        // Gives the home's handling of the link time to run before the tests read the screen.
        Waits.settle(500);
        return home;
    }

    private static Fragment top(HardeesHomeActivity home) {
        // findFragmentById returns the fragment last added to this container; when no link opened
        // a screen, the home fragment itself is found here, as the last test relies on.
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    @Test
    public void aCategoryLinkOpensTheMenuAtTheCategoryAndACartLinkTheCart() {
        // Link code 2 with a category id should put the menu fragment on top; the cast fails
        // loudly if anything else is there.
        HardeesHomeActivity home = open(new Intent().putExtra("linkType", 2).putExtra("category_id", 2));
        MenuFragment menu = (MenuFragment) top(home);
        // Sides, at delivery prices
        assertEquals(Arrays.asList("Drinks", "Fries", "1"), HomeDriver.texts(menu.requireView().findViewById(R.id.rv_menu_products)));

        // A cart link is checked by the cart fragment's tag in the fragment manager, not by the
        // container.
        assertNotNull(open(new Intent().putExtra("linkType", 4)).getSupportFragmentManager().findFragmentByTag(CartFragment.class.getSimpleName()));
    }

    /** A pickup link (code 13) naming Hawalli by its id, in the country given. */
    private HardeesHomeActivity openPickupLink(String country) {
        // Builds the link data through Gson from JSON, so the fields get the values a parsed link
        // would carry; only the country varies between calls.
        DeepLinkPickupData link = new Gson().fromJson("{\"countryId\": \"" + country + "\", \"storeId\": \"102\", \"isStoreId\": true, \"type\": \"STORE\"}", DeepLinkPickupData.class);
        HardeesHomeActivity home = open(new Intent().putExtra("linkType", 13).putExtra("deepLinkData", link));
        // the store is selected half a second after it comes
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Lets the views bind the selected store before the header is read.
        Waits.settle(300);
        return home;
    }

    @Test
    public void aPickupLinkOfTheCountryMakesItsStoreTheHomesPickupStoreAndOneOfAnotherCountryChangesNothing() {
        // The header as the signed-in home showed it, before any pickup link.
        List<String> header = HomeDriver.texts(HomeDriver.fragment(signedIn).rlSelectLocation);
        // A link for QAT, not the user's KWT country, must leave every header text as it was.
        assertEquals(header, HomeDriver.texts(HomeDriver.fragment(openPickupLink("QAT")).rlSelectLocation));

        // A link in the user's own country takes effect.
        HardeesHomeFragment home = HomeDriver.fragment(openPickupLink("KWT"));
        assertEquals("PICKUP FROM", home.tvDeliverTo.getText().toString());
        assertEquals("HAWALLI", home.tvTag.getText().toString());
        assertEquals("Tunis St, Hawalli", home.tvAdress.getText().toString());
    }

    @Test
    public void aLinkCodeTheHomeHasNoCaseForOpensTheHomeAsUsual() {
        // Code 10 with a category id still opens no screen over the home.
        HardeesHomeActivity home = open(new Intent().putExtra("linkType", 10).putExtra("category_id", 2));
        assertEquals(HomeDriver.fragment(home), top(home));
        // The widgets still load as usual: the row's first text is its own title.
        assertEquals("Best sellers", HomeDriver.texts(HomeDriver.row(home, "Best sellers")).get(0));
    }
}
