/*
 * Holds one priced line of a checkout. Gson reads it from JSON, and Android components pass it
 * between them as a Parcelable. The constructor taking a Parcel reads fields in exactly the order
 * writeToParcel writes them, with a flag byte ahead of the nullable sequence. Instances sort by
 * sequence through compareTo. equals and hashCode look only at the money value and its labels, so
 * two lines with different ids or sequences can still be equal.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.DeliveryBreakupModel;
import com.torlevex.api.model.config.AmountInfoPopUpDetail;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount implements Parcelable, Comparable<Amount> {

    @Expose
    @SerializedName("sequence")
    private Integer sequence;


    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("amount")
    private float amount;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("strikeoutamount")
    private float strikeOutAmount;

    @Expose
    @SerializedName("deliverybreakup")
    private List<DeliveryBreakupModel> deliveryBreakup;

    @SerializedName("popUpDetail")
    private AmountInfoPopUpDetail amountInfoPopUpDetail;

    /**
     * Elements are com.torlevex.api.model.Amount, a different class from this one despite the
     * shared simple name.
     */
    @Expose
    @SerializedName("sub")
    private List<com.torlevex.api.model.Amount> subTaxList;

    /**
     * Must mirror writeToParcel step for step, because reading one field out of order shifts every
     * later value. A flag byte of 0 restores sequence as null, and any other byte is followed by
     * its int.
     */
    public Amount(Parcel in) {
        if (in.readByte() == 0) {
            sequence = null;
        } else {
            sequence = in.readInt();
        }
        code = in.readString();
        action = in.readString();
        amount = in.readFloat();
        type = in.readString();
        id = in.readString();
        strikeOutAmount = in.readFloat();
        deliveryBreakup = in.createTypedArrayList(DeliveryBreakupModel.CREATOR);
        amountInfoPopUpDetail = in.readParcelable(AmountInfoPopUpDetail.class.getClassLoader());
    }

    /**
     * Used when deserialization or setters fill the fields, so every field starts at null or 0.
     */
    public Amount() {

    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    public String getAction() {
        return action;
    }

    public float getAmount() {
        return amount;
    }

    public AmountInfoPopUpDetail getAmountInfoPopUpDetail() {
        return amountInfoPopUpDetail;
    }

    public String getCode() {
        return code;
    }

    public List<DeliveryBreakupModel> getDeliveryBreakup() {
        return deliveryBreakup;
    }

    public String getId() {
        return id;
    }

    public Integer getSequence() {
        return sequence;
    }

    public float getStrikeOutAmount() {
        return strikeOutAmount;
    }

    public List<com.torlevex.api.model.Amount> getSubTaxList() {
        return subTaxList;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAmountInfoPopUpDetail(AmountInfoPopUpDetail amountInfoPopUpDetail) {
        this.amountInfoPopUpDetail = amountInfoPopUpDetail;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeliveryBreakup(List<DeliveryBreakupModel> deliveryBreakup) {
        this.deliveryBreakup = deliveryBreakup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setStrikeOutAmount(float strikeOutAmount) {
        this.strikeOutAmount = strikeOutAmount;
    }

    public void setSubTaxList(List<com.torlevex.api.model.Amount> subTaxList) {
        this.subTaxList = subTaxList;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (sequence == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sequence);
        }
        dest.writeString(code);
        dest.writeString(action);
        dest.writeFloat(amount);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeFloat(strikeOutAmount);
        dest.writeTypedList(deliveryBreakup);
        dest.writeParcelable(amountInfoPopUpDetail, flags);
    }


    /**
     * Orders by ascending sequence: sequences 3 and 5 give 3 - 5 = -2, so the first sorts earlier.
     * Both sequences are unboxed here, so each must be non-null.
     */
    @Override
    public int compareTo(Amount amount) {
        return getSequence() - amount.getSequence();
    }

    /**
     * Uses a subset of the fields that equals compares, leaving out action, so equal objects
     * always get equal hashes.
     */
    @Override
    public int hashCode() {

        return Objects.hash(getAmount(), getType(), getCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Amount)) return false;
        Amount amount = (Amount) o;
        // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike ==.
        // sequence, id, strikeOutAmount and the lists play no part in equality.
        return Float.compare(amount.getAmount(), getAmount()) == 0 && Objects.equals(getAction(), amount.getAction()) && Objects.equals(getType(), amount.getType()) && Objects.equals(getCode(), amount.getCode());
    }


}
