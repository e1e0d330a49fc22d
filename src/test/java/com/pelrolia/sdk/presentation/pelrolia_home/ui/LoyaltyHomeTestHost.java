package com.pelrolia.sdk.presentation.pelrolia_home.ui;

import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's home activity with the loyalty home's host part, which the home does not implement
 * yet: it records what the loyalty home hands over (navigation, cart, analytics).
 */
public class LoyaltyHomeTestHost extends HardeesHomeActivity implements HomeLoyaltyFragment.LoyaltyHomeHost {
    final List<String> calls = new ArrayList<>();

    @Override public void onBackClicked() { calls.add("onBackClicked"); }
    @Override public void updateLoyaltyPoints(int loyaltyPoints) { calls.add("updateLoyaltyPoints:" + loyaltyPoints); }
    @Override public void openRewardsHistory() { calls.add("openRewardsHistory"); }
    @Override public void openFaq() { calls.add("openFaq"); }
    @Override public void termsConditionClicked() { calls.add("termsConditionClicked"); }
    @Override public void applyCouponToCart(String couponCode) { calls.add("applyCouponToCart:" + couponCode); }
    @Override public void openOrderDetails(String orderId) { calls.add("openOrderDetails:" + orderId); }
    @Override public void saveCoupon(String couponcode) { calls.add("saveCoupon:" + couponcode); }
    @Override public void callSupport() { calls.add("callSupport"); }
    @Override public void exploreMenuClick() { calls.add("exploreMenuClick"); }
    @Override public void openAmrActivateBottomSheet() { calls.add("openAmrActivateBottomSheet"); }
    @Override public void hitApiForVerifyRedirection(String clientId) { calls.add("hitApiForVerifyRedirection:" + clientId); }
    @Override public void fireClevertapEvent(int isView, boolean isClick) { }
    @Override public void triggerFirebaseEvent(String event, int extraPoints, int availablePoints, boolean isClick) { }
    @Override public void getLoyaltyClientId(String url) { calls.add("getLoyaltyClientId:" + url); }
}
