/*
 * Holds the result of a cart validation as Gson fills it from JSON: cart id and hash, status
 * flags, VAT and amount lines, the validated items, applied deals and free items, the coupon
 * outcome, and products no longer available. Most members are plain getters and setters over these
 * fields. The amount lines are the exception: getAmounts hands out a sorted copy built on first
 * use and cached in tempAmounts, which setAmounts clears so the next read rebuilds it. The update
 * time has several accessors that all read or write the one cartUpdatedAt field.
 */
package com.torlevex.api.model.cartModel;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.cart.CartBilling;
import com.torlevex.api.model.config.AmountInfoPopUpDetail;
import com.torlevex.api.model.promotions.Deal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.CartItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartValidationResModel implements Cloneable {

    @SerializedName("cartId")
    @Expose
    private String cartId;

    @SerializedName("hash")
    private String hash;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("isReviewCartEnable")
    private boolean isReviewCartEnable;
    /**
     * Gson maps the JSON key updatedAt here; getUpdatedAt, getCartUpdatedAt and the three time
     * setters all share this field.
     */
    @SerializedName("updatedAt")
    @Expose
    private long cartUpdatedAt;
    @SerializedName("clusterId")
    @Expose
    private String clusterId;
    @SerializedName("vat")
    @Expose
    private Amount vat;
    @SerializedName("amount")
    @Expose
    private List<Amount> amounts;

    private ArrayList<Amount> tempAmounts;

    @SerializedName("invalidMenu")
    @Expose
    private int invalidMenu;
    @SerializedName("makeMealStatus")
    @Expose
    private int makeMealStatus;
    @SerializedName("isPriceChanged")
    @Expose
    private int isPriceChanged;
    @SerializedName("itemWiseBanner")
    private int itemWiseBanner;
    @SerializedName("items")
    @Expose
    private List<CartItem> items;
    /**
     * The JSON key surprisePromo fills surpriseCoupon, while discountPromo and promo fill the two
     * deals below.
     */
    @SerializedName("surprisePromo")
    @Expose
    private Deal surpriseCoupon;
    @SerializedName("discountPromo")
    @Expose
    private Deal discountDeal;
    @SerializedName("promo")
    @Expose
    private Deal deal;
    @SerializedName("selFreeItem")
    @Expose
    private FreeItems selFreeItem;
    @SerializedName("freeItems")
    @Expose
    private FreeItems freeItems;
    @SerializedName("couponErrRsn")
    @Expose
    private int couponErrRsn;
    @SerializedName("couponApplied")
    @Expose
    private int couponApplied;
    @SerializedName("usedCouponCode")
    @Expose
    private String usedCouponCode;
    /**
     * Starts null and stays null when the response omits the key.
     */
    @SerializedName("notAvailable")
    @Expose
    private List<ProductDbDto> notAvailable = null;

    @SerializedName("dscItemFail")
    private int discounItemFailure;

    @SerializedName("balSurpriseAmt")
    private double balSurpriseAmt;

    @SerializedName("categoryText")
    private String categoryText;

    @SerializedName("isProgressiveWidget")
    private boolean isProgressiveWidget;

    @SerializedName("firestoreEnable")
    @Expose
    private boolean firestoreEnable;

    @SerializedName("freeCategoryId")
    @Expose
    private int freeCategoryId;

    @SerializedName("popUpDetail")
    private AmountInfoPopUpDetail popUpDetail;

    public AmountInfoPopUpDetail getPopUpDetail() {
        return popUpDetail;
    }

    public void setPopUpDetail(AmountInfoPopUpDetail popUpDetail) {
        this.popUpDetail = popUpDetail;
    }

    public int getFreeCategoryId() {
        return freeCategoryId;
    }

    public void setFreeCategoryId(int freeCategoryId) {
        this.freeCategoryId = freeCategoryId;
    }

    // Lazily builds and caches a sorted copy of the amounts.
    public List<Amount> getAmounts() {
        // The cache is built only once amounts exist: with amounts null, nothing is cached and
        // null is returned, so a later call tries again. For example, amounts [B, A] yields a new
        // list sorted by Amount's natural order, [A, B], and later calls return that same list
        // while amounts itself stays unsorted; changes made inside amounts without setAmounts are
        // not seen.
        if (tempAmounts == null && amounts != null) {
            tempAmounts = new ArrayList<>(amounts);
            Collections.sort(tempAmounts);
        }
        return tempAmounts;
    }

    public void setSurpriseCoupon(Deal surpriseCoupon) {
        this.surpriseCoupon = surpriseCoupon;
    }

    public double getBalSurpriseAmt() {
        return balSurpriseAmt;
    }

    public void setBalSurpriseAmt(double balSurpriseAmt) {
        this.balSurpriseAmt = balSurpriseAmt;
    }

    public void setUsedCouponCode(String usedCouponCode) {
        this.usedCouponCode = usedCouponCode;
    }

    public boolean isFirestoreEnable() {
        return firestoreEnable;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }

    public void setCouponErrRsn(int couponErrRsn) {
        this.couponErrRsn = couponErrRsn;
    }

    /**
     * The int argument widens to long; this overload and both long setters write the same
     * cartUpdatedAt field.
     */
    public void setCartUpdatedAt(int time) {
        this.cartUpdatedAt = time;
    }

    /**
     * Clearing the cache makes the next getAmounts sort the new list; without this, the old sorted
     * copy would keep being returned.
     */
    public void setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
        this.tempAmounts = null; // Invalidate tempAmounts
    }

    public FreeItems getSelFreeItem() {
        return selFreeItem;
    }

    public void setSelFreeItem(FreeItems selFreeItem) {
        this.selFreeItem = selFreeItem;
    }

    public FreeItems getFreeItems() {
        return freeItems;
    }

    public void setFreeItems(FreeItems freeItems) {
        this.freeItems = freeItems;
    }

    public Deal getSurpriseCoupon() {
        return surpriseCoupon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isReviewCartEnable() {
        return isReviewCartEnable;
    }

    public void setReviewCartEnable(boolean reviewCartEnable) {
        isReviewCartEnable = reviewCartEnable;
    }

    public boolean isProgressiveWidget() {
        return isProgressiveWidget;
    }

    public void setProgressiveWidget(boolean progressiveWidget) {
        isProgressiveWidget = progressiveWidget;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getCartUpdatedAt() {
        return cartUpdatedAt;
    }

    public void setCartUpdatedAt(long cartUpdatedAt) {
        this.cartUpdatedAt = cartUpdatedAt;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getCouponErrRsn() {
        return couponErrRsn;
    }

    /**
     * Unboxing into the int field means a null argument throws NullPointerException; the int
     * overload above writes the same field.
     */
    public void setCouponErrRsn(Integer couponErrRsn) {
        this.couponErrRsn = couponErrRsn;
    }

    /**
     * Replaces the cache directly, so getAmounts returns this list as given, sorted or not, until
     * setAmounts clears it.
     */
    public void setTempAmounts(ArrayList<Amount> tempAmounts) {
        this.tempAmounts = tempAmounts;
    }

    public ArrayList<Amount> getTempAmounts() {
        return tempAmounts;
    }


    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }


    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public Amount getVat() {
        return vat;
    }

    public void setVat(Amount vat) {
        this.vat = vat;
    }




    public int getInvalidMenu() {
        return invalidMenu;
    }

    public void setInvalidMenu(int invalidMenu) {
        this.invalidMenu = invalidMenu;
    }

    public int getMakeMealStatus() {
        return makeMealStatus;
    }

    public void setMakeMealStatus(int makeMealStatus) {
        this.makeMealStatus = makeMealStatus;
    }

    public int getIsPriceChanged() {
        return isPriceChanged;
    }

    public void setIsPriceChanged(int isPriceChanged) {
        this.isPriceChanged = isPriceChanged;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    /**
     * The argument is stored as deal, the field Gson fills from the JSON key promo.
     */
    public void setDeal(Deal cartPromo) {
        this.deal = cartPromo;
    }

    public int getCouponApplied() {
        return couponApplied;
    }

    public void setCouponApplied(int couponApplied) {
        this.couponApplied = couponApplied;
    }

    /**
     * Returns the same value as getCartUpdatedAt, since both read cartUpdatedAt.
     */
    public long getUpdatedAt() {
        return cartUpdatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.cartUpdatedAt = updatedAt;
    }

    public String getUsedCouponCode() {
        return usedCouponCode;
    }

    public List<ProductDbDto> getNotAvailable() {
        return notAvailable;
    }

    public void setNotAvailable(List<ProductDbDto> notAvailable) {
        this.notAvailable = notAvailable;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof CartBilling)) {
            return false;
        }

        return areEqual(this, (CartBilling) object);
    }

    // Any billing object is treated as equal.
    private boolean areEqual(CartValidationResModel cart, CartBilling other) {
        return true;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public int getDiscounItemFailure() {
        return discounItemFailure;
    }

    public void setDiscounItemFailure(int discounItemFailure) {
        this.discounItemFailure = discounItemFailure;
    }

    public Deal getDiscountDeal() {
        return discountDeal;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDiscountDeal(Deal discountDeal) {
        this.discountDeal = discountDeal;
    }

    public int getItemWiseBanner() {
        return itemWiseBanner;
    }

    public void setItemWiseBanner(int itemWiseBanner) {
        this.itemWiseBanner = itemWiseBanner;
    }

}
