/*
 * Holds a label as two strings, Ar and En, filled by Gson from keys of the same names.
 * LuckyDrawLabel nests it and passes it through a Parcel, where writeToParcel and the Parcel
 * constructor move Ar and then En.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceId implements Parcelable {
  @Expose
  @SerializedName("Ar")
  private String Ar;

  @Expose
  @SerializedName("En")
  private String En;

  /**
   * Reading in a different order from writeToParcel would swap the two strings without any error.
   */
  public InvoiceId(Parcel in) {
    Ar = in.readString();
    En = in.readString();
  }

  public static final Creator<InvoiceId> CREATOR = new Creator<InvoiceId>() {
    @Override
    public InvoiceId createFromParcel(Parcel in) {
      return new InvoiceId(in);
    }

    @Override
    public InvoiceId[] newArray(int size) {
      return new InvoiceId[size];
    }
  };

  public String getAr() {
    return Ar;
  }

  public void setAr(String Ar) {
    this.Ar = Ar;
  }

  public String getEn() {
    return En;
  }

  public void setEn(String En) {
    this.En = En;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(Ar);
    dest.writeString(En);
  }
}
