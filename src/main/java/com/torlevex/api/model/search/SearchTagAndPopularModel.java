/*
 * Bundles a list of tags and a list of popular searches, parsed by Gson from "tagsData" and
 * "popularSearches" and parceled as two typed lists. writeToParcel writes the tags first and the
 * popular searches second. The Parcel constructor rebuilds them in that order through
 * TagDto.CREATOR and PopularSearchDto.CREATOR.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchTagAndPopularModel implements Parcelable {
    /**
     * The explicit null matches Java's default, and Gson leaves the list null when its key is
     * absent.
     */
    @Expose
    @SerializedName("tagsData")
    private List<TagDto> tagsData = null;

    @Expose
    @SerializedName("popularSearches")
    private List<PopularSearchDto> popularSearches = null;

    public SearchTagAndPopularModel(Parcel in) {
        // createTypedArrayList returns null for a list that was written as null, so null fields
        // survive a round trip, and element order is kept.
        tagsData = in.createTypedArrayList(TagDto.CREATOR);
        popularSearches = in.createTypedArrayList(PopularSearchDto.CREATOR);
    }

    public List<PopularSearchDto> getPopularSearches() {
        return popularSearches;
    }

    public List<TagDto> getTagsData() {
        return tagsData;
    }

    public void setPopularSearches(List<PopularSearchDto> popularSearches) {
        this.popularSearches = popularSearches;
    }

    public void setTagsData(List<TagDto> tagsData) {
        this.tagsData = tagsData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(tagsData);
        parcel.writeTypedList(popularSearches);
    }

    public static final Creator<SearchTagAndPopularModel> CREATOR = new Creator<SearchTagAndPopularModel>() {
        @Override
        public SearchTagAndPopularModel createFromParcel(Parcel in) {
            return new SearchTagAndPopularModel(in);
        }

        @Override
        public SearchTagAndPopularModel[] newArray(int size) {
            return new SearchTagAndPopularModel[size];
        }
    };
}
