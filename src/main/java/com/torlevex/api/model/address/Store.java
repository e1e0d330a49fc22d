/*
 * Holds one store as received from JSON through Gson annotations, and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order and with the same types, because a Parcel carries no names. A new
 * field has to be placed at the same position in both. The localized getters choose the Arabic or
 * the English name or address from the language in CountryPrefManager. clone makes a shallow copy,
 * so nested objects stay shared with the original.
 */
package com.torlevex.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.sydevan.me.data.model.DineInTableNo;
import com.torlevex.api.model.config.AdvanceOrderService;
import com.torlevex.preference.CountryPrefManager;

import app.common.ConfigManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.common.StringUtils;

public class Store implements Parcelable, Cloneable {

    /**
     * The JSON key storeIdAs fills this string. The numeric storeId below comes from the separate
     * key storeId, and the two are never synced.
     */
    @Expose
    @SerializedName("storeIdAs")
    private String id;


    @Expose
    @SerializedName("storeId")
    private int storeId;

    @Expose
    @SerializedName("countryId")
    private int countryId;

    @Expose
    @SerializedName("provinceId")
    private int provinceId;

    @Expose
    @SerializedName("menuId")
    private int menuId;

    @Expose
    @SerializedName("areaId")
    private int areaId;

    @Expose
    @SerializedName("streetId")
    private int streetId;

    @Expose
    @SerializedName("districtId")
    private int districtId;

    @Expose
    @SerializedName("mapId")
    private int mapId;

    @Expose
    @SerializedName("name_en")
    private String nameEn;

    @Expose
    @SerializedName("name_ar")
    private String nameAr;

    @Expose
    @SerializedName("phone1")
    private String phone1;

    @Expose
    @SerializedName("phone2")
    private String phone2;

    @Expose
    @SerializedName("services")
    private Services services;

    /**
     * Both active and active_status are plain ints. getActiveStatus and getActive_status both
     * return active_status, and setActiveStatus and setActive_status both write it.
     */
    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("active_status")
    private int active_status;

    @Expose
    @SerializedName("location")
    private Location location;

    @Expose
    @SerializedName("address_en")
    private String addressEn;

    @Expose
    @SerializedName("address_ar")
    private String addressAr;

    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("endTime")
    private String endTime;

    /**
     * Booleans go into the parcel as a byte, 1 for true and 0 for false, and any nonzero byte
     * reads back as true.
     */
    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    @Expose
    @SerializedName("isOnline")
    private boolean isOnline;

    @Expose
    @SerializedName("addressType")
    private String addressType;

    @Expose
    @SerializedName("addressSubType")
    private String addressSubType;

    @SerializedName("menuTempId")
    private int menuTempId;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String storeAddress;

    /**
     * deliveryInstructions, the status fields and displacement have no Gson annotation and get
     * their values through setters. They are still written to and read from the parcel.
     */
    private String deliveryInstructions;

    private int storeStatusType;

    private String storeStatusMessage;

    private float displacement;

    /**
     * Public, yet it also has accessors, so a direct write and setApproxDistanceShowing have the
     * same effect.
     */
    public boolean isApproxDistanceShowing;

    @SerializedName("nextday")
    private int nextday;
    @SerializedName("promiseTime")
    private int promiseTime;
    @SerializedName("promTimDelElig")
    private int eligibleForPromissTime;
    @SerializedName("prepTimeBuf")
    private int storePrepTimeBuff;

    public int getNextday() {
        return nextday;
    }

    public boolean isApproxDistanceShowing() {
        return isApproxDistanceShowing;
    }

    public void setApproxDistanceShowing(boolean approxDistanceShowing) {
        isApproxDistanceShowing = approxDistanceShowing;
    }

    public float getDisplacement() {
        return displacement;
    }

    public void setDisplacement(float displacement) {
        this.displacement = displacement;
    }

    public String getStoreStatusMessage() {
        return storeStatusMessage;
    }

