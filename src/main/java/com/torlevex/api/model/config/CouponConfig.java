/*
 * Groups the coupon texts and popups for the home and cart screens, which Gson deserializes from
 * upper-case JSON keys and which pass between components as a Parcelable. Each nested object is
 * itself Parcelable and is written with writeParcelable, which records its class so that
 * readParcelable can rebuild it with the given class loader. The Parcel constructor reads the home
 * popup, the cart popup, the applied text and then the two confetti messages. That order differs
 * from the field declaration order but matches writeToParcel exactly, so any new field has to go
 * at the same position on both sides.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.config.confeeticoupon.ConfettiHomeWithItemsMessage;
import com.torlevex.api.model.config.confeeticoupon.ConfettiHomeWithoutItemsMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponConfig implements Parcelable {



    /**
     * Filled from CONFETTI_HOME_WITH_ITEMS_MESSAGE and parcelled fourth, after the applied text.
     */
    @Expose
    @SerializedName("CONFETTI_HOME_WITH_ITEMS_MESSAGE")
    private ConfettiHomeWithItemsMessage confettiHomeWithItemsMessage;

    @Expose
    @SerializedName("CONFETTI_HOME_WITHOUT_ITEMS_MESSAGE")
    private ConfettiHomeWithoutItemsMessage confettiHomeWithoutItemsMessage;

    @Expose
    @SerializedName("COUPON_POP_UP_HOME")
    private CouponPopupData couponHome;

    @Expose
    @SerializedName("COUPON_POP_UP_CART")
    private CouponPopupData couponPopupCart;

    /**
     * The only plain String here, so it is parcelled with writeString rather than writeParcelable.
     */
    @Expose
    @SerializedName("COUPON_APPLIED_TEXT_ON_CART")
    private String couponAppliedText;

    public CouponConfig(Parcel in) {
        // The reads must follow writeToParcel's sequence one for one, because the Parcel stores no
        // field names and a reordering would hand one field's data to another.
        couponHome = in.readParcelable(CouponPopupData.class.getClassLoader());
        couponPopupCart = in.readParcelable(CouponPopupData.class.getClassLoader());
        // readString gives back null when null was written, so a missing text is still null after
        // the round trip.
        couponAppliedText = in.readString();
        confettiHomeWithItemsMessage = in.readParcelable(ConfettiHomeWithItemsMessage.class.getClassLoader());
        confettiHomeWithoutItemsMessage = in.readParcelable(ConfettiHomeWithoutItemsMessage.class.getClassLoader());

    }

    public ConfettiHomeWithItemsMessage getConfettiHomeWithItemsMessage() {
        return confettiHomeWithItemsMessage;
    }

    public ConfettiHomeWithoutItemsMessage getConfettiHomeWithoutItemsMessage() {
        return confettiHomeWithoutItemsMessage;
    }

    public String getCouponAppliedText() {
        return couponAppliedText;
    }

    public CouponPopupData getCouponHome() {
        return couponHome;
    }

    public CouponPopupData getCouponPopupCart() {
        return couponPopupCart;
    }

    public void setConfettiHomeWithItemsMessage(ConfettiHomeWithItemsMessage confettiHomeWithItemsMessage) {
        this.confettiHomeWithItemsMessage = confettiHomeWithItemsMessage;
    }

    public void setConfettiHomeWithoutItemsMessage(ConfettiHomeWithoutItemsMessage confettiHomeWithoutItemsMessage) {
        this.confettiHomeWithoutItemsMessage = confettiHomeWithoutItemsMessage;
    }

    public void setCouponAppliedText(String couponAppliedText) {
        this.couponAppliedText = couponAppliedText;
    }

    public void setCouponHome(CouponPopupData couponHome) {
        this.couponHome = couponHome;
    }

    public void setCouponPopupCart(CouponPopupData couponPopupCart) {
        this.couponPopupCart = couponPopupCart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and the matching readParcelable returns null, so absent
        // popups or messages do not break the stream.
        dest.writeParcelable(couponHome, flags);
        dest.writeParcelable(couponPopupCart, flags);
        dest.writeString(couponAppliedText);
        dest.writeParcelable(confettiHomeWithItemsMessage, flags);
        dest.writeParcelable(confettiHomeWithoutItemsMessage, flags);
    }

    public static final Creator<CouponConfig> CREATOR = new Creator<CouponConfig>() {
        @Override
        public CouponConfig createFromParcel(Parcel in) {
            return new CouponConfig(in);
        }

        @Override
        public CouponConfig[] newArray(int size) {
            return new CouponConfig[size];
        }
    };
}
