/*
 * Holds a category id, a forceShow flag and a nested AnimationBYOP object from the JSON keys
 * categoryId, forceShow and animations, and moves them through a Parcel. The Parcel order differs
 * from the field declaration order. Both Parcel methods use categoryId, then forceShow, then
 * animations, and the two must be kept in step.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakeYourOwnPizza implements Parcelable {

  @Expose
  @SerializedName("animations")
  private AnimationBYOP animations;

  @Expose
  @SerializedName("categoryId")
  private int categoryId;

  @Expose
  @SerializedName("forceShow")
  private boolean forceShow;

  public MakeYourOwnPizza(Parcel in) {
    categoryId = in.readInt();
    // The flag travels as a byte written by writeToParcel, 1 for true and 0 for false. Any nonzero
    // byte reads back as true.
    forceShow = in.readByte() != 0;
    animations = in.readParcelable(AnimationBYOP.class.getClassLoader());
  }

  public static final Creator<MakeYourOwnPizza> CREATOR = new Creator<MakeYourOwnPizza>() {
    @Override
    public MakeYourOwnPizza createFromParcel(Parcel in) {
      return new MakeYourOwnPizza(in);
    }

    @Override
    public MakeYourOwnPizza[] newArray(int size) {
      return new MakeYourOwnPizza[size];
    }
  };

  public int getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public boolean isForceShow() {
    return forceShow;
  }

  public void setForceShow(boolean forceShow) {
    this.forceShow = forceShow;
  }

  public AnimationBYOP getAnimations() {
    return animations;
  }

  public void setAnimations(AnimationBYOP animations) {
    this.animations = animations;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(categoryId);
    // Writing the flag before animations matches the constructor, which reads the byte before the
    // nested object.
    dest.writeByte((byte) (forceShow ? 1 : 0));
    dest.writeParcelable(animations, flags);
  }
}
