/*
 * Holds a feedback config record as Gson reads it from JSON: an id under _id, createdAt and
 * updatedAt as Long values, country, brand, country id, an integer under the key __v, and a list
 * of Reason entries. It has the same fields and JSON keys as FeedBackConfigResponse but no
 * toString, so either class can decode the same payload. All fields are boxed types, so any key
 * absent from the JSON leaves null.
 */
package com.torlevex.api.model.feedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("createdAt")
    private Long createdAt;

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;

    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose

    @SerializedName("reasons")
    private List<Reason> reasons = null;
    @Expose
    @SerializedName("__v")
    private Integer v;
    @Expose
    @SerializedName("countryId")
    private Integer countryId;

    public String getBrand() {
        return brand;
    }

    public String getCountry() {
        return country;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public Integer getV() {
        return v;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReasons(List<Reason> reasons) {
        this.reasons = reasons;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setV(Integer v) {
        this.v = v;
    }
}
