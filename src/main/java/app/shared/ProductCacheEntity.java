/*
 * Holds one Room row of t_customization, keyed by menuKey. Each private field is a column, which
 * Room reaches through the getter and setter named after that field, so both must keep matching
 * it.
 */
package app.shared;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of t_customization: what the app remembers about a product's customisation in the current
 * menu (add-ons, the "don't ask again" choice, the menu, country and language it was saved for).
 * A row is keyed by the product's menu key, so getKey() is that key.
 */
@Entity(tableName = "t_customization")
public class ProductCacheEntity {

    /**
     * Starts as an empty string so the non-null primary key holds on a freshly built instance
     * until setMenuKey gives it a value.
     */
    @PrimaryKey
    @NonNull
    private String menuKey = "";
    private int productId;
    private int catId;
    private boolean hasAddons;
    private boolean dontAsk;
    private int menuId;
    private int menuTempId;
    private int hidden;
    private boolean enabled;
    private String country;
    private String typeId;
    private String cluster;
    private String language;
    private long updatedAt;

    public String getKey() {
        return menuKey;
    }

    /** Stamps the row as changed now. */
    public void touch() {
        // Milliseconds since the epoch from the device clock, so a changed clock moves it. Only
        // the field changes here; the row must still be saved for the stamp to reach the table.
        updatedAt = System.currentTimeMillis();
    }

    @NonNull
    public String getMenuKey() {
        return menuKey;
    }

    /**
     * The parameter is marked non-null like the field, because a null here would give the row a
     * null primary key.
     */
    public void setMenuKey(@NonNull String menuKey) {
        this.menuKey = menuKey;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public boolean isHasAddons() {
        return hasAddons;
    }

    public void setHasAddons(boolean hasAddons) {
        this.hasAddons = hasAddons;
    }

    public boolean isDontAsk() {
        return dontAsk;
    }

    public void setDontAsk(boolean dontAsk) {
        this.dontAsk = dontAsk;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Lets Room restore the stored stamp on read; touch is the way to set it to the present time.
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
