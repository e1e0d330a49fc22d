/*
 * Holds a loyalty campaign's type string and numeric id, which Gson reads from camp_type and
 * campaignId and Parcels carry between components.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoyaltyExtraRewardData implements Parcelable {

    public static final Creator<LoyaltyExtraRewardData> CREATOR = new Creator<LoyaltyExtraRewardData>() {
        @Override
        public LoyaltyExtraRewardData createFromParcel(Parcel in) {
            return new LoyaltyExtraRewardData(in);
        }

        @Override
        public LoyaltyExtraRewardData[] newArray(int size) {
            return new LoyaltyExtraRewardData[size];
        }
    };
    /**
     * The defaults "" and 0 apply to objects built with the no-argument constructor, which Gson
     * uses when one exists, so a missing key leaves these values in place of null.
     */
    @SerializedName("camp_type")
    private String campType = "";
    @SerializedName("campaignId")
    private int campaignId = 0;

    /**
     * Reads campType then campaignId, matching writeToParcel. This overwrites the field defaults,
     * so a campType written as null comes back as null.
     */
    public LoyaltyExtraRewardData(Parcel in) {
        campType = in.readString();
        campaignId = in.readInt();
    }

    public LoyaltyExtraRewardData() {
    }

    public String getCampType() {
        return campType;
    }

    public void setCampType(String campType) {
        this.campType = campType;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(campType);
        dest.writeInt(campaignId);
    }
}
