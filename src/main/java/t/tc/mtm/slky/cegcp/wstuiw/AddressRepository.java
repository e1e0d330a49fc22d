package t.tc.mtm.slky.cegcp.wstuiw;

import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.data.api.ApiService;
import com.sydevan.me.data.db.AppDatabase;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.address.requestmodel.EditAddressRequest;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.HomeRepository;
import app.common.ReverseGeocodeResult;
import app.common.ServiceLocator;

/**
 * The user's addresses at the back end (list, add, edit, delete), the address of a map point, the
 * stores near a point, and the place orders go to (kept in the preferences).
 */
public class AddressRepository {

    private final ServiceLocator serviceLocator;
    private HomeRepository home;

    public AddressRepository(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    public ServiceLocator getDataManager() {
        return serviceLocator;
    }

    private ApiService api() {
        return serviceLocator.getApiClient().apiService;
    }

    private PrefManager prefs() {
        return serviceLocator.getPrefManager();
    }

    /** Hands a successful answer to the live data and a failure to the failures. */
    private static <T> NetworkCallback<T> into(MutableLiveData<T> data, MutableLiveData<Event<FailureResponse>> failures) {
        return new NetworkCallback<T>() {
            @Override
            public void onResponse(Result<T> result) {
                if (result.isSuccessful()) {
                    data.setValue(result.getData());
                } else {
                    failures.setValue(new Event<>(result.getFailureResponse()));
                }
            }
        };
    }

    /** The user's addresses; the back end's list is also kept in t_address, where the home looks for them. */
    public void fetchAddresses(MutableLiveData<List<Address>> addresses, MutableLiveData<Event<FailureResponse>> failures) {
        NetworkCallback<List<Address>> answer = into(addresses, failures);
        api().getAddresses(prefs().getAccessToken()).enqueue(new NetworkCallback<List<Address>>() {
            @Override
            public void onResponse(Result<List<Address>> result) {
                if (result.isSuccessful()) {
                    keepAddresses(result.getData());
                }
                answer.onResponse(result);
            }
        });
    }

    /** The selected country's saved addresses in t_address become the list (stamped with its upper-case code, as the rows store it). */
    private void keepAddresses(List<Address> list) {
        String country = prefs().getCountryIdOrDefault().toUpperCase(Locale.ROOT);
        List<Address> rows = list == null ? new ArrayList<>() : new ArrayList<>(list);
        for (Address address : rows) {
            address.setCountry(country);
        }
        AppDatabase database = serviceLocator.getDatabase();
        database.getQueryExecutor().execute(() -> database.runInTransaction(() -> {
            database.getAddressDao().deleteByCountry(country);
            database.getAddressDao().insertAll(rows);
        }));
    }

    public void addAddress(RegisterAddressRequest request, MutableLiveData<Address> saved, MutableLiveData<Event<FailureResponse>> failures) {
        api().addAddress(prefs().getAccessToken(), request).enqueue(into(saved, failures));
    }

    public void editAddress(EditAddressRequest request, MutableLiveData<Address> saved, MutableLiveData<Event<FailureResponse>> failures) {
        api().editAddress(prefs().getAccessToken(), request).enqueue(into(saved, failures));
    }

    /** The deleted address's message goes to the result. */
    public void deleteAddress(String addressId, MutableLiveData<Result<String>> result, MutableLiveData<Event<FailureResponse>> failures) {
        api().deleteAddress(prefs().getAccessToken(), addressId).enqueue(new NetworkCallback<Void>() {
            @Override
            public void onResponse(Result<Void> answer) {
                if (answer.isSuccessful()) {
                    result.setValue(new Result<>(answer.getMsg(), answer.getMsg(), null, Result.Status.SUCCESS));
                } else {
                    failures.setValue(new Event<>(answer.getFailureResponse()));
                }
            }
        });
    }

    public void reverseGeocode(double lat, double lng, MutableLiveData<ReverseGeocodeResult> address, MutableLiveData<Event<FailureResponse>> failures) {
        api().reverseGeocode(lat, lng).enqueue(into(address, failures));
    }

    /** The stores serving the order type, nearest first. */
    public void fetchNearbyStores(double lat, double lng, String orderType, MutableLiveData<List<Store>> stores, MutableLiveData<Event<FailureResponse>> failures) {
        api().getNearbyStores(lat, lng, orderType).enqueue(into(stores, failures));
    }

    /** The home's repository, which keeps the place orders go to. */
    private HomeRepository home() {
        if (home == null) {
            home = new HomeRepository(serviceLocator);
        }
        return home;
    }

    /** Orders go to the address from now on (delivery type 2, order type DELIVERY); the address screen keeps its store's configs. */
    public void saveDeliveryAddress(Address address) {
        home().saveDeliveryAddress(address);
        prefs().setOrderType("DELIVERY");
    }

    /** Orders go to the map point from now on (delivery type 3, order type DELIVERY). */
    public void saveConfirmedLocation(double lat, double lng) {
        String before = place();
        com.torlevex.api.model.geocoder.Location location = new com.torlevex.api.model.geocoder.Location();
        location.setLat(lat);
        location.setLng(lng);
        home().saveConfirmedLocation(location);
        prefs().setOrderType("DELIVERY");
        forgetConfigsIfMoved(before);
    }

    /** Orders are taken at the store from now on, for the order type (PICKUP, CARHOP, DINEIN, DRIVETHRU) its list was for. */
    public void savePickupStore(Store store, String orderType) {
        String before = place();
        home().savePickupAddress(store);
        prefs().setOrderType(orderType);
        forgetConfigsIfMoved(before);
    }

    /**
     * Orders went to the place before: at another store or for another order type now, the menu and
     * price configs of the place before are forgotten, so the home's next load asks for the new one's.
     */
    private void forgetConfigsIfMoved(String before) {
        if (!before.equals(place())) {
            home().refreshMenuConfig();
        }
    }

    /** The store (the saved store's, else the saved address's, else 0) and order type orders go to now. */
    private String place() {
        SavedAddress saved = prefs().getSavedAddress();
        int storeId = 0;
        if (saved != null && saved.getStore() != null) {
            storeId = saved.getStore().getStoreId();
        } else if (saved != null && saved.getAddress() != null) {
            storeId = saved.getAddress().getStoreId();
        }
        return storeId + " " + home().getOrderType(saved);
    }
}
