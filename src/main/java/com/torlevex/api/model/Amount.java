/*
 * Models one priced line of a cart total as Gson maps it from JSON: an action, code and type, a
 * float amount, a banner amount and strike-out amount, a delivery breakdown, a popup detail and
 * nested sub-amounts of this same type. Amounts sort by their sequence number, and two amounts are
 * equal by value rather than by identity.
 */
package com.torlevex.api.model;

import com.torlevex.api.model.config.AmountInfoPopUpDetail;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount implements Comparable<Amount>{
    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("amount")
    private float amount;

    @Expose
    @SerializedName("bannerAmountForFreeSmallOrderFee")
    private float bannerAmount;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("sequence")
    private int sequence;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("deliverybreakup")
    private List<DeliveryBreakupModel> deliveryBreakup;

    @Expose
    @SerializedName("strikeoutamount")
    private float strikeOutAmount;

    /**
     * Each sub-amount is itself an Amount, so it can carry its own sequence, breakdown and further
     * sub-amounts.
     */
    @Expose
    @SerializedName("sub")
    private List<Amount> subTaxList;

    @SerializedName("popUpDetail")
    private AmountInfoPopUpDetail amountInfoPopUpDetail;

    public String getAction() {
        return action;
    }

    public float getAmount() {
        return amount;
    }

    public float getBannerAmount() {
        return bannerAmount;
    }

    public String getCode() {
        return code;
    }

    public int getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }

    public List<DeliveryBreakupModel> getDeliveryBreakup() {
        return deliveryBreakup;
    }

    public float getStrikeOutAmount() {
        return strikeOutAmount;
    }

    public List<Amount> getSubTaxList() {
        return subTaxList;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBannerAmount(float bannerAmount) {
        this.bannerAmount = bannerAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeliveryBreakup(List<DeliveryBreakupModel> deliveryBreakup) {
        this.deliveryBreakup = deliveryBreakup;
    }

    public void setStrikeOutAmount(float strikeOutAmount) {
        this.strikeOutAmount = strikeOutAmount;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSubTaxList(List<Amount> subTaxList) {
        this.subTaxList = subTaxList;
    }

    public AmountInfoPopUpDetail getAmountInfoPopUpDetail() {
        return amountInfoPopUpDetail;
    }

    public void setAmountInfoPopUpDetail(AmountInfoPopUpDetail amountInfoPopUpDetail) {
        this.amountInfoPopUpDetail = amountInfoPopUpDetail;
    }

    @Override
    public int compareTo(Amount amount) {
        return getSequence()-amount.getSequence();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Amount)) return false;
        Amount amount1 = (Amount) o;
        // Equality uses only amount, action, type and code; sequence, banner amount, strike-out
        // amount, the lists and the popup detail are ignored.
        return Float.compare(amount1.getAmount(), getAmount()) == 0 && Objects.equals(getAction(), amount1.getAction()) && Objects.equals(getType(), amount1.getType()) && Objects.equals(getCode(), amount1.getCode());
    }

    @Override
    public int hashCode() {

        return Objects.hash(getAmount(), getType(), getCode());
    }
}
