package com.sydevan.me.ui.home.luckydraw;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.onboarding.SignInDriver;

/** Opens the lucky draw and fills its form as a user does. */
final class LuckyDrawDriver {

    private LuckyDrawDriver() {
    }

    /** The lucky draw over the home of a guest (the splash's Skip login), from the home's lucky-draw banner. */
    static HardeesLuckyDrawFragment open(SignInDriver driver) {
        HardeesHomeActivity home = HomeDriver.guestHome(driver);
        RecyclerView banners = HomeDriver.row(home, "Offers").findViewById(R.id.rv_widget_items);
        banners.getChildAt(0).performClick();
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
