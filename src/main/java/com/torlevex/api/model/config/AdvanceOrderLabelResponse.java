/*
 * Maps each service key in the JSON ("STORE", "DINEIN", "CARHOP", "DRIVETHRU" and "DELIVERY") to
 * its own CheckoutOrderLabel and carries all five as a Parcelable. Each label is nested through
 * writeParcelable and readParcelable. The order store, dineIn, carhop, driveThru, delivery must
 * therefore match in both directions.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceOrderLabelResponse implements Parcelable {

    /**
     * A key missing from the JSON leaves its field null, and the getter returns that null as is.
     */
    @Expose
    @SerializedName("STORE")
    private CheckoutOrderLabel store;

    @Expose
    @SerializedName("DINEIN")
    private CheckoutOrderLabel dineIn;

    @Expose
    @SerializedName("CARHOP")
    private CheckoutOrderLabel carhop;

    @Expose
    @SerializedName("DRIVETHRU")
    private CheckoutOrderLabel driveThru;

    @Expose
    @SerializedName("DELIVERY")
    private CheckoutOrderLabel delivery;

    public AdvanceOrderLabelResponse(Parcel in) {
        // The class loader lets readParcelable find the class that writeParcelable recorded by
        // name, along with its CREATOR. A label written as null reads back as null.
        store = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        dineIn = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        carhop = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        driveThru = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        delivery = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
    }

    public static final Creator<AdvanceOrderLabelResponse> CREATOR = new Creator<AdvanceOrderLabelResponse>() {
        @Override
        public AdvanceOrderLabelResponse createFromParcel(Parcel in) {
            return new AdvanceOrderLabelResponse(in);
        }

        @Override
        public AdvanceOrderLabelResponse[] newArray(int size) {
            return new AdvanceOrderLabelResponse[size];
        }
    };

    public CheckoutOrderLabel getStore() {
        return store;
    }

    public void setStore(CheckoutOrderLabel store) {
        this.store = store;
    }

    public CheckoutOrderLabel getDineIn() {
        return dineIn;
    }

    public void setDineIn(CheckoutOrderLabel dineIn) {
        this.dineIn = dineIn;
    }

    public CheckoutOrderLabel getCarhop() {
        return carhop;
    }

    public void setCarhop(CheckoutOrderLabel carhop) {
        this.carhop = carhop;
    }

    public CheckoutOrderLabel getDriveThru() {
        return driveThru;
    }

    public void setDriveThru(CheckoutOrderLabel driveThru) {
        this.driveThru = driveThru;
    }

    public CheckoutOrderLabel getDelivery() {
        return delivery;
    }

    public void setDelivery(CheckoutOrderLabel delivery) {
        this.delivery = delivery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the label's class name ahead of its data, so the read side can
        // pick the right CREATOR. The flags pass through to each nested writeToParcel unchanged.
        dest.writeParcelable(store, flags);
        dest.writeParcelable(dineIn, flags);
        dest.writeParcelable(carhop, flags);
        dest.writeParcelable(driveThru, flags);
        dest.writeParcelable(delivery, flags);
    }
}
