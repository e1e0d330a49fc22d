package com.torlevex.api.model.menu;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Category entry model. selected has no JSON annotation, so it starts at 0 and changes only
 * through setSelected.
 */
public class SubCategoryModel {

    @vr6("id")
    @n52
    private int id;

    @vr6("parentId")
    @n52
    private int parentId;

    public int getSelected() {
        return selected;
    }

    private int selected;

    @vr6("name")
    @n52
    private String name;

    @vr6("position")
    @n52
    private int position;

    @vr6("productCount")
    @n52
    private int productCount;

    @vr6("description")
    @n52
    private String description;

    @vr6("level")
    @n52
    private int level;

    @vr6("slug")
    @n52
    private String slug;

    @vr6("breadcrumb")
    @n52
    private String breadcrumb;

    @vr6("groupId")
    @n52
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Elements have no fixed type, so callers must check each one before casting.
     */
    @vr6("metaKeyword")
    @n52
    private List<Object> metaKeyword = null;

    @vr6("metaTitle")
    @n52
    private String metaTitle;

    @vr6("promoId")
    @n52
    private int promoId;

    /**
     * These timestamps are boxed Longs and may be null. Unboxing one without a check throws
     * NullPointerException.
     */
    @vr6("updatedAt")
    @n52
    private Long updatedAt;

    @vr6("createdAt")
    @n52
    private Long createdAt;

    @vr6("createdDate")
    @n52
    private Long createdDate;

    /**
     * Kept as an int rather than a boolean, so callers compare against a number.
     */
    @vr6("isHidden")
    @n52
    private int isHidden;

    @vr6("assets")
    @n52
    private List<Asset> assets = null;

    @vr6("custom")
    @n52
    private Custom custom;

    @vr6("qrcode")
    @n52
    private String qrcode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @vr6("code")
    @n52
    private String code;

    @vr6("aKey")
    @n52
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
     * Returns an empty string rather than null when there are no assets, unlike
     * ProductLinks.getImage. A caller that tests only for null will treat a category without
     * assets as having an image.
     */
    public String getImage() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        } else {
            return "";
        }
    }
}
