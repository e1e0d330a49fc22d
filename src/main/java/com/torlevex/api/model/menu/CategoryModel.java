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
import app.common.n52;
import app.common.vr6;

/**
 * Parcelable menu category. Only some fields travel through a Parcel: services, level, custom,
 * subcategories, mServiceModeList and isProductAvaliableSlot are not written, so after a round
 * trip they come back as null, 0 or false.
 */
public class CategoryModel implements Parcelable {
    @vr6("position")
    private int position;
    @vr6("services")
    private ProductServices services;
    @n52
    @vr6("id")
    private int id;
    @n52
    @vr6("name")
    private String name;
    @n52
    @vr6("isHidden")
    private Integer isHidden;
    @n52
    @vr6("productCount")
    private Integer productCount;
    @n52
    @vr6("parentId")
    private int parentId;
    @n52
    @vr6("assets")
    private List<Asset> assets = null;
    @n52
    @vr6("slug")
    private String slug;
    @n52
    @vr6("code")
    private String code;
    @n52
    @vr6("createdAt")
    private String createdAt;
    @n52
    @vr6("updatedAt")
    private String updatedAt;
    @n52
    @vr6("breadcrumb")
    private String breadcrumb;
    @n52
    @vr6("metaTitle")
    private String metaTitle;
    @n52
    @vr6("products")
    private List<ProductDbDto> products;
    @vr6("paginate")
    private Pagination pagination;
    @n52
    @vr6("customs")
    private Custom custom;
    @n52
    @vr6("level")
    private int level;
    @n52
    @vr6("longDesc")
    private String longDesc;
    @n52
    @vr6("description")
    private String description;
    @n52
    @vr6("shortDesc")
    private String shortDesc;
    @n52
    @vr6("discountId")
    private String discountId;
    @n52
    @vr6("stepRepeat")
    private String stepRepeat;
    @n52
    @vr6("disOnDuplStps")
    private String disOnDuplStps;
    @n52
    @vr6("availableSlot")
    private DaySlots availableDaySlot;
    @n52
    @vr6("variants")
    private List<ConfigurableProductOption> configurableProductOptions;
    private List<HomeWidgetItem> productUiDto;
    @n52
    @vr6("subcategories")
    private List<SubCategoryModel> subcategories;
    private List<AddressSubType> mServiceModeList;
    private boolean isProductAvaliableSlot;

    public CategoryModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing writeToParcel, this constructor and readFromParcel together, or every
     * later field is misread.
     */
    public CategoryModel(Parcel in) {
        // id is written with writeValue, so it is read back as a boxed value and unboxed here.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        // isHidden and productCount may be null. writeValue/readValue keeps the null instead of
        // turning it into 0.
        this.isHidden = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentId = in.readInt();
        // A null list written by writeTypedList is read back as null, not as an empty list.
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
        // readList only appends into an existing list, so a fresh list is created first. As a
        // result, productUiDto is never null after reading.
        this.productUiDto = new ArrayList<>();
        in.readList(this.productUiDto, HomeWidgetItem.class.getClassLoader());
        // position is written last, so it must stay the last read.
        this.position = in.readInt();
    }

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

    public String getImage() {
        // Returns the first asset's src. Gives an empty string, never null, when assets is null or
        // empty.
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
     * Same read sequence as the Parcel constructor and must be kept identical to it. Fields that
     * are not parceled keep their current values.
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
        this.productUiDto = new ArrayList<>();
        in.readList(this.productUiDto, HomeWidgetItem.class.getClassLoader());
        this.position = in.readInt();
    }

    /**
     * Field order here defines the Parcel layout read by the constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(isHidden);
        dest.writeValue(productCount);
        dest.writeInt(parentId);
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
        // Written with writeList and read back with HomeWidgetItem's class loader.
        dest.writeList(productUiDto);
        dest.writeInt(position);
    }
}
