/*
 * Holds a store menu's identifiers, language, currency, etag, version and timestamp values and its
 * categories, mostly bound to JSON keys by Gson annotations. getCategories hands out a copy sorted
 * by category position. It builds the copy once and keeps it in tempCategories until setCategories
 * replaces the source list.
 */
package com.torlevex.api.db.entity.menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreMenuDbDto {
    @Expose
    @SerializedName("id")
    private int storeId;
    private String langMenuId;
    @Expose
    @SerializedName("sdmId")
    private int sdmId;
    @Expose
    @SerializedName("conceptId")
    private int conceptId;
    @Expose
    @SerializedName("categories")
    private List<CategoryDbDto> categories = null;
    @Expose
    @SerializedName("menuTempId")
    private int menuTempId;
    /**
     * updatedAt is a long while lastModified stays a string; nothing here converts one to the
     * other.
     */
    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;
    /**
     * Sorted cache for getCategories; null means it still has to be built.
     */
    private List<CategoryDbDto> tempCategories;
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("promoId")
    private int promoId;
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("menuId")
    private int menuId;
    @Expose
    @SerializedName("sku")
    private int sku;
    @Expose
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("country")
    private String country;
    private boolean isFromConfig;

    /**
     * Sorts a copy by CategoryDbDto position, e.g. positions 3, 1, 2 come back as 1, 2, 3, and
     * leaves categories in its own order. The copy holds the same category objects, so changes to
     * a returned category show in both lists. A null or empty categories list returns null rather
     * than an empty list, and the result is reused until setCategories.
     */
    public List<CategoryDbDto> getCategories() {
        if (this.tempCategories == null && this.categories != null && this.categories.size() > 0) {
            this.tempCategories = new ArrayList<>(this.categories);
            Collections.sort(this.tempCategories);
        }
        return this.tempCategories;
    }

    public int getConceptId() {
        return this.conceptId;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getEtag() {
        return this.etag;
    }

    public boolean getIsFromConfig() {
        return this.isFromConfig;
    }

    public String getLangMenuId() {
        return this.langMenuId;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public int getMenuId() {
        return this.menuId;
    }

    public int getMenuTempId() {
        return this.menuTempId;
    }

    public int getPromoId() {
        return this.promoId;
    }

    public int getSdmId() {
        return this.sdmId;
    }

    public int getSku() {
        return this.sku;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Stores the list as given and clears the sorted cache so the next getCategories sorts the new
     * list. Once the cache exists, later in-place changes to the passed list are not seen.
     */
    public void setCategories(List<CategoryDbDto> categories) {
        this.categories = categories;
        this.tempCategories = null;
    }

    public void setConceptId(int conceptId) {
        this.conceptId = conceptId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setIsFromConfig(boolean fromConfig) {
        this.isFromConfig = fromConfig;
    }

    public void setLangMenuId(String langMenuId) {
        this.langMenuId = langMenuId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
