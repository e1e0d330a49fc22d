/*
 * Sets up the address-list screen on top of its parent fragment. initViewModel builds a
 * repository-backed factory, fetches the view model under the provider's default key, records
 * screen analytics, starts loading addresses and attaches event, state, failure and cart
 * observers. setupRecyclerView attaches the adapter that onCreate creates, so it relies on
 * onCreate having run first. setLoadingState also hides the cart bar while loading.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydevan.me.R;

import java.util.Objects;

import app.shared.core.common.base.util.AddressDiffCallback;
import app.shared.core.common.base.util.AddressAdapter;
import t.tc.mtm.slky.cegcp.wstuiw.AddressRepository;
import t.tc.mtm.slky.cegcp.wstuiw.CartUiObserver;
import t.tc.mtm.slky.cegcp.wstuiw.EventObserver;
import t.tc.mtm.slky.cegcp.wstuiw.FailureObserver;
import app.shared.common.core.base.util.LoadingDialog;
import t.tc.mtm.slky.cegcp.wstuiw.MyAddressesViewModel;
import app.common.ServiceLocator;
import app.base.common.shared.core.util.StateObserver;
import app.common.StringUtils;
import app.common.ViewModelFactory;

public class HardeesMyAddressesFragment extends MyAddressesFragment {

    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.cl_cart)
    public ConstraintLayout clCart;

    @Override
    public void initViewModel() {

        loadingDialog = new LoadingDialog(getActivity());
        // Fails fast with a NullPointerException if the locator singleton is missing, before any
        // repository is built from it.
        Objects.requireNonNull(ServiceLocator.getInstance());
        ViewModelFactory factory = new ViewModelFactory(new AddressRepository(ServiceLocator.getInstance()));
        // Local and anonymous classes have no canonical name, so no key could be formed for them.
        String canonicalName = MyAddressesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Look up the view model in the store, creating and registering it when missing
        String key = StringUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // The key matches the one ViewModelProvider.get(Class) builds, so this fragment's store
        // returns the same instance a plain class lookup would, and it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this, factory).get(key, MyAddressesViewModel.class);
        viewModel.fireScreenEvent("My Address");
        viewModel.captureCurrentScreen(getActivity(), "MyAddressesFragment");
        viewModel.loadAddresses();
        viewModel.eventLiveData.observe(this, new EventObserver(this));
        viewModel.stateLiveData.observe(this, new StateObserver(this));
        viewModel.getFailureResponseLiveData().observe(this, new FailureObserver(this));
        // Unlike the fragment-scoped observers above, this one is bound to the view lifecycle and
        // stops when the view is destroyed; getViewLifecycleOwner throws if no view exists yet, so
        // this method must run after view creation.
        ServiceLocator.getInstance().getCartRepository().getCartItems().observe(getViewLifecycleOwner(), new CartUiObserver(this));

    }

    @Override
    public void setLoadingState(boolean isLoading) {
        super.setLoadingState(isLoading);
        // The cart bar is hidden while loading and shown again once loading ends.
        clCart.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupRecyclerView() {
        rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvAddressList.setAdapter(adapter);
        rvAddressList.setNestedScrollingEnabled(false);
    }

    @Override
    public void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.my_address));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AddressAdapter(new AddressDiffCallback(), this,false);
    }
}
