package app.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmeno.LoyaltyStandIn;
import com.solmeno.R;
import com.sydevan.me.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The partner-brands page: its web page, its settings popup and back. */
@RunWith(RobolectricTestRunner.class)
public class StaticPageFragment2Test {
    private String partnerBrandUrl;
    private PartnerBrandsHost host;
    private View page;

    @Before
    public void setUp() throws Exception {
        LoyaltyStandIn.start();
        partnerBrandUrl = LoyaltyStandIn.await(LoyaltyStandIn.loginUseCase().getconfigDataApi()).getPartnerBrandUrl();
        // the loyalty config's partner-brands address, as the loyalty preferences keep it
        RuntimeEnvironment.getApplication().getSharedPreferences("solmeno_prefs", Context.MODE_PRIVATE)
                .edit().putString("partnerBrandUrl", partnerBrandUrl).commit();
        host = Robolectric.buildActivity(PartnerBrandsHost.class).setup().get();
        host.showPartnerBrandsFragment();
        shadowOf(getMainLooper()).idle();
        page = host.getSupportFragmentManager().findFragmentByTag(StaticPageFragment2.class.getSimpleName()).requireView();
    }

    @Test
    public void thePageLoadsTheAddressAndTheSettingsOpenItInTheBrowserAndBackLeaves() {
        assertEquals("HRD", ((TextView) page.findViewById(R.id.tvToolbarTitle)).getText().toString());
        ShadowWebView web = shadowOf((WebView) ((android.view.ViewGroup) page.findViewById(R.id.webviewContainer)).getChildAt(0));
        assertEquals(AppUtils.buildLoyaltyUrl(partnerBrandUrl), web.getLastLoadedUrl());
        assertEquals("HRD", web.getLastAdditionalHttpHeaders().get("brand"));

        page.findViewById(R.id.ivSetting).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(partnerBrandUrl), browser.getData());
        assertFalse(popup.isShowing());

        page.findViewById(R.id.ivBack).performClick();
        assertEquals(1, host.backClicks);
    }

    @Test
    public void withoutABrowserTheSettingsShowAToastInstead() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.findViewById(R.id.ivSetting).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();

        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.no_browser_found_to_open_the_link), ShadowToast.getTextOfLatestToast());
    }
}
