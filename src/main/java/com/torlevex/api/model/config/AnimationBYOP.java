/*
 * Holds a single flag, keyed "sausages" in the JSON, and carries it as a Parcelable encoded in one
 * byte.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnimationBYOP implements Parcelable {

    /**
     * A missing key leaves the flag false.
     */
    @Expose
    @SerializedName("sausages")
    private boolean sausages;

    /**
     * Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
     */
    public AnimationBYOP(Parcel in) {
        sausages = in.readByte() != 0;
    }

    public static final Creator<AnimationBYOP> CREATOR = new Creator<AnimationBYOP>() {
        @Override
        public AnimationBYOP createFromParcel(Parcel in) {
            return new AnimationBYOP(in);
        }

        @Override
        public AnimationBYOP[] newArray(int size) {
            return new AnimationBYOP[size];
        }
    };

    public boolean isSausages() {
        return sausages;
    }

    public void setSausages(boolean sausages) {
        this.sausages = sausages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (sausages ? 1 : 0));
    }


}
