/*
 * Pairs a card token with a lightning-pay flag so the pair can be mapped by Gson and also passed
 * between Android components as a Parcelable. writeToParcel writes the int and then the string,
 * and the Parcel constructor used by CREATOR reads them back in that same order.
 */
package com.torlevex.api.model.savedcards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightningPayCardStatus implements Parcelable {

  /**
   * Held and parceled as an int, so whatever integer is set survives a parcel round trip
   * unchanged.
   */
  @Expose
  @SerializedName("enableLightningPay")
  int enableLightningPay;

  @Expose
  @SerializedName("token")
  String token;


  public LightningPayCardStatus(int enableLightningPay, String token) {
    this.enableLightningPay = enableLightningPay;
    this.token = token;
  }

  public int getEnableLightningPay() {
    return enableLightningPay;
  }

  public String getToken() {
    return token;
  }

  public void setEnableLightningPay(int enableLightningPay) {
    this.enableLightningPay = enableLightningPay;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public int describeContents() {

    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // This order must match the reads in the Parcel constructor; adding or reordering a field on
    // one side only would misalign every later read.
    parcel.writeInt(enableLightningPay);
    parcel.writeString(token);
  }

  public LightningPayCardStatus(Parcel in) {
    this.enableLightningPay = in.readInt();
    this.token = in.readString();
  }

  public static final Creator<LightningPayCardStatus> CREATOR = new Creator<LightningPayCardStatus>() {
    @Override
    public LightningPayCardStatus createFromParcel(Parcel source) {
      return new LightningPayCardStatus(source);
    }

    @Override
    public LightningPayCardStatus[] newArray(int size) {
      return new LightningPayCardStatus[size];
    }
  };
}
