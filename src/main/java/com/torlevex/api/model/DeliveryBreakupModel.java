/*
 * Holds one part of a delivery charge breakdown: a type string, a float value and a GoGreenHeading
 * label, filled by Gson or passed between Android components as a Parcelable. Fields go into the
 * Parcel as string, float, then the nested label, and the Parcel constructor reads them back in
 * that same order.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.config.GoGreenHeading;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryBreakupModel implements Parcelable {
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("value")
    private float value;

    @Expose
    @SerializedName("label")
    private GoGreenHeading label;


    public DeliveryBreakupModel(Parcel in) {
        type = in.readString();
        value = in.readFloat();
        // Uses GoGreenHeading's class loader so the nested label can be rebuilt; a label written
        // as null by writeParcelable comes back as null.
        label = in.readParcelable(GoGreenHeading.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public GoGreenHeading getLabel() {
        return label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setLabel(GoGreenHeading label) {
        this.label = label;
    }

    public static final Creator<DeliveryBreakupModel> CREATOR = new Creator<DeliveryBreakupModel>() {
        @Override
        public DeliveryBreakupModel createFromParcel(Parcel in) {
            return new DeliveryBreakupModel(in);
        }

        @Override
        public DeliveryBreakupModel[] newArray(int size) {
            return new DeliveryBreakupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeFloat(value);
        // The flags are passed on so the nested label is written under the same conditions as this
        // object.
        parcel.writeParcelable(label, i);
    }
}
