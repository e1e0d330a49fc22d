/*
 * Configuration for map-based store selection that Gson reads from JSON: top-level flags and
 * numbers, plus nested Stores options and a StoresNearYouText pair of En/Ar strings. Every scalar
 * is a boxed type, so a key missing from the JSON leaves its field null rather than false or 0.
 * Callers must check for null before unboxing any getter result, or they get a
 * NullPointerException. The class only stores values; no method here combines or validates them.
 */
package com.torlevex.api.model.map_based_pickup;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapBasedStoreSelection {

    @Expose
    @SerializedName("enabled")
    private Boolean enabled;
    @Expose
    @SerializedName("enableManualSearch")
    private Boolean enableManualSearch;

    @Expose
    @SerializedName("enableOrderModeGuidelines")
    private Boolean enableOrderModeGuidelines;

    @Expose
    @SerializedName("enableCitySelection")
    private Boolean enableCitySelection;

    @Expose
    @SerializedName("storesNearYouText")
    private StoresNearYouText storesNearYouText;

    /**
     * Holds the number sent under "reloadDeltaInMeter" unchanged; nothing here enforces a range,
     * so zero or negative values reach whatever code reads them.
     */
    @Expose
    @SerializedName("reloadDeltaInMeter")
    private Integer reloadDeltaInMeter;
    /**
     * Equally unvalidated, and null when the key is absent.
     */
    @Expose
    @SerializedName("minNumberOfStores")
    private Integer minNumberOfStores;

    @Expose
    @SerializedName("showBackgroundMap")
    private Boolean showBackgroundMap;

    @Expose
    @SerializedName("enableQRScan")
    private Boolean enableQRScan;

    @Expose
    @SerializedName("enableSearchDestination")
    private Boolean enableSearchDestination;

    @Expose
    @SerializedName("stores")
    private Stores stores;

    /**
     * The explicit null is the same as the Java default: the field stays null, not an empty list,
     * when "steps" is missing, so iterate only after a null check.
     */
    @Expose
    @SerializedName("steps")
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

    /**
     * Returns the stored reference itself, either the list Gson built or the one passed to
     * setSteps, so changes made through it show up in this object.
     */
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
