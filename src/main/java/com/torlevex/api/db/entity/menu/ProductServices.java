/*
 * Holds per-service availability values for a product, read from JSON and passed between
 * components as a Parcelable.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductServices implements Parcelable {
    /**
     * Field names do not match their JSON keys. Each getter returns the field bound to the key of
     * its own name, e.g. getTakeAway reads dineIn, which holds "take_away", and getDineIn reads
     * carhop, which holds "dine_in". Renaming a field or key needs its getter checked.
     */
    @Expose
    @SerializedName("dine_in")
    private int carhop;
    /**
     * The key is matched exactly as spelled here.
     */
    @Expose
    @SerializedName("delevery")
    private int delivery;
    @Expose
    @SerializedName("take_away")
    private int dineIn;
    @Expose
    @SerializedName("carhop")
    private int driveThru;
    @Expose
    @SerializedName("drivethru")
    private int takeAway;

    public int getCarhop() {
        return this.driveThru;
    }

    public int getDelivery() {
        return this.delivery;
    }

    public int getDineIn() {
        return this.carhop;
    }

    /** Offered for pickup at the store ("take_away"). */
    public int getStore() {
        return getTakeAway();
    }

    /** The menu's spelling of getDineIn. */
    public int getDinein() {
        return getDineIn();
    }

    public int getDriveThru() {
        return this.takeAway;
    }

    public int getTakeAway() {
        return this.dineIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes by field, not by getter, and the Parcel constructor reads in this same order, so each
     * value returns to the same field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.carhop);
        parcel.writeInt(this.delivery);
        parcel.writeInt(this.dineIn);
        parcel.writeInt(this.driveThru);
        parcel.writeInt(this.takeAway);
    }

    public ProductServices(Parcel in) {
        carhop = in.readInt();
        delivery = in.readInt();
        dineIn = in.readInt();
        driveThru = in.readInt();
        takeAway = in.readInt();
    }

    public static final Creator<ProductServices> CREATOR = new Creator<ProductServices>() {
        @Override
        public ProductServices createFromParcel(Parcel in) {
            return new ProductServices(in);
        }

        @Override
        public ProductServices[] newArray(int size) {
            return new ProductServices[size];
        }
    };
}
