package com.torlevex.api.model.order;

import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Same paging shape as OrderHistoryResponse, but holding OrderInfo entries and without the
 * BaseResponse parent.
 */
public class OrderListModel {
    @n52
    @vr6("list")
    private List<OrderInfo> orderList;
    @n52
    @vr6("currentPage")
    private int currentPage;
    @n52
    @vr6("nextPage")
    private int nextPage;
    private boolean isLoading;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInfo> orderList) {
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
