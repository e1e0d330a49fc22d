/*
 * Describes one search tag: a two-language name, an id, a position, a selected flag and an Asset
 * holding two image links. getImage picks the link that matches the current selected state, so
 * calling setSelected changes which image it returns. The class is parsed by Gson and parceled
 * field by field, with TagName and Asset written through their own Parcelable code.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagDto implements Parcelable {
    @Expose
    @SerializedName("tagName")
    private TagName tagName;

    @Expose
    @SerializedName("tagId")
    private int tagId;

    @Expose
    @SerializedName("position")
    private int position;

    @Expose
    @SerializedName("asset")
    private Asset asset;

    @Expose
    @SerializedName("selected")
    private boolean selected;

    /**
     * Sets only the name; tagId and position start at 0, asset at null and selected at false.
     */
    public TagDto(TagName tagName) {
        this.tagName = tagName;
    }

    public Asset getAsset() {
        return asset;
    }

    /**
     * Returns "" when there is no asset or when StringUtils.isEmpty reports the chosen link as
     * empty. The other link is never used as a fallback. For example, a selected tag whose
     * selected link is empty yields "" even if its default link is set.
     */
    public String getImage() {
        if (asset == null) return "";

        String link;
        if (isSelected()) {
            link = asset.getSelectedLink();
        } else {
            link = asset.getDefaultLink();
        }
        return StringUtils.isEmpty(link) ? "" : link;
    }

    public int getPosition() {
        return position;
    }

    public int getTagId() {
        return tagId;
    }

    public TagName getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(TagName tagName) {
        this.tagName = tagName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: tagName, tagId, position,
     * asset, selected.
     */
    public TagDto(Parcel in) {
        tagName = in.readParcelable(TagName.class.getClassLoader());
        tagId = in.readInt();
        position = in.readInt();
        asset = in.readParcelable(Asset.class.getClassLoader());
        // The boolean is parceled as a single byte, written as 1 or 0, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(tagName, i);
        parcel.writeInt(tagId);
        parcel.writeInt(position);
        parcel.writeParcelable(asset, i);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<TagDto> CREATOR = new Creator<TagDto>() {
        @Override
        public TagDto createFromParcel(Parcel in) {
            return new TagDto(in);
        }

        @Override
        public TagDto[] newArray(int size) {
            return new TagDto[size];
        }
    };
}
