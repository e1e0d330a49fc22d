package com.torlevex.api.model.feedback;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Has the same fields as FeedBackConfigResponse but no toString, so printing it shows only the
 * default object form.
 */
public class Data {
    @n52
    @vr6("createdAt")
    private Long createdAt;

    @n52
    @vr6("_id")
    private String id;

    @n52
    @vr6("updatedAt")
    private Long updatedAt;

    @n52
    @vr6("country")
    private String country;
    @n52
    @vr6("brand")
    private String brand;
    /**
     * Stays null, not an empty list, until set. Callers must check for null before iterating.
     */
    @n52

    @vr6("reasons")
    private List<Reason> reasons = null;
    @n52
    @vr6("__v")
    private Integer v;
    @n52
    @vr6("countryId")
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

    /**
     * Returns the stored list itself, so changes made by the caller also change this object.
     */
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
