/*
 * Carries a server time as an unparsed string, filled by Gson from the key serverTime or rebuilt
 * from an Android Parcel.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerDateTime implements Parcelable {


    @Expose
    @SerializedName("serverTime")
    private String serverTime;


    /**
     * Reads the single string writeToParcel writes; with no no-arg constructor, Gson builds
     * instances without running any constructor.
     */
    public ServerDateTime(Parcel in) {
        serverTime = in.readString();
    }

    public static final Creator<ServerDateTime> CREATOR = new Creator<ServerDateTime>() {
        @Override
        public ServerDateTime createFromParcel(Parcel in) {
            return new ServerDateTime(in);
        }

        @Override
        public ServerDateTime[] newArray(int size) {
            return new ServerDateTime[size];
        }
    };

   public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(serverTime);
    }
}
