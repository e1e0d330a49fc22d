/*
 * Bundles the category list and the tag list returned under "categories" and "tags", and passes
 * both between Android components as a Parcelable. Each list is written as a typed list and
 * rebuilt with its element type's CREATOR, categories first and then tags.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.search.TagDto;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CategoryAndTagModel implements Parcelable {

    @SerializedName("categories")
    @Expose
    private List<CategoryModel> categoryModels;

    @SerializedName("tags")
    @Expose
    private List<TagDto> tags;

    public CategoryAndTagModel(Parcel in) {
        // The order must match writeToParcel. A list written as null is read back as null rather
        // than as an empty list.
        categoryModels = in.createTypedArrayList(CategoryModel.CREATOR);
        tags = in.createTypedArrayList(TagDto.CREATOR);
    }

    public static final Creator<CategoryAndTagModel> CREATOR = new Creator<CategoryAndTagModel>() {
        @Override
        public CategoryAndTagModel createFromParcel(Parcel in) {
            return new CategoryAndTagModel(in);
        }

        @Override
        public CategoryAndTagModel[] newArray(int size) {
            return new CategoryAndTagModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Tags follow categories, so the reader must rebuild the categories before the tags.
        dest.writeTypedList(categoryModels);
        dest.writeTypedList(tags);
    }
    public List<CategoryModel> getCategoryModels() {
        return categoryModels;
    }

    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }

    public List<TagDto> getTags() {
        return tags;
    }

    public void setTags(List<TagDto> tags) {
        this.tags = tags;
    }
}
