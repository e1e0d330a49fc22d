/*
 * Carries a reorder result as a Gson-mapped response that extends the cart validation response
 * with the delivery address, the store and a reorder id, each read and written only through plain
 * getters and setters.
 */
package com.torlevex.api.model.reorder;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReorderResponse extends CartValidationResModel {

    @Expose
    @SerializedName("address")
    private Address address;

    /**
     * The JSON key is "reOrderId" with a capital O, so renaming the field or its getter does not
     * change what Gson reads or writes.
     */
    @Expose
    @SerializedName("reOrderId")
    private String reorderId;

    @Expose
    @SerializedName("store")
    private Store store;

    public Address getAddress() {
        return address;
    }

    public String getReorderId() {
        return reorderId;
    }

    public Store getStore() {
        return store;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setReorderId(String reorderId) {
        this.reorderId = reorderId;
    }

    public void setStore(Store store) {
        this.store = store;
    }
}
