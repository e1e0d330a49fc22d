package com.torlevex.api.model.config.qrPickUp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One instruction of the QR pick-up pop-up ("instr"). No caller reads its content yet, so it holds
 * no fields.
 */
public class Instr implements Parcelable {

    public static final Creator<Instr> CREATOR = new Creator<Instr>() {
        @Override
        public Instr createFromParcel(Parcel in) {
            return new Instr(in);
        }

        @Override
        public Instr[] newArray(int size) {
            return new Instr[size];
        }
    };

    public Instr() {
    }

    public Instr(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
