package com.torlevex.api.db.entity.menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.shared.core.data.model.common.Exposed;
import app.shared.core.data.model.common.JsonName;

/**
 * Menu of one store. Only categories has derived state: tempCategories holds its sorted copy.
 */
public class StoreMenuDbDto {
    @Exposed
    @JsonName("id")
    private int storeId;
    private String langMenuId;
    @Exposed
    @JsonName("sdmId")
    private int sdmId;
    @Exposed
    @JsonName("conceptId")
    private int conceptId;
    @Exposed
    @JsonName("categories")
    private List<CategoryDbDto> categories = null;
    @Exposed
    @JsonName("menuTempId")
    private int menuTempId;
    @Exposed
    @JsonName("updatedAt")
    private long updatedAt;
    /**
     * Cache for getCategories; it carries no JSON name.
     */
    private List<CategoryDbDto> tempCategories;
    @Exposed
    @JsonName("etag")
    private String etag;
    @Exposed
    @JsonName("currency")
    private String currency;
    @Exposed
    @JsonName("promoId")
    private int promoId;
    @JsonName("version")
    private String version;
    @Exposed
    @JsonName("language")
    private String language;
    @Exposed
    @JsonName("menuId")
    private int menuId;
    @Exposed
    @JsonName("sku")
    private int sku;
    @Exposed
    @JsonName("lastModified")
    private String lastModified;
    @JsonName("country")
    private String country;
    private boolean isFromConfig;

    /**
     * Builds a copy of categories sorted by position on the first call and caches it. A null or
     * empty categories list gives null. The returned list is the cache itself, so changes made to
     * it persist until setCategories.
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
     * Clears the cached sorted copy so the next getCategories call reflects the new list.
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
