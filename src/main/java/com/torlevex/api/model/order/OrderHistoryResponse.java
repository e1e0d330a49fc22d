/*
 * Carries one page of order history as Gson parses it: a list of OrderHistoryList entries plus the
 * current and next page numbers, alongside the fields inherited from BaseResponse. isLoading has
 * no JSON key.
 */
package com.torlevex.api.model.order;

import com.torlevex.api.model.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryResponse extends BaseResponse {

    @Expose
    @SerializedName("list")
    private List<OrderHistoryList> orderList;
    @Expose
    @SerializedName("currentPage")
    private int currentPage;
    @Expose
    @SerializedName("nextPage")
    private int nextPage;
    private boolean isLoading;

    public List<OrderHistoryList> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderHistoryList> orderList) {
        this.orderList = orderList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
