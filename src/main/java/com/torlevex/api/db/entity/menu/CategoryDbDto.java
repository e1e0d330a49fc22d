/*
 * Holds one menu category and its products, filled from JSON through the Gson-annotated fields or
 * through setters. Categories order by position. getSortedProducts caches a copy of the products
 * in their own natural ordering. updateKeys derives the two keys that, along with ids, name,
 * language and position, decide equality. As a Parcelable a category carries all its fields,
 * including the sorted cache.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDbDto implements Comparable<CategoryDbDto>, Parcelable {
    /**
     * identityKey and cacheKey are filled by updateKeys or read back from a Parcel, and both take
     * part in equals and hashCode.
     */
    public String identityKey;
    public String cacheKey;
    public int sequence;
    @Expose
    @SerializedName("id")
    private int categoryId;

    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("products")
    private List<ProductDbDto> products = null;
    @Expose
    @SerializedName("menuId")
    private int menuId;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("isHidden")
    private String hiddenFlag;
    @SerializedName("categoryCode")
    private String categoryCode;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("menuTempId")
    private int menuTempId;
    @Expose
    @SerializedName("is_toggle")
    private int toggle;
    public List<ProductDbDto> sortedProducts;

    public CategoryDbDto() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. sortedProducts is restored as written, so a
     * category whose sorted list was already built keeps it and getSortedProducts does not sort
     * again.
     */
    public CategoryDbDto(Parcel in) {
        identityKey = in.readString();
        cacheKey = in.readString();
        sortedProducts = in.createTypedArrayList(ProductDbDto.CREATOR);
        sequence = in.readInt();
        categoryId = in.readInt();
        position = in.readInt();
        name = in.readString();
        products = in.createTypedArrayList(ProductDbDto.CREATOR);
        menuId = in.readInt();
        language = in.readString();
        hiddenFlag = in.readString();
        categoryCode = in.readString();
        country = in.readString();
        menuTempId = in.readInt();
        toggle = in.readInt();
    }

    /**
     * Orders ascending by position as a difference, e.g. position 1 against position 4 gives -3,
     * so StoreMenuDbDto.getCategories lists position 1 first.
     */
    @Override
    public int compareTo(CategoryDbDto categoryDbDto) {
        return this.position - categoryDbDto.getPosition();
    }

    public static final Creator<CategoryDbDto> CREATOR = new Creator<CategoryDbDto>() {
        @Override
        public CategoryDbDto createFromParcel(Parcel in) {
            return new CategoryDbDto(in);
        }

        @Override
        public CategoryDbDto[] newArray(int size) {
            return new CategoryDbDto[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public int getToggle() {
        return toggle;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Products, hiddenFlag, categoryCode, toggle, country and menuTempId are not compared
     * directly, though country and menuTempId reach equality through cacheKey. hashCode uses the
     * same eight fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryDbDto)) return false;
        CategoryDbDto that = (CategoryDbDto) o;
        return categoryId == that.categoryId && sequence == that.sequence && Objects.equals(cacheKey, that.cacheKey
        ) && Objects.equals(identityKey, that.identityKey
        ) && Objects.equals(language, that.language) && Objects.equals(name, that.name)
                && menuId == that.menuId && position == that.position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryId, sequence, cacheKey, identityKey, language, name, menuId, position);
    }

    /**
     * Builds the sorted copy on the first call and returns that same list afterwards, while
     * products itself stays in JSON order. Returns null while products is null.
     */
    public List<ProductDbDto> getSortedProducts() {
        if (sortedProducts == null && products != null) {
            sortedProducts = new ArrayList<>(products);
            Collections.sort(sortedProducts);
        }
        return sortedProducts;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHiddenFlag(String hiddenFlag) {
        this.hiddenFlag = hiddenFlag;
    }

    public void setToggle(int toggle) {
        this.toggle = toggle;
    }

    /**
     * cacheKey joins language, menuId, menuTempId, categoryId and country with '#', e.g. "en", 12,
     * 3, 45, "AE" gives "en#12#3#45#AE", and a null string shows as "null". Call this after those
     * fields are set, since a later setter leaves the key stale.
     */
    public void updateKeys(String key) {
        this.identityKey = key;
        this.cacheKey = this.language + "#" + this.menuId + "#" + this.menuTempId + "#" + this.categoryId + "#" + this.country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Order must match the Parcel constructor; a null list is written so that it reads back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(identityKey);
        parcel.writeString(cacheKey);
        parcel.writeTypedList(sortedProducts);
        parcel.writeInt(sequence);
        parcel.writeInt(categoryId);
        parcel.writeInt(position);
        parcel.writeString(name);
        parcel.writeTypedList(products);
        parcel.writeInt(menuId);
        parcel.writeString(language);
        parcel.writeString(hiddenFlag);
        parcel.writeString(categoryCode);
        parcel.writeString(country);
        parcel.writeInt(menuTempId);
        parcel.writeInt(toggle);
    }
}
