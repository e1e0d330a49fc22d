/*
 * Taps the splash's terms link as a guest and checks the static page fragment: its title, the
 * address its WebView loaded, and that the test server answers that address with the terms page.
 */
package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.home.StaticPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The terms page as a guest, from the splash's link, on the back end's address. */
@RunWith(RobolectricTestRunner.class)
public class GuestPagesTest {

    @Test
    public void splashTermsLinkShowsTheTermsPageOfTheBackEnd() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            OnBoardingActivity activity = driver.tapAndOpen(driver.splash(), R.id.tv_tandc, OnBoardingActivity.class);

            // The terms link opens OnBoardingActivity with StaticPageFragment on top; the cast
            // fails if any other fragment is there.
            StaticPageFragment page = (StaticPageFragment) SignInDriver.top(activity);
            assertEquals("Terms & Conditions", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
            WebView web = page.getView().findViewById(R.id.wv_page);
            // The expected address is the server's baseUrl() followed by
            // user-service/terms-condition. fetch then requests that same address, so the test
            // covers both the address the app built and what is served there.
            assertEquals(driver.server.baseUrl() + "user-service/terms-condition", shadowOf(web).getLastLoadedUrl());
            // the stand-in serves the page the app built its address for
            assertTrue(SignInDriver.fetch(shadowOf(web).getLastLoadedUrl()).contains("<h1>Terms &amp; Conditions</h1>"));
        }
    }
}
