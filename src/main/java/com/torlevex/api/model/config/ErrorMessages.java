/*
 * Groups three message objects from the JSON keys VALIDATION, ERROR and POPUP and passes them as a
 * Parcelable. Each nested object is written with writeParcelable, which stores its class name so
 * readParcelable can rebuild it with the class loader given in the constructor. A null object is
 * written as null and read back as null. The constructor reads validation, then the other error
 * message, then the popup, matching writeToParcel.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessages implements Parcelable {

    @Expose
    @SerializedName("VALIDATION")
    private VALIDATION vALIDATION;

    @SerializedName("ERROR")
    private OtherErrorMsg otherErrorMsg;

    @SerializedName("POPUP")
    private PopUpMessage popUpMessage;

    public static final Creator<ErrorMessages> CREATOR = new Creator<ErrorMessages>() {
        @Override
        public ErrorMessages createFromParcel(Parcel in) {
            return new ErrorMessages(in);
        }

        @Override
        public ErrorMessages[] newArray(int size) {
            return new ErrorMessages[size];
        }
    };

    /**
     * Read order must follow writeToParcel, since the Parcel holds the objects by position only.
     */
    public ErrorMessages(Parcel in){
        vALIDATION = in.readParcelable(VALIDATION.class.getClassLoader());
        otherErrorMsg = in.readParcelable(OtherErrorMsg.class.getClassLoader());
        popUpMessage = in.readParcelable(PopUpMessage.class.getClassLoader());
    }

    public OtherErrorMsg getOtherErrorMsg() {
        return otherErrorMsg;
    }

    public PopUpMessage getPopUpMessage() {
        return popUpMessage;
    }

    public VALIDATION getVALIDATION() {
        return vALIDATION;
    }

    public void setOtherErrorMsg(OtherErrorMsg otherErrorMsg) {
        this.otherErrorMsg = otherErrorMsg;
    }

    public void setPopUpMessage(PopUpMessage popUpMessage) {
        this.popUpMessage = popUpMessage;
    }

    public void setVALIDATION(VALIDATION vALIDATION) {
        this.vALIDATION = vALIDATION;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the constructor reads: validation, other error message, popup.
        dest.writeParcelable(vALIDATION, flags);
        dest.writeParcelable(otherErrorMsg, flags);
        dest.writeParcelable(popUpMessage, flags);
    }
}
