package com.torlevex.api.model.order;

import com.torlevex.api.model.base.BaseResponse;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * One page of order history: the rows plus currentPage and nextPage for requesting the following
 * page.
 */
public class OrderHistoryResponse extends BaseResponse {

    @n52
    @vr6("list")
    private List<OrderHistoryList> orderList;
    @n52
    @vr6("currentPage")
    private int currentPage;
    @n52
    @vr6("nextPage")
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
