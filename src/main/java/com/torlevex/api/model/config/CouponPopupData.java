/*
 * Carries the text of one coupon popup in generic, English and Arabic variants together with an
 * action name, filled by Gson and passed as a Parcelable. All nine fields are Strings, written
 * with writeString and read back with readString in one fixed sequence. actionName appears twice
 * in that sequence, third and last, on both the write side and the read side, so the stream holds
 * ten strings. Reordering either side without the other would shift every later field.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponPopupData implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title_en")
    private String titleEn;

    @Expose
    @SerializedName("title_ar")
    private String titleAr;

    @Expose
    @SerializedName("description_en")
    private String descriptionEn;

    @Expose
    @SerializedName("description_ar")
    private String descriptionAr;

    @Expose
    @SerializedName("actionName")
    private String actionName;

    /**
     * Holds the JSON key descriptionFreeItem_en and is the counterpart of descriptionFreeItemAr.
     */
    @Expose
    @SerializedName("descriptionFreeItem_en")
    private String descriptionFreeItem;

    @Expose
    @SerializedName("descriptionFreeItem_ar")
    private String descriptionFreeItemAr;

    /**
     * Reads ten strings: title, description, actionName, descriptionFreeItem, the four En/Ar title
     * and description fields, descriptionFreeItemAr, and then actionName again.
     */
    public CouponPopupData(Parcel in) {
        title = in.readString();
        description = in.readString();
        actionName = in.readString();
        descriptionFreeItem = in.readString();
        titleEn = in.readString();
        titleAr = in.readString();
        descriptionEn = in.readString();
        descriptionAr = in.readString();
        descriptionFreeItemAr = in.readString();
        // Reads the tenth string; both written copies come from the same field, so actionName ends
        // with that one value.
        actionName = in.readString();
    }

    /**
     * Returns the value of the JSON key actionName, or the last string read from a Parcel.
     */
    public String getActionName() {
        return actionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionFreeItem() {
        return descriptionFreeItem;
    }

    public String getDescriptionFreeItemAr() {
        return descriptionFreeItemAr;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setDescriptionFreeItem(String descriptionFreeItem) {
        this.descriptionFreeItem = descriptionFreeItem;
    }

    public void setDescriptionFreeItemAr(String descriptionFreeItemAr) {
        this.descriptionFreeItemAr = descriptionFreeItemAr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first four writes cover the generic fields and actionName; the constructor expects
        // them in exactly this position.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(actionName);
        dest.writeString(descriptionFreeItem);

        // The language-specific fields follow the generic block in the same order that the
        // constructor assigns them.
        dest.writeString(titleEn);
        dest.writeString(titleAr);
        dest.writeString(descriptionEn);
        dest.writeString(descriptionAr);
        dest.writeString(descriptionFreeItemAr);
        // Writing actionName a second time keeps the stream at ten strings, which the constructor
        // depends on for its final read.
        dest.writeString(actionName);
    }

    public static final Creator<CouponPopupData> CREATOR = new Creator<CouponPopupData>() {
        @Override
        public CouponPopupData createFromParcel(Parcel in) {
            return new CouponPopupData(in);
        }

        @Override
        public CouponPopupData[] newArray(int size) {
            return new CouponPopupData[size];
        }
    };
}
