/*
 * Pairs a message in two strings, ar and en, with an optional per-item limit from the key
 * ltoItemLimit, filled by Gson and passable as a Parcel. The limit is a boxed Integer, so its
 * absence stays null. Both Parcel methods carry that null with a marker byte placed before the
 * number.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtoDealItemQtyExceed implements Parcelable {
  @Expose
  @SerializedName("Ar")
  private String ar;

  @Expose
  @SerializedName("En")
  private String en;

  @Expose
  @SerializedName("ltoItemLimit")
  private Integer ltoItemLimit;

  public LtoDealItemQtyExceed(Parcel in) {
    ar = in.readString();
    en = in.readString();
    // Marker 0 restores null, and any other byte means an int follows.
    if (in.readByte() == 0) {
      ltoItemLimit = null;
    } else {
      ltoItemLimit = in.readInt();
    }
  }

  public static final Creator<LtoDealItemQtyExceed> CREATOR = new Creator<LtoDealItemQtyExceed>() {
    @Override
    public LtoDealItemQtyExceed createFromParcel(Parcel in) {
      return new LtoDealItemQtyExceed(in);
    }

    @Override
    public LtoDealItemQtyExceed[] newArray(int size) {
      return new LtoDealItemQtyExceed[size];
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

  public Integer getLtoItemLimit() {
    return ltoItemLimit;
  }

  public void setLtoItemLimit(Integer ltoItemLimit) {
    this.ltoItemLimit = ltoItemLimit;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ar);
    dest.writeString(en);
    // The null check comes before writeInt, which needs a primitive. A limit of 5 is written as
    // byte 1 then 5, while null is written as byte 0 alone.
    if (ltoItemLimit == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(ltoItemLimit);
    }
  }
}
