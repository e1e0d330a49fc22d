/*
 * Groups nested constants from the config JSON: feedback reasons, a name/value list under
 * orderStatus, a coming-soon text, a default promotion message and address type configs.
 * ConfigModel holds one instance and parcels it as a nested Parcelable, so the order of these five
 * values must match only between this class's own constructor and writeToParcel.
 * getOrderStatusHashmap turns the orderStatus list into a lookup map on demand.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable holder for shared constants. The parcel constructor and writeToParcel must keep the
 * same order: feedbackReasons, orderStatus, comingSoonText, defaultPromotionMessage, addressTypeConfigs.
 */
public class Constants implements Parcelable {


    @Expose
    @SerializedName("feedbackReasons")
   private FeedbackReasons feedbackReasons;

    @Expose
    @SerializedName("orderStatus")
    private List<CartAmount> orderStatus;

    @Expose
    @SerializedName("comingSoonText")
    private String comingSoonText;

    /** The country's order types and their sub types (the home's order-type tabs); not parcelled. */
    @Expose
    @SerializedName("addressTypeConfigs")
    private List<AddressTypeConfig> addressTypeConfigs;

    public List<AddressTypeConfig> getAddressTypeConfigs() {
        return addressTypeConfigs;
    }

    @Expose
    @SerializedName("defaultPromotionMessage")
    private DefaultPromotionMessage defaultPromotionMessage;


    public DefaultPromotionMessage getDefaultPromotionMessage() {
        return defaultPromotionMessage;
    }

    public void setDefaultPromotionMessage(DefaultPromotionMessage defaultPromotionMessage) {
        this.defaultPromotionMessage = defaultPromotionMessage;
    }


    public String getComingSoonText() {
        return comingSoonText;
    }

    public void setComingSoonText(String comingSoonText) {
        this.comingSoonText = comingSoonText;
    }


    public FeedbackReasons getFeedbackReasons() {
        return feedbackReasons;
    }

    public void setFeedbackReasons(FeedbackReasons feedbackReasons) {
        this.feedbackReasons = feedbackReasons;
    }

    public List<CartAmount> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<CartAmount> orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Builds a new map on every call, from each entry's name to its value. A later entry with the
     * same name overwrites an earlier one, so [(A,x),(A,y)] gives {A=y}. An empty list gives an
     * empty map. orderStatus must be non-null, because the loop reads it directly.
     */
    public HashMap<String,String> getOrderStatusHashmap() {
        HashMap<String,String> hashMap = new HashMap<>();
        for (CartAmount cartAmount : orderStatus) {
            hashMap.put(cartAmount.getName(), cartAmount.getValue());
        }
        return hashMap;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /*
     *
     * @param in  used to parcel data
     */

    public Constants(Parcel in) {
        feedbackReasons = in.readParcelable(FeedbackReasons.class.getClassLoader());
        orderStatus = in.createTypedArrayList(CartAmount.CREATOR);
        comingSoonText = in.readString();
        defaultPromotionMessage = in.readParcelable(DefaultPromotionMessage.class.getClassLoader());
        // The fifth and last read, matching the last write. It returns null if a null list was
        // written.
        addressTypeConfigs = in.createTypedArrayList(AddressTypeConfig.CREATOR);

    }

    public static final Creator<Constants> CREATOR = new Creator<Constants>() {
        @Override
        public Constants createFromParcel(Parcel in) {
            return new Constants(in);
        }

        @Override
        public Constants[] newArray(int size) {
            return new Constants[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(feedbackReasons, i);
        parcel.writeTypedList(orderStatus);
        parcel.writeString(comingSoonText);
        parcel.writeParcelable(defaultPromotionMessage, i);
        parcel.writeTypedList(addressTypeConfigs);
    }
}
