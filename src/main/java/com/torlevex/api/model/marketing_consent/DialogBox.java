/*
 * Holds a Title and a store-close Message for a dialog; Gson reads them from JSON, and they are
 * flattened into an Android Parcel by writing each nested Parcelable in turn.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.config.storeclose.Message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DialogBox implements Parcelable {

    @Expose
    @SerializedName("title")
    private Title title;

    @Expose
    @SerializedName("message")
    private com.torlevex.api.model.config.storeclose.Message message;

    /**
     * Reads message before title because writeToParcel writes them in that order; changing the
     * order on one side only breaks unparceling.
     */
    public DialogBox(Parcel in) {
        message = in.readParcelable(com.torlevex.api.model.config.storeclose.Message.class.getClassLoader());
        title = in.readParcelable(Title.class.getClassLoader());
    }

    public static final Creator<DialogBox> CREATOR = new Creator<DialogBox>() {
        @Override
        public DialogBox createFromParcel(Parcel in) {
            return new DialogBox(in);
        }

        @Override
        public DialogBox[] newArray(int size) {
            return new DialogBox[size];
        }
    };

    /**
     * The fully qualified return type names the same Message class that the import brings in, so
     * the getter and setter work on one type.
     */
    public com.torlevex.api.model.config.storeclose.Message getMessage() {
        return message;
    }

    public Title getTitle() {
        return title;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
        dest.writeParcelable(title, flags);
    }
}
