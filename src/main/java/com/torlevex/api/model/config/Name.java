/*
 * Holds a name as two strings, ar and en, filled by Gson from the keys Ar and En. LuckyDrawLabel
 * nests it and passes it through a Parcel.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name implements Parcelable {
  @Expose
  @SerializedName("Ar")
  private String ar;

  @Expose
  @SerializedName("En")
  private String en;

  /**
   * Reads ar and then en, the same order writeToParcel writes them. A mismatched order would swap
   * the two strings without any error.
   */
  public Name(Parcel in) {
    ar = in.readString();
    en = in.readString();
  }

  public static final Creator<Name> CREATOR = new Creator<Name>() {
    @Override
    public Name createFromParcel(Parcel in) {
      return new Name(in);
    }

    @Override
    public Name[] newArray(int size) {
      return new Name[size];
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

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ar);
    dest.writeString(en);
  }
}
