/*
 * Wraps a store-closed message in English and Arabic, read by Gson from "En" and "Ar". Its
 * with-methods change the same instance and return it for chaining. getLocalizeMessage returns one
 * of the two texts, using the Arabic code from ConfigManager.
 */
package com.torlevex.api.model.config.storeclose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.common.ConfigManager;

public class Message implements Parcelable {

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in)
        {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size)
        {
            return new Message[size];
        }
    };

    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("Ar")
    @Expose
    private String ar;

    public Message(Parcel in)
    {
        // readValue reads back the type tag that writeValue stored, so a null string comes back as
        // null; the order, en then ar, must match writeToParcel.
        en = (String) in.readValue(String.class.getClassLoader());
        ar = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Message()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAr()
    {
        return ar;
    }

    public void setAr(String ar)
    {
        this.ar = ar;
    }

    /**
     * Changes this object and returns it, so an expression such as new
     * Message().withEn(a).withAr(b) builds a full message in one line.
     */
    public Message withAr(String ar)
    {
        this.ar = ar;
        return this;
    }

    public String getEn()
    {
        return en;
    }

    public void setEn(String en)
    {
        this.en = en;
    }

    public Message withEn(String en)
    {
        this.en = en;
        return this;
    }

    /**
     * currentLanguage must not be null, because equalsIgnoreCase is called on it. Returns ar when
     * it matches the Arabic code of ConfigManager ignoring case, even if ar is null; otherwise returns en.
     */
    public String getLocalizeMessage(String currentLanguage)
    {
        // Starts from English, so every code other than the Arabic one, for example "en" or "fr",
        // ends with en.
        String message = getEn();
        if (currentLanguage.equalsIgnoreCase(ConfigManager.Companion.getInstance().getArabicLanguage())) {
            message = getAr();
        }
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(en);
        dest.writeValue(ar);
    }

}
