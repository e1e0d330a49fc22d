/*
 * Runs the address form from view setup to result. onViewCreated binds the fields, lets showConfig
 * pick which sub-type forms and hints appear, and fills them from the argument when an address is
 * being changed. save reads the chosen sub-type and tag and asks the view model to validate. It
 * then either edits the given address, or for a new one goes through the location permission and a
 * located fix before adding it. Both paths end in the view model's saved LiveData, whose observer
 * posts RESULT_SAVED to the parent fragment manager and closes the form; failures go to
 * handleFailure.
 */
package com.sydevan.me.ui.home.location.addaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.config.BuildingAddressSubType;

import app.common.BaseFragment;
import app.common.shared.core.support.util.DialogHelper;
import app.shared.common.core.base.util.LoadingDialog;
import app.shared.common.core.base.util.PermissionHelper;
import app.common.ServiceLocator;

/**
 * The address form, for a new address (no argument) or to change one ("address"): a building
 * (name and flat) or a villa, as the country's config offers them, the street, the landmark and
 * the tag. A missing field shows the config's message on it; a new address is placed at the device's
 * location (the location permission asked for first; refused, the location screens' message says
 * so and nothing is saved); a saved address closes the form and tells
 * the screen below (RESULT_SAVED).
 */
public class AddAddressFragment extends BaseFragment {

    /**
     * Posted with an empty bundle, so a listener on the parent fragment manager learns only that a
     * save happened, not which address was saved.
     */
    public static final String RESULT_SAVED = "address_saved";

    private AddAddressViewModel viewModel;
    /**
     * Null means the form adds a new address. This decides the title, whether fill runs, and which
     * branch save takes.
     */
    private Address address;
    private RadioGroup rgSubType;
    private EditText etBuilding;
    private EditText etFlat;
    private EditText etVilla;
    private EditText etStreet;
    private EditText etLandmark;
    private RadioGroup rgTag;

