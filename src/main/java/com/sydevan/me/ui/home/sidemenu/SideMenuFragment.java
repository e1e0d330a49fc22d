package com.sydevan.me.ui.home.sidemenu;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.model.onboarding.UserModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A home screen with the side menu: the screen's layout (getLayoutId, its views bound with
 * ButterKnife) holds the menu as its drawer. The menu shows the user and the selected country, and
 * its entries go to the host: profile, my addresses, orders, log out and delete account (the
 * account entries for a signed-in user only); the country entry is the home screen's own.
 */
public abstract class SideMenuFragment extends HomeFragment {

    public boolean isSideMenuOpen;
    private DrawerLayout drawer;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        drawer = view.findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                isSideMenuOpen = false;
            }
        });
        view.findViewById(R.id.tv_side_profile).setOnClickListener(v -> onEntry(() -> host().openProfile()));
        view.findViewById(R.id.tv_side_addresses).setOnClickListener(v -> onEntry(() -> host().openMyAddresses()));
        view.findViewById(R.id.tv_side_orders).setOnClickListener(v -> onEntry(() -> host().openOrders()));
        view.findViewById(R.id.tv_side_logout).setOnClickListener(v -> onEntry(() -> host().logout()));
        view.findViewById(R.id.tv_side_delete_account).setOnClickListener(v -> onEntry(() -> host().openDeleteAccount()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadContent();
    }

    private Host host() {
        return (Host) requireActivity();
    }

    private void onEntry(Runnable entry) {
        closeSideMenu();
        entry.run();
    }

    public void openSideMenu() {
        reloadContent();
        drawer.openDrawer(GravityCompat.START);
        isSideMenuOpen = true;
    }

    public void closeSideMenu() {
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        isSideMenuOpen = false;
    }

    /** The menu's country, user and account entries as they now are. */
    public void reloadContent() {
        View view = getView();
        if (view == null) {
            return;
        }
        PrefManager prefs = PrefManager.getInstance();
        ((TextView) view.findViewById(R.id.tv_country_name)).setText(prefs.getCountryIdOrDefault());
        bindUser(prefs.getUserModel());
        int account = prefs.isLoggedIn() ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.tv_side_profile, R.id.tv_side_addresses, R.id.tv_side_orders, R.id.tv_side_logout, R.id.tv_side_delete_account}) {
            view.findViewById(id).setVisibility(account);
        }
    }

    /** The user the menu greets (a guest without one). */
    public void bindUser(UserModel user) {
        View view = getView();
        if (view != null) {
            TextView name = view.findViewById(R.id.tv_side_user);
            if (user == null || user.getName() == null) {
                name.setText(R.string.side_menu_guest);
            } else {
                name.setText(user.getName());
            }
        }
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /** The screen's loader stands for the menu's and the checkout's progress. */
    public void hideMenuProgressDialog() {
        hideProgressDialog();
    }

    public void hideCheckoutProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
