/*
 * Drives the splash's change-country link through SignInDriver and checks that the country and
 * language picked on the chooser are stored in PrefManager and CountryPrefManager and that later
 * screens read from them. Each test opens its own SignInDriver in try-with-resources, so the
 * driver is closed when the test ends. The tests click views directly and use Waits to let pending
 * work run before they assert. The third test resets the Robolectric qualifiers to English, which
 * shows that the stored language, not the device locale, decides the texts.
 */
package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.hardees.ui.onboarding.onboarding.HardeesOnBoardingFragment;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The splash's change-country link; the picks are stored and the texts follow them. */
@RunWith(RobolectricTestRunner.class)
public class CountryLanguageTest {

    @Test
    public void pickedCountryAndLanguageAreStoredAndTheScreenFollows() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // tapAndOpen clicks the given view on the splash and returns the activity of the given
            // class that the click started; the change-country link opens OnBoardingActivity with
            // the chooser fragment on top.
            OnBoardingActivity activity = driver.tapAndOpen(driver.splash(), R.id.tv_change_country, OnBoardingActivity.class);
            assertTrue(SignInDriver.top(activity) instanceof ChooseCountryAndLanguageFragment);
            RadioGroup countries = activity.findViewById(R.id.rg_country);
            // Child index 1 of the country group reads Bahrain in English. The same index is
            // checked again after the switch to Arabic, so the order of the radio buttons must not
            // change with the language.
            assertEquals("Bahrain", ((TextView) countries.getChildAt(1)).getText().toString());

            countries.getChildAt(1).performClick();
            // The test polls for up to 5000 ms until the dial code becomes +973. Only then is the
            // country id BHR read, so that check does not race the store.
            Waits.until(() -> "+973".equals(PrefManager.getInstance().getDefaultDialCode()), 5000);
            assertEquals("BHR", PrefManager.getInstance().getCountryIdOrDefault());

            // Clicking Arabic stores "ar" and redraws the chooser at once, with no wait: the title
            // and the same radio button now read in Arabic.
            activity.findViewById(R.id.rb_arabic).performClick();
            assertEquals("ar", CountryPrefManager.Companion.getInstance().getLanguage());
            assertEquals("اختر بلدك", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("البحرين", ((TextView) countries.getChildAt(1)).getText().toString());

            // Continue replaces the chooser with the onboarding fragment, and settle(200) lets
            // that change run. The number field's country code then shows the +973 picked above.
            activity.findViewById(R.id.bt_continue).performClick();
            Waits.settle(200);
            assertTrue(SignInDriver.top(activity) instanceof HardeesOnBoardingFragment);
            assertEquals("+973", ((TextView) activity.findViewById(R.id.tv_country_code)).getText().toString());

            // back out of the sign-in: the home, in the new language, of a guest
            activity.onBackPressed();
            // open returns the home activity that the back press started. For a guest, the side
            // menu opened by iv_menu hides the logout entry.
            HardeesHomeActivity home = driver.open(activity, HardeesHomeActivity.class);
            home.findViewById(R.id.iv_menu).performClick();
            Waits.settle(100);
            assertEquals(android.view.View.GONE, home.findViewById(R.id.tv_side_logout).getVisibility());
        }
    }

    /** Arabic picked at Change country, then back: the splash shows again in Arabic. */
    @Test
    public void backFromArabicTheSplashReadsInArabic() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = driver.tapAndOpen(driver.splash(), R.id.tv_change_country, OnBoardingActivity.class);
            activity.findViewById(R.id.rb_arabic).performClick();

            // backToSplash presses back and returns the splash it lands on. The onboarding
            // activity must be finishing, and the splash's login link must already read in Arabic.
            SplashActivity splash = driver.backToSplash(activity);
            assertTrue(activity.isFinishing());
            assertEquals("تسجيل الدخول", ((TextView) splash.findViewById(R.id.tv_login)).getText().toString());
        }
    }

    /**
     * Arabic chosen, then the app started again in the device's language (English): the splash's
     * four links and the home's search and scan labels read in Arabic.
     */
    @Test
    public void theSplashAndTheHomeFollowTheChosenArabic() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // Only the Arabic pick is made here; continue is never pressed on the chooser.
            driver.tapAndOpen(driver.splash(), R.id.tv_change_country, OnBoardingActivity.class).findViewById(R.id.rb_arabic).performClick();
            // a later start of the app: its resources in the device's language again
            RuntimeEnvironment.setQualifiers("en");

            // This fresh splash is built after the qualifiers reset. Its four links are compared
            // with the arabic array index by index, so both arrays must keep the same length and
            // order.
            SplashActivity splash = driver.splash();
            int[] links = {R.id.tv_login, R.id.tv_skip_login, R.id.tv_change_country, R.id.tv_tandc};
            String[] arabic = {"تسجيل الدخول", "تخطي تسجيل الدخول", "تغيير البلد", "الشروط والأحكام"};
            for (int i = 0; i < links.length; i++) {
                assertEquals(arabic[i], ((TextView) splash.findViewById(links[i])).getText().toString());
            }
            // Skipping login opens the home, and HomeDriver.texts gathers the texts under its
            // decor view. The whole list is the failure message, so a failed check shows what the
            // home did render.
            HardeesHomeActivity home = driver.tapAndOpen(splash, R.id.tv_skip_login, HardeesHomeActivity.class);
            List<String> texts = HomeDriver.texts(home.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("ابحث في القائمة") && texts.contains("امسح الرمز في المتجر"));
        }
    }
}
