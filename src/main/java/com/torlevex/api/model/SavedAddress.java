package com.torlevex.api.model;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.geocoder.Location;

/**
 * The address the user orders for: the delivery type, the saved address and the store serving it.
 */
public class SavedAddress {

    private int deliveryType;
    private Address address;
    private Store store;
    /** The point the user confirmed on the map (delivery type 3). */
    private Location confirmedLocation;
    /** When the address was saved (ms). */
    private long time;

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Location getConfirmedLocation() {
        return confirmedLocation;
    }

    public void setConfirmedLocation(Location confirmedLocation) {
        this.confirmedLocation = confirmedLocation;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
