/*
 * Holds one menu product: Gson fills it from JSON, Android passes it between components as a
 * Parcelable, and it serves as a cart item through ICartItem. Several getters work out their value
 * instead of returning the stored field. The category comes from the first entry of categories,
 * every image getter reads the first asset, and the type id depends on the brand code. The
 * bundle-option and item lists come back as sorted, null-free cached copies that only their
 * setters clear. clone deep-copies the option, item and keyword lists, and writeToParcel and the
 * Parcel constructor must keep one shared field order.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.db.entity.others.Constraint;
import com.torlevex.api.model.AddOnData;
import com.torlevex.api.model.ICartItem;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.homeresponse.DisplayDay;
import com.torlevex.api.model.menu.Asset;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.utils.subcategory.SubCategoryListHelperUtil;
import com.torlevex.api.model.others.DaySlots;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.common.BrandConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Natural ordering looks only at position, while equals compares many fields. Two products with
 * the same position therefore compare as 0 but need not be equal.
 */
public class ProductDbDto implements Comparable<ProductDbDto>, Cloneable, ICartItem, Parcelable {
    /**
     * Rebuilds a product through the Parcel constructor. newArray only sizes the array and leaves
     * every slot null.
     */
    public static final Parcelable.Creator<ProductDbDto> CREATOR = new Parcelable.Creator<ProductDbDto>() {
        public ProductDbDto createFromParcel(Parcel parcel) {
            return new ProductDbDto(parcel);
        }

        public ProductDbDto[] newArray(int i) {
            return new ProductDbDto[i];
        }
    };
    @Expose
    private transient HashMap<Integer, List<AddOnData>> addOnDataMap;
    /**
     * Filled only by the parcel or the setter. Its getter hands out a fresh empty list when this
     * is null and does not store that list, so adding to the returned list does not persist.
     */
    public List<BundleProductOptions> hideBundleProductOptions = null;
    /**
     * Fallback category: getCatId prefers the first entry of categories and uses this only when
     * that list is null or empty. setAllRelationId reads this field directly, not getCatId.
     */
    @Expose
    @SerializedName("catId")
    public int catId;
    /**
     * Not written to the parcel, so on a parcelled copy getCatId falls back to catId.
     */
    @Expose
    @SerializedName("categories")
    private List<Integer> categories;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("longDesc")
    private String longDesc;
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    /**
     * Base price for getSpecialOriginalPrice. It is parcelled together with specialPrice.
     */
    @Expose
    private float originalPrice;
    /**
     * Takes part in equals but is not written to the parcel, so a parcelled copy reads it back as
     * 0.
     */
    @Expose
    private float finalPrice;
    /**
     * A separate field from originalPrice with its own accessors. getSpecialOriginalPrice and
     * equals do not read it, and it is not parcelled.
     */
    @Expose
    private float orignalPrice;
    @Expose
    private float sellingPrice;
    @Expose
    @SerializedName("strikeOutPrice")
    private float strikeOutPrice;
    /**
     * Counts only when it is above zero and below originalPrice; getSpecialOriginalPrice falls
     * back to originalPrice otherwise.
     */
    @Expose
    @SerializedName("specialPrice")
    private float specialPrice;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("services")
    private ProductServices services;
    @Expose
    @SerializedName("assets")
    private List<Asset> assets = null;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("qrcode")
    private String qrcode;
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
    @SerializedName("metaKeyword")
    private List<String> metaKeyword = null;
    @Expose
    @SerializedName("selectedItem")
    private int selectedItem;
    @Expose
    @SerializedName("sku")
    private int sku;
    /**
     * getTypeId returns this field only when the brand code is PHD; other brands get bundleTypeId.
     * getOriginalProductTypeId returns it for every brand.
     */
    @Expose
    @SerializedName("typeId")
    private String typeId = "";
    /**
     * Returned by getTypeId for every brand code other than PHD, and by
     * getOriginalProductBundleTypeId regardless of brand.
     */
    @Expose
    @SerializedName("bundleTypeId")
    private String bundleTypeId = "";
    @Expose
    @SerializedName("availableSlot")
    private DaySlots availableDaySlot;

