/*
 * Carries a heading as two strings, Ar and En, filled by Gson from keys of the same names and
 * passed across Android components as a Parcel. CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoGreenHeading implements Parcelable {
  @Expose
  @SerializedName("Ar")
  private String Ar;

  @Expose
  @SerializedName("En")
  private String En;

  /**
   * Must read in the same order writeToParcel writes: Ar first, then En.
   */
  public GoGreenHeading(Parcel in) {
    Ar = in.readString();
    En = in.readString();
  }

  public static final Creator<GoGreenHeading> CREATOR = new Creator<GoGreenHeading>() {
    @Override
    public GoGreenHeading createFromParcel(Parcel in) {
      return new GoGreenHeading(in);
    }

    @Override
    public GoGreenHeading[] newArray(int size) {
      return new GoGreenHeading[size];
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

  /**
   * Chooses by the flag alone: true returns Ar and false returns En. A null field comes back as
   * null, with no fallback to the other string.
   */
  public String getLocalizedName(boolean isRtl) {
    return isRtl ? Ar : En;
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
