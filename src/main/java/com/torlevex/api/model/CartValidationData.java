/*
 * Carries a cart validation result as Gson maps it: Amount totals from the JSON key amount and the
 * checked products, as ValidatedProduct entries, from the key items. Either list stays null when
 * its key is absent.
 */
package com.torlevex.api.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartValidationData {

    @Expose
    @SerializedName("amount")
    private List<Amount> amounts;


    @Expose
    @SerializedName("items")
    private List<ValidatedProduct> productList;


    public List<Amount> getAmounts() {
        return amounts;
    }

    public List<ValidatedProduct> getProductList() {
        return productList;
    }




    public void setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
    }

    public void setProductList(List<ValidatedProduct> productList) {
        this.productList = productList;
    }
}
