package com.torlevex.api.model.marketing_consent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The request that records whether the user accepts marketing messages. */
public class MarketingConsentStatus {

    @Expose
    @SerializedName("marketing")
    private final boolean marketing;

    public MarketingConsentStatus(boolean marketing) {
        this.marketing = marketing;
    }
}
