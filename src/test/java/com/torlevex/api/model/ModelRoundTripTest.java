/*
 * Round-trips API models through Gson and an Android Parcel under Robolectric. Each parcel check
 * writes the model, rewinds, rebuilds it with the class's CREATOR and asserts nothing is left
 * unread. A model that writes more than its CREATOR reads therefore fails. The first test maps
 * Deal's JSON keys to its getters; the second uses copy for nested config objects and for a cart
 * built in code.
 */
package com.torlevex.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.torlevex.api.model.cartModel.CartValidateModel;
import com.torlevex.api.model.config.AlertData;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.promotions.Deal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.CartItem;

@RunWith(RobolectricTestRunner.class)
public class ModelRoundTripTest {

    @Test
    public void dealKeepsItsRenamedKeysThroughGsonAndAParcel() {
        // Several keys differ from the getter names (minCartAmt to getMinCartAmount, couponHidden
        // to getCouponNameHidden, surpriseImg to getSurpriseDialogImage), so this checks the
        // model's serialized names.
        String json = "{\"couponCode\":\"SAVE5\",\"minCartAmt\":12.5,\"couponHidden\":1,\"surpriseCoupon\":1,"
                + "\"surpriseImg\":\"gift.png\",\"shippingMethod\":\"free\",\"couponType\":\"FLAT\",\"cardType\":\"VISA\","
                + "\"paymentMethod\":3,\"lapseCouponType\":2,\"segmentName\":\"new\",\"isFreeItemAdded\":true}";
        Deal deal = new Gson().fromJson(json, Deal.class);
        // viewType is absent from the JSON and is set by hand, to show it also survives the
        // parcel.
        deal.setViewType(7);
        assertEquals(12.5, deal.getMinCartAmount(), 0);
        assertEquals(1, deal.isSupriseCoupon());

        Parcel parcel = Parcel.obtain();
        deal.writeToParcel(parcel, 0);
        // Reading starts from wherever the write left the position, so it is reset to 0 first.
        parcel.setDataPosition(0);
        Deal copy = Deal.CREATOR.createFromParcel(parcel);
        // Zero bytes left means the CREATOR consumed exactly what writeToParcel wrote.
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

    /** A config's alert buttons, coupon messages and go-green settings, and the lines of a cart sent for validation, come back from a parcel. */
    @Test
    public void theConfigsAndTheCartsParcelsKeepTheirListsAndSettings() {
        Gson gson = new Gson();
        // The attributes list nests an object whose "En" key is read through getEn.
        AlertData alert = copy(gson.fromJson("{\"title\":\"Log out\",\"attributes\":[{\"type\":\"button\",\"En\":\"Yes\"}]}", AlertData.class), AlertData.CREATOR);
        assertEquals("Yes", alert.getAttributes().get(0).getEn());

        // The success message is four levels deep; every level must survive the parcel.
        ConfigModel config = copy(gson.fromJson("{\"categorySpecificDiscountSettings\":{\"messages\":{\"success\":{\"message\":{\"En\":\"You saved\"}}}}}", ConfigModel.class), ConfigModel.CREATOR);
        assertEquals("You saved", config.getCategorySpecificDiscountSettings().getMessagesModel().getSuccessMessage().getMessage().getEnglishMessage());

        CountrySpecificValidation country = copy(gson.fromJson("{\"country\":\"KWT\",\"goGreen\":{\"GO_GREEN_WIDGET_ENABLE\":1}}", CountrySpecificValidation.class), CountrySpecificValidation.CREATOR);
        assertEquals(1, country.getOptionalGoGreen().getGoGreenEnable());

        // This cart is built with the constructor rather than Gson; the first CartItem argument,
        // 7, must come back as the item's id.
        CartValidateModel cart = copy(new CartValidateModel("cart-1", "", List.of(new CartItem(7, 3, 1.25)), false, "", "1", "M1"), CartValidateModel.CREATOR);
        assertEquals(7, cart.getItems().get(0).getId());
    }

    /**
     * T ties the model to its own CREATOR, so the copy comes back with the caller's type.
     */
    private static <T extends Parcelable> T copy(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
        return copy;
    }
}
