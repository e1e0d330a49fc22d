package com.torlevex.api.model.geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One part of a geocoded address (a route, a neighbourhood...) with its names and types. */
public class AddressComponent {

    @Expose
    @SerializedName("long_name")
    private String longName;
    @Expose
    @SerializedName("short_name")
    private String shortName;
    @Expose
    @SerializedName("types")
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
