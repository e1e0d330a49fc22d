package app.common;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hosts the partner-brands page the way OnBoardingActivity does (a HostActivity with a fragment
 * container that is its StaticPageHost), and counts the back clicks the page hands it.
 */
public class PartnerBrandsHost extends HostActivity implements StaticPageFragment2.StaticPageHost {
    int containerId;
    int backClicks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.sydevan.me.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
    }

    /** As OnBoardingActivity.showPartnerBrandsFragment opens it. */
    void showPartnerBrandsFragment() {
        addFragment(containerId, StaticPageFragment2.newInstance("HRD"), StaticPageFragment2.class.getSimpleName());
    }

    @Override
    public void onBackClicked() {
        backClicks++;
    }
}
