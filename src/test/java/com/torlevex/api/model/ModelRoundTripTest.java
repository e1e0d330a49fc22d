package com.torlevex.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.torlevex.api.model.promotions.Deal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRoundTripTest {

    @Test
    public void dealKeepsItsRenamedKeysThroughGsonAndAParcel() {
        String json = "{\"couponCode\":\"SAVE5\",\"minCartAmt\":12.5,\"couponHidden\":1,\"surpriseCoupon\":1,"
                + "\"surpriseImg\":\"gift.png\",\"shippingMethod\":\"free\",\"couponType\":\"FLAT\",\"cardType\":\"VISA\","
                + "\"paymentMethod\":3,\"lapseCouponType\":2,\"segmentName\":\"new\",\"isFreeItemAdded\":true}";
        Deal deal = new Gson().fromJson(json, Deal.class);
        deal.setViewType(7);
        assertEquals(12.5, deal.getMinCartAmount(), 0);
        assertEquals(1, deal.isSupriseCoupon());

        Parcel parcel = Parcel.obtain();
        deal.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Deal copy = Deal.CREATOR.createFromParcel(parcel);
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();

        assertEquals("SAVE5", copy.getCouponCode());
        assertEquals(12.5, copy.getMinCartAmount(), 0);
        assertEquals(1, copy.getCouponNameHidden());
        assertEquals(7, copy.getViewType());
        assertEquals(1, copy.isSupriseCoupon());
        assertEquals("gift.png", copy.getSurpriseDialogImage());
        assertEquals("free", copy.getShippingMethod());
        assertEquals("FLAT", copy.getCouponType());
        assertEquals("VISA", copy.getCardType());
        assertEquals(3, copy.getPaymentMethod());
        assertEquals(2, copy.getLapseCouponType());
        assertEquals("new", copy.getSegmentName());
        assertTrue(copy.isFreeItemAdded());
    }
}
