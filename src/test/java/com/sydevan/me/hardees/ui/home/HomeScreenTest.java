package com.sydevan.me.hardees.ui.home;

import static org.junit.Assert.assertEquals;

import com.sydevan.me.ui.onboarding.SignInDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's widgets, built from the stand-in's menu config, prices and home layout. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void theHomeShowsItsWidgetsWithTheStoresPrices() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesHomeActivity home = driver.tapAndOpen(driver.splash(), com.kwt.hardeesburger.fastfood.R.id.tv_skip_login, HardeesHomeActivity.class);
            com.sydevan.me.Waits.settle(3000);
            System.out.println("EVENT " + home.homeViewModel.menuConfigEvent.getValue() + " FAIL " + home.homeViewModel.getFailureResponseLiveData().getValue()
              + " frag " + HomeDriver.fragment(home) + " menuCfg " + com.sydevan.me.data.preference.PrefManager.getInstance().getMenuConfig());
            if (home.homeViewModel.getFailureResponseLiveData().getValue() != null) System.out.println("CODE " + home.homeViewModel.getFailureResponseLiveData().getValue().peekContent().getCode()+ " " + home.homeViewModel.getFailureResponseLiveData().getValue().peekContent().getMessage());
            androidx.recyclerview.widget.RecyclerView rv = HomeDriver.fragment(home).rvHome;
            HardeesHomeFragment f = HomeDriver.fragment(home);
            System.out.println("WL " + f.widgetList.size() + " same " + (f.homeViewModel == home.homeViewModel) + " data " + ((app.common.HomeData) ((com.torlevex.api.model.base.Event) home.homeViewModel.menuConfigEvent.getValue()).peekContent()).getWidgets().size() + " obs " + home.homeViewModel.menuConfigEvent.hasActiveObservers());
            System.out.println("RV " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " w " + rv.getWidth() + " shown " + rv.isShown());
            System.out.println(HomeDriver.texts(home.findViewById(android.R.id.content)));
            System.out.println(HomeDriver.texts(HomeDriver.row(home, "Best sellers")));
            System.out.println(HomeDriver.texts(home.findViewById(android.R.id.content)));
        }
    }
}
