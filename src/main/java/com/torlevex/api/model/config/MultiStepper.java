/*
 * Holds two QtyMessage objects, one for the JSON key maxQtyExceedMessage and one for
 * qtyMismatchMessage, and passes them through a Parcel. Because both have the same type, only
 * their position in the Parcel tells them apart. writeToParcel writes the max-quantity message
 * first, so the constructor must read it first.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MultiStepper implements Parcelable {

  @SerializedName("maxQtyExceedMessage")
  private QtyMessage maxQtyExceedMessage;
  @SerializedName("qtyMismatchMessage")
  private QtyMessage qtyMismatchMessage;

  public MultiStepper(Parcel in) {
    // Both reads use the QtyMessage loader to rebuild each nested object by its class. Swapping
    // the order would quietly exchange the two messages.
    maxQtyExceedMessage = in.readParcelable(QtyMessage.class.getClassLoader());
    qtyMismatchMessage = in.readParcelable(QtyMessage.class.getClassLoader());
  }

  public static final Creator<MultiStepper> CREATOR = new Creator<MultiStepper>() {
    @Override
    public MultiStepper createFromParcel(Parcel in) {
      return new MultiStepper(in);
    }

    @Override
    public MultiStepper[] newArray(int size) {
      return new MultiStepper[size];
    }
  };

  public QtyMessage getMaxQtyExceedMessage() {
    return maxQtyExceedMessage;
  }

  public void setMaxQtyExceedMessage(QtyMessage maxQtyExceedMessage) {
    this.maxQtyExceedMessage = maxQtyExceedMessage;
  }

  public QtyMessage getQtyMismatchMessage() {
    return qtyMismatchMessage;
  }

  public void setQtyMismatchMessage(QtyMessage qtyMismatchMessage) {
    this.qtyMismatchMessage = qtyMismatchMessage;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(maxQtyExceedMessage, flags);
    dest.writeParcelable(qtyMismatchMessage, flags);
  }
}
