/*
 * Pairs an int tagId with a productAsset string, filled by Gson from the keys "tagId" and
 * "product_asset". The class parcels the two values as an int followed by a string.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagAssetModel implements Parcelable {
    /**
     * Being a primitive, this field stays 0 when the JSON omits tagId, so a missing value cannot
     * be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("tagId")
    private int tagId;

    @Expose
    @SerializedName("product_asset")
    private String productAsset;


    public TagAssetModel(Parcel in) {
        // The int must be read before the string, mirroring writeToParcel. Reversing the order
        // would misread the bytes of both values.
        tagId = in.readInt();
        productAsset = in.readString();
    }

    public static final Creator<TagAssetModel> CREATOR = new Creator<TagAssetModel>() {
        @Override
        public TagAssetModel createFromParcel(Parcel in) {
            return new TagAssetModel(in);
        }

        @Override
        public TagAssetModel[] newArray(int size) {
            return new TagAssetModel[size];
        }
    };

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getProductAsset() {
        return productAsset;
    }

    public void setProductAsset(String productAsset) {
        this.productAsset = productAsset;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt and writeString are matched in the constructor by readInt then readString.
        dest.writeInt(tagId);
        dest.writeString(productAsset);
    }
}
