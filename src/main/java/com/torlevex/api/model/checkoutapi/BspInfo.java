/*
 * Carries order status information for checkout: a list of timestamped status entries, plus the
 * order reference, current status, an expiry value and two optional counts. Gson fills it from
 * JSON, and the Parcel constructor and writeToParcel move it between Android components. Both
 * Parcel methods keep one fixed field order. Each of the two nullable Integer counts travels as a
 * flag byte, followed by its int only when the byte is 1.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BspInfo implements Parcelable {

    @Expose
    @SerializedName("bspOrderStatusLogs")
    private ArrayList<BspOrderStatusInfo> bspOrderStatusLogs;

    @Expose
    @SerializedName("expAfter")
    private long expAfter;

    /**
     * Package-private rather than private, so other classes in this package can read and assign it
     * directly without the getter.
     */
    @Expose
    @SerializedName("orderRef")
    String orderRef;

    @Expose
    @SerializedName("status")
    String status;

    @SerializedName("advanceOrderRescheduleCount")
    private Integer advanceOrderRescheduleCount;

    @SerializedName("advanceOrderInKitchen")
    private Integer advanceOrderInKitchen;

    /**
     * Reads in the same order writeToParcel writes. A list written as null comes back null from
     * createTypedArrayList.
     */
    public BspInfo(Parcel in) {
        bspOrderStatusLogs = in.createTypedArrayList(BspOrderStatusInfo.CREATOR);
        expAfter = in.readLong();
        orderRef = in.readString();
        status = in.readString();
        // A 0 byte means the count was null when written, and any other byte means an int follows.
        if (in.readByte() == 0) {
            advanceOrderRescheduleCount = null;
        } else {
            advanceOrderRescheduleCount = in.readInt();
        }
        if (in.readByte() == 0) {
            advanceOrderInKitchen = null;
        } else {
            advanceOrderInKitchen = in.readInt();
        }
    }

    public static final Creator<BspInfo> CREATOR = new Creator<BspInfo>() {
        @Override
        public BspInfo createFromParcel(Parcel in) {
            return new BspInfo(in);
        }

        @Override
        public BspInfo[] newArray(int size) {
            return new BspInfo[size];
        }
    };

    public Integer getAdvanceOrderInKitchen() {
        return advanceOrderInKitchen;
    }

    public Integer getAdvanceOrderRescheduleCount() {
        return advanceOrderRescheduleCount;
    }

    public ArrayList<BspOrderStatusInfo> getBspOrderStatusLogs() {
        return bspOrderStatusLogs;
    }

    public long getExpAfter() {
        return expAfter;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getStatus() {
        return status;
    }

    public void setAdvanceOrderInKitchen(Integer advanceOrderInKitchen) {
        this.advanceOrderInKitchen = advanceOrderInKitchen;
    }

    public void setAdvanceOrderRescheduleCount(Integer advanceOrderRescheduleCount) {
        this.advanceOrderRescheduleCount = advanceOrderRescheduleCount;
    }

    public void setBspOrderStatusLogs(ArrayList<BspOrderStatusInfo> bspOrderStatusLogs) {
        this.bspOrderStatusLogs = bspOrderStatusLogs;
    }

    public void setExpAfter(long expAfter) {
        this.expAfter = expAfter;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format the constructor depends on, so a new field must
        // go into both methods at the same position.
        dest.writeTypedList(bspOrderStatusLogs);
        dest.writeLong(expAfter);
        dest.writeString(orderRef);
        dest.writeString(status);
        if (advanceOrderRescheduleCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(advanceOrderRescheduleCount);
        }
        if (advanceOrderInKitchen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(advanceOrderInKitchen);
        }
    }
}
