/*
 * Holds the message text for each coupon outcome as Strings. Gson fills the fields from the config
 * JSON through the @SerializedName keys, and the object moves between Android components as a
 * Parcelable. A Parcel keeps no names, so the Parcel constructor and writeToParcel must walk the
 * ten fields in one fixed order to pair each string with its field. The getters and setters read
 * and write the fields with no checks.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The message shown for each coupon outcome; the code of each is in CouponErrorReasons under the
 * same name.
 */
public class PromotionErrorMessage implements Parcelable {

    @Expose
    @SerializedName("ok")
    private String ok;
    @Expose
    @SerializedName("dateExpired")
    private String dateExpired;
    @Expose
    @SerializedName("slotUnavailable")
    private String slotUnavailable;
    @Expose
    @SerializedName("usageExpired")
    private String usageExpired;
    @Expose
    @SerializedName("freeShipping")
    private String freeShipping;
    @Expose
    @SerializedName("flatShipping")
    private String flatShipping;
    @Expose
    @SerializedName("serviceTypeNotAvailable")
    private String serviceTypeNotAvailable;
    @Expose
    @SerializedName("subTotal")
    private String subTotal;
    @Expose
    @SerializedName("mov")
    private String mov;
    @Expose
    @SerializedName("freeItem")
    private String freeItem;

    /**
     * Android uses CREATOR to rebuild instances, and newArray gives an array of nulls of the
     * requested size.
     */
    public static final Creator<PromotionErrorMessage> CREATOR = new Creator<PromotionErrorMessage>() {
        @Override
        public PromotionErrorMessage createFromParcel(Parcel in) {
            return new PromotionErrorMessage(in);
        }

        @Override
        public PromotionErrorMessage[] newArray(int size) {
            return new PromotionErrorMessage[size];
        }
    };

    public PromotionErrorMessage() {
    }

    /**
     * readString returns null where writeString stored a null, so a missing message stays null
     * after a round trip. For example, a null mov is written as a null string, and getMov() on the
     * copy is null, not "". Any new field must be read here at the same position where
     * writeToParcel writes it.
     */
    public PromotionErrorMessage(Parcel in) {
        ok = in.readString();
        dateExpired = in.readString();
        slotUnavailable = in.readString();
        usageExpired = in.readString();
        freeShipping = in.readString();
        flatShipping = in.readString();
        serviceTypeNotAvailable = in.readString();
        subTotal = in.readString();
        mov = in.readString();
        freeItem = in.readString();
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getDateExpired() {
        return dateExpired;
    }

    public void setDateExpired(String dateExpired) {
        this.dateExpired = dateExpired;
    }

    public String getSlotUnavailable() {
        return slotUnavailable;
    }

    public void setSlotUnavailable(String slotUnavailable) {
        this.slotUnavailable = slotUnavailable;
    }

    public String getUsageExpired() {
        return usageExpired;
    }

    public void setUsageExpired(String usageExpired) {
        this.usageExpired = usageExpired;
    }

    public String getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(String freeShipping) {
        this.freeShipping = freeShipping;
    }

    public String getFlatShipping() {
        return flatShipping;
    }

    public void setFlatShipping(String flatShipping) {
        this.flatShipping = flatShipping;
    }

    public String getServiceTypeNotAvailable() {
        return serviceTypeNotAvailable;
    }

    public void setServiceTypeNotAvailable(String serviceTypeNotAvailable) {
        this.serviceTypeNotAvailable = serviceTypeNotAvailable;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getMov() {
        return mov;
    }

    public void setMov(String mov) {
        this.mov = mov;
    }

    public String getFreeItem() {
        return freeItem;
    }

    public void setFreeItem(String freeItem) {
        this.freeItem = freeItem;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matches the reads in the Parcel constructor; changing one side alone moves
        // every later string into the wrong field.
        dest.writeString(ok);
        dest.writeString(dateExpired);
        dest.writeString(slotUnavailable);
        dest.writeString(usageExpired);
        dest.writeString(freeShipping);
        dest.writeString(flatShipping);
        dest.writeString(serviceTypeNotAvailable);
        dest.writeString(subTotal);
        dest.writeString(mov);
        dest.writeString(freeItem);
    }
}
