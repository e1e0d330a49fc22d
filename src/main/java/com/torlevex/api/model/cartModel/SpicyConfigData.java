/*
 * Holds a step id and a list of ProductLinks options read from JSON under stepId and options, and
 * carries both as a Parcelable, stepId first, then the list.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.menu.ProductLinks;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SpicyConfigData implements Parcelable {


    @SerializedName("stepId")
    private int stepId;

    @SerializedName("options")
    private List<ProductLinks> mSpicyConfigOptions;

    /**
     * Must read the same fields in the same order writeToParcel writes them, which here is stepId
     * then the options list.
     */
    public SpicyConfigData(Parcel in) {
        stepId=in.readInt();
        // Uses the ProductLinks class loader to rebuild the elements writeList stored; a null list
        // written by writeList comes back as null.
        mSpicyConfigOptions = in.readArrayList(ProductLinks.class.getClassLoader());
    }

    public static final Creator<SpicyConfigData> CREATOR = new Creator<SpicyConfigData>() {
        @Override
        public SpicyConfigData createFromParcel(Parcel in) {
            return new SpicyConfigData(in);
        }

        @Override
        public SpicyConfigData[] newArray(int size) {
            return new SpicyConfigData[size];
        }
    };

    public List<ProductLinks> getmSpicyConfigOptions() {
        return mSpicyConfigOptions;
    }

    public void setmSpicyConfigOptions(List<ProductLinks> mSpicyConfigOptions) {
        this.mSpicyConfigOptions = mSpicyConfigOptions;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(stepId);
        // writeList writes each element with writeValue, so every option must be of a type Parcel
        // can write, or writing fails at runtime.
        parcel.writeList(mSpicyConfigOptions);
    }
}
