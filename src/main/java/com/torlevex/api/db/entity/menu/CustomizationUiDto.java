/*
 * Holds a product's customization: its type, original and selling price, selected item and three
 * lists of bundle options, configurable options and items. Each list has a lazily built sorted
 * copy in a public field, and the matching setter clears it. equals compares the lists element by
 * element in order, and clone copies each list element by element. The Parcelable form carries the
 * scalar fields and the three source lists but not the sorted copies.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomizationUiDto implements Cloneable, Parcelable {
    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("orignalPrice")
    private float originalPrice;
    @Expose
    @SerializedName("sellingPrice")
    private float sellingPrice;
    @Expose
    @SerializedName("selectedItem")
    private int selectedItem;
    @Expose
    @SerializedName("bundleProductOptions")
    private List<BundleProductOptions> bundleOptions;
    @Expose
    @SerializedName("configurableProductOptions")
    private List<ConfigurableProductOption> configurableOptions;
    @Expose
    @SerializedName("items")
    private List<Item> items;
    /**
     * Caches for the getSorted methods: null means not yet built. They are not parcelled, so an
     * instance rebuilt from a Parcel sorts again on first request.
     */
    public List<BundleProductOptions> sortedBundleOptions;
    public List<ConfigurableProductOption> sortedConfigurableOptions;
    public List<Item> sortedItems;

    /**
     * Reads in the same order writeToParcel writes; the sorted caches stay null.
     */
    public CustomizationUiDto(Parcel in) {
        typeId = in.readString();
        originalPrice = in.readFloat();
        sellingPrice = in.readFloat();
        selectedItem = in.readInt();
        bundleOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        configurableOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        items = in.createTypedArrayList(com.torlevex.api.model.menu.Item.CREATOR);
    }

    public CustomizationUiDto() {

    }

    /**
     * Order-sensitive list equality: both null is equal, one null or different sizes is unequal,
     * otherwise elements are compared pairwise with equals, so [a, b] and [b, a] differ.
     * configurableOptionsEqual and itemsEqual apply the same rule to their lists.
     */
    public final boolean bundleOptionsEqual(List<BundleProductOptions> bundleOptions, List<BundleProductOptions> bundleOptions1) {
        if (bundleOptions == null && bundleOptions1 == null) {
            return true;
        } else if (bundleOptions != null && bundleOptions1 != null) {
            if (bundleOptions.size() != bundleOptions1.size()) {
                return false;
            } else {
                for (int i = 0; i < bundleOptions.size(); i++)
                    if (!bundleOptions.get(i).equals(bundleOptions1.get(i)))
                        return false;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean configurableOptionsEqual(List<ConfigurableProductOption> configurableOptions1, List<ConfigurableProductOption> configurableOptions2) {
        if (configurableOptions1 == null && configurableOptions2 == null) {
            return true;
        } else if (configurableOptions1 != null && configurableOptions2 != null) {
            if (configurableOptions1.size() != configurableOptions2.size()) {
                return false;
            } else {
                for (int i = 0; i < configurableOptions1.size(); i++)
                    if (!configurableOptions1.get(i).equals(configurableOptions2.get(i)))
                        return false;
                return true;
            }
        } else {
            return false;
        }
    }

    public static final Creator<CustomizationUiDto> CREATOR = new Creator<CustomizationUiDto>() {
        @Override
        public CustomizationUiDto createFromParcel(Parcel in) {
            return new com.torlevex.api.db.entity.menu.CustomizationUiDto(in);
        }

        @Override
        public CustomizationUiDto[] newArray(int size) {
            return new CustomizationUiDto[size];
        }
    };

    /**
     * super.clone shares every list. Each non-null list is then replaced, through its setter, by a
     * new list of its elements' clone() results. The setter also clears that list's sorted cache,
     * so the copy's sorted lists are built from its own elements.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        CustomizationUiDto result = (CustomizationUiDto) super.clone();

        if (result.bundleOptions != null) {
            List<BundleProductOptions> clonedBundleOptions = new ArrayList<>();
            for (BundleProductOptions modifier : result.bundleOptions)
                clonedBundleOptions.add((BundleProductOptions) modifier.clone());
            result.setBundleOptions(clonedBundleOptions);
        }
        if (configurableOptions != null) {
            List<ConfigurableProductOption> clonedConfigurableOptions = new ArrayList<>();
            for (ConfigurableProductOption configurableOption : result.configurableOptions)
                clonedConfigurableOptions.add((ConfigurableProductOption) configurableOption.clone());
            result.setConfigurableOptions(clonedConfigurableOptions);
        }
        // Items are copied in their original order, so the clone's items match the original's.
        if (result.items != null) {
            List<Item> clonedItems = new ArrayList<>();
            for (Item item : result.items)
                clonedItems.add((Item) item.clone());
            result.setItems(clonedItems);
        }
        return result;
    }

    public final boolean itemsEqual(List<Item> itemDtos, List<Item> items1) {
        if (itemDtos == null && items1 == null) {
            return true;
        } else if (itemDtos != null && items1 != null) {
            if (itemDtos.size() != items1.size()) {
                return false;
            } else {
                for (int i = 0; i < itemDtos.size(); i++)
                    if (!itemDtos.get(i).equals(items1.get(i)))
                        return false;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike the other two sorted getters, this first removes null elements from bundleOptions
     * itself, so the source list changes, and then sorts a copy by the options' own ordering. An
     * empty or null list gives null. A list of only nulls yields an empty sorted list. The result
     * is kept until setBundleOptions.
     */
    public List<BundleProductOptions> getSortedBundleOptions() {
        if (sortedBundleOptions == null && bundleOptions != null && bundleOptions.size() > 0) {
            bundleOptions.removeAll(Collections.singleton(null));
            sortedBundleOptions = new ArrayList<>(bundleOptions);
            Collections.sort(sortedBundleOptions);
        }
        return sortedBundleOptions;
    }

    /**
     * Float.compare makes NaN equal NaN and 0.0 differ from -0.0; the lists go through the
     * order-sensitive helpers above.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof com.torlevex.api.db.entity.menu.CustomizationUiDto)) return false;
        CustomizationUiDto that = (CustomizationUiDto) o;
        return selectedItem == that.selectedItem && Objects.equals(typeId, that.typeId) && Float.compare(that.originalPrice, originalPrice) == 0 && Float.compare(that.sellingPrice, sellingPrice) == 0 && bundleOptionsEqual(bundleOptions, that.bundleOptions) && itemsEqual(items, that.items) && configurableOptionsEqual(configurableOptions, that.configurableOptions);
    }

    /**
     * Sorts a copy by the options' own ordering on the first call and keeps it. A null or empty
     * list gives null, and null elements are not removed here.
     */
    public List<ConfigurableProductOption> getSortedConfigurableOptions() {
        if (sortedConfigurableOptions == null && configurableOptions != null && configurableOptions.size() > 0) {
            sortedConfigurableOptions = new ArrayList<>(configurableOptions);
            Collections.sort(sortedConfigurableOptions);
        }
        return sortedConfigurableOptions;
    }

    /**
     * Same lazy sort for items: null or empty items gives null, and setItems clears the kept copy.
     */
    public List<Item> getSortedItems() {
        if (sortedItems == null && items != null && items.size() > 0) {
            sortedItems = new ArrayList<>(items);
            Collections.sort(sortedItems);
        }
        return sortedItems;
    }

    /**
     * Neither price is hashed, which keeps equal objects at equal hashes since equals checks every
     * field used here.
     */
    @Override
    public int hashCode() {
        return Objects.hash(typeId, selectedItem, bundleOptions, configurableOptions, items);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<BundleProductOptions> getBundleOptions() {
        return bundleOptions;
    }

    /** The product's type as the chosen product names it ("bundle", "bundle_group"...). */
    public String getProductType() {
        return typeId;
    }

    /** The items of a "bundle_group" product. */
    public List<Item> getBundleItems() {
        return items;
    }

    public void setBundleOptions(List<BundleProductOptions> bundleOptions) {
        this.bundleOptions = bundleOptions;
        this.sortedBundleOptions = null;
    }

    public void setConfigurableOptions(List<ConfigurableProductOption> configurableOptions) {
        this.configurableOptions = configurableOptions;
        this.sortedConfigurableOptions = null;
    }

    public void setItems(List<Item> items) {
        this.items = items;
        this.sortedItems = null;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Writes the source lists, not the sorted copies; order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(typeId);
        parcel.writeFloat(originalPrice);
        parcel.writeFloat(sellingPrice);
        parcel.writeInt(selectedItem);
        parcel.writeTypedList(bundleOptions);
        parcel.writeTypedList(configurableOptions);
        parcel.writeTypedList(items);
    }

    /** The product screen's names of setBundleOptions and setConfigurableOptions. */
    public void setBundleProductOptions(List<BundleProductOptions> bundleOptions) {
        setBundleOptions(bundleOptions);
    }

    /**
     * Goes through setConfigurableOptions so the sorted cache is cleared too.
     */
    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableOptions) {
        setConfigurableOptions(configurableOptions);
    }
}
