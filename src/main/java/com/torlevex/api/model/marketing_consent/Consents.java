/*
 * Wraps one Marketing object so that Gson can read it under "marketing" and it can be flattened
 * into an Android Parcel. writeToParcel and the Parcel constructor each handle that single nested
 * object, and Marketing lays out its own bytes.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Consents implements Parcelable {

    @Expose
    @SerializedName("marketing")
    private Marketing marketing;

    /**
     * Lets Gson and callers create an empty instance whose marketing stays null until it is set.
     */
    public Consents() {
    }

    public Consents(Parcel in) {
        marketing = in.readParcelable(Marketing.class.getClassLoader());
    }

    public static final Creator<Consents> CREATOR = new Creator<Consents>() {
        @Override
        public Consents createFromParcel(Parcel in) {
            return new Consents(in);
        }

        @Override
        public Consents[] newArray(int size) {
            return new Consents[size];
        }
    };

    public Marketing getMarketing() {
        return marketing;
    }

    public void setMarketing(Marketing marketing) {
        this.marketing = marketing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(marketing, flags);
    }
}
