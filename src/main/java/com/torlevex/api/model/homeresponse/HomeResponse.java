/*
 * Top-level Gson target for the home payload: country, language, the two menu ids, an update
 * stamp, a version string and the widget list under the JSON key "data". It has no Parcel support,
 * so only its HomeJsonData entries can be parceled.
 */
package com.torlevex.api.model.homeresponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeResponse {
    @SerializedName("country")
    private String country;
    @SerializedName("language")
    private String language;
    @SerializedName("menuId")
    private int menuId;
    @SerializedName("menuTempId")
    private int menuTempId;
    /**
     * Stored as a long, so values beyond int range parse without overflow.
     */
    @SerializedName("updatedAt")
    private long updatedAt;
    @SerializedName("version")
    private String version;
    /**
     * Read from the "data" key and null when that key is absent, so callers must check for null
     * before iterating.
     */
    @SerializedName("data")
    private List<HomeJsonData> homeWidgets = null;


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<HomeJsonData> getHomeWidgets() {
        return homeWidgets;
    }

    public void setHomeWidgets(List<HomeJsonData> homeWidgets) {
        this.homeWidgets = homeWidgets;
    }

}
