/*
 * Checks that isCurrentCouponCode matches the coupon stored in PrefManager regardless of case
 * ("save10" against "SAVE10") and does not match the country key.
 */
package com.sydevan.me.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydevan.me.data.preference.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void currentCouponCodeIsTheStoredCouponNotTheCountryKey() {
        PrefManager.getInstance().setCouponCode("SAVE10");

        assertTrue(AppUtils.isCurrentCouponCode("save10"));
        assertFalse(AppUtils.isCurrentCouponCode(PrefManager.getInstance().getCountryKeyOrDefault()));
    }
}
