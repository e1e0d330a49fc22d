/*
 * Holds server-supplied message texts and alert objects keyed by the JSON names in the
 * annotations, mostly strings plus nested AlertData, CountryAlert and PromotionErrorMessage
 * values. Gson fills the fields from JSON, and the Parcel constructor and writeToParcel carry all
 * 33 values between Android components as one flat, ordered sequence. The accessors only read and
 * write single fields. The one shared state to note is visibleInactiveAddressMode, which two
 * getter and setter pairs reach under different names.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A key missing from the JSON leaves its field null. A null survives a Parcel round trip, so
 * callers must expect null from any getter.
 */
public class OtherErrorMsg implements Parcelable{

    /**
     * Gson matches each SerializedName string exactly. The JSON keys can change only together with
     * the server's payload, while the Java names can be renamed freely.
     */
    @Expose
    @SerializedName("FORCE_UPDATE")
    private String forceUpdate;

    @Expose
    @SerializedName("REVIEW_CART")
    private String reviewCart;

    @Expose
    @SerializedName("SKIP_UPDATE")
    private String skipUpdate;

    @Expose
    @SerializedName("COUPON_USAGE_EXHAUST")
    private String couponUsageExhaust;

    /**
     * This field and most of those after it have no private modifier, so other classes in this
     * package can read them directly as well as through the getters.
     */
    @Expose
    @SerializedName("MIN_CART_VALUE")
    String minCartValue;

    @Expose
    @SerializedName("MIN_CART_VALUE_PICKUP")
    String minCartValuePickup;

    @Expose
    @SerializedName("SERVICE_TYPE_TITLE")
    String serviceTypeTitle;

    @Expose
    @SerializedName("SERVICE_TYPE_DESCRIPTION")
    String serviceTypeDescription;

    @Expose
    @SerializedName("CART_DROP_MESSAGE")
    String cartDropMessage;

    /**
     * The key is matched exactly as spelled here, and the field and its getter keep the same
     * spelling.
     */
    @Expose
    @SerializedName("CART_DROP_TITTLE")
    String cartDropTittle;

    @Expose
    @SerializedName("CART_DROP_YES_BUTTON_TEXT")
    String cartDropYesButtonTxt;

    @Expose
    @SerializedName("CART_DROP_NO_BUTTON_TEXT")
    String cartDropNoButtonTxt;

    @Expose
    @SerializedName("MIN_CART_VALUE_COUPON_APPLIED")
    String minCartValueCouponApplied;

    @Expose
    @SerializedName("MIN_CART_VALUE_COUPON_NOT_APPLIED")
    String minCartValueCouponNotApplied;

    @Expose
    @SerializedName("MIN_CART_VALUE_POPUP")
    String minCartValuePopup;

    /**
     * The JSON key is spelled differently from the field name, and Gson needs the key exactly as
     * written for this value to be filled.
     */
    @Expose
    @SerializedName("MIN_CART_VALUE_POPUP_PIKCUP")
    String minCartValuePopupPickup;

    /**
     * The key differs from the field name. getAlertData and getVisibleInactiveAddressMode both
     * return this one field.
     */
    @Expose
    @SerializedName("VISIBAL_INACTIVE_ADDRESS_MODE")
    private AlertData visibleInactiveAddressMode;

    @Expose
    @SerializedName("NO_NEAR_BY_STORES")
    private AlertData noNearbyAlert;

    @SerializedName("ADVANCE_ORDER_DELIVERY")
    String advanceOrderDelivery;
    @SerializedName("ADVANCE_ORDER_OTHER_SERVICE")
    String advanceOrderOtherService;
    @SerializedName("PAYMENT_METHOD_NOT_AVAILABLE")
    String paymentMethodNotAvailable;
    @SerializedName("PAYMENT_METHOD_CHANGE_WARNING")
    String paymentMethodChangeWarning;


