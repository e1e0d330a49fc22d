/*
 * Checks the loyalty home screen in a simulated device run: each test signs a member in, gives
 * them points through LoyaltyStandIn, opens the screen through LoyaltyHomeDriver, then taps views
 * and asserts what shows. Waits.until polls a condition up to a limit, and Waits.settle or a
 * looper idle lets pending work run. The static helpers find the home list's row of a widget type,
 * the dialog on top that holds a view, and the snackbar, and redeem chains the reward's two Redeem
 * taps. Each test uses its own phone number and closes its driver in a try-with-resources block.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.sydevan.me.data.preference.PrefManager;
import com.solmeno.LoyaltyStandIn;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.location.AddressScreensDriver;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.profile.orders.orderdetails.HardeesOrderDetailsFragment;
import com.sydevan.me.ui.onboarding.SignInDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import java.util.concurrent.TimeUnit;

import standin.Order;

/** The loyalty home of a member signed in through the loyalty sign-on, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeLoyaltyFragmentTest {

    /** The items of the home's row of a widget type (0 banners, 1 alert, 2 history label, 3 rewards, 4 history). */
    static ViewGroup row(HomeLoyaltyFragment fragment, int type) {
        // Looks the row up by list position, so the widget type is used as the position and the
        // list must keep that order. A row not laid out gives null, and callers that go on to
        // getChildCount would throw.
        View row = fragment.mBinding.rvPelroliaHome.getLayoutManager().findViewByPosition(type);
        return row == null ? null : row.findViewById(R.id.ll_section_items);
    }

    /**
     * Casts to TextView, so the id must name a TextView in that view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The content of the dialog or sheet shown last that has the view, once there is one. */
    static View dialogWith(int id) {
        // Calls shownWith once more after the wait so that it returns the view the wait saw.
        Waits.until(() -> shownWith(id) != null, 5000);
        return shownWith(id);
    }

    private static View shownWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, so when several hold the id the latest wins.
        // For example, the failure popup and the offer popup both have tv_popup_title, and the
        // failure one is returned. The isShowing check skips dialogs already closed that the list
        // still keeps.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                // Returns the whole window's decor view, not the matched view, so callers can find
                // any other view of that dialog.
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The loyalty snackbar's view in the screen, or null. */
    static View snackbar(HomeLoyaltyFragment fragment) {
        // Null while no snackbar has been inflated into the container.
        return fragment.mBinding.clContainer.findViewById(R.id.tv_snackbar_msg);
    }

    static LoyaltyPrefManager loyaltySettings() {
        // Reads the app-wide preference instance, where the home stores the balance it loaded.
        return LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager();
    }

    /** Taps the reward's Redeem in the list, then the dialog's Redeem. */
    static void redeem(HomeLoyaltyFragment fragment, int index) {
        // Type 3 is the rewards row, so index counts rewards in the order they are listed.
        row(fragment, 3).getChildAt(index).findViewById(R.id.bt_offer_redeem).performClick();
        // The confirmation popup is found by its title view, and its positive button confirms the
        // redemption.
        dialogWith(R.id.tv_popup_title).findViewById(R.id.bt_popup_positive).performClick();
    }

    @Test
    public void theHomeShowsTheMembersBalanceBannersAlertRewardsAndHistory() throws Exception {
        // The block closes the driver when the test ends, also when an assertion fails.
        try (SignInDriver driver = new SignInDriver()) {
            // The two earns of 40 and 120 add up to the 160 points the toolbar and the preferences
            // show below.
            LoyaltyStandIn.earn(driver.server, "+97455100001", 40, 90);
            LoyaltyStandIn.earn(driver.server, "+97455100001", 120, 5);
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(driver, "55100001");

            assertEquals("160 Points", fragment.mBinding.tvTbPoints.getText().toString());
            assertEquals("Noor", fragment.mBinding.clLoyaltyRewardsMemberView.tvUserName.getText().toString());
            assertEquals(3, fragment.mBinding.clLoyaltyRewardsMemberView.llRewardsPoints.getChildCount());
            // the home keeps the balance for the loyalty home's checks
            assertEquals(160, loyaltySettings().getRewardsPoints());
            assertEquals(2, row(fragment, 0).getChildCount());
            // The alert's title sits on the parent of its items container, hence getParent.
            String alert = text((View) row(fragment, 1).getParent(), R.id.tv_section_title);
            assertTrue(alert, alert.matches("120 points expiring in [45] days. Redeem now"));
            assertEquals(3, row(fragment, 3).getChildCount());
            assertEquals("A free classic burger", text(row(fragment, 3).getChildAt(0), R.id.tv_offer_label));
            assertEquals(2, row(fragment, 4).getChildCount());
        }
    }

    @Test
    public void anOrderInTheHistoryOpensItsDetailsWithItsLines() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // earn returns the order it recorded, whose id the history entry must show.
            Order order = LoyaltyStandIn.earn(driver.server, "+97455100008", 40, 90);
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(driver, "55100008");

            View entry = row(fragment, 4).getChildAt(0);
            assertTrue(HomeDriver.texts(entry).contains("Order " + order.id));
            entry.performClick();
            // Waits until the home's top screen is the order details, then fetches it again to use
            // it.
            Waits.until(() -> AddressScreensDriver.top((HardeesHomeActivity) fragment.requireActivity()) instanceof HardeesOrderDetailsFragment, 5000);
            HardeesOrderDetailsFragment details = (HardeesOrderDetailsFragment) AddressScreensDriver.top((HardeesHomeActivity) fragment.requireActivity());
            // orderInfo is null until the details have loaded the order.
            Waits.until(() -> details.orderInfo != null, 5000);
            // Lists every text inside the order's items view: the line's label, then its quantity.
            assertEquals(List.of("1 x Classic Burger", "2"), HomeDriver.texts(details.requireView().findViewById(com.kwt.hardeesburger.fastfood.R.id.ll_order_items)));
        }
    }

    /** An order the app's back end does not have (any more): its details say the back end's message, and neither Reorder nor its status row does anything. */
    @Test
    public void anOrderTheBackEndDoesNotKnowShowsItsMessageAndIsNotReorderedNorTracked() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // The order is only earned on through LoyaltyStandIn.home(), never added to the
            // server, so the app's back end does not know Q0999.
            Order gone = new Order("Q0999", "DELIVERY", "DELIVERED", 101, "Salmiya", System.currentTimeMillis(), 15);
            gone.user = "+97455100010";
            LoyaltyStandIn.home().earn(gone, 40, 90);
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(driver, "55100010");

            row(fragment, 4).getChildAt(0).performClick();
            // Waits for the back end's refusal toast while the details open.
            Waits.until(() -> "No such order: Q0999".equals(ShadowToast.getTextOfLatestToast()), 5000);
            View details = AddressScreensDriver.top((HardeesHomeActivity) fragment.requireActivity()).requireView();
            details.findViewById(com.kwt.hardeesburger.fastfood.R.id.btn_reorder).performClick();
            details.findViewById(com.kwt.hardeesburger.fastfood.R.id.cl_track_container).performClick();
            // Gives both taps time to act. The latest toast is unchanged and the details are still
            // on top, so neither tap navigated nor showed a new message.
            Waits.settle(300);
            assertEquals("No such order: Q0999", ShadowToast.getTextOfLatestToast());
            assertTrue(AddressScreensDriver.top((HardeesHomeActivity) fragment.requireActivity()) instanceof HardeesOrderDetailsFragment);
        }
    }

    @Test
    public void aRedeemedRewardNamesTheSavedAddresssStoreAndShowsItsCouponARefusedOneTheServicesError() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // A single earn of 160 points.
            LoyaltyStandIn.earn(driver.server, "+97455100002", 160, 90);
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(driver, "55100002");

            // Reward 1 drops the balance from 160 to 100, so it costs 60.
            redeem(fragment, 1);
            Waits.until(() -> fragment.mBinding.tvTbPoints.getText().toString().equals("100 Points"), 5000);
            View coupon = dialogWith(R.id.tv_popup_detail);
            assertEquals("Reward unlocked", text(coupon, R.id.tv_popup_title));
            // The coupon code is HRD- followed by six capital letters or digits.
            assertTrue(text(coupon, R.id.tv_popup_detail).matches("HRD-[A-Z0-9]{6}"));
            // the store of the member's saved delivery address
            assertEquals(List.of("101"), LoyaltyStandIn.home().redemptionStores("+97455100002"));
            coupon.findViewById(R.id.iv_popup_close).performClick();

            // the second banner promotes a reward that Qatar does not offer
            row(fragment, 0).getChildAt(1).performClick();
            // The banner's tap opens the offer's popup.
            View offer = dialogWith(R.id.tv_popup_title);
            assertEquals("20% off your next order", text(offer, R.id.tv_popup_title));
            offer.findViewById(R.id.bt_popup_positive).performClick();
            // The offer popup and the failure popup share the title id, so this waits until the
            // newest popup's title is the failure's.
            Waits.until(() -> "Not available at this location".equals(text(dialogWith(R.id.tv_popup_title), R.id.tv_popup_title)), 5000);
            View failure = dialogWith(R.id.tv_popup_title);
            assertEquals("This reward is not offered in QAT", text(failure, R.id.tv_popup_message));
            assertEquals("Redemption failed", text(failure, R.id.tv_popup_detail));
            // The refused redemption leaves the balance at 100.
            assertEquals(100, LoyaltyStandIn.home().balanceOf("+97455100002"));
        }
    }

    @Test
    public void aCouponIsSavedWithAnEmptyCartAppliedWithItemsCopiedAndItsDetailsShown() throws Exception {
        // CartDriver brings its own server and sign-in driver, which the loyalty home is opened
        // with.
        try (CartDriver cart = new CartDriver()) {
            LoyaltyStandIn.earn(cart.server, "+97455100003", 160, 90);
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(cart.signIn, "55100003");
            redeem(fragment, 1);
            View coupon = dialogWith(R.id.tv_popup_detail);
            String code = text(coupon, R.id.tv_popup_detail);

            coupon.findViewById(R.id.bt_popup_positive).performClick();
            // The saved-coupon popup is told apart from the coupon popup by its link view.
            View saved = dialogWith(R.id.tv_popup_link);
            assertEquals("Your coupon is saved", text(saved, R.id.tv_popup_title));
            // kept for the cart
            assertEquals(code, PrefManager.getInstance().getCouponCode());
            saved.findViewById(R.id.tv_popup_link).performClick();
            assertEquals("How it works", text(dialogWith(R.id.tv_sheet_title), R.id.tv_sheet_title));
            // Going back closes the latest dialog, the how-it-works sheet.
            ShadowDialog.getLatestDialog().onBackPressed();

            // The voucher joins the history row as its first child, bringing the count to 3.
            Waits.until(() -> row(fragment, 4).getChildCount() == 3, 5000);
            View voucher = row(fragment, 4).getChildAt(0);
            assertEquals(code, text(voucher, R.id.tv_voucher_code));
            voucher.findViewById(R.id.tv_voucher_copy).performClick();
            // The device clipboard must hold the copied code.
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            voucher.findViewById(R.id.tv_voucher_info).performClick();
            View details = dialogWith(R.id.tv_popup_title);
            assertEquals("Free fries", text(details, R.id.tv_popup_title));
            assertEquals(code, text(details, R.id.tv_popup_detail));
            ShadowDialog.getLatestDialog().onBackPressed();

            // back home, a burger from the menu goes in the cart, where the member takes the saved coupon off
            fragment.mBinding.ivPelroliaBack.performClick();
            // Points the cart driver at this activity before it uses the menu and the cart.
            cart.on((HardeesHomeActivity) fragment.requireActivity());
            cart.add(cart.openMenu(), "Classic Burger");
            cart.back();
            CartFragment cartScreen = cart.openCart();
            // Takes the saved coupon off the cart through the row showing its code.
            CartDriver.row(cartScreen, code).findViewById(com.kwt.hardeesburger.fastfood.R.id.iv_remove_coupon).performClick();
            Waits.settle(300);
            assertEquals("Apply a coupon", CartDriver.couponRow(cartScreen).getText().toString());
            cart.back();

            // Reopens the loyalty home from the bottom bar, where the voucher is still first in
            // the history row.
            View applied = row(LoyaltyHomeDriver.open(cart.home), 4).getChildAt(0);
            applied.findViewById(R.id.tv_voucher_apply).performClick();
            Waits.settle(300);
            // the cart opens with it applied
            CartFragment shown = (CartFragment) cart.home.getSupportFragmentManager().findFragmentByTag(CartFragment.class.getSimpleName());
            assertEquals(code, CartDriver.couponRow(shown).getText().toString());
        }
    }

    @Test
    public void howItWorksOpensTheProgrammesQuestions() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // This member earns nothing before the home opens.
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(driver, "55100004");

            fragment.mBinding.clLoyaltyRewardsMemberView.tvHowItWorks.performClick();
            View sheet = dialogWith(R.id.tv_sheet_title);
            assertEquals("How it works", text(sheet, R.id.tv_sheet_title));
            ViewGroup faqs = sheet.findViewById(R.id.ll_sheet_items);
            assertEquals(3, faqs.getChildCount());
            assertEquals("Do points expire?", text(faqs.getChildAt(2), R.id.tv_faq_question));
        }
    }

    /** The expanded app bar follows a new layout once: its offset callback asks for no other (it once did, every frame). */
    @Test
    public void theExpandedAppBarSettlesAfterALayout() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(driver, "55100006");
            // A one-element array lets the listener lambda count, since a local int it captures
            // could not be changed.
            int[] offsets = {0};
            fragment.mBinding.appbarLayout.addOnOffsetChangedListener((bar, offset) -> offsets[0]++);

            // One new layout, then idling the main looper, must give exactly one offset callback.
            fragment.requireView().requestLayout();
            ShadowLooper.idleMainLooper();
            assertEquals(1, offsets[0]);
        }
    }

    @Test
    public void afterAnOutageTheSnackbarAndTheRefreshesLoadTheHome() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoyaltyStandIn.earn(driver.server, "+97455100005", 80, 90);
            // While down, the loyalty calls the home makes on opening fail. The finally block
            // brings the service back even if opening throws, so the retries below reach it.
            LoyaltyStandIn.home().setDown(true);
            HomeLoyaltyFragment fragment;
            try {
                fragment = LoyaltyHomeDriver.open(driver, "55100005");
            } finally {
                LoyaltyStandIn.home().setDown(false);
            }
            assertEquals("Your points could not be loaded. Refresh for your latest balance.", text(snackbar(fragment), R.id.tv_snackbar_msg));
            // The footer sits on the rewards row's parent, not on its items container.
            View rewards = (View) row(fragment, 3).getParent();
            assertEquals("The rewards could not be loaded", text(rewards, R.id.tv_section_footer));

            ((View) snackbar(fragment).getParent()).findViewById(R.id.tv_retry).performClick();
            // The snackbar's retry reloads the 80 points earned above.
            Waits.until(() -> fragment.mBinding.tvTbPoints.getText().toString().equals("80 Points"), 5000);
            rewards.findViewById(R.id.tv_section_action).performClick();
            // The rewards section's own action reloads its three rewards.
            Waits.until(() -> row(fragment, 3).getChildCount() == 3, 5000);

            // the header's refresh shows its progress for two seconds
            fragment.mBinding.clLoyaltyRewardsMemberView.tvRefresh.performClick();
            // Right after the tap the progress shows and refresh is disabled. Idling the main
            // looper two seconds runs the delayed step that hides it and enables refresh again.
            assertEquals(View.VISIBLE, fragment.mBinding.progressBar.getVisibility());
            assertFalse(fragment.mBinding.clLoyaltyRewardsMemberView.tvRefresh.isEnabled());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(View.GONE, fragment.mBinding.progressBar.getVisibility());
            assertTrue(fragment.mBinding.clLoyaltyRewardsMemberView.tvRefresh.isEnabled());
        }
    }

    /** The service refuses a reward the balance does not cover: a refresh snackbar, not a dialog. */
    @Test
    public void aRedemptionBeyondTheBalanceAsksForARefresh() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            // 100 points, which reward 0 needs more than.
            LoyaltyStandIn.earn(driver.server, "+97455100006", 100, 90);
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.open(driver, "55100006");

            redeem(fragment, 0);
            Waits.until(() -> snackbar(fragment) != null, 5000);
            assertEquals("Oops! You don't have enough points for this reward. Refresh for your latest balance.",
                    text(snackbar(fragment), R.id.tv_snackbar_msg));
            // No popup opened, and the snackbar is the only response.
            assertNull(shownWith(R.id.tv_popup_title));
            ((View) snackbar(fragment).getParent()).findViewById(R.id.tv_retry).performClick();
            Waits.settle(500);
            // The retry reloads and leaves the balance unchanged at 100.
            assertEquals("100 Points", fragment.mBinding.tvTbPoints.getText().toString());
        }
    }

    @Test
    public void thePartnerPointsWidgetAndTheLoyaltyLinks() throws Exception {
        try (SignInDriver driver = new SignInDriver()) {
            LoyaltyStandIn.earn(driver.server, "+97455100007", 160, 90);
            // Partner points of 700, so the widget shows 700 alone or, added to the 160 earned
            // above, 860.
            LoyaltyStandIn.home().setPartnerPoints("+97455100007", "kfc", 700);
            Bundle link = new Bundle();
            // The reward and client ids given to the screen as a link's arguments.
            link.putInt("REWARD_ID", 2);
            link.putString("CLIENT_ID", "client-1");
            HomeLoyaltyFragment fragment = LoyaltyHomeDriver.openLink(driver, "55100007", link);

            // the partner's client id is kept for the sign-on client's header
            assertEquals("client-1", SolmeNoPrefManager.INSTANCE.getLoyaltyClientId());
            // The link's reward 2 opens its popup on arrival.
            assertEquals("Free medium fries", text(dialogWith(R.id.tv_popup_title), R.id.tv_popup_title));
            assertEquals(View.VISIBLE, fragment.mBinding.conAmrWidget.getVisibility());
            assertEquals("Transfer to HRD", fragment.mBinding.tvTransfer.getText().toString());
            assertTrue(fragment.mBinding.tvPoints.getText().toString().matches("(700|860) points"));

            fragment.mBinding.tvKnowMore.performClick();
            Waits.settle(200);
            // The first child fragment of the loyalty home is the transfer explanation sheet.
            View explained = fragment.getChildFragmentManager().getFragments().get(0).requireView();
            assertEquals("Transfer points", text(explained, R.id.tv_sheet_title));
            explained.findViewById(R.id.bt_sheet_continue).performClick();
            // the sign-on config's reward list, with this app's client id at the sign-on, in the browser
            Waits.until(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null, 5000);
            Intent page = shadowOf(fragment.requireActivity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString(), page.getDataString().startsWith("https://rewards.example/list?language="));
            // A non-empty client id, so the contains check below cannot pass on an empty id.
            assertFalse(SolmeNoPrefManager.INSTANCE.getClientId().isEmpty());
            assertTrue(page.getDataString().contains("clientId=" + SolmeNoPrefManager.INSTANCE.getClientId()));

            // the link's reward opens once: closed, it stays closed when the screen is made again (a rotation)
            dialogWith(R.id.tv_popup_title).findViewById(R.id.iv_popup_close).performClick();
            // Recreating the activity rebuilds its fragments as a rotation does.
            HardeesHomeActivity home = (HardeesHomeActivity) fragment.requireActivity();
            home.recreate();
            // Waits until the old fragment manager is destroyed, then settles so the new screen
            // can restore and load.
            Waits.until(() -> home.getSupportFragmentManager().isDestroyed(), 5000);
            Waits.settle(1500);
            // shownWith counts only dialogs still showing, so null here means the rebuilt screen
            // did not reopen the closed reward.
            assertNull(shownWith(R.id.tv_popup_title));
        }
    }
}
