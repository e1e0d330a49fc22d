package com.torlevex.api.model.search;

import lib.shared.core.common.util.support.FieldName;

/**
 * Wraps the search payload found under the key "data". It stays null until set.
 */
public class SearchModel {

    @FieldName("data")
    private SearchResponse searchResponse;

    public SearchResponse getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(SearchResponse searchResponse) {
        this.searchResponse = searchResponse;
    }
}