    //this is for single country
    @Expose
    @SerializedName("SINGLE_CHANGE_COUNTRY_ALERT")
    CountryAlert singleCountryAlert;
    //this is for multi country
    @Expose
    @SerializedName("MULTI_CHANGE_COUNTRY_ALERT")
    CountryAlert multiCountryAlert;
    //this is for search multi country
    @Expose
    @SerializedName("SEARCH_CHANGE_COUNTRY_ALERT")
    CountryAlert searchMultiCountryAlert;

    @SerializedName("cart_drop_menu_id_popup_title")
    String cart_drop_menu_id_popup_title;
    @SerializedName("cart_drop_menu_id_popup_message")
    String cart_drop_menu_id_popup_message;

    @SerializedName("loc_change_price_popup_title")
    String loc_change_price_popup_title;

    @SerializedName("loc_change_price_popup_message")
    String loc_change_price_popup_message;

    @SerializedName("review_your_cart_on_price_change_popup_title")
    String review_your_cart_on_price_change_popup_title;

    @SerializedName("review_your_cart_on_price_change_popup_message")
    String review_your_cart_on_price_change_popup_message;

    @Expose
    @SerializedName("LOGOUT_POPUP")
    private AlertData logOutPopUpAlert;

    /**
     * writeParcelable needs a Parcelable argument, so PromotionErrorMessage must implement
     * Parcelable for this class to compile.
     */
    @Expose
    @SerializedName("PROMOTION")
    PromotionErrorMessage promotionErrorMessage;



    /**
     * A Parcel carries no field names, only order. The sequence is 16 strings, two AlertData, 10
     * strings, the logout AlertData, the promotion message, then the single, multi and search
     * country alerts. Adding, dropping or moving a read
     * here without the same change in writeToParcel shifts every later value into the wrong field.
     * A null written for any of these entries comes back as null.
     */
    public OtherErrorMsg(Parcel in) {
        // The first 16 entries are strings, read back in the same order that writeToParcel wrote
        // them.
        forceUpdate = in.readString();
        reviewCart = in.readString();
        skipUpdate = in.readString();
        couponUsageExhaust = in.readString();
        minCartValue = in.readString();
        minCartValuePickup = in.readString();
        serviceTypeTitle = in.readString();
        serviceTypeDescription = in.readString();
        cartDropMessage = in.readString();
        cartDropTittle = in.readString();
        cartDropYesButtonTxt = in.readString();
        cartDropNoButtonTxt = in.readString();
        minCartValueCouponApplied = in.readString();
        minCartValueCouponNotApplied = in.readString();
        minCartValuePopup = in.readString();
        minCartValuePopupPickup = in.readString();
        // The AlertData class loader lets Parcel rebuild the nested object from the class name
        // stored with it.
        visibleInactiveAddressMode = in.readParcelable(AlertData.class.getClassLoader());
        noNearbyAlert = in.readParcelable(AlertData.class.getClassLoader());
        // This is the second block of 10 strings, which lies between the two AlertData entries and
        // the logout alert.
        advanceOrderDelivery = in.readString();
        advanceOrderOtherService = in.readString();
        paymentMethodNotAvailable = in.readString();
        paymentMethodChangeWarning = in.readString();
        cart_drop_menu_id_popup_title = in.readString();
        cart_drop_menu_id_popup_message = in.readString();
        loc_change_price_popup_title = in.readString();
        loc_change_price_popup_message = in.readString();
        review_your_cart_on_price_change_popup_title = in.readString();
        review_your_cart_on_price_change_popup_message = in.readString();
        logOutPopUpAlert = in.readParcelable(AlertData.class.getClassLoader());
        promotionErrorMessage = in.readParcelable(PromotionErrorMessage.class.getClassLoader());
        // The three country alerts are the last entries, so any new field appended on both sides
        // goes after these.
        singleCountryAlert = in.readParcelable(CountryAlert.class.getClassLoader());
        multiCountryAlert = in.readParcelable(CountryAlert.class.getClassLoader());
        searchMultiCountryAlert = in.readParcelable(CountryAlert.class.getClassLoader());
    }


