/*
 * Tests that a loyalty member's redeemed reward is listed on the deals-and-offers screen and is
 * applied to the cart by a tap. The test registers a user and a loyalty member on the test server
 * under one Qatar number, credits points and signs in through the loyalty sign-in screen. It then
 * picks pickup at Salmiya and redeems a reward through the API to get its coupon code. That code
 * is what the rewards list and the cart row are checked against.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import static com.sydevan.me.ui.home.menu.cart.CartDriver.row;
import static com.sydevan.me.ui.home.menu.cart.CartDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.solmeno.LoyaltyStandIn;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.LoginApi;

/** A loyalty member's vouchers on the deals and offers of the cart (Qatar, where the loyalty sign-on is on). */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Test
    public void aMembersRedeemedRewardIsListedAndAppliedToTheCart() throws Exception {
        // Try-with-resources closes the driver even when an assertion fails.
        try (CartDriver driver = new CartDriver()) {
            LoginApi.of(driver.server).addUser("+974", "55100009", "QAT", "Noor", "noor@mail.example");
            driver.signIn.loyalty.addMember("+974", "55100009");
            // The earn call takes the number with its country code joined on, while addUser and
            // addMember take the two parts separately.
            LoyaltyStandIn.earn(driver.server, "+97455100009", 160, 90);
            OnBoardingActivity signIn = driver.signIn.loyaltySignInScreen();
            driver.signIn.loyaltySignIn(signIn, "55100009");
            driver.at(HomeDriver.home(driver.signIn, signIn), "Pickup", "Salmiya");
            // the member redeemed free fries on the loyalty home
            String code = ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService().redeemReward(2, "101").execute()
                    .body().getData().getCouponCode();
            driver.add(new int[]{1, 11});
            CartFragment cart = driver.openCart();

            // "Apply a coupon" is the coupon row's text while no coupon is held.
            row(cart, "Apply a coupon").performClick();
            Waits.settle(500);
            DealsAndOffersFragment deals = (DealsAndOffersFragment) driver.home.getSupportFragmentManager()
                    .findFragmentByTag(DealsAndOffersFragment.class.getSimpleName());
            // The rewards list fills in only after the screen opens, so the test waits for it to
            // show before reading it.
            Waits.until(() -> deals.rvHrdRewards.isShown(), 5000);
            assertTrue(HomeDriver.texts(deals.rvHrdRewards).containsAll(Arrays.asList("Free fries", code)));

            // Tapping the first reward applies its code, and the cart then shows a row keyed by
            // that code.
            deals.rvHrdRewards.getChildAt(0).performClick();
            Waits.settle(300);
            assertEquals(code, text(row(cart, code), R.id.tv_coupon_code));
        }
    }
}
