/*
 * Describes the compound address input with a visibility flag and name and example strings in
 * plain and Ar forms. It is mapped from JSON by Gson and parcelled between components. Unlike the
 * other config classes here, it has a public no-arg constructor, so field initializers give it
 * defaults. It starts visible, with the same placeholder text in both name fields and null
 * examples. The Parcel constructor and writeToParcel handle the flag byte first, then the four
 * strings in a fixed order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompoundAddress implements Parcelable {

    /**
     * Defaults to true, so an instance built with the no-arg constructor shows the compound
     * section unless a value overrides it.
     */
    @Expose
    @SerializedName("isVisible")
    private boolean isVisible = true;
    /**
     * When Gson uses the no-arg constructor and the JSON lacks this key, this initial string is
     * kept.
     */
    @Expose
    @SerializedName("compoundName")
    private String compoundName = "Compouna name hint";
    @Expose
    @SerializedName("compoundNameAr")
    private String compoundNameAr = "Compouna name hint";
    @Expose
    @SerializedName("compoundExample")
    private String compoundExample;
    @Expose
    @SerializedName("compoundExampleAr")
    private String compoundExampleAr;

    /**
     * Leaves every field at its initializer value, letting code create a usable default instance
     * without JSON or a Parcel.
     */
    public CompoundAddress() {
    }

    /**
     * Overwrites every initializer, including the placeholder names, with whatever was parcelled,
     * even null strings.
     */
    public CompoundAddress(Parcel in) {
        isVisible = in.readByte() != 0;
        compoundName = in.readString();
        compoundNameAr = in.readString();
        compoundExample = in.readString();
        compoundExampleAr = in.readString();
    }

    public static final Creator<CompoundAddress> CREATOR = new Creator<CompoundAddress>() {
        @Override
        public CompoundAddress createFromParcel(Parcel in) {
            return new CompoundAddress(in);
        }

        @Override
        public CompoundAddress[] newArray(int size) {
            return new CompoundAddress[size];
        }
    };

    public String getCompoundExample() {
        return compoundExample;
    }

    public String getCompoundExampleAr() {
        return compoundExampleAr;
    }

    public String getCompoundName() {
        return compoundName;
    }

    public String getCompoundNameAr() {
        return compoundNameAr;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setCompoundExample(String compoundExample) {
        this.compoundExample = compoundExample;
    }

    public void setCompoundExampleAr(String compoundExampleAr) {
        this.compoundExampleAr = compoundExampleAr;
    }

    public void setCompoundName(String compoundName) {
        this.compoundName = compoundName;
    }

    public void setCompoundNameAr(String compoundNameAr) {
        this.compoundNameAr = compoundNameAr;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is written as 1 or 0 and read back as "non-zero means true". The strings follow in
     * the order name, name Ar, example, example Ar.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeString(compoundName);
        dest.writeString(compoundNameAr);
        dest.writeString(compoundExample);
        dest.writeString(compoundExampleAr);
    }
}
