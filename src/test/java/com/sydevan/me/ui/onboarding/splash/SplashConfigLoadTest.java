package com.sydevan.me.ui.onboarding.splash;

import static org.junit.Assert.assertEquals;

import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.preference.CountryPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashConfigLoadTest {

    private StandInServer server;

    /**
     * The base URL must be set before the splash is built, so its config request reaches this
     * server.
     */
    @Before
    public void startBackEnd() throws Exception {
        server = StandInServer.start(0);
        PrefManager.getInstance().setBaseUrl(server.baseUrl());
    }

    @After
    public void stopBackEnd() {
        server.close();
    }

    @Test
    public void splashLoadsTheSelectedCountrysConfigThroughTheAppsClient() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The config arrives after setup returns, so the test polls for up to 5 s.
        Waits.until(() -> PrefManager.getInstance().getConfig() != null, 5000);
        ConfigModel config = PrefManager.getInstance().getConfig().getData();
        assertEquals("KWT", config.getContrySpecificValidation().get(0).getCountry());
        assertEquals("This coupon has expired", PrefManager.getInstance().getPromotionErrorMessage().getDateExpired());
        assertEquals("Coming soon to Kuwait", CountryPrefManager.Companion.getInstance().getCountryConfig().getComingSoonText());
    }
}
