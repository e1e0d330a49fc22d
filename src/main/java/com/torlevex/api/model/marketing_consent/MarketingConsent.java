/*
 * Top-level marketing consent switch plus its app-specific settings, read by Gson and carried
 * through an Android Parcel. The Parcel constructor and writeToParcel must handle the same two
 * items in the same order: the flag byte first, then the nested MarketingConsentApp.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingConsent implements Parcelable {

    /**
     * Primitive boolean, so an absent "enabled" key reads as false, and unlike Marketing's boxed
     * flag it can never carry null through the Parcel.
     */
    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("app")
    private MarketingConsentApp marketingConsentApp;

    public MarketingConsent(Parcel in) {
        // Any nonzero byte counts as true; this matches the 1 or 0 that writeToParcel writes.
        enabled = in.readByte() != 0;
        marketingConsentApp = in.readParcelable(MarketingConsentApp.class.getClassLoader());
    }

    public static final Creator<MarketingConsent> CREATOR = new Creator<MarketingConsent>() {
        @Override
        public MarketingConsent createFromParcel(Parcel in) {
            return new MarketingConsent(in);
        }

        @Override
        public MarketingConsent[] newArray(int size) {
            return new MarketingConsent[size];
        }
    };

    public MarketingConsentApp getApp() {
        return marketingConsentApp;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setApp(MarketingConsentApp marketingConsentApp) {
        this.marketingConsentApp = marketingConsentApp;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(marketingConsentApp, flags);
    }
}
