/*
 * Holds an order's status response as Gson parses it from JSON. Each field is filled from the key
 * named in its @SerializedName, which for several fields differs from the Java name. The getters
 * and setters only read or replace those references. Nested values such as the amount list, bsp
 * info, payment flag holder, status log list and store are other model types, so one parse builds
 * the whole tree.
 */
package com.torlevex.api.model.order;

import com.sydevan.me.data.model.checkoutApi.OrderDisplayMessage;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.checkoutapi.Amount;
import com.torlevex.api.model.checkoutapi.BspInfo;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSatusModel {

    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * Filled from a JSON key named differently from the field, so renaming the field is harmless
     * but changing the annotation value stops it being read.
     */
    @SerializedName("alohaCheckNumber")
    @Deprecated(since = "we will show orderDisplayNumber instead of alohaCheckNumber on app")
    private String storeConfirmationNumber;

    @SerializedName("amount")
    private List<Amount> amount;

    @SerializedName("bsp")
    private BspInfo bsp;

    @SerializedName("payment")
    private PaymentSingleClick paymentSingleClick;

    /**
     * Primitive ints keep their default 0 when the key is absent or null in the JSON, so for
     * nextPing, promiseTime and sdmOrderRef a 0 cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("nextPing")
    private int nextPing;

    @Expose
    @SerializedName("promiseTime")
    private int promiseTime;

    @Expose
    @SerializedName("sdmOrderRef")
    private int sdmOrderRef;

    @SerializedName("sdmOrderStatusLogs")
    private List<SdmOrderStatusLog> sdmOrderStatusLog;

    @Expose
    @SerializedName("status")
    private OrderInfo.OrderStatus status;
    @Expose
    @SerializedName("store")
    private Store store;

    @SerializedName(value = "uOrderRef")
    private String uOrderRef;

    @Expose
    @SerializedName("unit")
    private String unit;

    /**
     * Package-private, like orderDisplayNumber below, so classes in this package can read or
     * assign it directly as well as through the getter.
     */
    @SerializedName("displayMessage")
    OrderDisplayMessage orderDisplayMessage;

    @SerializedName("orderDisplayNumber")
    String orderDisplayNumber;

    /**
     * Stored as an int rather than a boolean, so the JSON must carry a number here and any check
     * on it compares numbers.
     */
    @SerializedName("isVisaCoupon")
    private int isVisaCoupon;

    @Expose
    @SerializedName("promiseTimeStatus")
    private String promiseTimeStatus;

    public List<Amount> getAmount() {
        return amount;
    }

    public BspInfo getBsp() {
        return bsp;
    }

    public String getId() {
        return id;
    }

    public int getIsVisaCoupon() {
        return isVisaCoupon;
    }

    public int getNextPing() {
        return nextPing;
    }

    public OrderDisplayMessage getOrderDisplayMessage() {
        return orderDisplayMessage;
    }

    public String getOrderDisplayNumber() {
        return orderDisplayNumber;
    }

    public PaymentSingleClick getPaymentSingleClick() {
        return paymentSingleClick;
    }

    public int getPromiseTime() {
        return promiseTime;
    }

    public String getPromiseTimeStatus() {
        return promiseTimeStatus;
    }

    public int getSdmOrderRef() {
        return sdmOrderRef;
    }

    public List<SdmOrderStatusLog> getSdmOrderStatusLog() {
        return sdmOrderStatusLog;
    }

    public OrderInfo.OrderStatus getStatus() {
        return status;
    }

    public Store getStore() {
        return store;
    }

    public String getStoreConfirmationNumber() {
        return storeConfirmationNumber;
    }

    public String getUnit() {
        return unit;
    }

    public String getuOrderRef() {
        return uOrderRef;
    }

    public void setAmount(List<Amount> amount) {
        this.amount = amount;
    }

    public void setBsp(BspInfo bsp) {
        this.bsp = bsp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVisaCoupon(int isVisaCoupon) {
        this.isVisaCoupon = isVisaCoupon;
    }

    public void setNextPing(int nextPing) {
        this.nextPing = nextPing;
    }

    public void setOrderDisplayNumber(String orderDisplayNumber) {
        this.orderDisplayNumber = orderDisplayNumber;
    }

    public void setPaymentSingleClick(PaymentSingleClick paymentSingleClick) {
        this.paymentSingleClick = paymentSingleClick;
    }

    public void setPromiseTime(int promiseTime) {
        this.promiseTime = promiseTime;
    }

    public void setPromiseTimeStatus(String promiseTimeStatus) {
        this.promiseTimeStatus = promiseTimeStatus;
    }

    public void setSdmOrderRef(int sdmOrderRef) {
        this.sdmOrderRef = sdmOrderRef;
    }

    public void setSdmOrderStatusLog(List<SdmOrderStatusLog> sdmOrderStatusLog) {
        this.sdmOrderStatusLog = sdmOrderStatusLog;
    }

    public void setStatus(OrderInfo.OrderStatus status) {
        this.status = status;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setStoreConfirmationNumber(String storeConfirmationNumber) {
        this.storeConfirmationNumber = storeConfirmationNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setuOrderRef(String uOrderRef) {
        this.uOrderRef = uOrderRef;
    }
}
