/*
 * Models a pizza bundle entry from config JSON, filled by Gson: an orientation string, an English
 * and an Arabic key, and a list of Variation items. It can also be passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor handle the fields in the same
 * order (orientation, keyEn, keyAr, then variations), and a mismatch would put values in the wrong
 * field. getKey chooses between the two keys each time it is called.
 */
package com.torlevex.api.model.config.pizza;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.preference.CountryPrefManager;

import java.util.List;

public class PizzaBundle implements Parcelable {
    /**
     * Lets Android rebuild PizzaBundle objects and arrays from a Parcel by calling the Parcel
     * constructor.
     */
    public static final Creator<PizzaBundle> CREATOR = new Creator<PizzaBundle>() {
        @Override
        public PizzaBundle createFromParcel(Parcel in)
        {
            return new PizzaBundle(in);
        }

        @Override
        public PizzaBundle[] newArray(int size)
        {
            return new PizzaBundle[size];
        }
    };
    @SerializedName("orientation")
    @Expose
    private String orientation;
    @SerializedName("key_en")
    @Expose
    private String keyEn;
    @SerializedName("key_ar")
    @Expose
    private String keyAr;
    @SerializedName("variations")
    @Expose
    private List<Variation> variations = null;

    public PizzaBundle(Parcel in)
    {
        orientation = in.readString();
        keyEn = in.readString();
        keyAr = in.readString();
        // Variation.CREATOR rebuilds each element, and a null list written by writeTypedList comes
        // back as null rather than empty.
        variations = in.createTypedArrayList(Variation.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getKey()
    {
        // Asks the CountryPrefManager instance on every call, so a language change shows up
        // without reloading; the chosen key can be null when that language's key was absent.
        return CountryPrefManager.Companion.getInstance().isArabic() ? this.keyAr : this.keyEn;
    }

    public String getKeyAr()
    {
        return keyAr;
    }

    public void setKeyAr(String keyAr)
    {
        this.keyAr = keyAr;
    }

    public String getKeyEn()
    {
        return keyEn;
    }

    public void setKeyEn(String keyEn)
    {
        this.keyEn = keyEn;
    }

    public String getOrientation()
    {
        return orientation;
    }

    public void setOrientation(String orientation)
    {
        this.orientation = orientation;
    }

    public List<Variation> getVariations()
    {
        return variations;
    }

    public void setVariations(List<Variation> variations)
    {
        this.variations = variations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.orientation);
        dest.writeString(this.keyEn);
        dest.writeString(this.keyAr);
        dest.writeTypedList(this.variations);
    }
}
