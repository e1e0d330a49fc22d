package com.sydevan.me.hardees.ui.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import standin.LoginApi;

/** Reaches the home from the splash as a user does and reads what it shows. */
public final class HomeDriver {

    private HomeDriver() {
    }

    /** The home of a guest (the splash's Skip login), once its widgets are in. */
    public static HardeesHomeActivity guestHome(SignInDriver driver) {
        HardeesHomeActivity home = driver.tapAndOpen(driver.splash(), R.id.tv_skip_login, HardeesHomeActivity.class);
        return loaded(home);
    }

    /** The home a known user (Sara, +965 51234567) signed in from the splash finishes into. */
    public static HardeesHomeActivity signedInHome(SignInDriver driver) {
        LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara", "sara@mail.example");
        OnBoardingActivity signIn = driver.signInScreen();
        driver.signIn(signIn, "51234567");
        return home(driver, signIn);
    }

    /** The home of a loyalty member (Noor, a Qatari number) signed in from the splash through the loyalty sign-on. */
    public static HardeesHomeActivity memberHome(SignInDriver driver, String phone) {
        LoginApi.of(driver.server).addUser("+974", phone, "QAT", "Noor", "noor@mail.example");
        driver.loyalty.addMember("+974", phone);
        OnBoardingActivity signIn = driver.loyaltySignInScreen();
        driver.loyaltySignIn(signIn, phone);
        return home(driver, signIn);
    }

    /** The home a finished sign-in opens, once its widgets are in. */
    public static HardeesHomeActivity home(SignInDriver driver, OnBoardingActivity signIn) {
        return loaded(driver.open(signIn, HardeesHomeActivity.class));
    }

    /** The home once its widgets are in and its store's prices loaded. */
    private static HardeesHomeActivity loaded(HardeesHomeActivity home) {
        Waits.until(() -> fragment(home).rvHome.getAdapter().getItemCount() > 0 && PrefManager.getInstance().getPriceConfig() != null, 5000);
        Waits.settle(100);
        return home;
    }

    /**
     * Opens the side menu from the home's menu button and taps the entry once the drawer is open and
     * the entry in sight (the menu scrolled to it, as on a short screen). The drawer slides in as
     * frames are drawn, which Robolectric does not do by itself: the screen is drawn every 16 ms.
     */
    public static void sideMenu(HardeesHomeActivity home, int entryId) {
        home.findViewById(R.id.iv_menu).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View entry = home.findViewById(entryId);
        View screen = home.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        Rect shown = new Rect();
        Waits.until(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(frame);
            if (drawer.isDrawerOpen(GravityCompat.START) && entry.isShown()) {
                entry.requestRectangleOnScreen(new Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
            }
            return drawer.isDrawerOpen(GravityCompat.START) && entry.getGlobalVisibleRect(shown) && shown.height() == entry.getHeight();
        }, 5000);
        entry.performClick();
        Waits.settle(300);
    }

    public static HardeesHomeFragment fragment(HardeesHomeActivity home) {
        return (HardeesHomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    /** The home list's row of the widget titled so, laid out. */
    public static View row(HardeesHomeActivity home, String title) {
        RecyclerView list = fragment(home).rvHome;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Waits.settle(20);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView titleView = list.getChildAt(c).findViewById(R.id.tv_widget_title);
                if (titleView != null && title.contentEquals(titleView.getText())) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The texts of a view's shown text views, depth first. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
