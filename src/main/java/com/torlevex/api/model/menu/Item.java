/*
 * Gson parses these items from a bundle's item list, and they move between Android components as a
 * Parcelable. clone gives a copy whose steps list can change without touching the original. equals
 * and hashCode both use sku, position and the steps list, while sorting uses position alone.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a bundle product: its sku, its place in the list and its own bundle steps. Items
 * sort by position.
 */
public class Item implements Comparable<Item>, Cloneable, Parcelable {

    @Expose
    @SerializedName("sku")
    private int sku;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("steps")
    private List<BundleProductOptions> bundleProductOptions;

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public Item() {
    }

    /**
     * createTypedArrayList returns null where writeTypedList wrote a null list, so a missing steps
     * list stays null after a round trip. The reads follow the write order: sku, position, then
     * steps.
     */
    public Item(Parcel in) {
        sku = in.readInt();
        position = in.readInt();
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<BundleProductOptions> getBundleProductOptions() {
        return bundleProductOptions;
    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
    }

    /**
     * Subtracts positions: an item at position 2 compared with one at 5 gives -3, so it sorts
     * first. Two items at the same position compare as 0 even when their skus differ, so a sorted
     * set would keep only one of them.
     */
    @Override
    public int compareTo(Item item) {
        return this.position - item.getPosition();
    }

    /**
     * The copy gets its own list of cloned bundle steps.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies sku and position but shares the list reference. The lines below put
        // in a new list, so adding or removing steps on the copy leaves the original alone. Null
        // entries stay null, and a null list stays null.
        Item item = (Item) super.clone();
        if (bundleProductOptions != null) {
            List<BundleProductOptions> options = new ArrayList<>();
            for (BundleProductOptions option : bundleProductOptions) {
                options.add(option == null ? null : (BundleProductOptions) option.clone());
            }
            item.setBundleProductOptions(options);
        }
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Item item = (Item) o;
        return sku == item.sku && position == item.position
                && Objects.equals(bundleProductOptions, item.bundleProductOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sku, position, bundleProductOptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sku);
        dest.writeInt(position);
        dest.writeTypedList(bundleProductOptions);
    }
}
