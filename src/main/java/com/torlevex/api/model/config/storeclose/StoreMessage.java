/*
 * Describes the store-closed notice from config: an enable flag, a threshold time kept as a
 * string, and a localized Message. Gson fills it, and the with-methods allow chained building.
 * writeToParcel and the Parcel constructor carry it between components in the order enable,
 * thresholdTime, message.
 */
package com.torlevex.api.model.config.storeclose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreMessage implements Parcelable {

    public static final Parcelable.Creator<StoreMessage> CREATOR = new Creator<StoreMessage>() {
        @Override
        public StoreMessage createFromParcel(Parcel in)
        {
            return new StoreMessage(in);
        }

        @Override
        public StoreMessage[] newArray(int size)
        {
            return new StoreMessage[size];
        }
    };

    @SerializedName("enable")
    @Expose
    private Boolean enable;

    @SerializedName("thresholdTime")
    @Expose
    private String thresholdTime;

    @SerializedName("message")
    @Expose
    private Message message;

    public StoreMessage(Parcel in)
    {
        // enable is stored as a single byte, so after parceling it is never null: a null flag is
        // written as 0 and comes back as false.
        enable = in.readByte() != 0;
        thresholdTime = (String) in.readValue(String.class.getClassLoader());
        // writeValue stored the nested Message as a Parcelable together with its class name, so
        // readValue needs Message's class loader to find Message.CREATOR.
        message = (Message) in.readValue(Message.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public StoreMessage()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Boolean getEnable()
    {
        return enable;
    }

    public void setEnable(Boolean enable)
    {
        this.enable = enable;
    }

    public StoreMessage withEnable(Boolean enable)
    {
        this.enable = enable;
        return this;
    }

    public String getThresholdTime()
    {
        return thresholdTime;
    }

    public void setThresholdTime(String thresholdTime)
    {
        this.thresholdTime = thresholdTime;
    }

    public StoreMessage withThresholdTime(String thresholdTime)
    {
        this.thresholdTime = thresholdTime;
        return this;
    }

    public Message getMessage()
    {
        return message;
    }

    public void setMessage(Message message)
    {
        this.message = message;
    }

    public StoreMessage withMessage(Message message)
    {
        this.message = message;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Boolean.TRUE.equals avoids unboxing a null enable, and only TRUE is written as 1.
        dest.writeByte((byte) (Boolean.TRUE.equals(enable) ? 1 : 0));
        dest.writeValue(thresholdTime);
        dest.writeValue(message);
    }
}
