/*
 * Holds one Integer code for each coupon outcome. Gson fills the fields from the config JSON
 * through the @SerializedName keys, and the object moves between Android components as a
 * Parcelable. A Parcel stores no field names, so the Parcel constructor must read the ten fields
 * in the same order writeToParcel writes them. The getters and setters read and write the fields
 * directly, with no checks.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reason code the server gives for each coupon outcome ("couponErrorReasons"); the message
 * for each code is in PromotionErrorMessage under the same name.
 */
public class CouponErrorReasons implements Parcelable {

    @Expose
    @SerializedName("ok")
    private Integer ok;
    @Expose
    @SerializedName("dateExpired")
    private Integer dateExpired;
    @Expose
    @SerializedName("slotUnavailable")
    private Integer slotUnavailable;
    @Expose
    @SerializedName("usageExpired")
    private Integer usageExpired;
    @Expose
    @SerializedName("freeShipping")
    private Integer freeShipping;
    @Expose
    @SerializedName("flatShipping")
    private Integer flatShipping;
    @Expose
    @SerializedName("serviceTypeNotAvailable")
    private Integer serviceTypeNotAvailable;
    @Expose
    @SerializedName("subTotal")
    private Integer subTotal;
    @Expose
    @SerializedName("mov")
    private Integer mov;
    @Expose
    @SerializedName("freeItem")
    private Integer freeItem;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<CouponErrorReasons> CREATOR = new Creator<CouponErrorReasons>() {
        @Override
        public CouponErrorReasons createFromParcel(Parcel in) {
            return new CouponErrorReasons(in);
        }

        @Override
        public CouponErrorReasons[] newArray(int size) {
            return new CouponErrorReasons[size];
        }
    };

    public CouponErrorReasons() {
    }

    /**
     * readValue returns null where writeValue stored a null, so an unset field is still null after
     * a round trip. For example, a null mov is written as a null tag, and getMov() on the copy
     * returns null, not 0. If a read is added or moved here without the same change in
     * writeToParcel, every later field gets the wrong value.
     */
    public CouponErrorReasons(Parcel in) {
        ok = (Integer) in.readValue(Integer.class.getClassLoader());
        dateExpired = (Integer) in.readValue(Integer.class.getClassLoader());
        slotUnavailable = (Integer) in.readValue(Integer.class.getClassLoader());
        usageExpired = (Integer) in.readValue(Integer.class.getClassLoader());
        freeShipping = (Integer) in.readValue(Integer.class.getClassLoader());
        flatShipping = (Integer) in.readValue(Integer.class.getClassLoader());
        serviceTypeNotAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        subTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        mov = (Integer) in.readValue(Integer.class.getClassLoader());
        freeItem = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getOk() {
        return ok;
    }

    public void setOk(Integer ok) {
        this.ok = ok;
    }

    public Integer getDateExpired() {
        return dateExpired;
    }

    public void setDateExpired(Integer dateExpired) {
        this.dateExpired = dateExpired;
    }

    public Integer getSlotUnavailable() {
        return slotUnavailable;
    }

    public void setSlotUnavailable(Integer slotUnavailable) {
        this.slotUnavailable = slotUnavailable;
    }

    public Integer getUsageExpired() {
        return usageExpired;
    }

    public void setUsageExpired(Integer usageExpired) {
        this.usageExpired = usageExpired;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Integer getFlatShipping() {
        return flatShipping;
    }

    public void setFlatShipping(Integer flatShipping) {
        this.flatShipping = flatShipping;
    }

    public Integer getServiceTypeNotAvailable() {
        return serviceTypeNotAvailable;
    }

    public void setServiceTypeNotAvailable(Integer serviceTypeNotAvailable) {
        this.serviceTypeNotAvailable = serviceTypeNotAvailable;
    }

    public Integer getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

    public Integer getMov() {
        return mov;
    }

    public void setMov(Integer mov) {
        this.mov = mov;
    }

    public Integer getFreeItem() {
        return freeItem;
    }

    public void setFreeItem(Integer freeItem) {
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
        // writeValue puts a type tag before each value, which is what lets a null be written and
        // read back. The order must stay the same as the reads in the Parcel constructor.
        dest.writeValue(ok);
        dest.writeValue(dateExpired);
        dest.writeValue(slotUnavailable);
        dest.writeValue(usageExpired);
        dest.writeValue(freeShipping);
        dest.writeValue(flatShipping);
        dest.writeValue(serviceTypeNotAvailable);
        dest.writeValue(subTotal);
        dest.writeValue(mov);
        dest.writeValue(freeItem);
    }
}
