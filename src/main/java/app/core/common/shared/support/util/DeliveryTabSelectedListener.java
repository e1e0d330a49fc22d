package app.core.common.shared.support.util;

import com.google.android.material.tabs.TabLayout;
import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;

/**
 * Hands a selected order-type tab to the home screen. The home sets isTabSelectedByUser before it
 * selects a tab itself, so a selection with the flag set is the home's own, and one without it is
 * the user's; the flag is cleared after each selection.
 */
public class DeliveryTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final HardeesHomeFragment fragment;

    public DeliveryTabSelectedListener(HardeesHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean isUserSelected = !fragment.isTabSelectedByUser;
        fragment.isTabSelectedByUser = false;
        HardeesHomeFragment.onDeliveryTabSelected(fragment, tab.getPosition(), isUserSelected);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
