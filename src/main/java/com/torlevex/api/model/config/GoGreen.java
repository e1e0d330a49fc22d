/*
 * Carries the settings of a list widget: a heading, a description, a list of options, an animation
 * file name and two int flags, all read from JSON. The class also serves as one cart list entry
 * through ICartItem. The Parcel stream holds the options list, then the description, the heading,
 * the file name, the animation flag and the enable flag, and the Parcel constructor reads them in
 * exactly that order. getItemViewType returns a constant, so every GoGreen takes the same view
 * type.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.ICartItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoGreen implements Parcelable, ICartItem {

    @Expose
    @SerializedName("GO_GREEN_DESCRIPTION")
    private GoGreenDescription goGreenDescription;

    @Expose
    @SerializedName("GO_GREEN_HEADING")
    private GoGreenHeading goGreenHeading;

    @Expose
    @SerializedName("GO_GREEN_OPTIONS")
    private List<GoGreenOptions> goGreenOptions;

    /**
     * The key begins with "Go_" while the others begin with "GO_"; Gson matches names exactly, so
     * changing its case would leave this field at 0.
     */
    @Expose
    @SerializedName("Go_GREEN_LOTTIE_ENABLE")
    private int goGreenLottieEnable;

    /**
     * Kept as a plain int from GO_GREEN_WIDGET_ENABLE; this class does no checks on its value.
     */
    @Expose
    @SerializedName("GO_GREEN_WIDGET_ENABLE")
    private int goGreenEnable;

    @Expose
    @SerializedName("GO_GREEN_LOTTIE_FILE")
    private String goGreenLottieFile;

    /**
     * Lets code build an instance without a Parcel, with every reference null and both flags 0.
     */
    public GoGreen() {
    }

    public GoGreen(Parcel in) {
        // Must come first because writeToParcel writes the list first; each element is rebuilt
        // through GoGreenOptions.CREATOR.
        goGreenOptions = in.createTypedArrayList(GoGreenOptions.CREATOR);
        goGreenDescription = in.readParcelable(GoGreenDescription.class.getClassLoader());
        goGreenHeading = in.readParcelable(GoGreenHeading.class.getClassLoader());
        goGreenLottieFile = in.readString();
        goGreenLottieEnable = in.readInt();
        goGreenEnable = in.readInt();
    }

    public static final Creator<GoGreen> CREATOR = new Creator<GoGreen>() {
        @Override
        public GoGreen createFromParcel(Parcel in) {
            return new GoGreen(in);
        }

        @Override
        public GoGreen[] newArray(int size) {
            return new GoGreen[size];
        }
    };

    /**
     * Returns the same object as the public CREATOR field.
     */
    public static Creator<GoGreen> getCREATOR() {
        return CREATOR;
    }

    public GoGreenDescription getGoGreenDescription() {
        return goGreenDescription;
    }

    public int getGoGreenEnable() {
        return goGreenEnable;
    }

    public GoGreenHeading getGoGreenHeading() {
        return goGreenHeading;
    }

    public int getGoGreenLottieEnable() {
        return goGreenLottieEnable;
    }

    public String getGoGreenLottieFile() {
        return goGreenLottieFile;
    }

    public List<GoGreenOptions> getGoGreenOptions() {
        return goGreenOptions;
    }

    /**
     * The ICartItem view type is a constant, the same for every GoGreen whatever its fields hold.
     */
    @Override
    public int getItemViewType() {
        return 8;
    }

    public void setGoGreenDescription(GoGreenDescription goGreenDescription) {
        this.goGreenDescription = goGreenDescription;
    }

    public void setGoGreenEnable(int goGreenEnable) {
        this.goGreenEnable = goGreenEnable;
    }

    public void setGoGreenHeading(GoGreenHeading goGreenHeading) {
        this.goGreenHeading = goGreenHeading;
    }

    public void setGoGreenLottieEnable(int goGreenLottieEnable) {
        this.goGreenLottieEnable = goGreenLottieEnable;
    }

    public void setGoGreenLottieFile(String goGreenLottieFile) {
        this.goGreenLottieFile = goGreenLottieFile;
    }

    public void setGoGreenOptions(List<GoGreenOptions> goGreenOptions) {
        this.goGreenOptions = goGreenOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads the fields
        dest.writeTypedList(goGreenOptions);
        // writeParcelable records each nested object's class so that the constructor's
        // readParcelable can rebuild it; null is written and read back as null.
        dest.writeParcelable(goGreenDescription, flags);
        dest.writeParcelable(goGreenHeading, flags);
        dest.writeString(goGreenLottieFile);
        dest.writeInt(goGreenLottieEnable);
        dest.writeInt(goGreenEnable);
    }
}
