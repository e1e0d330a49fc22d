/*
 * Describes one option with a name in two forms, a type string and two int flags, filled by Gson
 * from the keys name_ar, name_en, VISIBLE, ENABLE and type. writeToParcel and the Parcel
 * constructor move the five fields in one fixed order. getName picks which name form to return
 * from the language held by CountryPrefManager at call time.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.preference.CountryPrefManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoGreenOptions implements Parcelable {

  @Expose
  @SerializedName("name_ar")
  private String name_ar;

  public void setName_ar(String name_ar) {
    this.name_ar = name_ar;
  }

  public void setName_en(String name_en) {
    this.name_en = name_en;
  }

  public void setVISIBLE(int VISIBLE) {
    this.VISIBLE = VISIBLE;
  }

  public void setENABLE(int ENABLE) {
    this.ENABLE = ENABLE;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Expose
  @SerializedName("name_en")
  private String name_en;

  /**
   * Kept as an int rather than a boolean, so isVISIBLE returns the raw number from the JSON. An
   * absent key leaves the Java default of 0.
   */
  @Expose
  @SerializedName("VISIBLE")
  private int VISIBLE;

  @Expose
  @SerializedName("ENABLE")
  private int ENABLE;

  @Expose
  @SerializedName("type")
  private String type;

  /**
   * The order is two strings, two ints, then a string, matching writeToParcel. Reading an int
   * where a string was written would misalign every later field.
   */
  public GoGreenOptions(Parcel in) {
    name_ar = in.readString();
    name_en = in.readString();
    VISIBLE = in.readInt();
    ENABLE = in.readInt();
    type = in.readString();
  }

  public static final Creator<GoGreenOptions> CREATOR = new Creator<GoGreenOptions>() {
    @Override
    public GoGreenOptions createFromParcel(Parcel in) {
      return new GoGreenOptions(in);
    }

    @Override
    public GoGreenOptions[] newArray(int size) {
      return new GoGreenOptions[size];
    }
  };

  public String getName_ar() {
    return name_ar;
  }

  public String getName_en() {
    return name_en;
  }

  public int isVISIBLE() {
    return VISIBLE;
  }

  public int isENABLE() {
    return ENABLE;
  }

  public String getType() {
    return type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name_ar);
    dest.writeString(name_en);
    dest.writeInt(VISIBLE);
    dest.writeInt(ENABLE);
    dest.writeString(type);
  }

  public String getName() {
    // The comparison ignores case: a language of "en" or "EN" returns name_en, and any other
    // value, such as "fr", returns name_ar.
    return CountryPrefManager.Companion.getInstance().getLanguage().equalsIgnoreCase("en") ? getName_en() : getName_ar();
  }
}
