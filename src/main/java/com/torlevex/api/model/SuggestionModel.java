/*
 * Holds a suggestion list response with a total count and products mapped by Gson, and presents
 * itself as a cart item with a fixed view type.
 */
package com.torlevex.api.model;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.Item;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionModel implements ICartItem {

    @Expose
    @SerializedName("total_count")
    private Integer totalCount;

    /**
     * Mapped from the JSON key itemsss, so the key items fills productDbDtoList instead, and this
     * list stays null unless the JSON has itemsss.
     */
    @Expose
    @SerializedName("itemsss")
    private List<Item> items = null;

    @Expose
    @SerializedName("items")
    private List<ProductDbDto> productDbDtoList = null;

    public List<ProductDbDto> getProductDbDtoList() {
        return productDbDtoList;
    }

    public void setProductDbDtoList(List<ProductDbDto> productDbDtoList) {
        this.productDbDtoList = productDbDtoList;
    }

    public List<Item> getItems() {
        return items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
