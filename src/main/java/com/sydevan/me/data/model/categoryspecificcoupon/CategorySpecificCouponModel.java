/*
 * Holds one category-specific coupon as read by Gson: its code, minimum cart amount, discount cap,
 * type fields, active flag and a list of CategoryCondition entries. Every field carries @Expose,
 * so each one is still read and written when Gson is set to skip fields without that annotation.
 * The accessors only get and set the fields.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.torlevex.api.model.promotions.CategoryCondition;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field is read under the key in its @SerializedName annotation, so field and key names can differ, e.g.
 * minCartAmount under "minCartAmt".
 */
public class CategorySpecificCouponModel {

    @Expose
    @SerializedName("couponCode")
    private String couponCode;

    /**
     * This is a primitive double, so an absent key leaves 0.0. maxDiscountAmt is a boxed Double
     * and stays null when missing, which keeps "no cap" distinct from zero.
     */
    @Expose
    @SerializedName("minCartAmt")
    private double minCartAmount;

    @Expose
    @SerializedName("couponType")
    private String couponType;

    @Expose
    @SerializedName("maxDiscountAmt")
    private Double maxDiscountAmt;

    @Expose
    @SerializedName("promotionType")
    private String promotionType;

    /**
     * Boxed Integer, so it is null rather than 0 when the key is absent.
     */
    @Expose
    @SerializedName("activeFlag")
    private Integer activeFlag;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Null, not an empty list, when the key is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("condition")
    private List<CategoryCondition> condition;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public double getMinCartAmount() {
        return minCartAmount;
    }

    public void setMinCartAmount(double minCartAmount) {
        this.minCartAmount = minCartAmount;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public Double getMaxDiscountAmt() {
        return maxDiscountAmt;
    }

    public void setMaxDiscountAmt(Double maxDiscountAmt) {
        this.maxDiscountAmt = maxDiscountAmt;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public Integer getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CategoryCondition> getCondition() {
        return condition;
    }

    public void setCondition(List<CategoryCondition> condition) {
        this.condition = condition;
    }
}
