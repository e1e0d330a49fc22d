/*
 * Holds five integer values under the JSON keys din, del, tak, carHop and driveThru, which Gson
 * reads and which Store carries inside its own parcel. The Parcel constructor reads the five ints
 * in the same order writeToParcel writes them. Because a parcel holds no names, swapping two lines
 * in either method would quietly put one value into another field.
 */
package com.torlevex.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services implements Parcelable {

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
     * Store's readParcelable finds this CREATOR through the class name that writeParcelable
     * records, and it needs Services' class loader to do so.
     */
    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel parcel) {
            return new Services(parcel);
        }

        @Override
        public Services[] newArray(int i) {
            return new Services[i];
        }
    };

    /**
     * Reads five ints in the same order writeToParcel writes them. There is no tag or version, so
     * adding a field means appending it at the same place in both methods.
     */
    public Services(Parcel in) {
        din = in.readInt();
        del = in.readInt();
        tak = in.readInt();
        carHop = in.readInt();
        driveThru = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(din);
        parcel.writeInt(del);
        parcel.writeInt(tak);
        parcel.writeInt(carHop);
        parcel.writeInt(driveThru);
    }

    public int getDin() {
        return din;
    }

    public int getDel() {
        return del;
    }

    public int getTak() {
        return tak;
    }

    public int getCarHop() {
        return carHop;
    }

    public int getDriveThru() {
        return driveThru;
    }

    public void setDin(int din) {
        this.din = din;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setTak(int tak) {
        this.tak = tak;
    }

    public void setCarHop(int carHop) {
        this.carHop = carHop;
    }

    public void setDriveThru(int driveThru) {
        this.driveThru = driveThru;
    }
}
