/*
 * Holds a home screen response: statusCode, message, type and a list of HomeJsonData come from
 * JSON through Gson, while lastModified, country, language, menuId, menuTempId and etag carry no
 * @Expose and are meant to be set through their setters. A Gson instance that requires @Expose
 * neither fills nor writes those six fields.
 */
package com.torlevex.api.model;

import com.torlevex.api.model.homeresponse.HomeJsonData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeUIDataModel {

    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * No JSON annotations here; until a setter runs, the strings stay null and menuId and
     * menuTempId stay 0.
     */
    private String lastModified;
    private String country;
    private String language;
    private int menuId;
    private int menuTempId;

    /**
     * Null when the JSON has no data key; each entry is a HomeJsonData mapped by Gson.
     */
    @Expose
    @SerializedName("data")
    private List<HomeJsonData> data;

    /**
     * Also unannotated, so like the fields above it starts null and is set only through setEtag.
     */
    private String etag;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public String getEtag() {
        return etag;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public List<HomeJsonData> getData() {
        return data;
    }

    public void setData(List<HomeJsonData> data) {
        this.data = data;
    }
}
