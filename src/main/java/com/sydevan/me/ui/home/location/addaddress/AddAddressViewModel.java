package com.sydevan.me.ui.home.location.addaddress;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.requestmodel.EditAddressRequest;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.config.BuildingAddressSubType;
import com.torlevex.api.model.config.BuildingVillaAddressType;
import com.torlevex.api.model.config.VALIDATION;

import app.common.BaseViewModel;
import t.tc.mtm.slky.cegcp.wstuiw.AddressRepository;

/**
 * The address form: the forms the country offers (building, villa) from the config, the check of
 * the fields each needs, and the saving of a new or changed address at the back end.
 */
public class AddAddressViewModel extends BaseViewModel {

    public static final String BUILDING = "BUILDING";
    public static final String VILLA = "VILLA";

    private final AddressRepository repository;
    private final MutableLiveData<Address> saved = new MutableLiveData<>();

    public AddAddressViewModel(AddressRepository repository) {
        super(repository.getDataManager());
        this.repository = repository;
    }

    /** The labels and visibility of the building and villa forms; null when the config has none. */
    public BuildingAddressSubType getAddressSubTypes() {
        BuildingVillaAddressType types = dataManager.getPrefManager().getBuildingVillaAddressType();
        return types == null || types.getAddressSubType() == null || types.getAddressSubType().isEmpty()
                ? null : types.getAddressSubType().get(0);
    }

    public String getStreetLabel() {
        BuildingVillaAddressType types = dataManager.getPrefManager().getBuildingVillaAddressType();
        return types == null ? null : types.getStreetNameAera();
    }

    /**
     * The config's message for the first missing field of the form, or null when none is missing:
     * a building needs its name and flat number, a villa its number or name.
     */
    public String validate(String subType, String building, String flat, String villa) {
        VALIDATION messages = dataManager.getPrefManager().getValidationMessages();
        if (BUILDING.equals(subType)) {
            if (isBlank(building)) {
                return messages == null ? "" : messages.getEmptyBuildName();
            }
            if (isBlank(flat)) {
                return messages == null ? "" : messages.getEmptyFlatName();
            }
        } else if (isBlank(villa)) {
            return messages == null ? "" : messages.getEmptyBuildName();
        }
        return null;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Adds the address at the device's location (where the user is). */
    public void addAddress(Location location, String subType, String tag, String building, String flat, String villa, String street, String landmark) {
        repository.addAddress(new RegisterAddressRequest(location.getLatitude(), location.getLongitude(), null, building, flat, tag, "DELIVERY", subType, "APP",
                landmark, null, street, villa), saved, getFailureResponseLiveData());
    }

    public void editAddress(Address address, String tag, String building, String flat, String villa, String street, String landmark) {
        repository.editAddress(new EditAddressRequest(address.getId(), address.getLatitude(), address.getLongitude(), address.description,
                building, flat, tag, landmark, null, street, villa), saved, getFailureResponseLiveData());
    }

    public MutableLiveData<Address> getSavedAddress() {
        return saved;
    }
}
