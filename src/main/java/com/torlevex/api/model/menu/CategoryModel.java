/*
 * Holds one menu category as parsed from JSON by Gson through the SerializedName keys on its
 * fields, and carries it between Android components as a Parcelable. Nested products, assets,
 * variants, pagination and the day-slot value each go through their own CREATOR when parcelled.
 * writeToParcel, the Parcel constructor and readFromParcel must keep the same field order, because
 * a Parcel is read back by position, not by name. Some fields are never written to the parcel:
 * services, custom, level, subcategories, the service-mode list and the slot flag. An instance
 * rebuilt from a parcel therefore has them at null, zero or false.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductServices;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.others.DaySlots;

import java.util.ArrayList;
import java.util.List;

import app.common.HomeWidgetItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryModel implements Parcelable {
    /**
     * Has a SerializedName but no Expose, so a Gson instance built to require Expose leaves it at
     * zero. It is still parcelled, as the last value written and read.
     */
    @SerializedName("position")
    private int position;
    /**
     * Not written to the parcel, so it is null on any instance created through CREATOR.
     */
    @SerializedName("services")
    private ProductServices services;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("isHidden")
    private Integer isHidden;
    @Expose
    @SerializedName("productCount")
    private Integer productCount;
    @Expose
    @SerializedName("parentId")
    private int parentId;
    /**
     * Starts null, and getImage treats null the same as an empty list.
     */
    @Expose
    @SerializedName("assets")
    private List<Asset> assets = null;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("breadcrumb")
    private String breadcrumb;
    @Expose
    @SerializedName("metaTitle")
    private String metaTitle;
    @Expose
    @SerializedName("products")
    private List<ProductDbDto> products;
    /**
     * Lacks Expose like position, but is parcelled through writeParcelable and readParcelable with
     * the Pagination class loader.
     */
    @SerializedName("paginate")
    private Pagination pagination;
    /**
     * Not part of the parcel, so it does not survive a round trip through a Parcel.
     */
    @Expose
    @SerializedName("customs")
    private Custom custom;
    /**
     * Not parcelled, so it comes back as zero after a round trip through a Parcel.
     */
    @Expose
    @SerializedName("level")
    private int level;
    @Expose
    @SerializedName("longDesc")
    private String longDesc;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("discountId")
    private String discountId;
    @Expose
    @SerializedName("stepRepeat")
    private String stepRepeat;
    @Expose
    @SerializedName("disOnDuplStps")
    private String disOnDuplStps;
    @Expose
    @SerializedName("availableSlot")
    private DaySlots availableDaySlot;
    @Expose
    @SerializedName("variants")
    private List<ConfigurableProductOption> configurableProductOptions;
    /**
     * Has no JSON key annotation and is only set through setProductUiDto. It is parcelled with
     * writeList, so each element must be a type Parcel.writeValue can write.
     */
    private List<HomeWidgetItem> productUiDto;
    @Expose
    @SerializedName("subcategories")
    private List<SubCategoryModel> subcategories;
    /**
     * Set only through its setter and left out of the parcel, like the boolean flag below.
     */
    private List<AddressSubType> mServiceModeList;
    private boolean isProductAvaliableSlot;

    public CategoryModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. id, isHidden and productCount use readValue
     * because they were written with writeValue, which puts a type tag before each value. id is
     * then unboxed from the returned Integer into the int field.
     */
    public CategoryModel(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.isHidden = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentId = in.readInt();
        // createTypedArrayList returns null when the writer recorded a null list, so assets can
        // come back null rather than empty.
        this.assets = in.createTypedArrayList(Asset.CREATOR);
        this.slug = in.readString();
        this.code = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.breadcrumb = in.readString();
        this.metaTitle = in.readString();
        this.products = in.createTypedArrayList(ProductDbDto.CREATOR);
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
        this.longDesc = in.readString();
        this.description = in.readString();
        this.shortDesc = in.readString();
        this.discountId = in.readString();
        this.stepRepeat = in.readString();
        this.disOnDuplStps = in.readString();
        this.availableDaySlot = in.readParcelable(DaySlots.class.getClassLoader());
        this.configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        // readList fills an existing list instead of returning one, so an empty list must be in
        // place before the call.
        this.productUiDto = new ArrayList<>();
        in.readList(this.productUiDto, HomeWidgetItem.class.getClassLoader());
        this.position = in.readInt();
    }

    /**
     * The Parcel framework uses this to rebuild instances, and each call runs the Parcel
     * constructor. newArray only allocates an array whose slots are all null.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Integer isHidden) {
        this.isHidden = isHidden;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public List<ProductDbDto> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDbDto> products) {
        this.products = products;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getStepRepeat() {
        return stepRepeat;
    }

    public void setStepRepeat(String stepRepeat) {
        this.stepRepeat = stepRepeat;
    }

    public String getDisOnDuplStps() {
        return disOnDuplStps;
    }

    public void setDisOnDuplStps(String disOnDuplStps) {
        this.disOnDuplStps = disOnDuplStps;
    }

    public DaySlots getAvailableDaySlot() {
        return availableDaySlot;
    }

    public void setAvailableDaySlot(DaySlots availableDaySlot) {
        this.availableDaySlot = availableDaySlot;
    }

    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        return configurableProductOptions;
    }

    /**
     * Only the first asset is used. Assets [a, b] give a.getSrc(), while a null or empty list
     * gives an empty string, so callers never get null from this path itself.
     */
    public String getImage() {
        return (assets != null && assets.size() > 0) ? assets.get(0).getSrc() : "";

    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public List<SubCategoryModel> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<SubCategoryModel> subcategories) {
        this.subcategories = subcategories;
    }

    public List<HomeWidgetItem> getProductUiDto() {
        return productUiDto;
    }

    public void setProductUiDto(List<HomeWidgetItem> productUiDto) {
        this.productUiDto = productUiDto;
    }

    public List<AddressSubType> getmServiceModeList() {
        return mServiceModeList;
    }

    public void setmServiceModeList(List<AddressSubType> mServiceModeList) {
        this.mServiceModeList = mServiceModeList;
    }

    public boolean isProductAvaliableSlot() {
        return isProductAvaliableSlot;
    }

    public void setProductAvaliableSlot(boolean productAvaliableSlot) {
        isProductAvaliableSlot = productAvaliableSlot;
    }

    public ProductServices getServices() {
        return services;
    }

    public void setServices(ProductServices services) {
        this.services = services;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Overwrites this existing instance in the same order as the Parcel constructor. Fields that
     * writeToParcel skips, such as services or level, keep whatever they held before. A fresh
     * instance would have them at defaults instead.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.isHidden = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentId = in.readInt();
        this.assets = in.createTypedArrayList(Asset.CREATOR);
        this.slug = in.readString();
        this.code = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.breadcrumb = in.readString();
        this.metaTitle = in.readString();
        this.products = in.createTypedArrayList(ProductDbDto.CREATOR);
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
        this.longDesc = in.readString();
        this.description = in.readString();
        this.shortDesc = in.readString();
        this.discountId = in.readString();
        this.stepRepeat = in.readString();
        this.disOnDuplStps = in.readString();
        this.availableDaySlot = in.readParcelable(DaySlots.class.getClassLoader());
        this.configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        // The list is replaced before reading, so items from an earlier call are dropped rather
        // than appended to.
        this.productUiDto = new ArrayList<>();
        in.readList(this.productUiDto, HomeWidgetItem.class.getClassLoader());
        this.position = in.readInt();
    }

    /**
     * Any field added here needs a matching read at the same position in both the constructor and
     * readFromParcel. Otherwise every later value is read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is boxed and written with a type tag so that the readValue cast on the read side
        // matches it.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(isHidden);
        dest.writeValue(productCount);
        dest.writeInt(parentId);
        // writeTypedList records a null list distinctly, which is how createTypedArrayList can
        // return null on the read side.
        dest.writeTypedList(assets);
        dest.writeString(slug);
        dest.writeString(code);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(breadcrumb);
        dest.writeString(metaTitle);
        dest.writeTypedList(products);
        dest.writeParcelable(pagination, flags);
        dest.writeString(longDesc);
        dest.writeString(description);
        dest.writeString(shortDesc);
        dest.writeString(discountId);
        dest.writeString(stepRepeat);
        dest.writeString(disOnDuplStps);
        dest.writeParcelable(availableDaySlot, flags);
        dest.writeTypedList(configurableProductOptions);
        // writeList writes each element with writeValue, matching the readList call and class
        // loader used when reading.
        dest.writeList(productUiDto);
        dest.writeInt(position);
    }
}
