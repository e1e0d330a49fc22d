/*
 * Pairs two AdvanceOrderLabelData objects, one under the JSON key "En" and one under "Ar", and
 * parcels them as nested Parcelables in that order. Callers choose between getEnData and getArData
 * themselves, since this class has no language switch like CheckoutCancelMsg.getMsg.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutOrderLabel implements Parcelable {

    @Expose
    @SerializedName("En")
    private AdvanceOrderLabelData enData;
    @Expose
    @SerializedName("Ar")
    private AdvanceOrderLabelData arData;


    /**
     * Both reads use AdvanceOrderLabelData's class loader so its CREATOR can be found. The English
     * object is read first, matching writeToParcel.
     */
    public CheckoutOrderLabel(Parcel in) {
        enData = in.readParcelable(AdvanceOrderLabelData.class.getClassLoader());
        arData = in.readParcelable(AdvanceOrderLabelData.class.getClassLoader());
    }

    public static final Creator<CheckoutOrderLabel> CREATOR = new Creator<CheckoutOrderLabel>() {
        @Override
        public CheckoutOrderLabel createFromParcel(Parcel in) {
            return new CheckoutOrderLabel(in);
        }

        @Override
        public CheckoutOrderLabel[] newArray(int size) {
            return new CheckoutOrderLabel[size];
        }
    };

    public AdvanceOrderLabelData getArData() {
        return arData;
    }

    public AdvanceOrderLabelData getEnData() {
        return enData;
    }

    public void setArData(AdvanceOrderLabelData arData) {
        this.arData = arData;
    }

    public void setEnData(AdvanceOrderLabelData enData) {
        this.enData = enData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable tolerates a null enData or arData, and the constructor then reads null back
     * for that slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(enData, flags);
        dest.writeParcelable(arData, flags);
    }
}
