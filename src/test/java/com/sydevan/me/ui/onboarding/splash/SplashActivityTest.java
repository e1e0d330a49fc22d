/*
 * Robolectric check that launching the splash puts the video fragment in its container and that
 * each of the four links is visible, has a click listener and has a non-empty label.
 */
package com.sydevan.me.ui.onboarding.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.hardees.ui.onboarding.splash.HardeesSplashVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsTheSplashWithItsFourLinks() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HardeesSplashVideoFragment);
        int[] links = {R.id.tv_login, R.id.tv_tandc, R.id.tv_skip_login, R.id.tv_change_country};
        for (int id : links) {
            TextView link = activity.findViewById(id);
            assertEquals(View.VISIBLE, link.getVisibility());
            // This proves only that a listener is set, not where it leads.
            assertTrue(link.hasOnClickListeners());
            assertTrue(link.getText().length() > 0);
        }
    }
}
