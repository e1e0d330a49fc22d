/*
 * Holds five integer settings from JSON, keyed "din", "del", "tak", "carHop" and "driveThru", one
 * per service, and carries them as a Parcelable. The Parcel constructor and writeToParcel both use
 * the order din, del, tak, carHop, driveThru. Because all five are ints, a mismatch in order would
 * not fail; it would quietly give each value to the wrong service.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceOrderService implements Parcelable {

    /**
     * A key missing from the JSON leaves its field at 0, the same as an explicit 0, so the two
     * cases cannot be told apart.
     */
    @Expose
    @SerializedName("din")
    private int din;
    @Expose
    @SerializedName("del")
    private int del;

    @Expose
    @SerializedName("tak")
    private int tak;
    @Expose
    @SerializedName("carHop")
    private int carHop;
    @Expose
    @SerializedName("driveThru")
    private int driveThru;

    /**
     * This is the only constructor, so Java code can create an instance only from a Parcel or
     * through reflection, as Gson does.
     */
    public AdvanceOrderService(Parcel in) {
        this.din = in.readInt();
        this.del = in.readInt();
        this.tak = in.readInt();
        this.carHop = in.readInt();
        this.driveThru = in.readInt();
    }

    public static final Creator<AdvanceOrderService> CREATOR = new Creator<AdvanceOrderService>() {
        @Override
        public AdvanceOrderService createFromParcel(Parcel in) {
            return new AdvanceOrderService(in);
        }

        @Override
        public AdvanceOrderService[] newArray(int size) {
            return new AdvanceOrderService[size];
        }
    };

    public int getCarHop() {
        return carHop;
    }

    public int getDel() {
        return del;
    }

    public int getDin() {
        return din;
    }

    public int getDriveThru() {
        return driveThru;
    }

    public int getTak() {
        return tak;
    }

    public void setCarHop(int carHop) {
        this.carHop = carHop;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setDin(int din) {
        this.din = din;
    }

    public void setDriveThru(int driveThru) {
        this.driveThru = driveThru;
    }

    public void setTak(int tak) {
        this.tak = tak;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(din);
        dest.writeInt(del);
        dest.writeInt(tak);
        dest.writeInt(carHop);
        dest.writeInt(driveThru);
    }
}
