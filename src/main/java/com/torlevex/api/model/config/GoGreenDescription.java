/*
 * Holds a pair of text values, Ar and En, that Gson fills from the keys of the same names and that
 * Android can pass between components as a Parcel. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads the two strings in the order writeToParcel writes them.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoGreenDescription implements Parcelable {
  @Expose
  @SerializedName("Ar")
  private String Ar;

  @Expose
  @SerializedName("En")
  private String En;

  public static final Creator<GoGreenDescription> CREATOR = new Creator<GoGreenDescription>() {
    @Override
    public GoGreenDescription createFromParcel(Parcel parcel) {
      return new GoGreenDescription(parcel);
    }

    @Override
    public GoGreenDescription[] newArray(int i) {
      return new GoGreenDescription[i];
    }
  };

  /**
   * Reads Ar before En. Swapping the order on only one side would swap the two texts after a round
   * trip, with no error raised.
   */
  public GoGreenDescription(Parcel parcel) {
    Ar = parcel.readString();
    En = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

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
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(Ar);
    parcel.writeString(En);
  }
}
