/*
 * Holds one page of search results: pagination details and the product entities from the JSON
 * "list" key, plus a second list of HomeWidgetItem entries built apart from parsing.
 */
package com.torlevex.api.model.search;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.Pagination;

import java.util.List;

import app.common.HomeWidgetItem;
import com.google.gson.annotations.SerializedName;

public class SearchResponse {

    @SerializedName("pagination")
    private Pagination pagination;

    @SerializedName("list")
    private List<ProductDbDto> mProductList;

    private List<HomeWidgetItem> mProductUiDtos;

    public Pagination getPagination() {
        return pagination;
    }

    public List<ProductDbDto> getmProductList() {
        return mProductList;
    }

    public List<HomeWidgetItem> getmProductUiDtos() {
        return mProductUiDtos;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setmProductList(List<ProductDbDto> mProductList) {
        this.mProductList = mProductList;
    }

    public void setmProductUiDtos(List<HomeWidgetItem> mProductUiDtos) {
        this.mProductUiDtos = mProductUiDtos;
    }
}