    /**
     * getConfigurableProductOptions replaces a null value with a stored empty list, so that getter
     * never returns null.
     */
    @Expose
    @SerializedName("variants")
    private List<ConfigurableProductOption> configurableProductOptions;
    /**
     * Raw list as received. getBundleProductOptions hands out a sorted cached copy, and
     * getBundleProductOptionsWithOutSort returns this list itself.
     */
    @Expose
    @SerializedName("steps")
    private List<BundleProductOptions> bundleProductOptions = null;
    /**
     * Raw item list. equals compares it as stored, while getItemsList and hashCode use the sorted
     * cache built from it.
     */
    @Expose
    @SerializedName("items")
    private List<Item> itemsList;
    /**
     * Sorted, null-free cache built by getItemsList and cleared by setItemsList. It is written to
     * the parcel, so a restored copy keeps the cache as it was.
     */
    private List<Item> tempItemList;
    /**
     * Stored and parcelled, but getInSide returns 1 whatever this holds, so equals and hashCode
     * never see this value.
     */
    @Expose
    @SerializedName("inSide")
    private int inSide;
    /**
     * imageSmall, imageThumbnail and image are stored and parcelled, but their getters all return
     * the first asset's source. Values set here are never read back through those getters.
     */
    @Expose
    @SerializedName("imageSmall")
    private String imageSmall;
    @Expose
    @SerializedName("imageThumbnail")
    private String imageThumbnail;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("taxClassId")
    private int taxClassId;
    @Expose
    @SerializedName("virtualGroup")
    private int virtualGroup;
    @Expose
    @SerializedName("visibility")
    private int visibility;
    @Expose
    @SerializedName("associative")
    private int associative;
    @Expose
    @SerializedName("qty")
    private int Qty;
    /**
     * Has no JSON key; it is carried only through the parcel and its accessors.
     */
    private int viewIdentifier;
    @Expose
    @SerializedName("menuId")
    private int menuId;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("originalTypeId")
    private String originalTypeId;
    @Expose
    @SerializedName("sdmId")
    private int sdmId;
    @Expose
    @SerializedName("promoId")
    private int promoId;
    /**
     * Sorted, null-free cache built by getBundleProductOptions and cleared by
     * setBundleProductOptions. Like tempItemList, it travels in the parcel.
     */
    private List<BundleProductOptions> tempBundleProductOptions;
    /**
     * These four composite keys are assembled by setAllRelationId and are not recomputed when
     * their parts change. That method must run again after language, menuId, menuTempId, catId, id
     * or country change.
     */
    private String langMenuId;
    private String langMenuIdCatId;
    private String langMenuIdProductId;
    private String langMenuIdCatIdProductId;
    @SerializedName("country")
    private String country;
    @SerializedName("menuTempId")
    private int menuTempId;
    @Expose
    @SerializedName("constraints")
    private List<Constraint> constraintList;
    private boolean isFav;
    private boolean isPreviouslyOrder;
    @Expose
    @SerializedName("parentId")
    private int parentId;
    private String categoryCode;

    private int height;
    /**
     * Any non-empty list makes isAvailable return false.
     */
    private List<AddressSubType> mServiceModeList;
    private boolean isProductAvaliableSlot;
    private String catgeoryName;
    /**
     * Has no JSON key and is not parcelled, so only the object it was set on holds it.
     */
    private SubCategoryListHelperUtil subCategoryListHelperUtil;
    @SerializedName("disPercentage")
    private String discountPercentage;
    @Expose
    @SerializedName("tags")
    private List<Integer> tagsId;
    @SerializedName("isDiscountItem")
    private int isDiscountItem;
    @SerializedName("searchFilterWeight")
    private int searchFilterWeight;
    /**
     * Package-private, with no JSON key, and not parcelled.
     */
    int parentCatId;
    @Expose
    @SerializedName("ministeps")
    private List<BundleProductOptions> ministeps = null;
    /**
     * Starts at 1 for any object made with the no-argument constructor. The parcel carries
     * whatever value was set.
     */
    private int isFromLocalDb = 1;
    @Expose
    @SerializedName("menuKey")
    private String menuKey;
    @SerializedName("limited_offer")
    private int limitedOffer;
    @Expose
    @SerializedName("displayDay")
    private DisplayDay displayDay;

    /**
     * from and to are the last two values in the parcel. They are written and read in that order.
     */
    private String from;
    private String to;

    /**
     * Not written to the parcel, so a parcelled copy reads it back as 0.
     */
    @Expose
    @SerializedName("spicyOutConfig")
    private int spicyOutConfig;

