package com.torlevex.api.model;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Holds the amount lines and the per-item product data. Either list stays null until set, and the
 * setters keep the caller's list itself.
 */
public class CartValidationData {

    @n52
    @vr6("amount")
    private List<Amount> amounts;


    @n52
    @vr6("items")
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
