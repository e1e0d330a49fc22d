/*
 * Carries a store, menu identifiers and a home version string that Gson reads from or writes to
 * JSON; getters and setters are the only access, and no value is checked here.
 */
package com.torlevex.api.model.location;

import com.torlevex.api.model.address.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationValidator {

    @SerializedName("home_version")
    private String homeVersion;
    @SerializedName("menuTempId")
    private int menuTempId;

    /**
     * With no annotation, Gson matches this field under its own name by default; the implicit
     * no-arg constructor runs the initializer, so the value stays -1 whenever the key is absent
     * and the setter is never called.
     */
    private int menuChangeType = -1;

    @Expose
    @SerializedName("store")
    private Store store;
    @Expose
    @SerializedName("menuId")
    private int menuId;

    public String getHomeVersion() {
        return homeVersion;
    }

    public int getMenuChangeType() {
        return menuChangeType;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public Store getStore() {
        return store;
    }

    public void setHomeVersion(String homeVersion) {
        this.homeVersion = homeVersion;
    }

    public void setMenuChangeType(int menuChangeType) {
        this.menuChangeType = menuChangeType;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setStore(Store store) {
        this.store = store;
    }
}