    /**
     * Field initialisers still apply: an empty name and type ids, and isFromLocalDb of 1. Gson or
     * the setters fill in the rest.
     */
    public ProductDbDto() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one side must
     * be added at the same position on the other, or every later value shifts into the wrong
     * field. Fields absent from both stay at their defaults, including description, categories,
     * finalPrice, sellingPrice, strikeOutPrice, tagsId, spicyOutConfig and addOnDataMap.
     */
    public ProductDbDto(Parcel parcel) {
        this.catId = parcel.readInt();
        hideBundleProductOptions = parcel.createTypedArrayList(BundleProductOptions.CREATOR);
        this.langMenuIdCatId = parcel.readString();
        this.langMenuIdCatIdProductId = parcel.readString();
        this.langMenuIdProductId = parcel.readString();
        this.langMenuId = parcel.readString();
        this.id = parcel.readInt();
        this.position = parcel.readInt();
        this.name = parcel.readString();
        this.longDesc = parcel.readString();
        this.shortDesc = parcel.readString();
        this.originalPrice = parcel.readFloat();
        this.specialPrice = parcel.readFloat();
        this.currency = parcel.readString();
        this.services = parcel.readParcelable(ProductServices.class.getClassLoader());
        this.assets = parcel.createTypedArrayList(Asset.CREATOR);
        this.slug = parcel.readString();
        this.qrcode = parcel.readString();
        this.createdAt = parcel.readString();
        this.updatedAt = parcel.readString();
        this.breadcrumb = parcel.readString();
        this.metaTitle = parcel.readString();
        this.metaKeyword = parcel.createStringArrayList();
        this.selectedItem = parcel.readInt();
        this.sku = parcel.readInt();
        this.typeId = parcel.readString();
        this.availableDaySlot = parcel.readParcelable(DaySlots.class.getClassLoader());
        this.configurableProductOptions = parcel.createTypedArrayList(ConfigurableProductOption.CREATOR);
        this.itemsList = parcel.createTypedArrayList(Item.CREATOR);
        this.inSide = parcel.readInt();
        this.bundleProductOptions = parcel.createTypedArrayList(BundleProductOptions.CREATOR);
        this.imageSmall = parcel.readString();
        this.imageThumbnail = parcel.readString();
        this.image = parcel.readString();
        this.taxClassId = parcel.readInt();
        this.virtualGroup = parcel.readInt();
        this.visibility = parcel.readInt();
        this.associative = parcel.readInt();
        this.Qty = parcel.readInt();
        this.viewIdentifier = parcel.readInt();
        this.menuId = parcel.readInt();
        this.language = parcel.readString();
        this.originalTypeId = parcel.readString();
        this.sdmId = parcel.readInt();
        this.promoId = parcel.readInt();
        // The cached sorted lists are restored as written. If they were built before parcelling,
        // the getters return them without re-sorting.
        this.tempBundleProductOptions = parcel.createTypedArrayList(BundleProductOptions.CREATOR);
        this.tempItemList = parcel.createTypedArrayList(Item.CREATOR);
        this.isFromLocalDb = parcel.readInt();
        this.country = parcel.readString();
        this.menuTempId = parcel.readInt();
        // Booleans travel as one byte each, and any non-zero byte reads back as true.
        this.isFav = parcel.readByte() != 0;
        this.isPreviouslyOrder = parcel.readByte() != 0;
        this.parentId = parcel.readInt();
        this.constraintList = parcel.createTypedArrayList(Constraint.CREATOR);
        this.categoryCode = parcel.readString();
        this.height = parcel.readInt();
        this.mServiceModeList = parcel.createTypedArrayList(AddressSubType.CREATOR);
        this.isProductAvaliableSlot = parcel.readByte() != 0;
        this.catgeoryName = parcel.readString();
        this.discountPercentage = parcel.readString();
        this.isDiscountItem = parcel.readInt();
        this.ministeps = parcel.createTypedArrayList(BundleProductOptions.CREATOR);
        this.bundleTypeId = parcel.readString();
        this.menuKey = parcel.readString();
        this.limitedOffer = parcel.readInt();
        this.displayDay = parcel.readParcelable(DisplayDay.class.getClassLoader());
        this.from = parcel.readString();
        this.to = parcel.readString();
    }

    @Override
    public int compareTo(ProductDbDto productDbDto) {
        // Subtracts the positions. For example, position 3 against position 5 gives -2, so the
        // first product sorts ahead.
        return this.position - productDbDto.getPosition();
    }

