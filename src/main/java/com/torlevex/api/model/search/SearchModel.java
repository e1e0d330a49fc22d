/*
 * Unwraps the "data" object of a search response into a SearchResponse, relying on @SerializedName
 * alone with no @Expose.
 */
package com.torlevex.api.model.search;

import com.google.gson.annotations.SerializedName;

public class SearchModel {

    @SerializedName("data")
    private SearchResponse searchResponse;

    public SearchResponse getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(SearchResponse searchResponse) {
        this.searchResponse = searchResponse;
    }
}
