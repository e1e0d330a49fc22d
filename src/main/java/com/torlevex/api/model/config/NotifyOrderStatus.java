/*
 * Carries an optional status flag with a text and a type string, read by Gson from the keys
 * STATUS, TEXT and TYPE, and moves them through a Parcel. The flag is a boxed Boolean. The Parcel
 * form therefore encodes three states in one byte instead of two.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyOrderStatus implements Parcelable {
  @Expose
  @SerializedName("STATUS")
  private Boolean status;

  @Expose
  @SerializedName("TEXT")
  private String text;


  @Expose
  @SerializedName("TYPE")
  private String type;

  public NotifyOrderStatus(Parcel in) {
    byte tmpStatus = in.readByte();
    // Decodes the byte written by writeToParcel: 0 gives null, 1 gives true, and 2 or any other
    // value gives false.
    status = tmpStatus == 0 ? null : tmpStatus == 1;
    text = in.readString();
    type = in.readString();
  }

  public static final Creator<NotifyOrderStatus> CREATOR = new Creator<NotifyOrderStatus>() {
    @Override
    public NotifyOrderStatus createFromParcel(Parcel in) {
      return new NotifyOrderStatus(in);
    }

    @Override
    public NotifyOrderStatus[] newArray(int size) {
      return new NotifyOrderStatus[size];
    }
  };

  public Boolean getStatus() {
    return status;
  }

  public Boolean isStatus() {
    return status;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }



  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Null is written as 0, true as 1 and false as 2, so the reader can tell a missing status
    // apart from false.
    dest.writeByte((byte) (status == null ? 0 : status ? 1 : 2));
    dest.writeString(text);
    dest.writeString(type);
  }
}
