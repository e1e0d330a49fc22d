package com.torlevex.api.model.feedback;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Its fields mirror Data one for one. The two classes share no code, so a field added to one does
 * not appear in the other.
 */
public class FeedBackConfigResponse {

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
     * Null until set; it is never an empty list by default.
     */
    @n52
    @vr6("reasons")
    private List<Reason> reasons = null;
    @n52
    @vr6("countryId")
    private Integer countryId;
    @n52
    @vr6("__v")
    private Integer v;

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
     * Returns the stored list itself, not a copy.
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

    /**
     * Null fields print as "null". Reasons print through Reason.toString, and each Option inside
     * shows only its default object form because Option has no toString.
     */
    @Override
    public String toString() {
        return "FeedBackConfigResponse{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", country='" + country + '\'' +
                ", brand='" + brand + '\'' +
                ", reasons=" + reasons +
                ", countryId=" + countryId +
                ", v=" + v +
                '}';
    }
}
