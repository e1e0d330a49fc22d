/*
 * Holds a villa address label and an example text, each with a second variant under keys ending in
 * Ar, plus a nullable visibility flag, all bound by Gson from JSON config, and moves them through
 * an Android Parcel. The flag is parcelled first as one byte that keeps three states. The four
 * strings follow in the order the Parcel constructor reads them.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VillaAddress implements Parcelable {
    @SerializedName("villaNoOrName")
    @Expose
    private String villaNoOrName;

    @SerializedName("villaNoOrNameAr")
    @Expose
    private String villaNoOrNameAr;

    @SerializedName("villaExample")
    @Expose
    private String villaExample;

    @SerializedName("villaExampleAr")
    @Expose
    private String villaExampleAr;

    /**
     * A boxed Boolean, so a missing isVisible key leaves it null rather than false, and callers
     * unboxing it must handle null.
     */
    @SerializedName("isVisible")
    @Expose
    private Boolean isVisible;

    public String getVillaNoOrName() {
        return villaNoOrName;
    }

    public void setVillaNoOrName(String villaNoOrName) {
        this.villaNoOrName = villaNoOrName;
    }

    public String getVillaNoOrNameAr() {
        return villaNoOrNameAr;
    }

    public void setVillaNoOrNameAr(String villaNoOrNameAr) {
        this.villaNoOrNameAr = villaNoOrNameAr;
    }

    public String getVillaExample() {
        return villaExample;
    }

    public void setVillaExample(String villaExample) {
        this.villaExample = villaExample;
    }

    public String getVillaExampleAr() {
        return villaExampleAr;
    }

    public void setVillaExampleAr(String villaExampleAr) {
        this.villaExampleAr = villaExampleAr;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * getVisible and setVisible are a second accessor pair for the same isVisible field as
     * getIsVisible and setIsVisible.
     */
    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public VillaAddress(Parcel in) {
        // 0 = null, 1 = true, otherwise false
        byte tmpIsVisible = in.readByte();
        // Example: a written byte of 2 is neither 0 nor 1, so isVisible becomes false; a byte of 0
        // gives null and 1 gives true.
        isVisible = tmpIsVisible == 0 ? null : tmpIsVisible == 1;
        villaNoOrName = in.readString();
        villaNoOrNameAr = in.readString();
        villaExample = in.readString();
        villaExampleAr = in.readString();
    }

    public static final Creator<VillaAddress> CREATOR = new Creator<VillaAddress>() {
        @Override
        public VillaAddress createFromParcel(Parcel in) {
            return new VillaAddress(in);
        }

        @Override
        public VillaAddress[] newArray(int size) {
            return new VillaAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null, 1 for true and 2 for false, the codes the constructor decodes; this
        // byte must stay ahead of the strings.
        dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
        dest.writeString(villaNoOrName);
        dest.writeString(villaNoOrNameAr);
        dest.writeString(villaExample);
        dest.writeString(villaExampleAr);
    }
}
