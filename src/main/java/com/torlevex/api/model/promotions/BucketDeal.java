package com.torlevex.api.model.promotions;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A named group of coupons as read from JSON; the @SerializedName values give the keys. Fields stay at
 * Java defaults (0 or null) until the payload or a setter fills them.
 */
public class BucketDeal {

    @Expose
    @SerializedName("bucketId")
    private int bucketId;
    @Expose
    @SerializedName("bucketName")
    private String bucketName;
    @Expose
    @SerializedName("bucketSequence")
    private String bucketSequence;
    @Expose
    @SerializedName("coupons")
    private List<Deal> coupons;

    public int getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getBucketSequence() {
        return bucketSequence;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bucket; null until
     * set.
     */
    public List<Deal> getCoupons() {
        return coupons;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setBucketSequence(String bucketSequence) {
        this.bucketSequence = bucketSequence;
    }

    public void setCoupons(List<Deal> coupons) {
        this.coupons = coupons;
    }
}