    /**
     * Android finds this object by reflection under the exact name CREATOR, so it has to stay
     * public, static and final with that name.
     */
    public static final Creator<OtherErrorMsg> CREATOR = new Creator<OtherErrorMsg>() {
        @Override
        public OtherErrorMsg createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which does all of the reading.
            return new OtherErrorMsg(in);
        }

        @Override
        public OtherErrorMsg[] newArray(int size) {
            // The array is created empty, and the framework fills its slots afterwards.
            return new OtherErrorMsg[size];
        }
    };

    /**
     * Returns the same static instance on every call, so it is another way to reach CREATOR.
     */
    public static Creator<OtherErrorMsg> getCREATOR() {
        return CREATOR;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getReviewCart() {
        return reviewCart;
    }

    public void setReviewCart(String reviewCart) {
        this.reviewCart = reviewCart;
    }

    public String getSkipUpdate() {
        return skipUpdate;
    }

    public void setSkipUpdate(String skipUpdate) {
        this.skipUpdate = skipUpdate;
    }

    public String getCouponUsageExhaust() {
        return couponUsageExhaust;
    }

    public void setCouponUsageExhaust(String couponUsageExhaust) {
        this.couponUsageExhaust = couponUsageExhaust;
    }

    public String getMinCartValue() {
        return minCartValue;
    }

    public void setMinCartValue(String minCartValue) {
        this.minCartValue = minCartValue;
    }

    public String getMinCartValuePickup() {
        return minCartValuePickup;
    }

    public void setMinCartValuePickup(String minCartValuePickup) {
        this.minCartValuePickup = minCartValuePickup;
    }

    public String getServiceTypeTitle() {
        return serviceTypeTitle;
    }

    public void setServiceTypeTitle(String serviceTypeTitle) {
        this.serviceTypeTitle = serviceTypeTitle;
    }

    public String getServiceTypeDescription() {
        return serviceTypeDescription;
    }

    public void setServiceTypeDescription(String serviceTypeDescription) {
        this.serviceTypeDescription = serviceTypeDescription;
    }

    public String getCartDropMessage() {
        return cartDropMessage;
    }

    public void setCartDropMessage(String cartDropMessage) {
        this.cartDropMessage = cartDropMessage;
    }

    public String getCartDropTittle() {
        return cartDropTittle;
    }

    public void setCartDropTittle(String cartDropTittle) {
        this.cartDropTittle = cartDropTittle;
    }

    public String getCartDropYesButtonTxt() {
        return cartDropYesButtonTxt;
    }

    public void setCartDropYesButtonTxt(String cartDropYesButtonTxt) {
        this.cartDropYesButtonTxt = cartDropYesButtonTxt;
    }

    public String getCartDropNoButtonTxt() {
        return cartDropNoButtonTxt;
    }

    public void setCartDropNoButtonTxt(String cartDropNoButtonTxt) {
        this.cartDropNoButtonTxt = cartDropNoButtonTxt;
    }

    public String getMinCartValueCouponApplied() {
        return minCartValueCouponApplied;
    }

    public void setMinCartValueCouponApplied(String minCartValueCouponApplied) {
        this.minCartValueCouponApplied = minCartValueCouponApplied;
    }

    public String getMinCartValueCouponNotApplied() {
        return minCartValueCouponNotApplied;
    }

    public void setMinCartValueCouponNotApplied(String minCartValueCouponNotApplied) {
        this.minCartValueCouponNotApplied = minCartValueCouponNotApplied;
    }

    public String getMinCartValuePopup() {
        return minCartValuePopup;
    }

    public void setMinCartValuePopup(String minCartValuePopup) {
        this.minCartValuePopup = minCartValuePopup;
    }

    public String getMinCartValuePopupPickup() {
        return minCartValuePopupPickup;
    }

    public void setMinCartValuePopupPickup(String minCartValuePopupPickup) {
        this.minCartValuePopupPickup = minCartValuePopupPickup;
    }

    /**
     * Alias for visibleInactiveAddressMode. A value set through setAlertData is the one
     * getVisibleInactiveAddressMode returns, and the reverse also holds.
     */
    public AlertData getAlertData() {
        return visibleInactiveAddressMode;
    }

    /**
     * This overwrites the same field as setVisibleInactiveAddressMode, so whichever setter runs
     * last wins.
     */
    public void setAlertData(AlertData visibleInactiveAddressMode) {
        this.visibleInactiveAddressMode = visibleInactiveAddressMode;
    }

    public AlertData getVisibleInactiveAddressMode() {
        return visibleInactiveAddressMode;
    }

    public void setVisibleInactiveAddressMode(AlertData visibleInactiveAddressMode) {
        this.visibleInactiveAddressMode = visibleInactiveAddressMode;
    }

    public AlertData getNoNearbyAlert() {
        return noNearbyAlert;
    }

    public void setNoNearbyAlert(AlertData noNearbyAlert) {
        this.noNearbyAlert = noNearbyAlert;
    }

    public String getAdvanceOrderDelivery() {
        return advanceOrderDelivery;
    }

    public void setAdvanceOrderDelivery(String advanceOrderDelivery) {
        this.advanceOrderDelivery = advanceOrderDelivery;
    }

    public String getAdvanceOrderOtherService() {
        return advanceOrderOtherService;
    }

    public void setAdvanceOrderOtherService(String advanceOrderOtherService) {
        this.advanceOrderOtherService = advanceOrderOtherService;
    }


    public CountryAlert getSingleCountryAlert() {
        return singleCountryAlert;
    }

    public void setSingleCountryAlert(CountryAlert singleCountryAlert) {
        this.singleCountryAlert = singleCountryAlert;
    }

    public CountryAlert getMultiCountryAlert() {
        return multiCountryAlert;
    }

    public void setMultiCountryAlert(CountryAlert multiCountryAlert) {
        this.multiCountryAlert = multiCountryAlert;
    }

    public CountryAlert getSearchMultiCountryAlert() {
        return searchMultiCountryAlert;
    }

    public void setSearchMultiCountryAlert(CountryAlert searchMultiCountryAlert) {
        this.searchMultiCountryAlert = searchMultiCountryAlert;
    }

    public String getCart_drop_menu_id_popup_title() {
        return cart_drop_menu_id_popup_title;
    }

    public void setCart_drop_menu_id_popup_title(String cart_drop_menu_id_popup_title) {
        this.cart_drop_menu_id_popup_title = cart_drop_menu_id_popup_title;
    }

    public String getCart_drop_menu_id_popup_message() {
        return cart_drop_menu_id_popup_message;
    }

    public void setCart_drop_menu_id_popup_message(String cart_drop_menu_id_popup_message) {
        this.cart_drop_menu_id_popup_message = cart_drop_menu_id_popup_message;
    }

    public String getLoc_change_price_popup_title() {
        return loc_change_price_popup_title;
    }

    public void setLoc_change_price_popup_title(String loc_change_price_popup_title) {
        this.loc_change_price_popup_title = loc_change_price_popup_title;
    }

    public String getLoc_change_price_popup_message() {
        return loc_change_price_popup_message;
    }

    public void setLoc_change_price_popup_message(String loc_change_price_popup_message) {
        this.loc_change_price_popup_message = loc_change_price_popup_message;
    }

    public String getReview_your_cart_on_price_change_popup_title() {
        return review_your_cart_on_price_change_popup_title;
    }

    /**
     * The parameter is spelled differently from the field, but the value is assigned to
     * review_your_cart_on_price_change_popup_title.
     */
    public void setReview_your_cart_on_price_change_popup_title(String revue_your_cart_on_price_change_popup_title) {
        this.review_your_cart_on_price_change_popup_title = revue_your_cart_on_price_change_popup_title;
    }

    public String getReview_your_cart_on_price_change_popup_message() {
        return review_your_cart_on_price_change_popup_message;
    }

    /**
     * The same applies here, since this setter assigns the
     * review_your_cart_on_price_change_popup_message field.
     */
    public void setReview_your_cart_on_price_change_popup_message(String revue_your_cart_on_price_change_popup_message) {
        this.review_your_cart_on_price_change_popup_message = revue_your_cart_on_price_change_popup_message;
    }

    public String getPaymentMethodNotAvailable() {
        return paymentMethodNotAvailable;
    }

    public void setPaymentMethodNotAvailable(String paymentMethodNotAvailable) {
        this.paymentMethodNotAvailable = paymentMethodNotAvailable;
    }

    public String getPaymentMethodChangeWarning() {
        return paymentMethodChangeWarning;
    }

    public void setPaymentMethodChangeWarning(String paymentMethodChangeWarning) {
        this.paymentMethodChangeWarning = paymentMethodChangeWarning;
    }

    public AlertData getLogOutPopUpAlert() {
        return logOutPopUpAlert;
    }

    public void setLogOutPopUpAlert(AlertData logOutPopUpAlert) {
        this.logOutPopUpAlert = logOutPopUpAlert;
    }

    public PromotionErrorMessage getPromotionErrorMessage() {
        return promotionErrorMessage;
    }

    public void setPromotionErrorMessage(PromotionErrorMessage promotionErrorMessage) {
        this.promotionErrorMessage = promotionErrorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This must write exactly the sequence the Parcel constructor reads, 33 entries in all.
     * Changing the order or count on one side only corrupts every value after the change when it
     * is read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first, in the constructor's read order. writeString accepts null, and
        // the reader gets null back.
        dest.writeString(forceUpdate);
        dest.writeString(reviewCart);
        dest.writeString(skipUpdate);
        dest.writeString(couponUsageExhaust);
        dest.writeString(minCartValue);
        dest.writeString(minCartValuePickup);
        dest.writeString(serviceTypeTitle);
        dest.writeString(serviceTypeDescription);
        dest.writeString(cartDropMessage);
        dest.writeString(cartDropTittle);
        dest.writeString(cartDropYesButtonTxt);
        dest.writeString(cartDropNoButtonTxt);
        dest.writeString(minCartValueCouponApplied);
        dest.writeString(minCartValueCouponNotApplied);
        dest.writeString(minCartValuePopup);
        dest.writeString(minCartValuePopupPickup);
        // writeParcelable stores the object's class name ahead of its contents, or a null marker
        // in place of both.
        dest.writeParcelable(visibleInactiveAddressMode, flags);
        dest.writeParcelable(noNearbyAlert, flags);
        // The 10 strings between the AlertData pair and the logout alert are written here.
        dest.writeString(advanceOrderDelivery);
        dest.writeString(advanceOrderOtherService);
        dest.writeString(paymentMethodNotAvailable);
        dest.writeString(paymentMethodChangeWarning);
        dest.writeString(cart_drop_menu_id_popup_title);
        dest.writeString(cart_drop_menu_id_popup_message);
        dest.writeString(loc_change_price_popup_title);
        dest.writeString(loc_change_price_popup_message);
        dest.writeString(review_your_cart_on_price_change_popup_title);
        dest.writeString(review_your_cart_on_price_change_popup_message);
        // After the logout alert come the promotion message and the three country alerts, and this
        // tail must match the constructor's last five reads.
        dest.writeParcelable(logOutPopUpAlert, flags);
        dest.writeParcelable(promotionErrorMessage, flags);
        dest.writeParcelable(singleCountryAlert, flags);
        dest.writeParcelable(multiCountryAlert, flags);
        dest.writeParcelable(searchMultiCountryAlert, flags);
    }
}
