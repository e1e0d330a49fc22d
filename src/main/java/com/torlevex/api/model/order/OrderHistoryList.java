/*
 * Holds one past order as Gson parses it from the server, plus two client-only fields, favSelected
 * and viewType. It travels between Android components as a Parcelable: writeToParcel and the
 * Parcel constructor copy every field in one shared order, and it can be shallow-copied with
 * clone. getImage, getReadyTimestamp and getBeingPreparedTimestamp derive display values from the
 * assets and from the bsp status logs. The nested OrderStatus enum looks up a label for its key in
 * the country configuration. equals and hashCode work on the same eleven fields.
 */
package com.torlevex.api.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.checkoutapi.BspInfo;
import com.torlevex.api.model.checkoutapi.BspOrderStatusInfo;
import com.torlevex.api.model.checkoutapi.Payment;
import com.torlevex.api.model.menu.Asset;
import com.torlevex.api.model.menu.PreviousOrderItem;
import com.torlevex.preference.CountryPrefManager;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryList implements Cloneable, Parcelable {
    /**
     * Android rebuilds instances from a parcel through this CREATOR via the Parcel constructor;
     * newArray gives an array of nulls of the requested size.
     */
    public static final Creator<OrderHistoryList> CREATOR = new Creator<OrderHistoryList>() {
        @Override
        public OrderHistoryList createFromParcel(Parcel in) {
            return new OrderHistoryList(in);
        }

        @Override
        public OrderHistoryList[] newArray(int size) {
            return new OrderHistoryList[size];
        }
    };
    @Expose
    @SerializedName("_id")
    private String id;
    @SerializedName("itemIds")
    private List<Integer> productIds;
    @SerializedName("qty")
    private int quantity;
    /**
     * The JSON key "amount" fills this float, and equals compares it with Float.compare.
     */
    @SerializedName("amount")
    private float productPrice;
    @SerializedName("uOrderRef")
    private String uOrderRef;
    /**
     * Unlike its neighbours this field has package access, so code in this package can read it
     * without the getter.
     */
    @SerializedName("orderDisplayNumber")
    String orderDisplayNumber;
    @Expose
    @SerializedName("status")
    private OrderStatus status;
    @SerializedName("typeWrtTimeline")
    private int typeWrtTimeline;
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("assets")
    private List<Asset> assets = null;
    @SerializedName("menuId")
    private int menuId;
    @SerializedName("menuTemplateId")
    private int menuTemplateId;
    @Expose
    @SerializedName("store")
    private Store store;
    @Expose
    @SerializedName("sdmOrderStatusLogs")
    private List<SdmOrderStatusLog> sdmOrderStatusLog;
    @Expose
    @SerializedName("promiseTime")
    private int promiseTime;
    @Expose
    @SerializedName("promiseTimeStatus")
    private String promiseTimeStatus;
    @SerializedName("advanceTime")
    private long advanceTime;
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("itemIdAndTypeIds")
    private List<PreviousOrderItem> previousOrderItem;
    @Expose
    @SerializedName("items")
    private List<ProductDbDto> items = null;
    @SerializedName("isFavorite")
    private int isFavorite;
    @SerializedName("alohaCheckNumber")
    private String storeConfirmationNumber;
    @SerializedName("menuConfigId")
    private String menuConfigId;
    @SerializedName("kioskDisplayNumber")
    private String kioskDisplayNumber;
    @Expose
    @SerializedName("payment")
    private Payment payment;
    @Expose
    @SerializedName("prepTime")
    private int prepTime;
    /**
     * Holds the status logs that getReadyTimestamp and getBeingPreparedTimestamp scan.
     */
    @SerializedName("bsp")
    private BspInfo bsp;

    /**
     * These two fields have no JSON key; favSelected starts false and viewType starts 0. Both go
     * into the parcel, but only viewType counts in equals and hashCode.
     */
    private boolean favSelected = false;
    private int viewType;

    public OrderHistoryList() {
    }

    /**
     * Reads in the order writeToParcel writes, because a parcel has no field names.
     * orderDisplayNumber and advanceTime each appear twice in that sequence on both sides, so both
     * copies of each must stay in step or every later field shifts.
     */
    public OrderHistoryList(Parcel in) {
        this.id = in.readString();
        this.quantity = in.readInt();
        this.productPrice = in.readFloat();
        this.uOrderRef = in.readString();
        this.orderDisplayNumber = in.readString();
        this.typeWrtTimeline = in.readInt();
        this.createdAt = in.readLong();
        this.name = in.readString();
        this.viewType = in.readInt();
        // createTypedArrayList rebuilds each element with that type's CREATOR, and a list written
        // as null by writeTypedList reads back as null.
        this.assets = in.createTypedArrayList(Asset.CREATOR);
        this.previousOrderItem = in.createTypedArrayList(PreviousOrderItem.CREATOR);
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.menuId = in.readInt();
        this.menuTemplateId = in.readInt();
        this.advanceTime = in.readLong();
        this.orderDisplayNumber = in.readString();
        this.sdmOrderStatusLog = in.createTypedArrayList(SdmOrderStatusLog.CREATOR);
        this.promiseTime = in.readInt();
        this.promiseTimeStatus = in.readString();
        this.store = in.readParcelable(Store.class.getClassLoader());
        this.advanceTime = in.readLong();
        this.orderType = in.readString();
        this.items = in.createTypedArrayList(ProductDbDto.CREATOR);
        this.isFavorite = in.readInt();
        this.favSelected = in.readByte() != 0;
        this.storeConfirmationNumber = in.readString();
        this.menuConfigId = in.readString();
        this.kioskDisplayNumber = in.readString();
        this.payment = in.readParcelable(Payment.class.getClassLoader());
        this.prepTime = in.readInt();
        this.bsp = in.readParcelable(BspInfo.class.getClassLoader());
        // Status was written with writeSerializable, so the enum comes back by constant name and
        // is cast; a null status stays null.
        this.status = (OrderStatus) in.readSerializable();
        // productIds went out through writeList, so it is read back with readArrayList using
        // Integer's class loader.
        this.productIds = in.readArrayList(Integer.class.getClassLoader());
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public int getTypeWrtTimeline() {
        return typeWrtTimeline;
    }

    public void setTypeWrtTimeline(int typeWrtTimeline) {
        this.typeWrtTimeline = typeWrtTimeline;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getuOrderRef() {
        return uOrderRef;
    }

    public void setuOrderRef(String uOrderRef) {
        this.uOrderRef = uOrderRef;
    }

    public String getOrderDisplayNumber() {
        return orderDisplayNumber;
    }

    public void setOrderDisplayNumber(String orderDisplayNumber) {
        this.orderDisplayNumber = orderDisplayNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isFavSelected() {
        return favSelected;
    }

    public void setFavSelected(boolean favSelected) {
        this.favSelected = favSelected;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public List<PreviousOrderItem> getPreviousOrderItem() {
        return previousOrderItem;
    }

    public void setPreviousOrderItem(List<PreviousOrderItem> previousOrderItem) {
        this.previousOrderItem = previousOrderItem;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuTemplateId() {
        return menuTemplateId;
    }

    public void setMenuTemplateId(int menuTemplateId) {
        this.menuTemplateId = menuTemplateId;
    }

    /**
     * Returns the primitive field boxed, so the result is never null.
     */
    public Long getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(long advanceTime) {
        this.advanceTime = advanceTime;
    }

    /**
     * Looks only at the first asset. It returns "" when assets is null or empty, when its first
     * element is null, or when that element's src is null. For example, assets [null, A] give ""
     * even though A has a src.
     */
    public String getImage() {
        if (getAssets() != null && getAssets().size() > 0 && getAssets().get(0) != null && getAssets().get(0).getSrc() != null) {
            return getAssets().get(0).getSrc();
        }
        return "";
    }

    public List<SdmOrderStatusLog> getSdmOrderStatusLog() {
        return sdmOrderStatusLog;
    }

    public void setSdmOrderStatusLog(List<SdmOrderStatusLog> sdmOrderStatusLog) {
        this.sdmOrderStatusLog = sdmOrderStatusLog;
    }

    public int getPromiseTime() {
        return promiseTime;
    }

    public void setPromiseTime(int promiseTime) {
        this.promiseTime = promiseTime;
    }

    public String getPromiseTimeStatus() {
        return promiseTimeStatus;
    }

    public void setPromiseTimeStatus(String promiseTimeStatus) {
        this.promiseTimeStatus = promiseTimeStatus;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public List<ProductDbDto> getItems() {
        return items;
    }

    public void setItems(List<ProductDbDto> items) {
        this.items = items;
    }

    public String getStoreConfirmationNumber() {
        return storeConfirmationNumber;
    }

    public void setStoreConfirmationNumber(String storeConfirmationNumber) {
        this.storeConfirmationNumber = storeConfirmationNumber;
    }

    public String getMenuConfigId() {
        return menuConfigId;
    }

    public void setMenuConfigId(String menuConfigId) {
        this.menuConfigId = menuConfigId;
    }

    public String getKioskDisplayNumber() {
        return kioskDisplayNumber;
    }

    public void setKioskDisplayNumber(String kioskDisplayNumber) {
        this.kioskDisplayNumber = kioskDisplayNumber;
    }

    public List<Integer> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<Integer> productIds) {
        this.productIds = productIds;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public int getPrepTime() {
        return prepTime;
    }

    public void setPrepTime(int prepTime) {
        this.prepTime = prepTime;
    }

    /**
     * Walks the bsp status logs in list order and returns updatedAt of the first entry whose
     * status equals "ReadyForPickup", case-sensitively. It returns 0L when bsp, the log list or a
     * match is missing. Example: logs [InFulfillment at 100, ReadyForPickup at 250, ReadyForPickup
     * at 300] give 250.
     */
    public Long getReadyTimestamp() {
        if (bsp != null && bsp.getBspOrderStatusLogs() != null && !bsp.getBspOrderStatusLogs().isEmpty()) {
            for (BspOrderStatusInfo log : bsp.getBspOrderStatusLogs()) {
                if (log != null && log.getBspOrderStatus() != null && "ReadyForPickup".equals(log.getBspOrderStatus())) {
                    return log.getUpdatedAt();
                }
            }
        }
        return 0L;
    }

    /**
     * Runs the same scan for "InFulfillment" and skips null entries. The logs [InFulfillment at
     * 100, ReadyForPickup at 250] give 100, and it returns 0L when nothing matches.
     */
    public Long getBeingPreparedTimestamp() {
        if (bsp != null && bsp.getBspOrderStatusLogs() != null && !bsp.getBspOrderStatusLogs().isEmpty()) {
            for (BspOrderStatusInfo log : bsp.getBspOrderStatusLogs()) {
                if (log != null && log.getBspOrderStatus() != null && "InFulfillment".equals(log.getBspOrderStatus())) {
                    return log.getUpdatedAt();
                }
            }
        }
        return 0L;
    }

    public BspInfo getBsp() {
        return bsp;
    }

    public void setBsp(BspInfo bsp) {
        this.bsp = bsp;
    }

    /**
     * Object.clone makes a shallow copy, so the lists, address, store, payment and bsp stay shared
     * and changing a list's contents shows in both copies. Because the class is Cloneable, the
     * declared exception is not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor, so a new field must be written and
     * read at the same position on both sides. The flags are passed on to each nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.quantity);
        dest.writeFloat(this.productPrice);
        dest.writeString(this.uOrderRef);
        dest.writeString(this.orderDisplayNumber);
        dest.writeInt(this.typeWrtTimeline);
        dest.writeLong(this.createdAt);
        dest.writeString(this.name);
        dest.writeInt(this.viewType);
        dest.writeTypedList(this.assets);
        dest.writeTypedList(this.previousOrderItem);
        dest.writeParcelable(this.address, flags);
        dest.writeInt(this.menuId);
        dest.writeInt(this.menuTemplateId);
        dest.writeLong(this.advanceTime);
        // This second write of orderDisplayNumber matches the second read in the constructor; the
        // write at 778 does the same for advanceTime.
        dest.writeString(this.orderDisplayNumber);
        dest.writeTypedList(this.sdmOrderStatusLog);
        dest.writeInt(this.promiseTime);
        dest.writeString(this.promiseTimeStatus);
        dest.writeParcelable(this.store, flags);
        dest.writeLong(this.advanceTime);
        dest.writeString(this.orderType);
        dest.writeTypedList(this.items);
        dest.writeInt(this.isFavorite);
        dest.writeByte((byte) (this.favSelected ? 1 : 0));
        dest.writeString(this.storeConfirmationNumber);
        dest.writeString(this.menuConfigId);
        dest.writeString(this.kioskDisplayNumber);
        dest.writeParcelable(this.payment, flags);
        dest.writeInt(this.prepTime);
        dest.writeParcelable(this.bsp, flags);
        dest.writeSerializable(this.status);
        dest.writeList(this.productIds);
    }

    /**
     * Two orders are equal when these eleven fields match; the lists, address, store, payment,
     * bsp, favSelected and other fields are ignored, so orders differing only in items compare
     * equal. Using getClass() means a subclass instance never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderHistoryList that = (OrderHistoryList) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // how the boxed Float hashes in hashCode.
        return quantity == that.quantity &&
                Float.compare(that.productPrice, productPrice) == 0 &&
                typeWrtTimeline == that.typeWrtTimeline &&
                createdAt == that.createdAt &&
                viewType == that.viewType &&
                Objects.equals(menuConfigId, that.menuConfigId) &&
                Objects.equals(id, that.id) &&
                Objects.equals(uOrderRef, that.uOrderRef) &&
                Objects.equals(orderDisplayNumber, that.orderDisplayNumber) &&
                status == that.status &&
                Objects.equals(name, that.name);

    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal orders always share a hash
        // code. Any change to one method's field set must be made in the other.
        return Objects.hash(id, quantity, productPrice, uOrderRef, orderDisplayNumber, typeWrtTimeline, status, createdAt, name, viewType, menuConfigId);
    }

    public enum OrderStatus {
        @SerializedName("PENDING")
        PENDING("PENDING"),
        @SerializedName("CONFIRMED")
        CONFIRMED("CONFIRMED"),
        @SerializedName("BEING_PREPARED")
        BEING_PREPARED("BEING_PREPARED"),
        @SerializedName("READY")
        READY("READY"),
        @SerializedName("ON_THE_WAY")
        ON_THE_WAY("ON_THE_WAY"),
        @SerializedName("CANCELED")
        CANCELED("CANCELED"),
        @SerializedName("FAILURE")
        FAILURE("FAILURE"),
        @SerializedName("DELIVERED")
        DELIVERED("DELIVERED"),
        @SerializedName("CLOSED")
        CLOSED("CLOSED");
        /**
         * Holds the same text as the constant name and is the key looked up in the country status
         * map.
         */
        private String statusKey;

        OrderStatus(String statusKey) {
            this.statusKey = statusKey;
        }

        // Label from the country's status map, falling back to the raw key.
        public String getSt() {
            // With no country config, or a config whose status map is null, the raw key is
            // returned unchanged.
            if (CountryPrefManager.Companion.getInstance().getCountryConfig() != null) {
                HashMap<String, String> hashMap = CountryPrefManager.Companion.getInstance().getCountryConfig().getOrderStatusHashmap();
                if (hashMap != null) {
                    String value = hashMap.get(statusKey);
                    // A missing entry falls back to the key itself, while a label that is found is
                    // upper-cased in the default locale. For example, a map entry READY → "Ready"
                    // yields "READY", and ON_THE_WAY with no entry yields "ON_THE_WAY".
                    return value == null ? statusKey : value.toUpperCase();
                }
            }
            return statusKey;
        }
    }
}
