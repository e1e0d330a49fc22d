/*
 * Describes a pickup city with its names in two languages and the list of Store objects in it.
 * Gson fills it from JSON, and it travels between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, ending with the
 * typed store list, so the two must always change together. getLocalizedName picks the Arabic or
 * the English name from the language saved in CountryPrefManager.
 */
package com.torlevex.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torlevex.preference.CountryPrefManager;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupLocation implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("cityId")
    private int cityId;

    @Expose
    @SerializedName("name_en")
    private String nameEn;

    @Expose
    @SerializedName("name_ar")
    private String nameAr;

    @Expose
    @SerializedName("cityName")
    private String cityName;

    @Expose
    @SerializedName("cityNameAr")
    private String cityNameAr;

    @Expose
    @SerializedName("sdmCityId")
    private String sdmCityId;

    @Expose
    @SerializedName("countryId")
    private String countryId;

    /**
     * Stays null when the JSON has no store key. writeTypedList writes a null list as a negative
     * count, and createTypedArrayList turns that count back into null, so a missing list stays
     * null after a parcel round trip.
     */
    @Expose
    @SerializedName("store")
    private List<Store> stores = null;

    public static final Creator<PickupLocation> CREATOR = new Creator<PickupLocation>() {
        @Override
        public PickupLocation createFromParcel(Parcel parcel) {
            return new PickupLocation(parcel);
        }

        @Override
        public PickupLocation[] newArray(int i) {
            return new PickupLocation[i];
        }
    };

    /**
     * A Parcel carries no field names, so values are matched only by position. A read out of step
     * with writeToParcel would put, say, a city name into the Arabic name field, or throw when the
     * store list is reached.
     */
    public PickupLocation(Parcel in) {
        id = in.readString();
        cityId = in.readInt();
        nameEn = in.readString();
        nameAr = in.readString();
        cityName = in.readString();
        cityNameAr = in.readString();
        sdmCityId = in.readString();
        countryId = in.readString();
        // Store.CREATOR builds each element, so any change to Store's parcel layout also affects
        // this list.
        stores = in.createTypedArrayList(Store.CREATOR);
    }

    /**
     * Used when the object is built by hand and then filled through setters; every field keeps its
     * default until it is set.
     */
    public PickupLocation() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(cityId);
        parcel.writeString(nameEn);
        parcel.writeString(nameAr);
        parcel.writeString(cityName);
        parcel.writeString(cityNameAr);
        parcel.writeString(sdmCityId);
        parcel.writeString(countryId);
        parcel.writeTypedList(stores);
    }

    public String getId() {
        return id;
    }

    public int getCityId() {
        return cityId;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }


    public String getSdmCityId() {
        return sdmCityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public List<Store> getStores() {
        return stores;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setSdmCityId(String sdmCityId) {
        this.sdmCityId = sdmCityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNameAr(String cityNameAr) {
        this.cityNameAr = cityNameAr;
    }

    /**
     * getLanguageOrDefault("") returns an empty string when no language is saved. Only a
     * case-insensitive match on "ar" returns nameAr, so "AR" gives nameAr, while "", "en" or any
     * other code gives nameEn.
     */
    public String getLocalizedName() {
        String language = CountryPrefManager.Companion.getInstance().getLanguageOrDefault("");
        if(language !=null && !TextUtils.isEmpty(language) && language.equalsIgnoreCase("ar")){
            return nameAr;
        }else {
            return nameEn;
        }
    }
}
