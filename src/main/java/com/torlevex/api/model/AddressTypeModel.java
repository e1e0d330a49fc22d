package com.torlevex.api.model;

/** The address type an order goes to, its sub-type (STORE, CARHOP, DELIVERY...) and its point. */
public class AddressTypeModel {

    private final String addressSubType;
    private final String addressType;
    private final double latitude;
    private final double longitude;

    public AddressTypeModel(String addressSubType, String addressType, double latitude, double longitude) {
        this.addressSubType = addressSubType;
        this.addressType = addressType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddressSubType() {
        return addressSubType;
    }
}
