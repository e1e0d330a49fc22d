/*
 * Holds one menu subcategory as parsed from JSON by Gson, with a getter and setter for each field.
 * Only getImage derives a value, taking the first asset's source or falling back to an empty
 * string.
 */
package com.torlevex.api.model.menu;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("parentId")
    @Expose
    private int parentId;

    public int getSelected() {
        return selected;
    }

    /**
     * Has no Gson annotations and is changed only through setSelected.
     */
    private int selected;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("productCount")
    @Expose
    private int productCount;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("level")
    @Expose
    private int level;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("breadcrumb")
    @Expose
    private String breadcrumb;

    @SerializedName("groupId")
    @Expose
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Declared with Object elements, so Gson fills it with whatever JSON values arrive, such as
     * strings, numbers or nested maps.
     */
    @SerializedName("metaKeyword")
    @Expose
    private List<Object> metaKeyword = null;

    @SerializedName("metaTitle")
    @Expose
    private String metaTitle;

    @SerializedName("promoId")
    @Expose
    private int promoId;

    /**
     * Boxed Long, so an absent JSON value stays null; unboxing it without a null check throws
     * NullPointerException.
     */
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;

    /**
     * Nullable in the same way as updatedAt.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;

    /**
     * Nullable in the same way as updatedAt.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;

    @SerializedName("isHidden")
    @Expose
    private int isHidden;

    /**
     * Null until it is set or read from JSON; getImage reads only its first element.
     */
    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;

    @SerializedName("custom")
    @Expose
    private Custom custom;

    @SerializedName("qrcode")
    @Expose
    private String qrcode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("aKey")
    @Expose
    private String aKey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public List<Object> getMetaKeyword() {
        return metaKeyword;
    }

    public void setMetaKeyword(List<Object> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public Custom getCustom() {
        return custom;
    }

    public void setCustom(Custom custom) {
        this.custom = custom;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getaKey() {
        return aKey;
    }

    public void setaKey(String aKey) {
        this.aKey = aKey;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Returns the first asset's source, or an empty string when assets is null or empty.
     * ProductLinks.getImage returns null in that case, so code handling both types must check for
     * each.
     */
    public String getImage() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        } else {
            return "";
        }
    }
}