    /**
     * A null address is still put into the bundle, so getParcelable later returns null and the
     * form opens empty for adding.
     */
    public static AddAddressFragment newInstance(Address address) {
        Bundle args = new Bundle();
        args.putParcelable("address", address);
        AddAddressFragment fragment = new AddAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read when each view is made, so it is set before fill and save use it.
        address = getArguments() == null ? null : getArguments().getParcelable("address");
        // Scoped to this fragment, so the same view model and its LiveData outlive a recreated
        // view.
        viewModel = new ViewModelProvider(this, ServiceLocator.getInstance().getViewModelFactory()).get(AddAddressViewModel.class);
        rgSubType = view.findViewById(R.id.rg_sub_type);
        etBuilding = view.findViewById(R.id.et_building);
        etFlat = view.findViewById(R.id.et_flat);
        etVilla = view.findViewById(R.id.et_villa);
        etStreet = view.findViewById(R.id.et_street);
        etLandmark = view.findViewById(R.id.et_landmark);
        rgTag = view.findViewById(R.id.rg_tag);
        ((TextView) view.findViewById(R.id.tv_toolbar_title)).setText(address == null ? R.string.add_new_address : R.string.edit_address);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        view.findViewById(R.id.btn_save_address).setOnClickListener(v -> save());
        // Switching sub-type only hides or shows fields; text typed into the hidden ones stays in
        // them until save sends them as null.
        rgSubType.setOnCheckedChangeListener((group, checkedId) -> showSubType(checkedId == R.id.rb_building));
        // showConfig checks a default sub-type before fill runs, so a stored address's own
        // sub-type overrides that default.
        showConfig(view);
        if (address != null) {
            fill();
        }
        // A value from either addAddress or editAddress lands here: it hides the progress dialog
        // shown in save, tells the parent and closes the form.
        viewModel.getSavedAddress().observe(getViewLifecycleOwner(), saved -> {
            hideProgressDialog();
            getParentFragmentManager().setFragmentResult(RESULT_SAVED, new Bundle());
            onBackPress();
        });
        viewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), event -> handleFailure(event.getData()));
    }

    /** The building and villa forms the config offers, with its labels. */
    private void showConfig(View view) {
        BuildingAddressSubType types = viewModel.getAddressSubTypes();
        RadioButton building = view.findViewById(R.id.rb_building);
        RadioButton villa = view.findViewById(R.id.rb_villa);
        // Building shows unless the config marks it invisible, so a missing config or a null flag
        // keeps it. Villa shows only when marked visible. Example: with no config, building is
        // shown and villa hidden.
        boolean buildingShown = types == null || types.getBuildingAddress() == null || !Boolean.FALSE.equals(types.getBuildingAddress().getIsVisible());
        boolean villaShown = types != null && types.getVillaAddress() != null && Boolean.TRUE.equals(types.getVillaAddress().getIsVisible());
        building.setVisibility(buildingShown ? View.VISIBLE : View.GONE);
        villa.setVisibility(villaShown ? View.VISIBLE : View.GONE);
        if (types != null && types.getBuildingAddress() != null) {
            etBuilding.setHint(types.getBuildingAddress().getBuildingNoOrName());
            etFlat.setHint(types.getBuildingAddress().getFlatNumber());
        }
        if (types != null && types.getVillaAddress() != null) {
            etVilla.setHint(types.getVillaAddress().getVillaNoOrName());
        }
        if (viewModel.getStreetLabel() != null) {
            etStreet.setHint(viewModel.getStreetLabel());
        }
        // showSubType is also called directly, so the fields match even when check leaves the
        // selection unchanged and the listener does not fire.
        rgSubType.check(buildingShown ? R.id.rb_building : R.id.rb_villa);
        showSubType(buildingShown);
    }

    private void showSubType(boolean building) {
        etBuilding.setVisibility(building ? View.VISIBLE : View.GONE);
        etFlat.setVisibility(building ? View.VISIBLE : View.GONE);
        etVilla.setVisibility(building ? View.GONE : View.VISIBLE);
    }

    private void fill() {
        // Any stored sub-type other than VILLA, null included, opens the building form.
        rgSubType.check(AddAddressViewModel.VILLA.equals(address.addressSubType) ? R.id.rb_villa : R.id.rb_building);
        etBuilding.setText(address.building);
        etFlat.setText(address.flat);
        etVilla.setText(address.villa);
        etStreet.setText(address.street);
        etLandmark.setText(address.landmark);
        // Any tag other than OFFICE or OTHER, null included, checks home; save maps the checked
        // button back to the same three strings.
        rgTag.check("OFFICE".equals(address.tag) ? R.id.rb_office : "OTHER".equals(address.tag) ? R.id.rb_other : R.id.rb_home);
    }

    private void save() {
        // Anything but the villa button, including no checked button, counts as a building.
        String subType = rgSubType.getCheckedRadioButtonId() == R.id.rb_villa ? AddAddressViewModel.VILLA : AddAddressViewModel.BUILDING;
        String error = viewModel.validate(subType, text(etBuilding), text(etFlat), text(etVilla));
        if (error != null) {
            // The error goes on the first blank field in the order validate checks them. For a
            // building that is the building field if it is blank, else the flat field. Example:
            // building "12" with an empty flat puts the message on the flat field.
            EditText field = AddAddressViewModel.VILLA.equals(subType) ? etVilla : text(etBuilding).trim().isEmpty() ? etBuilding : etFlat;
            field.setError(error);
            return;
        }
        int tagId = rgTag.getCheckedRadioButtonId();
        // With no button checked the id is -1, which falls through to HOME.
        String tag = tagId == R.id.rb_office ? "OFFICE" : tagId == R.id.rb_other ? "OTHER" : "HOME";
        boolean villa = AddAddressViewModel.VILLA.equals(subType);
        // Fields of the sub-type not chosen are sent as null, so a building address carries no
        // villa text and a villa carries no building or flat.
        String building = villa ? null : text(etBuilding);
        String flat = villa ? null : text(etFlat);
        String villaName = villa ? text(etVilla) : null;
        // An edit keeps the stored coordinates, which the view model copies from the address, so
        // it needs neither the permission nor a location.
        if (address != null) {
            showProgressDialog();
            viewModel.editAddress(address, tag, building, flat, villaName, text(etStreet), text(etLandmark));
        } else if (!PermissionHelper.hasLocationPermission(getActivity())) {
            // the answer comes back to onRequestPermissionsResult, which saves again
            requestPermissions(PermissionHelper.LOCATION_PERMISSIONS, PermissionHelper.LOCATION_REQUEST);
        } else {
            // a new address is placed where the user is: the device's location, as "use my current location" finds it
            new LoadingDialog(requireActivity()).start(location -> {
                // Progress is shown only once a location arrives and is hidden by the saved
                // observer.
                showProgressDialog();
                viewModel.addAddress(location, subType, tag, building, flat, villaName, text(etStreet), text(etLandmark));
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request code is handled. The grant is checked by asking
        // PermissionHelper, not by reading grantResults, and save runs again from the start, so
        // the form is validated again.
        if (requestCode == PermissionHelper.LOCATION_REQUEST && PermissionHelper.hasLocationPermission(getActivity())) {
            save();
        } else if (requestCode == PermissionHelper.LOCATION_REQUEST) {
            // refused: the location screens' message, whose Allow asks again
            DialogHelper.showLocationPermissionDialog(getActivity(), new DialogHelper.ButtonClickListener() {
                @Override
                public void onPositiveBtnClick() {
                    // Allow asks again with the same request code, so the answer comes back to
                    // this method.
                    requestPermissions(PermissionHelper.LOCATION_PERMISSIONS, PermissionHelper.LOCATION_REQUEST);
                }

                @Override
                public void onNegativeBtnClick() {
                }
            });
        }
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }
}
