/*
 * Consent record with a nullable Boolean accepted flag and a nullable Long updatedAt; Gson reads
 * it from JSON, and it is written to a Parcel with hand-coded marker bytes so that null survives
 * the round trip.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Marketing implements Parcelable {
    public Marketing(Parcel in) {
        // accepted is stored as one byte: 0 means null, 1 means true and 2 means false. For
        // example, a written 2 reads back as false because it is neither 0 nor 1.
        byte tmpAccepted = in.readByte();
        accepted = tmpAccepted == 0 ? null : tmpAccepted == 1;
        // A 0 byte means updatedAt was null and no long follows it; any other byte means a long
        // value comes next, matching the 1 marker that writeToParcel writes.
        if (in.readByte() == 0) {
            updatedAt = null;
        } else {
            updatedAt = in.readLong();
        }
    }

    public static final Creator<Marketing> CREATOR = new Creator<Marketing>() {
        @Override
        public Marketing createFromParcel(Parcel in) {
            return new Marketing(in);
        }

        @Override
        public Marketing[] newArray(int size) {
            return new Marketing[size];
        }
    };

    public Boolean getAccepted() {
        return accepted;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Expose
    @SerializedName("accepted")
    private Boolean accepted;

    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (accepted == null ? 0 : accepted ? 1 : 2));
        if (updatedAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updatedAt);
        }
    }
}
