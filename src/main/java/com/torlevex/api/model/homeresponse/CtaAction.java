/*
 * Carries a call-to-action record (title, id, type, delimeters, link, category_id) from
 * Gson-parsed JSON across Parcel boundaries. The Parcel constructor and writeToParcel must keep
 * the same six-field order. equals defers to object identity, and that decides how lists of these
 * objects compare in HomeJsonData.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CtaAction implements Parcelable {

    public static final Creator<CtaAction> CREATOR = new Creator<CtaAction>() {
        @Override
        public CtaAction createFromParcel(Parcel in) {
            return new CtaAction(in);
        }

        @Override
        public CtaAction[] newArray(int size) {
            return new CtaAction[size];
        }
    };
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("delimeters")
    private String delimeters;
    @Expose
    @SerializedName("link")
    private String link;
    @SerializedName("category_id")
    private int categoryId;

    /**
     * Reads title, id, type, delimeters, link and categoryId, mirroring writeToParcel one for one.
     */
    public CtaAction(Parcel in) {
        title = in.readString();
        id = in.readInt();
        type = in.readString();
        delimeters = in.readString();
        link = in.readString();
        categoryId = in.readInt();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDelimeters() {
        return delimeters;
    }

    public void setDelimeters(String delimeters) {
        this.delimeters = delimeters;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(delimeters);
        dest.writeString(link);
        dest.writeInt(categoryId);
    }

    /**
     * Delegates to Object.equals, so two instances with identical fields are still unequal.
     * HomeJsonData's comparison of its ctaAction lists therefore succeeds only when both lists
     * hold the same instances in the same order, or when both are null.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
