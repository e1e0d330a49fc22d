/*
 * Maps the feedback configuration JSON through Gson into an object holding an id, createdAt and
 * updatedAt values, country and brand fields, a country id, an integer under __v and a list of
 * Reason entries. Each Reason in turn nests Option entries with Arabic and English labels. The
 * fields and JSON keys match Data field for field, and this class adds a toString that prints
 * every field, including the reasons list through Reason's own toString. Boxed types mean any
 * missing key reads back as null.
 */
package com.torlevex.api.model.feedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedBackConfigResponse {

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
    @SerializedName("countryId")
    private Integer countryId;
    @Expose
    @SerializedName("__v")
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
     * Null fields print as the text null, and string fields are wrapped in single quotes while
     * numbers and the list are not. For example, a record with only id x set prints id='x',
     * createdAt=null and so on.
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
