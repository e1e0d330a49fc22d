/*
 * Checks the home's side menu: toggling it from the menu button, choosing a country from its
 * country entry, and signing out from it. Toggling is read from the fragment's isSideMenuOpen.
 * Entries are tapped through HomeDriver.sideMenu, which draws frames until the drawer is open and
 * the entry fully on screen. The country dialog's choices are found by findGroup, a depth-first
 * search of the dialog's views for a RadioGroup. Each test opens its own SignInDriver in
 * try-with-resources and closes it at the end.
 */
package com.sydevan.me.hardees.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home's side menu: opening and closing it, its country entry, and signing out from it. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Test
    public void theMenuOpensAndClosesAndItsCountryEntrySwitchesTheCountry() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = HomeDriver.guestHome(driver);
            HardeesHomeFragment fragment = HomeDriver.fragment(home);

            // A second tap of the same button closes the menu, so the button toggles it.
            home.findViewById(R.id.iv_menu).performClick();
            Waits.settle(300);
            assertTrue(fragment.isSideMenuOpen);
            home.findViewById(R.id.iv_menu).performClick();
            Waits.settle(300);
            assertFalse(fragment.isSideMenuOpen);

            // Opens the drawer and taps the country entry once it is fully shown.
            HomeDriver.sideMenu(home, R.id.tv_country_name);
            Dialog countries = ShadowDialog.getLatestDialog();
            // The dialog's decor view is searched, since the choice list's id is not used here.
            RadioGroup choices = findGroup(countries.getWindow().getDecorView());
            // The third choice; the assertions below show it selects Qatar.
            choices.getChildAt(2).performClick();
            ((AlertDialog) countries).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // the country's config is loaded and kept
            Waits.until(() -> "Coming soon to Qatar".equals(PrefManager.getInstance().getConfig().getData().getConstants().getComingSoonText()), 5000);
            // The new country is saved as the current one.
            assertEquals("QAT", PrefManager.getInstance().getCountryIdOrDefault());

            // Reopening the menu makes its country entry show the new code.
            home.findViewById(R.id.iv_menu).performClick();
            Waits.settle(300);
            assertEquals("QAT", ((TextView) home.findViewById(R.id.tv_country_name)).getText().toString());
        }
    }

    @Test
    public void logOutForgetsTheUserAndGoesBackToTheStart() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // A signed-in user, so there is a stored user for log out to forget.
            HardeesHomeActivity home = HomeDriver.signedInHome(driver);

            HomeDriver.sideMenu(home, R.id.tv_side_logout);

            // The next started activity is the one log out launched, read from the shadow.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
            // The home finishes, so back does not return to it.
            assertTrue(home.isFinishing());
            assertFalse(PrefManager.getInstance().isLoggedIn());
            assertNull(PrefManager.getInstance().getUserModel());
        }
    }

    /**
     * Depth-first search: returns the first RadioGroup under the view, or null when there is none.
     */
    private static RadioGroup findGroup(android.view.View view) {
        if (view instanceof RadioGroup) {
            return (RadioGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioGroup group = findGroup(((ViewGroup) view).getChildAt(i));
                if (group != null) {
                    return group;
                }
            }
        }
        return null;
    }
}
