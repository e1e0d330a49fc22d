/*
 * Robolectric tests that open the lucky draw over a guest's home through LuckyDrawDriver, backed
 * by a SignInDriver server. They check the form's labels and banner, its field checks, how a
 * picked phone number is handled, entries made through the OTP sign-in, and the terms page. For an
 * entry, enterAsGuest fills and submits the form, then waits for the OTP screen signIn finds. It
 * types the code LoginApi recorded for that number. enter then waits for the answer's dialog.
 */
package com.sydevan.me.ui.home.luckydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.JsonObject;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.base.common.shared.core.util.OnBoardingFragment;
import app.common.ServiceLocator;
import standin.LoginApi;
import standin.LuckyDrawApi;

/** The lucky draw over the home: its form from the config, its checks, the entry and the terms. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {

    @Test
    public void opensWithTheConfigsLabelsAndTheBannerTheHomeStored() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            String banner = driver.server.baseUrl() + "images/lucky-draw.png";
            // the home's "OTHERS" widget, as the home stores its widgets
            ServiceLocator.getInstance().getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO t_home_widgets (locale, rank, viewType, title, data) VALUES ('en', 1, 0, 'Others', ?)",
                    new Object[]{"{\"widgetType\":\"OTHERS\",\"media\":[{\"mediaUrl\":\"" + banner + "\"}]}"});

            HardeesLuckyDrawFragment draw = LuckyDrawDriver.open(driver);

            assertEquals("Name as on your ID", draw.tilFullName.getHint().toString());
            assertEquals("Mobile number for the draw", draw.tilMobileNum.getHint().toString());
            assertEquals("E-mail for the draw", draw.tilEmail.getHint().toString());
            assertEquals("Receipt number", draw.tilInvoiceId.getHint().toString());
            assertEquals("+965", draw.countryCode.getText().toString());
            // The wait lasts until the image target Glide tags on the banner view names the banner
            // URL, which shows the stored image was requested.
            Waits.until(() -> String.valueOf(draw.topBanner.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains(banner), 5000);
        }
    }

    @Test
    public void submitIsEnabledOnlyForAValidFormAndABadNumberShowsTheConfigsMessage() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesLuckyDrawFragment draw = LuckyDrawDriver.open(driver);
            assertFalse(draw.btnSubmit.isEnabled());

            // "5123" is too short, so the number's error shows and submit stays off. Eight digits
            // clear the error. The letters in "12AB" make the receipt invalid, while an all-digit
            // receipt is accepted.
            LuckyDrawDriver.fill(draw, "Sara Ali", "5123", "sara@mail.example", "1234567890");
            assertEquals("Please enter a valid mobile number", draw.tilMobileNum.getError().toString());
            assertFalse(draw.btnSubmit.isEnabled());

            draw.etMobileNumber.setText("51234567");
            assertNull(draw.tilMobileNum.getError());
            assertTrue(draw.btnSubmit.isEnabled());

            draw.etInvoiceId.setText("12AB");
            assertEquals("Please enter a valid Receipt number", draw.tilInvoiceId.getError().toString());
            assertFalse(draw.btnSubmit.isEnabled());
        }
    }

    /** The device has no Play services, so the number picker can't open: its answer comes as the system gives it. */
    @Test
    public void thePickersNumberFillsTheFieldAndAnotherCountrysOrACancelledPickerLeavesItForTyping() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesLuckyDrawFragment draw = LuckyDrawDriver.open(driver);
            draw.etMobileNumber.performClick();
            Intent picked = new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+96551234567").build());
            // The picker's result is delivered directly with request code 1005 and a credential
            // holding the full international number. The field keeps only the 8 digits after +965.
            shadowOf(draw.requireActivity()).callOnActivityResult(1005, Activity.RESULT_OK, picked);
            assertEquals("51234567", draw.etMobileNumber.getText().toString());

            // in Kuwait, a Qatari number: the config's message, and the field is left for typing
            Intent qatari = new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+97455123456").build());
            // A +974 number does not match the selected +965. The toast shows, the earlier digits
            // stay, and focus moves to the field for typing.
            shadowOf(draw.requireActivity()).callOnActivityResult(1005, Activity.RESULT_OK, qatari);
            Waits.settle(50);
            assertEquals("Please enter a mobile number of the selected country", ShadowToast.getTextOfLatestToast());
            assertEquals("51234567", draw.etMobileNumber.getText().toString());
            assertTrue(draw.etMobileNumber.hasFocus());

            // A cancelled picker has no data; the field only stays focusable and focused.
            shadowOf(draw.requireActivity()).callOnActivityResult(1005, Activity.RESULT_CANCELED, null);
            Waits.settle(50);
            assertTrue(draw.etMobileNumber.isFocusableInTouchMode());
            assertTrue(draw.etMobileNumber.hasFocus());
        }
    }

    @Test
    public void aGuestVerifiesTheNumberAndIsEnteredOnceASecondEntryIsRefused() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // Registering the number first gives the guest's OTP sign-in a profile. The first
            // entry is accepted and recorded with its country code and receipt. The second is
            // refused, and the count stays at 1.
            LoginApi.of(driver.server).addUser("+965", "51234567", "KWT", "Sara Ali", "sara@mail.example");

            assertEquals("Thank you for taking part!", enter(driver));
            List<JsonObject> entries = LuckyDrawApi.of(driver.server).entries();
            assertEquals(1, entries.size());
            assertEquals("+965", entries.get(0).get("cCode").getAsString());
            assertEquals("1234567890", entries.get(0).get("invoiceId").getAsString());

            assertEquals("Your entry was not accepted", enter(driver));
            assertEquals("This number has already entered the draw", text(ShadowDialog.getLatestDialog(), android.R.id.message));
            assertEquals(1, LuckyDrawApi.of(driver.server).entries().size());
        }
    }

    @Test
    public void aNumberWithNoProfileYetGoesOnToTheProfileFormAndIsNotEntered() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // No user is added for this number, so after the OTP the app starts the onboarding
            // activity with forEdit true, and no entry is sent.
            FragmentActivity home = enterAsGuest(driver, "59876543");

            Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("forEdit", false));
            assertTrue(LuckyDrawApi.of(driver.server).entries().isEmpty());
        }
    }

    /** Enters the form as the guest of Sara's number: the title of the dialog that answers. */
    private static String enter(SignInDriver driver) {
        // The dialog shown before the submit is remembered, so the wait below skips it.
        Dialog before = ShadowDialog.getLatestDialog();
        enterAsGuest(driver, "51234567");
        // the answer's dialog, not the progress dialog shown while the entry is posted
        Waits.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle) != null, 5000);
        return text(ShadowDialog.getLatestDialog(), androidx.appcompat.R.id.alertTitle);
    }

    /** Opens the draw, fills the form with the number as a guest, submits and types the code sent to it: the home. */
    private static FragmentActivity enterAsGuest(SignInDriver driver, String phone) {
        HardeesLuckyDrawFragment draw = LuckyDrawDriver.open(driver);
        LuckyDrawDriver.fill(draw, "Sara Ali", phone, "sara@mail.example", "1234567890");
        draw.btnSubmit.performClick();
        FragmentActivity home = draw.requireActivity();
        // The OTP screen appears asynchronously, and its view must exist before the code is typed.
        Waits.until(() -> signIn(home) != null && signIn(home).getView() != null, 5000);
        SignInDriver.enterCode(signIn(home), LoginApi.of(driver.server).codeSentTo("+965", phone));
        return home;
    }

    /** The OTP screen of the sign-in the draw opened over the home, or null. */
    private static OTPVerificationFragment signIn(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // The OTP screen is taken as the first child of the first onboarding fragment that has
            // any children.
            if (fragment instanceof OnBoardingFragment && !fragment.getChildFragmentManager().getFragments().isEmpty()) {
                return (OTPVerificationFragment) fragment.getChildFragmentManager().getFragments().get(0);
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theTermsLinkOpensTheDrawsTermsFromTheBackEnd() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HardeesLuckyDrawFragment draw = LuckyDrawDriver.open(driver);
            Spanned agreement = (Spanned) draw.tvContentTerms.getText();

            // Clicking the first clickable span of the agreement text acts as tapping the terms
            // link. That opens the static page fragment, whose web view loads the draw's terms URL
            // on the server.
            agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(draw.tvContentTerms);
            Waits.settle(200);

            StaticPageFragment page = (StaticPageFragment) draw.requireActivity().getSupportFragmentManager().findFragmentByTag("StaticPageFragment");
            WebView web = page.getView().findViewById(R.id.wv_page);
            assertEquals(driver.server.baseUrl() + "user-service/draw-terms-condition", shadowOf(web).getLastLoadedUrl());
            assertTrue(SignInDriver.fetch(shadowOf(web).getLastLoadedUrl()).contains("One entry per user per draw"));
        }
    }
}
