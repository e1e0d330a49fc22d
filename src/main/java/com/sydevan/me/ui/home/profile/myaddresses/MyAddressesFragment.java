/*
 * Lists the user's saved addresses with AddressAdapter and opens AddAddressFragment to add or edit
 * one. Deletion needs a yes in a dialog before viewModel.deleteAddress runs. When the form
 * publishes RESULT_SAVED on the parent fragment manager, the addresses load again. ButterKnife
 * binds the views in onCreateView, and onViewCreated then sets the title, the list and the view
 * model in that order. initViewModel and setToolbarTitle are empty here and public, so a subclass
 * can override them. viewModel and loadingDialog are never assigned in this class, so the code
 * that uses them needs them set first.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.home.location.addaddress.AddAddressFragment;
import com.torlevex.api.db.entity.address.Address;

import java.util.ArrayList;
import java.util.List;

import app.common.BaseFragment;
import app.common.HostActivity;
import app.common.shared.core.support.util.DialogHelper;
import app.shared.common.core.base.util.LoadingDialog;
import app.shared.core.common.base.util.AddressAdapter;
import app.shared.core.common.base.util.AddressDiffCallback;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import t.tc.mtm.slky.cegcp.wstuiw.MyAddressesViewModel;

/**
 * The profile's addresses: lists the user's saved addresses, edits one or adds one in the address
 * form (the list loads again when the form saved), and deletes one after asking.
 */
public class MyAddressesFragment extends BaseFragment implements AddressAdapter.Callback {

    /**
     * The view fields are not private because MyAddressesFragment_ViewBinding assigns them
     * directly.
     */
    public AppCompatTextView tvToolbarTitle;
    public RecyclerView rvAddressList;
    public AppCompatTextView tvNoAddress;
    public AppCompatTextView tvCartCount;
    public LoadingDialog loadingDialog;
    public MyAddressesViewModel viewModel;
    public AddressAdapter adapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment, in onCreate; setupRecyclerView attaches the same adapter to each
        // new view.
        adapter = new AddressAdapter(new AddressDiffCallback(), this, false);
        // The listener lives as long as this fragment. It calls viewModel when a result arrives,
        // so viewModel must be assigned by then.
        getParentFragmentManager().setFragmentResultListener(AddAddressFragment.RESULT_SAVED, this,
                (key, result) -> viewModel.loadAddresses());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_addresses, container, false);
        // Must run before onViewCreated, because setupRecyclerView and the other steps use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
        setupRecyclerView();
        // Called after the list is set up, so anything the view model delivers finds the adapter
        // already attached.
        initViewModel();
    }

    public void initViewModel() {
    }

    public void setToolbarTitle() {
    }

    public void setupRecyclerView() {
        rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvAddressList.setAdapter(adapter);
    }

    /**
     * Needs loadingDialog to be assigned; this class never assigns it.
     */
    public void setLoadingState(boolean isLoading) {
        if (isLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public void showAddresses(List<Address> addresses) {
        // Hands the adapter a new list object each time, never the caller's list.
        adapter.submitList(new ArrayList<>(addresses));
        // The empty message is visible only for an empty list and hidden otherwise.
        tvNoAddress.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The cart's line count, on the cart bar. */
    public void showCartCount(int count) {
        // The plural form is chosen by count, and count is also formatted into the text; for
        // example 1 takes the "one" form and 3 the "other" form.
        tvCartCount.setText(getResources().getQuantityString(R.plurals.cart_items, count, count));
    }

    /**
     * Receives clicks from MyAddressesFragment_ViewBinding; ids other than these two are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPress();
        } else if (view.getId() == R.id.tv_add_address) {
            // A null address makes the form start a new address rather than edit one.
            openAddressForm(null);
        }
    }

    @Override
    public void onAddressEditRequested(Address address) {
        openAddressForm(address);
    }

    @Override
    public void onRemoveAddress(String id) {
        DialogHelper.showDeleteAddressDialog(requireContext(), new DialogHelper.ButtonClickListener() {
            @Override
            public void onPositiveBtnClick() {
                // Runs only on the positive button; the negative button does nothing here.
                viewModel.deleteAddress(id);
            }

            @Override
            public void onNegativeBtnClick() {
            }
        });
    }

    /**
     * Adds the form to the host's full-menu container, tagged with its class name. The activity
     * must be a HostActivity, or the cast throws ClassCastException.
     */
    private void openAddressForm(Address address) {
        ((HostActivity) requireActivity()).addFragment(R.id.fl_full_menu_container, AddAddressFragment.newInstance(address),
                AddAddressFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Null when no dialog was ever assigned.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            // Clears the view fields and click listeners. Setting unbinder to null afterwards
            // prevents a second unbind, which would throw IllegalStateException.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
