/*
 * Checks the terms, privacy and loyalty values that HomeViewModel derives from the stored config.
 * Each test starts a local back end, points the preferences at its base URL, launches the splash
 * activity and waits up to five seconds for the config to be stored. The view model is then built
 * the way the onboarding screen builds it: a ViewModelFactory over a HomeRepository, scoped to the
 * splash activity.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.config.ConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The terms and privacy pages and the loyalty switches the sign-in asks HomeViewModel for. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelConfigTest {

    private StandInServer server;
    private SplashActivity splash;

    @Before
    public void startWithTheLoadedConfig() throws Exception {
        server = StandInServer.start(0);
        PrefManager.getInstance().setBaseUrl(server.baseUrl());
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without this wait a test could read the config while it is still null.
        Waits.until(() -> PrefManager.getInstance().getConfig() != null, 5000);
    }

    @After
    public void stopBackEnd() {
        server.close();
    }

    /** As OnBoardingActivity builds its configViewModel. */
    private HomeViewModel configViewModel() {
        HomeRepository homeViewModel = new HomeRepository(ServiceLocator.getInstance());
        ViewModelFactory factory = new ViewModelFactory(homeViewModel);
        // Because the provider is scoped to the splash activity, repeated calls within one test
        // return the same HomeViewModel instance.
        return new ViewModelProvider(splash, factory).get(HomeViewModel.class);
    }

    @Test
    public void theTermsAndPrivacyPagesAreOnTheBackEndTheConfigCameFrom() {
        HomeViewModel viewModel = configViewModel();

        // With the config loaded at start, the two loyalty switches are not both on.
        assertFalse(viewModel.isSolmeNoEnable() && viewModel.isSolmeNoUIEnable());
        ConfigModel config = PrefManager.getInstance().getConfig().getData();
        // The terms link is the server's base URL followed by the config's own terms path, while
        // the privacy link is a fixed path on that same base.
        assertEquals(server.baseUrl() + config.getTncUrl(), viewModel.getTermsUrl());
        assertEquals(server.baseUrl() + "user-service/privacy-policy", viewModel.getPrivacyPolicyUrl());
    }

    @Test
    public void theConfigsLoyaltySectionTurnsTheLoyaltyPagesOn() {
        BaseResponse<ConfigModel> config = new BaseResponse<>();
        // The JSON holds only the amr section with both switches true; saving it replaces the
        // stored config before the view model is built, so these are the switches it reads.
        config.setData(new Gson().fromJson("{\"amr\":{\"isEnable\":true,\"isUIEnable\":true}}", ConfigModel.class));
        PrefManager.getInstance().saveConfig(config);

        HomeViewModel viewModel = configViewModel();
        assertTrue(viewModel.isSolmeNoEnable());
        assertTrue(viewModel.isSolmeNoUIEnable());
    }
}
