/*
 * Holds two lists of name/value entries that Gson reads from JSON, one for cart amounts and one
 * for payment methods, and carries them across Android Parcel boundaries. The Parcel constructor
 * reads cartAmounts and then paymentMethod, which is the order writeToParcel writes them, so the
 * two must always change together. Each hashmap getter turns a list into a new lookup table keyed
 * by entry name every time it is called.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryConstants implements Parcelable {

    /**
     * Filled from the JSON key "cartAmount"; the name and value of each entry feed
     * getCartAmountHashmap.
     */
    @Expose
    @SerializedName("cartAmount")
    private List<CartAmount> cartAmounts;

    /**
     * Uses the same CartAmount element type as cartAmounts; getShortPaymentMethodHashmap reads
     * getShortName from these entries.
     */
    @Expose
    @SerializedName("paymentMethod")
    private List<CartAmount> paymentMethod;

    public CountryConstants(Parcel in) {
        // createTypedArrayList rebuilds each element through CartAmount.CREATOR; these two reads
        // must stay in writeToParcel's order.
        cartAmounts = in.createTypedArrayList(CartAmount.CREATOR);
        paymentMethod = in.createTypedArrayList(CartAmount.CREATOR);
    }

    /**
     * Builds a new map on every call, so edits to the map never reach the list; a null cartAmounts
     * makes the loop throw NullPointerException.
     */
    public HashMap<String, String> getCartAmountHashmap() {
        HashMap<String, String> cartAmountMap = new HashMap<>();
        for (CartAmount cartAmount : cartAmounts) {
            // Duplicate names keep the last value: entries ("fee","5") then ("fee","7") leave fee
            // mapped to "7".
            cartAmountMap.put(cartAmount.getName(), cartAmount.getValue());
        }
        return cartAmountMap;
    }

    public List<CartAmount> getCartAmounts() {
        return cartAmounts;
    }

    public List<CartAmount> getPaymentMethod() {
        return paymentMethod;
    }

    public HashMap<String, String> getPaymentMethodHashmap() {
        HashMap<String, String> paymentMethodMap = new HashMap<>();
        for (CartAmount paymentCartAmount : paymentMethod) {
            paymentMethodMap.put(paymentCartAmount.getName(), paymentCartAmount.getValue());
        }
        return paymentMethodMap;
    }

    /**
     * Uses the same keys as getPaymentMethodHashmap but maps each name to its short name instead
     * of its value; duplicates again keep the last entry.
     */
    public HashMap<String, String> getShortPaymentMethodHashmap() {
        HashMap<String, String> paymentMethodMap = new HashMap<>();
        for (CartAmount paymentCartAmount : paymentMethod) {
            paymentMethodMap.put(paymentCartAmount.getName(), paymentCartAmount.getShortName());
        }
        return paymentMethodMap;
    }

    public void setCartAmounts(List<CartAmount> cartAmounts) {
        this.cartAmounts = cartAmounts;
    }

    public void setPaymentMethod(List<CartAmount> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.cartAmounts);
        dest.writeTypedList(this.paymentMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryConstants> CREATOR = new Creator<CountryConstants>() {
        @Override
        public CountryConstants createFromParcel(Parcel source) {
            return new CountryConstants(source);
        }

        @Override
        public CountryConstants[] newArray(int size) {
            return new CountryConstants[size];
        }
    };
}
