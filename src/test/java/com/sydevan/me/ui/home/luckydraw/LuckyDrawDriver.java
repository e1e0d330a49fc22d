package com.sydevan.me.ui.home.luckydraw;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;

/** Opens the lucky draw and fills its form as a user does. */
final class LuckyDrawDriver {

    private LuckyDrawDriver() {
    }

    /**
     * The lucky draw over the home of a guest (the splash's Skip login), opened as the home's
     * lucky-draw entry is to open it: added over the home in the home's full-screen container.
     */
    static HardeesLuckyDrawFragment open(SignInDriver driver) {
        HardeesHomeActivity home = driver.tapAndOpen(driver.splash(), R.id.tv_skip_login, HardeesHomeActivity.class);
        home.addFragment(R.id.fl_full_menu_container, HardeesLuckyDrawFragment.getInstance(), HardeesLuckyDrawFragment.class.getSimpleName());
        Waits.settle(300);
        return (HardeesLuckyDrawFragment) home.getSupportFragmentManager().findFragmentByTag(HardeesLuckyDrawFragment.class.getSimpleName());
    }

    /** Types the form's fields and ticks the terms box. */
    static void fill(HardeesLuckyDrawFragment draw, String name, String phone, String email, String invoiceId) {
        draw.etFullName.setText(name);
        draw.etMobileNumber.setText(phone);
        draw.etEmail.setText(email);
        draw.etInvoiceId.setText(invoiceId);
        draw.getView().findViewById(R.id.contentTermLayout).performClick();
        Waits.settle(50);
    }
}
