package com.sydevan.me.ui.home.location.pickup;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.address.Store;

import java.util.List;

import app.common.BaseViewModel;
import t.tc.mtm.slky.cegcp.wstuiw.AddressRepository;

/** The stores offering an order type near a point, nearest first, and the one the user orders at. */
public class PickupViewModel extends BaseViewModel {

    private final AddressRepository repository;
    private final MutableLiveData<List<Store>> stores = new MutableLiveData<>();

    public PickupViewModel(AddressRepository repository) {
        super(repository.getDataManager());
        this.repository = repository;
    }

    public MutableLiveData<List<Store>> getStores() {
        return stores;
    }

    public void fetchStores(double lat, double lng, String orderType) {
        repository.fetchNearbyStores(lat, lng, orderType, stores, getFailureResponseLiveData());
    }

    /** The point orders went to last, for a device whose location is not known. */
    public double[] getSavedPoint() {
        return new double[]{dataManager.getPrefManager().getLatitude(), dataManager.getPrefManager().getLongitude()};
    }

    public void chooseStore(Store store, String orderType) {
        repository.savePickupStore(store, orderType);
    }
}
