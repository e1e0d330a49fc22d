package com.torlevex.api.model.config.lightningpaypopup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "lightningPayPopUp" object of the config. No caller reads its content yet, so it holds no
 * fields.
 */
public class LighningPayPopup implements Parcelable {

    public static final Creator<LighningPayPopup> CREATOR = new Creator<LighningPayPopup>() {
        @Override
        public LighningPayPopup createFromParcel(Parcel in) {
            return new LighningPayPopup(in);
        }

        @Override
        public LighningPayPopup[] newArray(int size) {
            return new LighningPayPopup[size];
        }
    };

    public LighningPayPopup() {
    }

    public LighningPayPopup(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
