/*
 * Holds two strings, placeholder and note, read from JSON and carried as a Parcelable. It writes
 * placeholder and then note, and the Parcel constructor reads them in that same order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DineInstruction implements Parcelable {
    /**
     * Package-private rather than private, so classes in this package can read it directly as well
     * as through the getters.
     */
    @Expose
    @SerializedName("placeholder")
    String placeholder;

    @Expose
    @SerializedName("note")
    String note;

    /**
     * Both fields are Strings, so a mismatch with writeToParcel's order would swap them silently.
     */
    public DineInstruction(Parcel in) {
        placeholder = in.readString();
        note = in.readString();
    }

    public static final Creator<DineInstruction> CREATOR = new Creator<DineInstruction>() {
        @Override
        public DineInstruction createFromParcel(Parcel in) {
            return new DineInstruction(in);
        }

        @Override
        public DineInstruction[] newArray(int size) {
            return new DineInstruction[size];
        }
    };

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the contract with the constructor's reads.
        parcel.writeString(placeholder);
        parcel.writeString(note);
    }
}
