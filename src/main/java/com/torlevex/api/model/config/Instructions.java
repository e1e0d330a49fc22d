/*
 * Represents one instruction, an int id and its text read from the JSON keys id and text, that can
 * be sent as a Parcel. Equality and hashing look only at id. Two instances with the same id but
 * different text therefore count as the same entry in sets and maps.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Instructions implements Parcelable {
  @SerializedName("id")
  private int id;
  @SerializedName("text")
  private String instructionText;

  public Instructions(Parcel in) {
    id = in.readInt();
    instructionText = in.readString();
  }

  /**
   * The empty constructor lets callers build an instance and fill it through the setters.
   */
  public Instructions() {
  }

  public static final Creator<Instructions> CREATOR = new Creator<Instructions>() {
    @Override
    public Instructions createFromParcel(Parcel in) {
      return new Instructions(in);
    }

    @Override
    public Instructions[] newArray(int size) {
      return new Instructions[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Instructions)) {
      return false;
    }
    Instructions instructions = (Instructions) obj;
    if (this.id != instructions.id) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Integer.valueOf(id).hashCode() is the id itself, so id 5 gives 532. Equal ids always give
    // equal hashes, which keeps this consistent with equals.
    return 527 + Integer.valueOf(id).hashCode();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(instructionText);
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getInstructionText() {
    return instructionText;
  }

  public void setInstructionText(String instructionText) {
    this.instructionText = instructionText;
  }
}
