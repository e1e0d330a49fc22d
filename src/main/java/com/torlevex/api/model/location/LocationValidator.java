package com.torlevex.api.model.location;

import com.torlevex.api.model.address.Store;

import app.common.Exposed;
import app.common.JsonField;

public class LocationValidator {

    @JsonField("home_version")
    private String homeVersion;
    @JsonField("menuTempId")
    private int menuTempId;

    private int menuChangeType = -1;

    @Exposed
    @JsonField("store")
    private Store store;
    @Exposed
    @JsonField("menuId")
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
