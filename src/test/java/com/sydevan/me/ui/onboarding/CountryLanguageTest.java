package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.onboarding.onboarding.HardeesOnBoardingFragment;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the splash's change-country link; the picks are stored and the texts follow them. */
@RunWith(RobolectricTestRunner.class)
public class CountryLanguageTest {

    @Test
    public void pickedCountryAndLanguageAreStoredAndTheScreenFollows() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = driver.tapAndOpen(driver.splash(), R.id.tv_change_country, OnBoardingActivity.class);
            assertTrue(SignInDriver.top(activity) instanceof ChooseCountryAndLanguageFragment);
            RadioGroup countries = activity.findViewById(R.id.rg_country);
            assertEquals("Bahrain", ((TextView) countries.getChildAt(1)).getText().toString());

            countries.getChildAt(1).performClick();
            Waits.until(() -> "+973".equals(PrefManager.getInstance().getDefaultDialCode()), 5000);
            assertEquals("BHR", PrefManager.getInstance().getCountryIdOrDefault());

            activity.findViewById(R.id.rb_arabic).performClick();
            assertEquals("ar", CountryPrefManager.Companion.getInstance().getLanguage());
            assertEquals("اختر بلدك", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("البحرين", ((TextView) countries.getChildAt(1)).getText().toString());

            activity.findViewById(R.id.bt_continue).performClick();
            Waits.settle(200);
            assertTrue(SignInDriver.top(activity) instanceof HardeesOnBoardingFragment);
            assertEquals("+973", ((TextView) activity.findViewById(R.id.tv_country_code)).getText().toString());
        }
    }
}
