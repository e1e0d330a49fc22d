/*
 * Bundles a message in two strings, ar and en, with an optional cart limit from the key
 * ltoCartLimit, all read from JSON and passable as a Parcel. The limit is a boxed Integer, so a
 * missing value stays null. The Parcel form keeps that null by writing a presence byte before the
 * number.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtoDealCartItemsLimitExceed implements Parcelable {
  @Expose
  @SerializedName("Ar")
  private String ar;

  @Expose
  @SerializedName("En")
  private String en;

  @Expose
  @SerializedName("ltoCartLimit")
  private Integer ltoCartLimit;

  public LtoDealCartItemsLimitExceed(Parcel in) {
    ar = in.readString();
    en = in.readString();
    // Byte 0 means no number follows, and any other byte means an int comes next. A null limit
    // therefore round-trips as null rather than 0.
    if (in.readByte() == 0) {
      ltoCartLimit = null;
    } else {
      ltoCartLimit = in.readInt();
    }
  }

  public static final Creator<LtoDealCartItemsLimitExceed> CREATOR = new Creator<LtoDealCartItemsLimitExceed>() {
    @Override
    public LtoDealCartItemsLimitExceed createFromParcel(Parcel in) {
      return new LtoDealCartItemsLimitExceed(in);
    }

    @Override
    public LtoDealCartItemsLimitExceed[] newArray(int size) {
      return new LtoDealCartItemsLimitExceed[size];
    }
  };

  public String getAr() {
    return ar;
  }

  public void setAr(String ar) {
    this.ar = ar;
  }

  public String getEn() {
    return en;
  }

  public void setEn(String en) {
    this.en = en;
  }

  public Integer getLtoCartLimit() {
    return ltoCartLimit;
  }

  public void setLtoCartLimit(Integer ltoCartLimit) {
    this.ltoCartLimit = ltoCartLimit;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ar);
    dest.writeString(en);
    // The null check must come first because writeInt takes a primitive. For example, a limit of 3
    // is written as byte 1 followed by 3.
    if (ltoCartLimit == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(ltoCartLimit);
    }
  }
}
