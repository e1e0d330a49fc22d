package com.torlevex.api.model.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the deals the back end offers for the order type and store: the buckets of deals, the
 * page and the next one (0 after the last). Whether the next page is loading is the screen's own.
 */
public class PromotionModel {

    @Expose
    @SerializedName("buckets")
    private List<BucketDeal> bucketDealList;
    @Expose
    @SerializedName("currentPage")
    private int currentPage;
    @Expose
    @SerializedName("nextPage")
    private int nextPage;
    private transient boolean loading;

    public List<BucketDeal> getBucketDealList() {
        return bucketDealList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