    public void setStoreStatusMessage(String storeStatusMessage) {
        this.storeStatusMessage = storeStatusMessage;
    }

    public int getStoreStatusType() {
        return storeStatusType;
    }

    public void setStoreStatusType(int storeStatusType) {
        this.storeStatusType = storeStatusType;
    }

    /**
     * A null address becomes "", so callers can use the result without a null check.
     */
    public String getStoreAddress() {
        return storeAddress == null ? "" : storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * dineInTableNo is a boxed Long and may be null. writeToParcel writes 0L for null, and the
     * parcel constructor boxes the long it reads, so a null table number comes back as 0 after a
     * round trip.
     */
    private Long dineInTableNo;
    private boolean isNearestLoc;

    public boolean isNearestLoc() {
        return isNearestLoc;
    }

    public void setNearestLoc(boolean isNearestLoc) {
        this.isNearestLoc = isNearestLoc;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    @SerializedName("advanceOrder")
    private AdvanceOrderService advanceOrder;

    @Expose
    @SerializedName("cityId")
    private int cityId;

    /**
     * storeDistance (a long) and distance (a String) are independent and set separately. Nothing
     * here derives one from the other.
     */
    private long storeDistance;

    private String distance;

    public void setStoreDistance(long storeDistance) {
        this.storeDistance = storeDistance;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public long getStoreDistance() {
        return storeDistance;
    }

    public AdvanceOrderService getAdvanceOrder() {
        return advanceOrder;
    }

    public void setAdvanceOrder(AdvanceOrderService advanceOrder) {
        this.advanceOrder = advanceOrder;
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel parcel) {
            return new Store(parcel);
        }

        @Override
        public Store[] newArray(int i) {
            return new Store[i];
        }
    };

    /**
     * Reads in exactly the write order of writeToParcel. storeAddress appears twice, with
     * deliveryInstructions between the two reads, because writeToParcel writes it twice. The
     * second read overwrites the first with the same value, and removing either pair alone would
     * shift every later field.
     */
    public Store(Parcel in) {
        id = in.readString();
        storeId = in.readInt();
        countryId = in.readInt();
        provinceId = in.readInt();
        menuId = in.readInt();
        areaId = in.readInt();
        streetId = in.readInt();
        districtId = in.readInt();
        mapId = in.readInt();
        nameEn = in.readString();
        nameAr = in.readString();
        phone1 = in.readString();
        phone2 = in.readString();
        // Each readParcelable call gets the class loader of its nested type so the framework can
        // find that type's CREATOR. A null that writeParcelable wrote reads back as null.
        services = in.readParcelable(Services.class.getClassLoader());
        active = in.readInt();
        active_status = in.readInt();
        location = in.readParcelable(Location.class.getClassLoader());
        addressEn = in.readString();
        addressAr = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        isSelected = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        addressType = in.readString();
        addressSubType = in.readString();
        menuTempId = in.readInt();
        name = in.readString();
        storeAddress = in.readString();
        deliveryInstructions = in.readString();
        storeAddress = in.readString();
        advanceOrder = in.readParcelable(AdvanceOrderService.class.getClassLoader());
        cityId = in.readInt();
        storeDistance = in.readLong();
        isNearestLoc = in.readByte() != 0;
        // dintableInfo sits here, between isNearestLoc and storeStatusType, matching its place in
        // writeToParcel rather than where it is declared in the class.
        dintableInfo = in.readInt();
        storeStatusType = in.readInt();
        distance = in.readString();
        storeStatusMessage = in.readString();
        displacement = in.readFloat();
        currentOrderModeActive = in.readByte() != 0;
        nextday = in.readInt();
        homeVersion = in.readString();
        // readLong always returns a primitive that is boxed into the field, so after unparcelling
        // this field is never null.
        dineInTableNo = in.readLong();
        dineInTableNoObj = in.readParcelable(DineInTableNo.class.getClassLoader());
        isApproxDistanceShowing = in.readByte() != 0;
        promiseTime = in.readInt();
        eligibleForPromissTime = in.readInt();
        storePrepTimeBuff = in.readInt();
    }

    public boolean isCurrentOrderModeActive() {
        return currentOrderModeActive;
    }

    public void setCurrentOrderModeActive(boolean currentOrderModeActive) {
        this.currentOrderModeActive = currentOrderModeActive;
    }

    /**
     * Declared after its accessors. Its parcel position, after displacement and before nextday, is
     * set only by the read and write calls.
     */
    private boolean currentOrderModeActive;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // If any write throws, the catch logs the exception and rethrows it, so the caller still
        // sees the failure. Nothing undoes the writes already made to the parcel.
        try {
            parcel.writeString(id);
            parcel.writeInt(storeId);
            parcel.writeInt(countryId);
            parcel.writeInt(provinceId);
            parcel.writeInt(menuId);
            parcel.writeInt(areaId);
            parcel.writeInt(streetId);
            parcel.writeInt(districtId);
            parcel.writeInt(mapId);
            parcel.writeString(nameEn);
            parcel.writeString(nameAr);
            parcel.writeString(phone1);
            parcel.writeString(phone2);
            // The flags argument is passed on to nested Parcelables so they write under the same
            // conditions as this store.
            parcel.writeParcelable(services, i);
            parcel.writeInt(active);
            parcel.writeInt(active_status);
            parcel.writeParcelable(location, i);
            parcel.writeString(addressEn);
            parcel.writeString(addressAr);
            parcel.writeString(startTime);
            parcel.writeString(endTime);
            parcel.writeByte((byte) (isSelected ? 1 : 0));
            parcel.writeByte((byte) (isOnline ? 1 : 0));
            parcel.writeString(addressType);
            parcel.writeString(addressSubType);
            parcel.writeInt(menuTempId);
            parcel.writeString(name);
            parcel.writeString(storeAddress);
            parcel.writeString(deliveryInstructions);
            parcel.writeString(storeAddress);
            parcel.writeParcelable(advanceOrder, i);
            parcel.writeInt(cityId);
            parcel.writeLong(storeDistance);
            parcel.writeByte((byte) (isNearestLoc ? 1 : 0));
            parcel.writeInt(dintableInfo);
            parcel.writeInt(storeStatusType);
            parcel.writeString(distance);
            parcel.writeString(storeStatusMessage);
            parcel.writeFloat(displacement);
            parcel.writeByte((byte) (currentOrderModeActive ? 1 : 0));
            parcel.writeInt(nextday);
            parcel.writeString(homeVersion);
            // Unboxing a null Long would throw NullPointerException, so null is written as 0L to
            // keep one long at this position.
            if (dineInTableNo != null) {
                parcel.writeLong(dineInTableNo);
            } else {
                parcel.writeLong(0L);
            }
            parcel.writeParcelable(dineInTableNoObj, i);
            parcel.writeByte((byte) (isApproxDistanceShowing ? 1 : 0));
            parcel.writeInt(promiseTime);
            parcel.writeInt(eligibleForPromissTime);
            parcel.writeInt(storePrepTimeBuff);
        }catch (Exception e){
            Log.e("TAG", "Exception at write to parse" +e.toString());
            throw e;
        }
    }

    public String getId() {
        return id;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getStreetId() {
        return streetId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getMapId() {
        return mapId;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public Services getServices() {
        return services;
    }

    public int getActiveStatus() {
        return active_status;
    }

    public Location getLocation() {
        return location;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public String getAddressAr() {
        return addressAr;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    /**
     * A null name becomes "", as getStoreAddress does for the address.
     */
    public String getName() {
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    /**
     * Compares against the Arabic code from ConfigManager, while getLocalizedAddress compares
     * against the literal "ar". Case is ignored, so a match returns addressAr, and any other
     * language returns addressEn.
     */
    public String getAddress() {
        String language = CountryPrefManager.Companion.getInstance().getLanguage();
        if (language.equalsIgnoreCase(ConfigManager.Companion.getInstance().getArabicLanguage())) {
            return addressAr;
        }
        return addressEn;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public int getActive() {
        return active;
    }

    public int getActive_status() {
        return active_status;
    }

    public int getCityId() {
        return cityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setStreetId(int streetId) {
        this.streetId = streetId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setActiveStatus(int activeStatus) {
        this.active_status = activeStatus;
    }

    public void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setAddressEn(String addressEn) {
        this.addressEn = addressEn;
    }

    public void setAddressAr(String addressAr) {
        this.addressAr = addressAr;
    }

    public void setAddressType(String address_type) {
        this.addressType = address_type;
    }

    public void setAddressSubType(String address_subType) {
        this.addressSubType = address_subType;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getDineInTableNo() {
        return dineInTableNo;
    }

    public void setDineInTableNo(Long dineInTableNo) {
        this.dineInTableNo = dineInTableNo;
    }

    public String getHomeVersion() {
        return homeVersion;
    }

    public void setHomeVersion(String homeVersion) {
        this.homeVersion = homeVersion;
    }

    public void setNextday(int nextday) {
        this.nextday = nextday;
    }

    public DineInTableNo getDineInTableNoObj() {
        return dineInTableNoObj;
    }

    public void setDineInTableNoObj(DineInTableNo dineInTableNoObj) {
        this.dineInTableNoObj = dineInTableNoObj;
    }

    public int getDintableInfo() {
        return dintableInfo;
    }

    public void setDintableInfo(int dintableInfo) {
        this.dintableInfo = dintableInfo;
    }

    /**
     * These three fields are declared last, yet in the parcel dintableInfo comes after
     * isNearestLoc, and homeVersion and dineInTableNoObj come after nextday and dineInTableNo.
     */
    @SerializedName("dintable_info")
    private int dintableInfo;

    @SerializedName("home_version")
    private String homeVersion;

    @SerializedName("displayTableNo")
    private DineInTableNo dineInTableNoObj;

    public int getPromiseTime() {
        return promiseTime;
    }

    public void setPromiseTime(int promiseTime) {
        this.promiseTime = promiseTime;
    }

    public int getEligibleForPromissTime() {
        return eligibleForPromissTime;
    }

    public void setEligibleForPromissTime(int eligibleForPromissTime) {
        this.eligibleForPromissTime = eligibleForPromissTime;
    }

    public int getStorePrepTimeBuff() {
        return storePrepTimeBuff;
    }

    public void setStorePrepTimeBuff(int storePrepTimeBuff) {
        this.storePrepTimeBuff = storePrepTimeBuff;
    }

    /**
     * If the saved language is "ar" or "AR", this returns nameAr. An empty language, or any other
     * code such as "en", returns nameEn. The method does not fall back when the chosen name is
     * null.
     */
    public String getLocalizedName() {
        String language = CountryPrefManager.Companion.getInstance().getLanguage();
        if (!StringUtils.isEmpty(language) && language.equalsIgnoreCase("ar")) {
            return nameAr;
        } else {
            return nameEn;
        }
    }

    /**
     * Follows the same rule as getLocalizedName, but returns addressAr or addressEn.
     */
    public String getLocalizedAddress() {
        String language = CountryPrefManager.Companion.getInstance().getLanguage();
        if (!StringUtils.isEmpty(language) && language.equalsIgnoreCase("ar")) {
            return addressAr;
        } else {
            return addressEn;
        }
    }

    /**
     * Object.clone copies every field value, including public and non-Gson fields. Nested
     * Services, Location, AdvanceOrderService and DineInTableNo objects stay shared, so changing
     * one of them through the clone also changes the original store.
     */
    @Override
    public Store clone() throws CloneNotSupportedException {
        return (Store) super.clone();
    }
}
