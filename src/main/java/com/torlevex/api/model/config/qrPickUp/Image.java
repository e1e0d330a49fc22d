/*
 * Stores an image reference in English and Arabic variants, filled by Gson from the keys "En" and
 * "Ar", and can be passed in a Parcel. getLocalizedImage chooses between the two from a language
 * code given by the caller, compared with the Arabic code that ConfigManager reports.
 */
package com.torlevex.api.model.config.qrPickUp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.common.StringUtils;
import app.common.ConfigManager;

public class Image implements Parcelable {
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in)
        {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size)
        {
            return new Image[size];
        }
    };
    @SerializedName("Ar")
    @Expose
    private String arImage;
    @SerializedName("En")
    @Expose
    private String enImage;

    /**
     * Reads English first and Arabic second to match writeToParcel; this is the reverse of the
     * order the fields are declared in.
     */
    public Image(Parcel in)
    {
        enImage = in.readString();
        arImage = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getArImage()
    {
        return arImage;
    }

    public void setArImage(String arImage)
    {
        this.arImage = arImage;
    }

    public String getEnImage()
    {
        return enImage;
    }

    public void setEnImage(String enImage)
    {
        this.enImage = enImage;
    }

    /**
     * Defaults to enImage. arImage is returned only when StringUtils.isEmpty(currentLanguage) is false and
     * currentLanguage equals the Arabic code of ConfigManager, ignoring case.
     */
    public String getLocalizedImage(String currentLanguage)
    {
        String localizedImage = enImage;
        // The emptiness check comes first, so equalsIgnoreCase runs only on a non-empty code; if
        // ConfigManager returned "ar", both "AR" and "ar" would select arImage.
        if (!StringUtils.isEmpty(currentLanguage)) {
            if (currentLanguage.equalsIgnoreCase(ConfigManager.Companion.getInstance().getArabicLanguage()))
                localizedImage = arImage;
        }
        return localizedImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.enImage);
        dest.writeString(this.arImage);
    }
}
