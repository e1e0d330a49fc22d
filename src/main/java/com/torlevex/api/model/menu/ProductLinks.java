/*
 * Holds one menu product or option as parsed from JSON by Gson, and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order. tag, name, height, isShimmer, dealListHelperUtil and the two
 * sorted caches are not parceled. getBundleProductOptions and getItemsList build sorted copies
 * lazily and keep them until the matching setter clears them. clone gives the copy its own lists
 * of cloned steps, variants and sub-options, and compareTo ranks items that carry selections ahead
 * of those that do not.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;
import com.torlevex.api.model.menu.utils.deal.DealListHelperUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductLinks implements Comparable<ProductLinks>, Cloneable, Parcelable {

    /**
     * Read from JSON but not written to the parcel, so it is null on an object rebuilt from a
     * Parcel.
     */
    @SerializedName("tag")
    @Expose
    private String tag;

    /**
     * Not returned by getName, which reads title instead; also not parceled.
     */
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Drives both equals and compareTo; clone drops null entries from the copy's list.
     */
    @SerializedName("subOptions")
    @Expose
    private List<SubOption> subOptionList = null;

    @SerializedName("menuKey")
    @Expose
    private String menuKey;

    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;

    /**
     * Raw step list in JSON order; getBundleProductOptions removes null entries from it in place
     * and serves a sorted copy.
     */
    @SerializedName("steps")
    @Expose
    private List<BundleProductOptions> bundleProductOptions = null;

    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Written to the parcel, but getImageThumbnail ignores it and reads the first asset instead.
     */
    @SerializedName("imageThumbnail")
    @Expose
    private String imageThumbnail;
    @Expose
    @SerializedName("selectionQty")
    private int selectionQty;
    @Expose
    @SerializedName("selected")
    private int selected;
    @Expose
    @SerializedName("default")
    private int defaultValue;

    @SerializedName("dependentSteps")
    @Expose
    private List<Integer> dependentSteps;

    @SerializedName("option_id")
    @Expose
    private int optionId;

    @SerializedName("selection_id")
    @Expose
    private int selectionId;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("modGroupId")
    @Expose
    private int modGroupId;

    @SerializedName("sdmId")
    @Expose
    private int sdmId;

    @SerializedName("sku")
    @Expose
    private int sku;

    @SerializedName("minimum")
    @Expose
    private int minimum;

    @SerializedName("maximum")
    @Expose
    private int maximum;


    @SerializedName("variants")
    @Expose
    private List<ConfigurableProductOption> configurableProductOptions;

    @SerializedName("items")
    @Expose
    private List<Item> itemsList;

    /**
     * Set only through setShimmer and not parceled, so it is false after unparceling.
     */
    private boolean isShimmer;

    @SerializedName("typeId")
    @Expose
    private String typeId;

    @SerializedName("longDesc")
    @Expose
    private String longDesc;

    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;

    /**
     * Set only through setHeight and not parceled, so it is 0 after unparceling.
     */
    private int height;

    public static final Creator<ProductLinks> CREATOR = new Creator<ProductLinks>() {
        @Override
        public ProductLinks createFromParcel(Parcel in) {
            return new ProductLinks(in);
        }

        @Override
        public ProductLinks[] newArray(int size) {
            return new ProductLinks[size];
        }
    };
    /**
     * Not parceled, and clone shares the same instance with the copy.
     */
    private DealListHelperUtil dealListHelperUtil;

    public ProductLinks() {
    }

    /**
     * Orders by selection, highest first. When both sub-option lists are null or empty, the item
     * with the larger selected value comes first: this.selected 0 and o.selected 1 gives 1, so
     * this sorts after o. Otherwise each side scores 0 or 1 from getSubOptionListSelectedCount, so
     * an item with any selected sub-option goes before one without, and ties return 0.
     */
    @Override
    public int compareTo(ProductLinks o) {
        if (CollectionUtils.isEmpty(o.getSubOptionList()) &&
                CollectionUtils.isEmpty(this.getSubOptionList())) {
            return o.getSelected() - this.getSelected();
        } else {
            return o.getSubOptionListSelectedCount() - this.getSubOptionListSelectedCount();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read. A list written as null comes back null.
     */
    public ProductLinks(Parcel in) {
        position = in.readInt();
        price = in.readFloat();
        id = in.readInt();
        title = in.readString();
        imageThumbnail = in.readString();
        selectionQty = in.readInt();
        selected = in.readInt();
        defaultValue = in.readInt();
        dependentSteps = createIntList(in);
        subOptionList = in.createTypedArrayList(SubOption.CREATOR);
        assets = in.createTypedArrayList(Asset.CREATOR);
        optionId = in.readInt();
        selectionId = in.readInt();
        description = in.readString();
        modGroupId = in.readInt();
        sdmId = in.readInt();
        sku = in.readInt();
        minimum = in.readInt();
        maximum = in.readInt();
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        itemsList = in.createTypedArrayList(Item.CREATOR);
        typeId = in.readString();
        longDesc = in.readString();
        shortDesc = in.readString();
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        menuKey = in.readString();
    }

    /**
     * Reads a count followed by that many ints, the layout writeIntList produces; a count of 0
     * yields an empty list, never null.
     */
    private List<Integer> createIntList(Parcel parcel) {
        int size = parcel.readInt();
        List<Integer> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(Integer.valueOf(parcel.readInt()));
        }
        return list;
    }

    /**
     * Returns true when both lists are null, and false when just one is null or the sizes differ.
     * Otherwise elements are paired by id, not position, and each pair must be equal, so [A1, B2]
     * matches [B2, A1]. An element whose id has no partner in the other list is not compared at
     * all.
     */
    private boolean isSubOptionsEqual(List<SubOption> subOptionList, List<SubOption> subOptionList2) {
        if (subOptionList == null && subOptionList2 == null) {
            return true;
        } else if (subOptionList != null && subOptionList2 != null) {
            if (subOptionList.size() != subOptionList2.size()) {
                return false;
            } else {
                for (int i = 0; i < subOptionList.size(); i++) {
                    SubOption subOption = subOptionList.get(i);
                    for (int j = 0; j < subOptionList2.size(); j++) {
                        SubOption subOption2 = subOptionList2.get(j);
                        if (subOption.getId() == subOption2.getId()) {
                            if (!subOption.equals(subOption2)) {
                                return false;
                            }
                        }
                    }
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Writes the size, then each value, the layout createIntList expects.
     */
    private void writeIntList(List<Integer> list, Parcel parcel) {
        parcel.writeInt(list.size());
        for (Integer num : list) {
            parcel.writeInt(num);
        }
    }

    /**
     * Starts from a field-by-field copy, then gives the copy its own lists of cloned bundle steps,
     * variants and sub-options, so editing them on the copy leaves this object unchanged.
     * dependentSteps only needs a new list, because its Integer elements are immutable. assets,
     * itemsList, the cached sorted item list and dealListHelperUtil stay shared with the original.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        ProductLinks link = (ProductLinks) super.clone();
        if (this.bundleProductOptions != null) {
            List<BundleProductOptions> bpoList = new ArrayList<>();
            for (BundleProductOptions bpo : this.bundleProductOptions) {
                bpoList.add((BundleProductOptions) bpo.clone());
            }
            // Going through the setter also clears the copy's cached sorted steps, which still
            // point at the original's elements after super.clone.
            link.setBundleProductOptions(bpoList);
        }

        if (this.configurableProductOptions != null) {
            List<ConfigurableProductOption> configurableProductOptionList = new ArrayList<>();
            for (ConfigurableProductOption configurableProductOption : this.configurableProductOptions) {
                configurableProductOptionList.add((ConfigurableProductOption) configurableProductOption.clone());
            }
            link.setConfigurableProductOptions(configurableProductOptionList);
        }

        if (link.getSubOptionList() != null) {
            List<SubOption> subOptions = new ArrayList<>();
            for (SubOption subOption : link.getSubOptionList()) {
                if (subOption != null) {
                    subOptions.add((SubOption) subOption.clone());
                }
            }
            link.setSubOptionList(subOptions);
        }

        if (link.getDependentSteps() != null) {
            ArrayList<Integer> dependentSteps = new ArrayList<>(link.getDependentSteps());
            link.setDependentSteps(dependentSteps);
        }
        return link;
    }

    /**
     * Compares position, price, selected, selectionQty, the first asset's image, defaultValue and
     * the sub-options. id, title and the remaining fields take no part. Float.compare is used so
     * that NaN prices compare equal and 0.0 differs from -0.0. hashCode draws on these same
     * fields, so a change to one method needs the matching change in the other.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductLinks)) {
            return false;
        }
        ProductLinks productLinks = (ProductLinks) obj;
        return getPosition() == productLinks.getPosition() && Float.compare(productLinks.getPrice(), getPrice()) == 0 && getSelected() == productLinks.getSelected() && getSelectionQty() == productLinks.getSelectionQty() && Objects.equals(getImage(), productLinks.getImage()) && ((Integer) getDefaultValue()).equals(Integer.valueOf(productLinks.getDefaultValue())) && isSubOptionsEqual(this.subOptionList, productLinks.subOptionList);
    }

    public List<Asset> getAssets() {
        return this.assets;
    }

    /**
     * Builds the sorted copy once. Null steps are first removed from bundleProductOptions itself,
     * then a copy is sorted by the steps' own ordering. Later calls return the cached copy, so
     * edits made directly to the raw list are not seen until setBundleProductOptions resets it.
     * Returns null while bundleProductOptions is null.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (tempBundleProductOptions == null) {
            if (bundleProductOptions != null) {
                bundleProductOptions.removeAll(Collections.singleton(null));
                tempBundleProductOptions = new ArrayList<>(bundleProductOptions);
                Collections.sort(tempBundleProductOptions);
            }
        }
        return tempBundleProductOptions;
    }

    /**
     * Returns the raw list in JSON order, which may still hold nulls if getBundleProductOptions
     * has not yet run.
     */
    public List<BundleProductOptions> getBundleProductOptionsWithOutSort() {
        return bundleProductOptions;
    }

    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        return configurableProductOptions;
    }

    public DealListHelperUtil getDealListHelperUtil() {
        return dealListHelperUtil;
    }

    public int getDefaultValue() {
        return this.defaultValue;
    }

    public List<Integer> getDependentSteps() {
        return this.dependentSteps;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Source of the first asset, or null when there are no assets; equals and hashCode depend on
     * this value.
     */
    public String getImage() {
        List<Asset> list = assets;
        if (list == null || list.size() <= 0) {
            return null;
        }
        return assets.get(0).getSrc();
    }

    public String getImageThumbnail() {
        List<Asset> list = assets;
        if (list != null && list.size() > 0) {
            return assets.get(0).getSrc();
        }
        return null;
    }

    /**
     * Same lazy, cached sort as getBundleProductOptions, but an empty itemsList also yields null
     * rather than an empty list.
     */
    public List<Item> getItemsList() {
        if (tempItemList == null) {
            if (itemsList != null && itemsList.size() > 0) {
                itemsList.removeAll(Collections.singleton(null));
                tempItemList = new ArrayList<>(itemsList);
                Collections.sort(tempItemList);
            }
        }

        return tempItemList;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public int getMaximum() {
        return maximum;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getModGroupId() {
        return modGroupId;
    }

    /**
     * Returns title, not the name field.
     */
    public String getName() {
        return this.title;
    }

    public int getOptionId() {
        return optionId;
    }

    public int getPosition() {
        return this.position;
    }

    public float getPrice() {
        return this.price;
    }

    public int getSdmId() {
        return sdmId;
    }

    public int getSelected() {
        return selected;
    }

    public int getSelectionId() {
        return selectionId;
    }

    public int getSelectionQty() {
        return selectionQty;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public int getSku() {
        return sku;
    }

    public List<SubOption> getSubOptionList() {
        return this.subOptionList;
    }

    /**
     * Sums the selected values of all sub-options and collapses the total to 1 if it is non-zero,
     * else 0. For example, selections 0, 2 and 0 sum to 2 and give 1. compareTo relies on this
     * 0-or-1 result.
     */
    public int getSubOptionListSelectedCount() {
        List<SubOption> list = this.subOptionList;
        int i = 0;
        if (list != null && list.size() > 0) {
            for (int i2 = 0; i2 < this.subOptionList.size(); i2++) {
                i += this.subOptionList.get(i2).getSelected();
            }
        }
        return i != 0 ? 1 : 0;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Uses only fields that equals also compares, so equal objects hash alike. Sub-options are
     * left out of the hash.
     */
    public int hashCode() {
        return Objects.hash(getPosition(), getImage(), getPrice(), getSelected(), getDefaultValue(), getSelectionQty());
    }

    public boolean isShimmer() {
        return isShimmer;
    }

    public void setAssets(List<Asset> list) {
        this.assets = list;
    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        // reset the sorted cache so the getter rebuilds it from the new data
        tempBundleProductOptions = null;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> list) {
        this.configurableProductOptions = list;
    }

    public void setDealListHelperUtil(DealListHelperUtil dealListHelperUtil) {
        this.dealListHelperUtil = dealListHelperUtil;
    }

    public void setDefaultValue(int i) {
        this.defaultValue = i;
    }

    public void setDependentSteps(List<Integer> list) {
        this.dependentSteps = list;
    }

    public void setDescription(String str) {
        description = str;
    }

    public void setHeight(int i) {
        height = i;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setImageThumbnail(String str) {
        this.imageThumbnail = str;
    }

    public void setItemsList(List<Item> list) {
        this.itemsList = list;
        // reset the sorted cache so the getter rebuilds it from the new data
        tempItemList = null;
    }

    public void setLongDesc(String str) {
        this.longDesc = str;
    }

    public void setMaximum(int i) {
        this.maximum = i;
    }

    public void setMenuKey(String str) {
        menuKey = str;
    }

    public void setMinimum(int i) {
        this.minimum = i;
    }

    public void setModGroupId(int i) {
        modGroupId = i;
    }

    /**
     * Sets title and returns the new value; the name field is untouched.
     */
    public String setName(String str) {
        return this.title = str;
    }

    public void setOptionId(int i) {
        optionId = i;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSdmId(int i) {
        sdmId = i;
    }

    public void setSelected(int i) {
        this.selected = i;
    }

    public void setSelectionId(int i) {
        selectionId = i;
    }

    public void setSelectionQty(int i) {
        selectionQty = i;
    }

    public void setShimmer(boolean shimmer) {
        isShimmer = shimmer;
    }

    public void setShortDesc(String str) {
        this.shortDesc = str;
    }

    public void setSku(int i) {
        sku = i;
    }

    public void setSubOptionList(List<SubOption> list) {
        this.subOptionList = list;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String str) {
        this.typeId = str;
    }

    public int describeContents() {
        return 0;
    }

    private List<BundleProductOptions> tempBundleProductOptions;

    private List<Item> tempItemList;

    /**
     * Field order must mirror the Parcel constructor. A null dependentSteps is replaced on this
     * object by an empty list before writing, so it reads back empty rather than null. The other
     * lists are written as null and read back as null.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(position);
        parcel.writeFloat(price);
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(imageThumbnail);
        parcel.writeInt(selectionQty);
        parcel.writeInt(selected);
        parcel.writeInt(defaultValue);
        if (this.dependentSteps == null) {
            this.dependentSteps = new ArrayList<>();
        }
        writeIntList(this.dependentSteps, parcel);
        parcel.writeTypedList(this.subOptionList);
        parcel.writeTypedList(this.assets);
        parcel.writeInt(optionId);
        parcel.writeInt(selectionId);
        parcel.writeString(description);
        parcel.writeInt(modGroupId);
        parcel.writeInt(sdmId);
        parcel.writeInt(sku);
        parcel.writeInt(minimum);
        parcel.writeInt(maximum);
        parcel.writeTypedList(this.configurableProductOptions);
        parcel.writeTypedList(this.itemsList);
        parcel.writeString(typeId);
        parcel.writeString(longDesc);
        parcel.writeString(shortDesc);
        parcel.writeTypedList(this.bundleProductOptions);
        parcel.writeString(menuKey);
    }

    private void writeIntegerList(Parcel parcel) {
        if (this.dependentSteps == null) {
            this.dependentSteps = new ArrayList<>();
        }
        parcel.writeIntArray(dependentSteps.stream().mapToInt(i -> i).toArray());
    }
}
