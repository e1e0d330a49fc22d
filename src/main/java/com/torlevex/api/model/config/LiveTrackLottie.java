/*
 * Wraps a single string, read from the JSON key tickMarkLottie, so it can travel between Android
 * components as a Parcel. The Parcel constructor and writeToParcel move only that one string. Any
 * field added later must be written and read at the same position in both methods.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveTrackLottie implements Parcelable {

  @SerializedName("tickMarkLottie")
  String tickMarkLottie;

  public LiveTrackLottie(Parcel in) {
    tickMarkLottie = in.readString();
  }

  public static final Creator<LiveTrackLottie> CREATOR = new Creator<LiveTrackLottie>() {
    @Override
    public LiveTrackLottie createFromParcel(Parcel in) {
      return new LiveTrackLottie(in);
    }

    @Override
    public LiveTrackLottie[] newArray(int size) {
      return new LiveTrackLottie[size];
    }
  };

  public String getTickMarkLottie() {
    return tickMarkLottie;
  }

  public void setTickMarkLottie(String tickMarkLottie) {
    this.tickMarkLottie = tickMarkLottie;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tickMarkLottie);
  }
}