    /**
     * Two null lists match, and a single null list does not. Otherwise the sizes must agree and
     * elements are compared by index, with a null slot matching only a null slot. The same options
     * in a different order are therefore unequal.
     */
    private boolean areSameBundleProductOptions(List<BundleProductOptions> list, List<BundleProductOptions> otherList) {
        if (list == null && otherList == null) {
            return true;
        }
        if (list == null || otherList == null) {
            return false;
        }
        if (list.size() != otherList.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null && otherList.get(i) == null) {
                continue;
            }
            if (list.get(i) == null || otherList.get(i) == null) {
                return false;
            }
            if (!list.get(i).equals(otherList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Follows the same null and size rules as areSameBundleProductOptions. Each pair is compared
     * through equals on this list's element.
     */
    private boolean areSameConfigurableProductOptions(List<ConfigurableProductOption> list, List<ConfigurableProductOption> otherList) {
        if (list == null && otherList == null) {
            return true;
        }
        if (list == null || otherList == null) {
            return false;
        }
        if (list.size() != otherList.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals(otherList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as areSameBundleProductOptions, applied to the raw item lists in stored order
     * rather than the sorted cache.
     */
    private boolean areSameItems(List<Item> list, List<Item> otherList) {
        if (list == null && otherList == null) {
            return true;
        }
        if (list == null || otherList == null) {
            return false;
        }
        if (list.size() != otherList.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null && otherList.get(i) == null) {
                continue;
            }
            if (list.get(i) == null || otherList.get(i) == null) {
                return false;
            }
            if (!list.get(i).equals(otherList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order-sensitive. For example, ["a","b"] against ["b","a"] fails at index 0.
     */
    private boolean areSameMetaKeyword(List<String> list, List<String> otherList) {
        if (list == null && otherList == null) {
            return true;
        }
        if (list == null || otherList == null) {
            return false;
        }
        if (list.size() != otherList.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals(otherList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * super.clone makes a shallow copy that shares every reference. The blocks below replace the
     * bundle options, configurable options, keywords and items with copies, so edits to the
     * clone's options do not reach the original. Other lists such as assets, categories, ministeps
     * and hideBundleProductOptions stay shared, and so does the add-on map.
     */
    public final Object clone() throws CloneNotSupportedException {
        ProductDbDto productDbDto = (ProductDbDto) super.clone();
        if (this.bundleProductOptions != null) {
            ArrayList bundleList = new ArrayList();
            for (BundleProductOptions options : this.bundleProductOptions) {
                bundleList.add((BundleProductOptions) options.clone());
            }
            // Going through the setter also clears the clone's tempBundleProductOptions, which
            // super.clone copied by reference. The clone's sorted view is then rebuilt from the
            // cloned options instead of pointing at the original's.
            productDbDto.setBundleProductOptions(bundleList);
        }
        if (this.configurableProductOptions != null) {
            ArrayList configurableList = new ArrayList();
            for (ConfigurableProductOption option : this.configurableProductOptions) {
                configurableList.add((ConfigurableProductOption) option.clone());
            }
            productDbDto.setConfigurableProductOptions(configurableList);
        }
        // The clone's keyword list is still the original's object at this point. Wrapping it in a
        // new ArrayList gives the clone its own list holding the same strings.
        if (productDbDto.getMetaKeyword() != null) {
            productDbDto.setMetaKeyword(new ArrayList(productDbDto.getMetaKeyword()));
        }
        // Items are copied in their original order, so the clone's items match the original's.
        if (this.itemsList != null) {
            List itemList = new ArrayList();
            for (Item item : this.itemsList) {
                // A null slot stays null in the copy instead of being cloned.
                itemList.add(item == null ? null : (Item) item.clone());
            }
            // The setter clears the clone's cached tempItemList, so getItemsList sorts the copied
            // items rather than returning the original's cache.
            productDbDto.setItemsList(itemList);
        }
        return productDbDto;
    }

    /**
     * Nothing written by writeToParcel is a file descriptor, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares id, finalPrice, the effective price from getSpecialOriginalPrice, specialPrice,
     * selectedItem, menuId, name, inSide, typeId and sku, plus the four raw lists. The cached
     * sorted lists play no part.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDbDto)) {
            return false;
        }
        ProductDbDto productDbDto = (ProductDbDto) obj;
        // Prices are widened to double and compared with Double.compare, so NaN matches NaN while
        // 0.0 and -0.0 differ. getInSide is the constant 1 on both sides, so that check always
        // passes.
        if (getId() == productDbDto.getId() && Double.compare((double) productDbDto.getFinalPrice(), (double) getFinalPrice()) == 0 && Double.compare((double) productDbDto.getSpecialOriginalPrice(), (double) getSpecialOriginalPrice()) == 0 && Double.compare((double) productDbDto.getSpecialPrice(), (double) getSpecialPrice()) == 0 && getSelectedItem() == productDbDto.getSelectedItem() && getMenuId() == productDbDto.getMenuId() && Objects.equals(getName(), productDbDto.getName()) && Integer.valueOf(getInSide()).equals(Integer.valueOf(productDbDto.getInSide()))) {
            // getTypeId follows the brand code. On a brand other than PHD, two products that
            // differ only in typeId but share bundleTypeId pass this check.
            if (Objects.equals(getTypeId(), productDbDto.getTypeId()) && Integer.valueOf(getSku()).equals(Integer.valueOf(productDbDto.getSku())) && areSameBundleProductOptions(this.bundleProductOptions, productDbDto.bundleProductOptions) && areSameConfigurableProductOptions(this.configurableProductOptions, productDbDto.configurableProductOptions) && areSameItems(this.itemsList, productDbDto.itemsList) && areSameMetaKeyword(this.metaKeyword, productDbDto.metaKeyword)) {
                return true;
            }
        }
        return false;
    }

    public HashMap<Integer, List<AddOnData>> getAddOnDataMap() {
        return this.addOnDataMap;
    }

    public void setAddOnDataMap(HashMap<Integer, List<AddOnData>> addOnDataMap) {
        this.addOnDataMap = addOnDataMap;
    }

    /**
     * For example, language "en", menuId 1, menuTempId 2, catId 5, id 10 and country "AE" give
     * "en#1#2#AE", "en#1#2#5#AE", "en#1#2#10#AE" and "en#1#2#5#10#AE".
     */
    public void setAllRelationId() {
        // String concatenation turns a null language or country into the text null inside the key.
        setLangMenuId(language + "#" + menuId + "#" + menuTempId + "#" + country);
        setLangMenuIdCatId(language + "#" + menuId + "#" + menuTempId + "#" + catId + "#" + country);
        setLangMenuIdProductId(language + "#" + menuId + "#" + menuTempId + "#" + id + "#" + country);
        setLangMenuIdCatIdProductId(language + "#" + menuId + "#" + menuTempId + "#" + catId + "#" + id + "#" + country);
    }

    public List<Asset> getAssets() {
        return this.assets;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public int getAssociative() {
        return this.associative;
    }

    public void setAssociative(int associative) {
        this.associative = associative;
    }

    public DaySlots getAvailableDaySlot() {
        return this.availableDaySlot;
    }

    public void setAvailableDaySlot(DaySlots availableDaySlot) {
        this.availableDaySlot = availableDaySlot;
    }

    public String getBreadcrumb() {
        return this.breadcrumb;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    /**
     * Builds the cache once. It strips null entries from the raw list in place, copies the list
     * and sorts the copy by the options' natural order, leaving the raw list in its received
     * order. Returns null while the raw list is null. Later in-place edits to the raw list stay
     * invisible until setBundleProductOptions clears the cache.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (this.tempBundleProductOptions == null) {
            List<BundleProductOptions> list = this.bundleProductOptions;
            if (list != null) {
                list.removeAll(Collections.singleton(null));
                List<BundleProductOptions> arrayList = new ArrayList<>(this.bundleProductOptions);
                this.tempBundleProductOptions = arrayList;
                Collections.sort(arrayList);
            }
        }
        return this.tempBundleProductOptions;
    }

    /**
     * Clearing the cache here makes the next getBundleProductOptions call sort the new list.
     */
    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        this.tempBundleProductOptions = null;
    }

    /**
     * Returns the raw list without sorting. Null entries remain unless getBundleProductOptions has
     * already run and removed them.
     */
    public List<BundleProductOptions> getBundleProductOptionsWithOutSort() {
        return this.bundleProductOptions;
    }

    public int getCatId() {
        List<Integer> list = this.categories;
        // For example, categories [7, 9] give 7. A null or empty categories list gives the catId
        // field.
        return (list == null || list.size() <= 0) ? this.catId : this.categories.get(0).intValue();
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public List<Integer> getCategories() {
        return this.categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return this.catgeoryName;
    }

    public void setCategoryName(String catgeoryName) {
        this.catgeoryName = catgeoryName;
    }

    /**
     * Stores the empty list it creates, so items added to the returned list stay on this product.
     */
    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        if (this.configurableProductOptions == null) {
            this.configurableProductOptions = new ArrayList();
        }
        return this.configurableProductOptions;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public List<Constraint> getConstraintList() {
        return this.constraintList;
    }

    public void setConstraintList(List<Constraint> constraintList) {
        this.constraintList = constraintList;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscountPercentage() {
        return this.discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public DisplayDay getDisplayDay() {
        return this.displayDay;
    }

    public void setDisplayDay(DisplayDay displayDay) {
        this.displayDay = displayDay;
    }

    public float getFinalPrice() {
        return this.finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<BundleProductOptions> getHideBundleProductOptions() {
        return this.hideBundleProductOptions != null ? this.hideBundleProductOptions : new ArrayList<>();
    }

    public void setHideBundleProductOptions(List<BundleProductOptions> hideBundleProductOptions) {
        this.hideBundleProductOptions = hideBundleProductOptions;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        // Returns the first asset's source, or an empty string when assets is null or empty. The
        // image field is never consulted.
        return (this.assets == null || this.assets.size() <= 0) ? "" : this.assets.get(0).getSrc();
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageSmall() {
        // Delegates to getImage, so the value stored by setImageSmall is not returned.
        return getImage();
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public String getImageThumbnail() {
        // Delegates to getImage, so the value stored by setImageThumbnail is not returned.
        return getImage();
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public int getInSide() {
        // Returns 1 whatever setInSide stored, which makes inSide a constant in equals and
        // hashCode.
        return 1;
    }

    public void setInSide(int inSide) {
        this.inSide = inSide;
    }

    public int getIsDiscountItem() {
        return this.isDiscountItem;
    }

    public void setIsDiscountItem(int isDiscountItem) {
        this.isDiscountItem = isDiscountItem;
    }

    public int getIsFromLocalDb() {
        return this.isFromLocalDb;
    }

    public void setIsFromLocalDb(int isFromLocalDb) {
        this.isFromLocalDb = isFromLocalDb;
    }

    public int getItemViewType() {
        return 0;
    }

    /**
     * Builds the cache once, only when the raw list has entries. It removes nulls from that list
     * in place and sorts a copy. A null or empty raw list leaves the cache null, so an empty list
     * comes back as null rather than an empty list.
     */
    public List<Item> getItemsList() {
        if (this.tempItemList == null) {
            List<Item> list = this.itemsList;
            if (list != null && list.size() > 0) {
                this.itemsList.removeAll(Collections.singleton(null));
                List<Item> arrayList = new ArrayList<>(this.itemsList);
                this.tempItemList = arrayList;
                Collections.sort(arrayList);
            }
        }
        return this.tempItemList;
    }

    /**
     * Clearing the cache here makes the next getItemsList call sort the new list.
     */
    public void setItemsList(List<Item> itemsList) {
        this.itemsList = itemsList;
        this.tempItemList = null;
    }

    public String getLangMenuId() {
        return this.langMenuId;
    }

    public void setLangMenuId(String langMenuId) {
        this.langMenuId = langMenuId;
    }

    public String getLangMenuIdCatId() {
        return this.langMenuIdCatId;
    }

    public void setLangMenuIdCatId(String langMenuIdCatId) {
        this.langMenuIdCatId = langMenuIdCatId;
    }

    public String getLangMenuIdCatIdProductId() {
        return this.langMenuIdCatIdProductId;
    }

    public void setLangMenuIdCatIdProductId(String langMenuIdCatIdProductId) {
        this.langMenuIdCatIdProductId = langMenuIdCatIdProductId;
    }

    public String getLangMenuIdProductId() {
        return this.langMenuIdProductId;
    }

    public void setLangMenuIdProductId(String langMenuIdProductId) {
        this.langMenuIdProductId = langMenuIdProductId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLimitedOffer() {
        return this.limitedOffer;
    }

    public void setLimitedOffer(int limitedOffer) {
        this.limitedOffer = limitedOffer;
    }

    public String getLongDesc() {
        return this.longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public int getMenuId() {
        return this.menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuKey() {
        return this.menuKey;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public int getMenuTempId() {
        return this.menuTempId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public List<String> getMetaKeyword() {
        return this.metaKeyword;
    }

    public void setMetaKeyword(List<String> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public String getMetaTitle() {
        return this.metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public List<BundleProductOptions> getMinisteps() {
        return this.ministeps;
    }

    public void setMinisteps(List<BundleProductOptions> ministeps) {
        this.ministeps = ministeps;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns bundleTypeId for every brand, unlike getTypeId.
     */
    public String getOriginalProductBundleTypeId() {
        return this.bundleTypeId;
    }

    /**
     * Returns typeId for every brand, unlike getTypeId.
     */
    public String getOriginalProductTypeId() {
        return this.typeId;
    }

    public String getOriginalTypeId() {
        return this.originalTypeId;
    }

    public void setOriginalTypeId(String originalTypeId) {
        this.originalTypeId = originalTypeId;
    }

    public float getOrignalPrice() {
        return this.orignalPrice;
    }

    public void setOrignalPrice(float orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public int getParentCatId() {
        return this.parentCatId;
    }

    public void setParentCatId(int parentCatId) {
        this.parentCatId = parentCatId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPromoId() {
        return this.promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getQty() {
        return this.Qty;
    }

    public void setQty(int qty) {
        this.Qty = qty;
    }

    public int getSdmId() {
        return this.sdmId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public int getSearchFilterWeight() {
        return this.searchFilterWeight;
    }

    public void setSearchFilterWeight(int searchFilterWeight) {
        this.searchFilterWeight = searchFilterWeight;
    }

    public int getSelectedItem() {
        return this.selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public float getSellingPrice() {
        return this.sellingPrice;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public ProductServices getServices() {
        return this.services;
    }

    public void setServices(ProductServices services) {
        this.services = services;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public int getSku() {
        return this.sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public String getSlug() {
        return this.slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public float getSpecialOriginalPrice() {
        float price = this.specialPrice;
        // For example, originalPrice 20 with specialPrice 15 gives 15. A specialPrice of 0 or 25
        // gives 20, because the special price counts only when it is positive and strictly lower.
        return (price > 0.0f && price < this.originalPrice) ? price : this.originalPrice;
    }

    public float getSpecialPrice() {
        return this.specialPrice;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getSpicyOutConfig() {
        return this.spicyOutConfig;
    }

    public void setSpicyOutConfig(int spicyOutConfig) {
        this.spicyOutConfig = spicyOutConfig;
    }

    public float getStrikeOutPrice() {
        return this.strikeOutPrice;
    }

    public void setStrikeOutPrice(float strikeOutPrice) {
        this.strikeOutPrice = strikeOutPrice;
    }

    public SubCategoryListHelperUtil getSubCategoryListHelperUtil() {
        return this.subCategoryListHelperUtil;
    }

    public void setSubCategoryListHelperUtil(SubCategoryListHelperUtil subCategoryListHelperUtil) {
        this.subCategoryListHelperUtil = subCategoryListHelperUtil;
    }

    public List<Integer> getTagsId() {
        return this.tagsId;
    }

    public void setTagsId(List<Integer> tagsId) {
        this.tagsId = tagsId;
    }

    public int getTaxClassId() {
        return this.taxClassId;
    }

    public void setTaxClassId(int taxClassId) {
        this.taxClassId = taxClassId;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * The brand code is compared case-insensitively, so "phd" also selects typeId. Any other code
     * returns bundleTypeId.
     */
    public String getTypeId() {
        if (BrandConfig.Holder.INSTANCE.getBrandCode().equalsIgnoreCase("PHD")) {
            return this.typeId;
        }
        return this.bundleTypeId;
    }

    /**
     * Only sets typeId. Under a brand other than PHD, getTypeId keeps returning bundleTypeId after
     * this call.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getViewIdentifier() {
        return this.viewIdentifier;
    }

    public void setViewIdentifier(int viewIdentifier) {
        this.viewIdentifier = viewIdentifier;
    }

    public int getVirtualGroup() {
        return this.virtualGroup;
    }

    public void setVirtualGroup(int virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /** Whether the product is offered in the current service mode (no other modes are listed for it). */
    public boolean isAvailable() {
        // Any entry in the list, whatever its value, makes this false.
        return mServiceModeList == null || mServiceModeList.isEmpty();
    }

    public List<AddressSubType> getmServiceModeList() {
        return this.mServiceModeList;
    }

    public void setmServiceModeList(List<AddressSubType> mServiceModeList) {
        this.mServiceModeList = mServiceModeList;
    }

    /**
     * Hashes id, menuId, the sorted item list, selectedItem, name, inSide, sku, the
     * brand-dependent type id and both derived prices. Calling getItemsList here builds the item
     * cache and strips nulls from itemsList as a side effect. An empty item list contributes null.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(getId()), Integer.valueOf(getMenuId()), getItemsList(), Integer.valueOf(getSelectedItem()), getName(), Integer.valueOf(getInSide()), Integer.valueOf(getSku()), getTypeId(), Float.valueOf(getSpecialOriginalPrice()), Float.valueOf(getSpecialPrice())});
    }

    public boolean isFav() {
        return this.isFav;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    public boolean isPreviouslyOrder() {
        return this.isPreviouslyOrder;
    }

    public void setPreviouslyOrder(boolean isPreviouslyOrder) {
        this.isPreviouslyOrder = isPreviouslyOrder;
    }

    public boolean isProductAvaliableSlot() {
        return this.isProductAvaliableSlot;
    }

    public void setProductAvaliableSlot(boolean isProductAvaliableSlot) {
        this.isProductAvaliableSlot = isProductAvaliableSlot;
    }

    /**
     * Writes in the order the Parcel constructor reads, and both sides must change together.
     * services, availableDaySlot and displayDay go through writeParcelable with the caller's
     * flags.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.catId);
        parcel.writeTypedList(this.hideBundleProductOptions);
        parcel.writeString(this.langMenuIdCatId);
        parcel.writeString(this.langMenuIdCatIdProductId);
        parcel.writeString(this.langMenuIdProductId);
        parcel.writeString(this.langMenuId);
        parcel.writeInt(this.id);
        parcel.writeInt(this.position);
        parcel.writeString(this.name);
        parcel.writeString(this.longDesc);
        parcel.writeString(this.shortDesc);
        parcel.writeFloat(this.originalPrice);
        parcel.writeFloat(this.specialPrice);
        parcel.writeString(this.currency);
        parcel.writeParcelable(this.services, i);
        parcel.writeTypedList(this.assets);
        parcel.writeString(this.slug);
        parcel.writeString(this.qrcode);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
        parcel.writeString(this.breadcrumb);
        parcel.writeString(this.metaTitle);
        parcel.writeStringList(this.metaKeyword);
        parcel.writeInt(this.selectedItem);
        parcel.writeInt(this.sku);
        parcel.writeString(this.typeId);
        parcel.writeParcelable(this.availableDaySlot, i);
        parcel.writeTypedList(this.configurableProductOptions);
        parcel.writeTypedList(this.itemsList);
        parcel.writeInt(this.inSide);
        parcel.writeTypedList(this.bundleProductOptions);
        parcel.writeString(this.imageSmall);
        parcel.writeString(this.imageThumbnail);
        parcel.writeString(this.image);
        parcel.writeInt(this.taxClassId);
        parcel.writeInt(this.virtualGroup);
        parcel.writeInt(this.visibility);
        parcel.writeInt(this.associative);
        parcel.writeInt(this.Qty);
        parcel.writeInt(this.viewIdentifier);
        parcel.writeInt(this.menuId);
        parcel.writeString(this.language);
        parcel.writeString(this.originalTypeId);
        parcel.writeInt(this.sdmId);
        parcel.writeInt(this.promoId);
        // The caches are written as they stand: null if never built, or the sorted copies
        // otherwise.
        parcel.writeTypedList(this.tempBundleProductOptions);
        parcel.writeTypedList(this.tempItemList);
        parcel.writeInt(this.isFromLocalDb);
        parcel.writeString(this.country);
        parcel.writeInt(this.menuTempId);
        // Each boolean becomes one byte, 1 for true and 0 for false, matching the constructor's
        // non-zero test.
        parcel.writeByte(this.isFav ? (byte) 1 : 0);
        parcel.writeByte(this.isPreviouslyOrder ? (byte) 1 : 0);
        parcel.writeInt(this.parentId);
        parcel.writeTypedList(this.constraintList);
        parcel.writeString(this.categoryCode);
        parcel.writeInt(this.height);
        parcel.writeTypedList(this.mServiceModeList);
        parcel.writeByte(this.isProductAvaliableSlot ? (byte) 1 : 0);
        parcel.writeString(this.catgeoryName);
        parcel.writeString(this.discountPercentage);
        parcel.writeInt(this.isDiscountItem);
        parcel.writeTypedList(this.ministeps);
        parcel.writeString(this.bundleTypeId);
        parcel.writeString(this.menuKey);
        parcel.writeInt(this.limitedOffer);
        parcel.writeParcelable(this.displayDay, i);
        // from and to are the last values written, matching the last two reads in the constructor.
        parcel.writeString(from);
        parcel.writeString(to);

    }



}
