/*
 * Holds one pizza variation from config JSON: paired English and Arabic keys, subtitles and
 * alternate keys, plus the image and image_local strings. Gson fills the fields from their
 * snake_case names, and the object can also travel in a Parcel. getKey, getSubtitle and
 * getAlternateKey each return the Arabic or English member of a pair, decided by
 * CountryPrefManager at the time of the call, while image and imageLocal have no language split.
 * The eight strings are written and read in one fixed order, which both sides must keep.
 */
package com.torlevex.api.model.config.pizza;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.preference.CountryPrefManager;

public class Variation implements Parcelable {
    /**
     * PizzaBundle's createTypedArrayList uses this to rebuild list elements from a Parcel.
     */
    public static final Creator<Variation> CREATOR = new Creator<Variation>() {
        @Override
        public Variation createFromParcel(Parcel in)
        {
            return new Variation(in);
        }

        @Override
        public Variation[] newArray(int size)
        {
            return new Variation[size];
        }
    };
    @SerializedName("key_en")
    @Expose
    private String keyEn;
    @SerializedName("key_ar")
    @Expose
    private String keyAr;
    @SerializedName("subtitle_en")
    @Expose
    private String subtitleEn;
    @SerializedName("subtitle_ar")
    @Expose
    private String subtitleAr;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image_local")
    @Expose
    private String imageLocal;
    @SerializedName("alternate_key_en")
    @Expose
    private String alternateKeyEn;
    @SerializedName("alternate_key_ar")
    @Expose
    private String alternateKeyAr;

    /**
     * Reads the strings in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position in both methods.
     */
    public Variation(Parcel in)
    {
        keyEn = in.readString();
        keyAr = in.readString();
        subtitleEn = in.readString();
        subtitleAr = in.readString();
        image = in.readString();
        imageLocal = in.readString();
        alternateKeyEn = in.readString();
        alternateKeyAr = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAlternateKey()
    {
        // Uses the same language check as getKey; for example, with the Arabic setting on, a
        // variation that has alternate_key_en but no alternate_key_ar returns null.
        return CountryPrefManager.Companion.getInstance().isArabic() ? this.alternateKeyAr : this.alternateKeyEn;
    }

    public String getAlternateKeyAr()
    {
        return alternateKeyAr;
    }

    public void setAlternateKeyAr(String alternateKeyAr)
    {
        this.alternateKeyAr = alternateKeyAr;
    }

    public String getAlternateKeyEn()
    {
        return alternateKeyEn;
    }

    public void setAlternateKeyEn(String alternateKeyEn)
    {
        this.alternateKeyEn = alternateKeyEn;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImageLocal()
    {
        return imageLocal;
    }

    public void setImageLocal(String imageLocal)
    {
        this.imageLocal = imageLocal;
    }

    public String getKey()
    {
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

    public String getSubtitle()
    {
        // There is no fallback here: when the selected language's subtitle is null, this returns
        // null instead of the other language's text.
        return CountryPrefManager.Companion.getInstance().isArabic() ? this.subtitleAr : this.subtitleEn;
    }

    public String getSubtitleAr()
    {
        return subtitleAr;
    }

    public void setSubtitleAr(String subtitleAr)
    {
        this.subtitleAr = subtitleAr;
    }

    public String getSubtitleEn()
    {
        return subtitleEn;
    }

    public void setSubtitleEn(String subtitleEn)
    {
        this.subtitleEn = subtitleEn;
    }

    /**
     * The write order must match the Parcel constructor, because reading one value too few or too
     * many shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.keyEn);
        dest.writeString(this.keyAr);
        dest.writeString(this.subtitleEn);
        dest.writeString(this.subtitleAr);
        dest.writeString(this.image);
        dest.writeString(this.imageLocal);
        dest.writeString(this.alternateKeyEn);
        dest.writeString(this.alternateKeyAr);
    }
}
