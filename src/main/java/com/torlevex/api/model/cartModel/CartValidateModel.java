/*
 * Carries a cart-validation request: cart id, coupon, items, selected free item, store, order and
 * address details and flags, sent as JSON through the Gson annotations and passed between Android
 * components as a Parcelable. The three constructors each fill a different subset of fields, and
 * setters fill others afterwards, such as the store id, order type, advance time and go-green set.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel holds no field names; a new field has to be added at the same position in both.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.common.CartItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartValidateModel implements Parcelable {

    @Expose
    @SerializedName("cartId")
    String cartId;
    @Expose
    @SerializedName("couponCode")
    String couponCode;
    @Expose
    @SerializedName("items")
    List<CartItem> items;
    @Expose
    @SerializedName("selFreeItem")
    FreeItems selFreeItem;
    @Expose
    @SerializedName("orderType")
    String orderType;
    /**
     * Stays 0 when built through the first constructor and never set.
     */
    @Expose
    @SerializedName("storeId")
    int storeId;
    @Expose
    @SerializedName("applySurprisePromo")
    boolean applySurprisePromo;
    @Expose
    @SerializedName("addressId")
    String addressId;
    @Expose
    @SerializedName("advanceTime")
    String advanceTime;
    @Expose
    @SerializedName("addressType")
    String addressType;
    @Expose
    @SerializedName("priceConfig")
    String priceConfig;
    @Expose
    @SerializedName("childCouponId")
    String childCouponId;

    @SerializedName("addressSubType")
    private String addressSubType;
    @SerializedName("menuConfigId")
    private String menuConfigId;
    @SerializedName("version")
    private String version;
    @SerializedName("couponSource")
    private String couponSource;
    /** What the order goes without (the cart's go-green choices: CUTLERY, NAPKINS...). */
    @SerializedName("goGreen")
    private java.util.Set<String> goGreen;

    // The boolean argument is stored as applySurprisePromo.
    public CartValidateModel(String cartId, String couponCode, List<CartItem> items,boolean applySurprisePromo, String addressSubType, String version, String menuConfigId) {
        // Only these seven fields are set here. selFreeItem, orderType, addressType, addressId,
        // couponSource, advanceTime, priceConfig and childCouponId stay null and storeId stays 0.
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.items = items;
        this.applySurprisePromo = applySurprisePromo;
        this.addressSubType = addressSubType;
        this.version = version;
        this.menuConfigId = menuConfigId;
    }

    /**
     * Sets couponSource but not advanceTime, priceConfig or childCouponId, which stay null; no
     * constructor sets goGreen, so only setGoGreen fills it.
     */
    public CartValidateModel(String cartId, String couponCode, List<CartItem> items, FreeItems selFreeItem, String addressSubType, String version
            , String menuConfigId, String orderType, String addressType,int storeId, boolean applySurprisePromo, String addressId,String couponSource) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.items = items;
        this.selFreeItem = selFreeItem;
        this.addressSubType = addressSubType;
        this.version = version;
        this.menuConfigId = menuConfigId;
        this.orderType = orderType;
        this.addressType = addressType;
        this.storeId = storeId;
        this.applySurprisePromo = applySurprisePromo;
        this.addressId = addressId;
        this.couponSource = couponSource;
    }

    /**
     * Unlike the previous overload, this one fills advanceTime, priceConfig and childCouponId but
     * leaves couponSource null.
     */
    public CartValidateModel(String cartId, String couponCode, List<CartItem> items, FreeItems selFreeItem, String addressSubType, String version
            , String menuConfigId, String orderType, String addressType,int storeId, boolean applySurprisePromo, String addressId,String advanceTime,
                             String priceConfig,String childCouponId) {
        this.cartId = cartId;
        this.couponCode = couponCode;
        this.items = items;
        this.selFreeItem = selFreeItem;
        this.addressSubType = addressSubType;
        this.version = version;
        this.menuConfigId = menuConfigId;
        this.orderType = orderType;
        this.addressType = addressType;
        this.storeId = storeId;
        this.applySurprisePromo = applySurprisePromo;
        this.addressId = addressId;
        this.advanceTime = advanceTime;
        this.priceConfig = priceConfig;
        this.childCouponId = childCouponId;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; for example, storeId is the
     * tenth value and applySurprisePromo the byte right after it, so a shift in either method
     * misreads every later field.
     */
    public CartValidateModel(Parcel in) {
        cartId = in.readString();
        couponCode = in.readString();
        // createTypedArrayList pairs with writeTypedList and rebuilds each CartItem through its
        // CREATOR; a list written as null comes back null.
        items = in.createTypedArrayList(CartItem.CREATOR);
        // The class loader of FreeItems lets the Parcel find the concrete class recorded in the
        // stream.
        selFreeItem = in.readParcelable(FreeItems.class.getClassLoader());
        addressSubType = in.readString();
        version = in.readString();
        menuConfigId = in.readString();
        orderType = in.readString();
        addressType = in.readString();
        storeId = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, so any non-zero byte reads as
        // true.
        applySurprisePromo = in.readByte() != 0;
        addressId = in.readString();
        couponSource = in.readString();
        advanceTime = in.readString();
        childCouponId = in.readString();
        priceConfig = in.readString();
        java.util.List<String> goGreenList = in.createStringArrayList();
        // The set was flattened to a list on writing; a LinkedHashSet keeps that list's order, and
        // a null written list stays null instead of becoming an empty set.
        goGreen = goGreenList == null ? null : new java.util.LinkedHashSet<>(goGreenList);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<CartValidateModel> CREATOR = new Creator<CartValidateModel>() {
        @Override
        public CartValidateModel createFromParcel(Parcel in) {
            return new CartValidateModel(in);
        }

        @Override
        public CartValidateModel[] newArray(int size) {
            return new CartValidateModel[size];
        }
    };

    public String getCartId() {
        return cartId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public FreeItems getSelFreeItem() {
        return selFreeItem;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public void setSelFreeItem(FreeItems selFreeItem) {
        this.selFreeItem = selFreeItem;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /** The time ("yyyy-MM-dd HH:mm") a future order is for; null for now. */
    public void setAdvanceTime(String advanceTime) {
        this.advanceTime = advanceTime;
    }

    /**
     * Stores the caller's set itself, so later changes to that set show up in this model and in
     * what is written to a Parcel.
     */
    public void setGoGreen(java.util.Set<String> goGreen) {
        this.goGreen = goGreen;
    }

    @Override
    public int describeContents() {
        // None of the parcelled fields are file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cartId);
        dest.writeString(couponCode);
        dest.writeTypedList(items);
        dest.writeParcelable(selFreeItem, flags);
        dest.writeString(addressSubType);
        dest.writeString(version);
        dest.writeString(menuConfigId);
        dest.writeString(orderType);
        dest.writeString(addressType);
        dest.writeInt(storeId);
        dest.writeByte((byte) (applySurprisePromo ? 1 : 0));
        dest.writeString(addressId);
        dest.writeString(couponSource);
        dest.writeString(advanceTime);
        dest.writeString(childCouponId);
        dest.writeString(priceConfig);
        // A Parcel has no set type, so the set goes out as a list in its iteration order; null is
        // written as null so the reader can tell it apart from an empty set.
        dest.writeStringList(goGreen == null ? null : new java.util.ArrayList<>(goGreen));
    }
}
