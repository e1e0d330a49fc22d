/*
 * Pairs a popular search's id with its display text, held as a TagName with both language
 * versions. Gson parses it, and it is parceled through writeToParcel, the Parcel constructor and
 * CREATOR. The nested TagName goes through its own Parcelable code, so changing TagName's parcel
 * layout affects this class too.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularSearchDto implements Parcelable {
    @Expose
    @SerializedName("searchId")
    private String searchId;

    @Expose
    @SerializedName("searchText")
    private TagName searchText;

    public PopularSearchDto(String searchId, TagName searchText) {
        this.searchId = searchId;
        this.searchText = searchText;
    }

    public String getSearchId() {
        return searchId;
    }

    public TagName getSearchText() {
        return searchText;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSearchText(TagName searchText) {
        this.searchText = searchText;
    }

    public PopularSearchDto(Parcel in) {
        searchId = in.readString();
        // TagName's class loader is passed so readParcelable can locate its CREATOR. A searchText
        // written as null by writeParcelable comes back as null here.
        searchText = in.readParcelable(TagName.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(searchId);
        // Written after searchId, which matches the read order in the Parcel constructor.
        parcel.writeParcelable(searchText, i);
    }

    public static final Creator<PopularSearchDto> CREATOR = new Creator<PopularSearchDto>() {
        @Override
        public PopularSearchDto createFromParcel(Parcel in) {
            return new PopularSearchDto(in);
        }

        @Override
        public PopularSearchDto[] newArray(int size) {
            return new PopularSearchDto[size];
        }
    };
}
