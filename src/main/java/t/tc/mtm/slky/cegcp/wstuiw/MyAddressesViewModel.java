package t.tc.mtm.slky.cegcp.wstuiw;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;

import java.util.List;

import app.common.BaseViewModel;

/**
 * The profile's addresses: the list (eventLiveData), whether it is loading (stateLiveData), and
 * the deletion of one; a failure goes to the failure live data and ends the loading.
 */
public class MyAddressesViewModel extends BaseViewModel {

    private final AddressRepository repository;
    public final MutableLiveData<List<Address>> eventLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Result<String>> deleted = new MutableLiveData<>();

    public MyAddressesViewModel(AddressRepository repository) {
        super(repository.getDataManager());
        this.repository = repository;
        eventLiveData.observeForever(list -> stateLiveData.setValue(false));
        deleted.observeForever(result -> loadAddresses());
    }

    public void fireScreenEvent(String screenName) {
        fireScreenViewCustomEvent(screenName);
    }

    public void captureCurrentScreen(Activity activity, String screenName) {
        fireScreenViewCustomEvent(screenName);
    }

    public void loadAddresses() {
        stateLiveData.setValue(true);
        repository.fetchAddresses(eventLiveData, getFailureResponseLiveData());
    }

    /** Deletes the address; the list is loaded again after. */
    public void deleteAddress(String addressId) {
        stateLiveData.setValue(true);
        repository.deleteAddress(addressId, deleted, getFailureResponseLiveData());
    }
}
