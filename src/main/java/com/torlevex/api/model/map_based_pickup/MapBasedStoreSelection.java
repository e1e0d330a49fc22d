package com.torlevex.api.model.map_based_pickup;

import java.util.List;

import app.common.Exposed;
import app.common.JsonField;

/**
 * Map-based pickup settings. Every flag and count is boxed, so each can be null when never set.
 * Unboxing a null into boolean or int throws NullPointerException, so callers must null-check
 * before testing.
 */
public class MapBasedStoreSelection {

    @Exposed
    @JsonField("enabled")
    private Boolean enabled;
    @Exposed
    @JsonField("enableManualSearch")
    private Boolean enableManualSearch;

    @Exposed
    @JsonField("enableOrderModeGuidelines")
    private Boolean enableOrderModeGuidelines;

    @Exposed
    @JsonField("enableCitySelection")
    private Boolean enableCitySelection;

    @Exposed
    @JsonField("storesNearYouText")
    private StoresNearYouText storesNearYouText;

    /**
     * Boxed Integer, so a missing value stays null rather than 0. Treat null separately from an
     * explicit zero.
     */
    @Exposed
    @JsonField("reloadDeltaInMeter")
    private Integer reloadDeltaInMeter;
    @Exposed
    @JsonField("minNumberOfStores")
    private Integer minNumberOfStores;

    @Exposed
    @JsonField("showBackgroundMap")
    private Boolean showBackgroundMap;

    @Exposed
    @JsonField("enableQRScan")
    private Boolean enableQRScan;

    @Exposed
    @JsonField("enableSearchDestination")
    private Boolean enableSearchDestination;

    /**
     * Nested per-store flags object. It is null when not set, so chained calls like
     * getStores().getEnableCalling() need a null check first.
     */
    @Exposed
    @JsonField("stores")
    private Stores stores;

    /**
     * Starts null rather than empty, so getSteps can return null and callers must check before
     * iterating.
     */
    @Exposed
    @JsonField("steps")
    private List<Integer> steps = null;



    public Boolean getEnableCitySelection() {
        return enableCitySelection;
    }

    public Boolean getEnableManualSearch() {
        return enableManualSearch;
    }

    public Boolean getEnableOrderModeGuidelines() {
        return enableOrderModeGuidelines;
    }

    public Boolean getEnableQRScan() {
        return enableQRScan;
    }

    public Boolean getEnableSearchDestination() {
        return enableSearchDestination;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getMinNumberOfStores() {
        return minNumberOfStores;
    }

    public Integer getReloadDeltaInMeter() {
        return reloadDeltaInMeter;
    }

    public Boolean getShowBackgroundMap() {
        return showBackgroundMap;
    }

    public List<Integer> getSteps() {
        return steps;
    }

    public Stores getStores() {
        return stores;
    }

    public StoresNearYouText getStoresNearYouText() {
        return storesNearYouText;
    }

    public void setEnableCitySelection(Boolean enableCitySelection) {
        this.enableCitySelection = enableCitySelection;
    }

    public void setEnableManualSearch(Boolean enableManualSearch) {
        this.enableManualSearch = enableManualSearch;
    }

    public void setEnableOrderModeGuidelines(Boolean enableOrderModeGuidelines) {
        this.enableOrderModeGuidelines = enableOrderModeGuidelines;
    }

    public void setEnableQRScan(Boolean enableQRScan) {
        this.enableQRScan = enableQRScan;
    }

    public void setEnableSearchDestination(Boolean enableSearchDestination) {
        this.enableSearchDestination = enableSearchDestination;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinNumberOfStores(Integer minNumberOfStores) {
        this.minNumberOfStores = minNumberOfStores;
    }

    public void setReloadDeltaInMeter(Integer reloadDeltaInMeter) {
        this.reloadDeltaInMeter = reloadDeltaInMeter;
    }

    public void setShowBackgroundMap(Boolean showBackgroundMap) {
        this.showBackgroundMap = showBackgroundMap;
    }

    public void setSteps(List<Integer> steps) {
        this.steps = steps;
    }

    public void setStores(Stores stores) {
        this.stores = stores;
    }

    public void setStoresNearYouText(StoresNearYouText storesNearYouText) {
        this.storesNearYouText = storesNearYouText;
    }
}
