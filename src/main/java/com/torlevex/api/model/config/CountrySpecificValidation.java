/*
 * Holds one country's settings, filled by Gson from the config JSON and carried between screens as
 * a Parcelable. The Parcel constructor and writeToParcel move the fields in one shared order: the
 * four strings, the geofence list, the nested objects, then luckyDrawRegex, the address type,
 * currency, the constants, isVatEnabled and goGreen last. That is not the order they are declared
 * in, so both methods must change together. Nested objects go through writeParcelable, which
 * records their class, so each comes back through its own CREATOR.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The settings of one country of the "contrySpecificValidation" config list: its names, default
 * dialling code and the geofence that bounds it (a list of [lat, lng] points), the limits of
 * limited-time deals in the cart (per item and for the cart, with their messages) and when carts
 * are purged.
 */
public class CountrySpecificValidation implements Parcelable {

    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("countryAr")
    private String countryAr;
    @Expose
    @SerializedName("shortCountryName")
    private String shortCountryName;
    @Expose
    @SerializedName("defaultCCode")
    private String defaultCCode;
    /**
     * Each inner list is one point held as boxed Doubles; the whole list is parcelled with
     * writeList.
     */
    @Expose
    @SerializedName("countryGeoFenceCoords")
    private List<List<Double>> countryGeoFenceCoords;
    /**
     * The deal limits and the cart purge have getters but no setters here, so only the JSON or a
     * parcel fills them.
     */
    @Expose
    @SerializedName("ltoDealItemQtyExceed")
    private LtoDealItemQtyExceed ltoDealItemQtyExceed;
    @Expose
    @SerializedName("ltoDealCartItemsLimitExceed")
    private LtoDealCartItemsLimitExceed ltoDealCartItemsLimitExceed;
    @Expose
    @SerializedName("cartPurge")
    private CartPurge cartPurge;
    /** The form a lucky-draw invoice id takes in this country. */
    @Expose
    @SerializedName("luckyDrawRegex")
    private String luckyDrawRegex;
    /** The address forms the country offers (building, villa) with their field labels. */
    @Expose
    @SerializedName("buildingVillaAddressType")
    private BuildingVillaAddressType buildingVillaAddressType;
    /** The currency amounts are shown in, e.g. "KWD". */
    @Expose
    @SerializedName("currency")
    private String currency;
    /** The names of the order's amount lines and of the payment methods. */
    @Expose
    @SerializedName("countryConstants")
    private CountryConstants countryConstants;

    public static final Creator<CountrySpecificValidation> CREATOR = new Creator<CountrySpecificValidation>() {
        @Override
        public CountrySpecificValidation createFromParcel(Parcel in) {
            return new CountrySpecificValidation(in);
        }

        @Override
        public CountrySpecificValidation[] newArray(int size) {
            return new CountrySpecificValidation[size];
        }
    };

    public CountrySpecificValidation() {
    }

    public CountrySpecificValidation(Parcel in) {
        country = in.readString();
        countryAr = in.readString();
        shortCountryName = in.readString();
        defaultCCode = in.readString();
        // readList appends into the list it is given, so a fresh one is made first; a null list
        // written by writeList comes back as an empty list, not null. The inner lists and their
        // Doubles are rebuilt as generic values using this class's loader.
        countryGeoFenceCoords = new ArrayList<>();
        in.readList(countryGeoFenceCoords, getClass().getClassLoader());
        // Each nested object is read with its own class's loader; one written as null comes back
        // null.
        ltoDealItemQtyExceed = in.readParcelable(LtoDealItemQtyExceed.class.getClassLoader());
        ltoDealCartItemsLimitExceed = in.readParcelable(LtoDealCartItemsLimitExceed.class.getClassLoader());
        cartPurge = in.readParcelable(CartPurge.class.getClassLoader());
        luckyDrawRegex = in.readString();
        buildingVillaAddressType = in.readParcelable(BuildingVillaAddressType.class.getClassLoader());
        currency = in.readString();
        countryConstants = in.readParcelable(CountryConstants.class.getClassLoader());
        // Read after countryConstants to match writeToParcel; moving this read or the next without
        // the matching write shifts every later value.
        isVatEnabled = in.readInt();
        // goGreen is rebuilt as an OptionalGoGreenConfig through that class's CREATOR, not as its
        // GoGreen parent.
        optionalGoGreen = in.readParcelable(com.torlevex.api.model.OptionalGoGreenConfig.class.getClassLoader());
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryAr() {
        return countryAr;
    }

    public void setCountryAr(String countryAr) {
        this.countryAr = countryAr;
    }

    public String getShortCountryName() {
        return shortCountryName;
    }

    public void setShortCountryName(String shortCountryName) {
        this.shortCountryName = shortCountryName;
    }

    public String getDefaultCCode() {
        return defaultCCode;
    }

    public void setDefaultCCode(String defaultCCode) {
        this.defaultCCode = defaultCCode;
    }

    public List<List<Double>> getCountryGeoFenceCoords() {
        return countryGeoFenceCoords;
    }

    public void setCountryGeoFenceCoords(List<List<Double>> countryGeoFenceCoords) {
        this.countryGeoFenceCoords = countryGeoFenceCoords;
    }

    public LtoDealItemQtyExceed getLtoDealItemQtyExceed() {
        return ltoDealItemQtyExceed;
    }

    public LtoDealCartItemsLimitExceed getLtoDealCartItemsLimitExceed() {
        return ltoDealCartItemsLimitExceed;
    }

    public CartPurge getCartPurge() {
        return cartPurge;
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(countryAr);
        dest.writeString(shortCountryName);
        dest.writeString(defaultCCode);
        // writeList writes each point's list as a generic value; flags is passed on to every
        // nested writeParcelable.
        dest.writeList(countryGeoFenceCoords);
        dest.writeParcelable(ltoDealItemQtyExceed, flags);
        dest.writeParcelable(ltoDealCartItemsLimitExceed, flags);
        dest.writeParcelable(cartPurge, flags);
        dest.writeString(luckyDrawRegex);
        dest.writeParcelable(buildingVillaAddressType, flags);
        dest.writeString(currency);
        dest.writeParcelable(countryConstants, flags);
        dest.writeInt(isVatEnabled);
        dest.writeParcelable(optionalGoGreen, flags);
    }

    public String getLuckyDrawRegex() {
        return luckyDrawRegex;
    }

    public BuildingVillaAddressType getBuildingVillaAddressType() {
        return buildingVillaAddressType;
    }

    public String getCurrency() {
        return currency;
    }

    public CountryConstants getCountryConstants() {
        return countryConstants;
    }

    /**
     * Declared as OptionalGoGreenConfig so Gson builds the cart's go-green row type directly from
     * the goGreen object.
     */
    @SerializedName("goGreen")
    private com.torlevex.api.model.OptionalGoGreenConfig optionalGoGreen;

    /** The cart's go-green choices in this country (null where it offers none). */
    public com.torlevex.api.model.OptionalGoGreenConfig getOptionalGoGreen() {
        return optionalGoGreen;
    }

    /**
     * Kept as the int flag the JSON sends, not a boolean; getIsVatEnabled returns the raw number.
     */
    @SerializedName("isVatEnabled")
    private int isVatEnabled;

    public int getIsVatEnabled() {
        return isVatEnabled;
    }
}
