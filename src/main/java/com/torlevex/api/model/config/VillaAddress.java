package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.n52;
import app.common.vr6;

/**
 * Has five fields. isVisible is a nullable Boolean, so the parcel has to carry three states rather
 * than a plain boolean.
 */
public class VillaAddress implements Parcelable {
    @vr6("villaNoOrName")
    @n52
    private String villaNoOrName;

    @vr6("villaNoOrNameAr")
    @n52
    private String villaNoOrNameAr;

    @vr6("villaExample")
    @n52
    private String villaExample;

    @vr6("villaExampleAr")
    @n52
    private String villaExampleAr;

    @vr6("isVisible")
    @n52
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
     * getVisible and setVisible, like getIsVisible and setIsVisible, read and write isVisible.
     */
    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * The isVisible byte is written first, ahead of the strings, so it must also be read first.
     */
    public VillaAddress(Parcel in) {
        // 0 = null, 1 = true, otherwise false
        byte tmpIsVisible = in.readByte();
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
        // Encodes null as 0, true as 1 and false as 2. The reader maps any value other than 0 or 1
        // to false.
        dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
        dest.writeString(villaNoOrName);
        dest.writeString(villaNoOrNameAr);
        dest.writeString(villaExample);
        dest.writeString(villaExampleAr);
    }
}
