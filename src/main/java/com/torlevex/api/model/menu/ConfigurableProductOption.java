/*
 * Represents one configurable variant group with its selectable options; it is parsed by Gson and
 * passed between components as a Parcelable. The raw options list keeps the order it was received
 * in, while getOptions hands out a lazily built sorted copy that setOptions discards. clone
 * deep-copies through that sorted view. Instances order by position through compareTo. equals
 * compares id, selIndex and the raw option lists, matching options by id.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.others.IProductDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.common.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigurableProductOption implements Comparable<ConfigurableProductOption>, Cloneable, Parcelable, CustomizationDetailRawInterface, IProductDetail {

    @Expose
    @SerializedName("options")
    private List<Option> options = null;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("orientation")
    private String orientation;
    @Expose
    @SerializedName("selIndex")
    private int selIndex;
    @Expose
    @SerializedName("label")
    private String label;

   /**
    * Cache behind getOptions. It is null until the first read and again after setOptions.
    * super.clone copies this reference, and clone then resets it through setOptions.
    */
   private List<Option> tempOptions;

    /**
     * Subtracts the two positions. For example, position 2 against 5 gives -3, so the lower
     * position sorts first, and equal positions give 0.
     */
    @Override
    public int compareTo(ConfigurableProductOption object) {
        return this.position - object.getPosition();
    }

    /**
     * Reads in the same order writeToParcel writes. tempOptions is not parcelled and is rebuilt on
     * the first getOptions call.
     */
    public ConfigurableProductOption(Parcel in) {
        this.id = in.readInt();
        this.position = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.orientation = in.readString();
        this.selIndex = in.readInt();
        this.options = in.createTypedArrayList(Option.CREATOR);
        this.label = in.readString();
    }

    // Options are matched by id; lists of equal size with no differing matched option count as equal.
    private boolean isOptionsEqual(List<Option> optionsOld, List<Option> optionsNew) {

        if (optionsOld == null && optionsNew == null)
            return true;

        if ((optionsOld == null) || (optionsNew == null)) {
            return false;
        }
        if (optionsOld.size() != optionsNew.size()) {
            return false;
        }

        // Every old option is checked against every new one, so list order does not matter. Old
        // [id 1, id 2] against new [id 2, id 1] compares each option only with its same-id
        // partner.
        for (int i = 0; i < optionsOld.size(); i++) {
            Option oldOption = optionsOld.get(i);
            for (int j = 0; j < optionsNew.size(); j++) {
                if ((oldOption.getId() == optionsNew.get(j).getId())) {
                    if (!oldOption.equals(optionsNew.get(j))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The shallow copy still shares the options list and cache with this instance, so those
        // are replaced below.
        final ConfigurableProductOption obj = (ConfigurableProductOption) super.clone();
        if (obj.getOptions() != null) {
            final List<Option> deepCopyList = new ArrayList<>();
            // Each Option is cloned from the sorted view, so the clone's raw list comes out sorted
            // even if this instance's raw list is not.
            for (Option option : obj.getOptions()) {
                deepCopyList.add((Option) option.clone());
            }
            obj.setOptions(deepCopyList);
        }
        return obj;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns an empty string whenever StringUtils.isEmpty reports the stored value as empty, so
     * the result is never null.
     */
    public String getOrientation() {
        // Never returns null. An empty string replaces the stored value whenever
        // StringUtils.isEmpty reports it empty.
        return StringUtils.isEmpty(orientation) ? "" : orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    // Lazily builds a sorted copy of the options, reset by setOptions.
    public List<Option> getOptions() {
        // The copy is built once while options is non-null. Later changes to the list passed to
        // setOptions are not seen until setOptions runs again. A null options list yields null.
        if (tempOptions == null && this.options != null) {
            if (this.options.size() > 0) {
                tempOptions = new ArrayList<>(this.options);
                // Collections.sort uses Option's natural ordering and is stable, so options that
                // compare equal keep their received order.
                Collections.sort(tempOptions);
            } else {
                tempOptions = new ArrayList<>(this.options);
            }
        }
        return tempOptions;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
        // Clearing the cache makes the next getOptions call sort the new list.
        tempOptions = null;
    }

    public int getSelIndex() {
        return selIndex;
    }

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public static final Creator<ConfigurableProductOption> CREATOR = new Creator<ConfigurableProductOption>() {
        @Override
        public ConfigurableProductOption createFromParcel(Parcel source) {
            return new ConfigurableProductOption(source);
        }

        @Override
        public ConfigurableProductOption[] newArray(int size) {
            return new ConfigurableProductOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.position);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.orientation);
        dest.writeInt(this.selIndex);
        // Writes the raw list in received order, not the sorted copy.
        dest.writeTypedList(options);
        dest.writeString(this.label);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigurableProductOption)) return false;
        ConfigurableProductOption that = (ConfigurableProductOption) o;
        // Compares the raw options fields, not the sorted copies, so isOptionsEqual's matching by
        // id is what makes order irrelevant here.
        return getId() == that.getId() && getSelIndex() == that.getSelIndex() && isOptionsEqual(this.options, that.options);
    }

    @Override
    public int hashCode() {
        // Hashes only id and selIndex. Both are required to match in equals, so equal objects
        // always share a hash code.
        return Objects.hash(getSelIndex(), getId());
    }

    @Override
    public int getOptionType() {
        return 1;
    }
}
