/*
 * Shows the user's name, phone number and e-mail. It shows the copy in PrefManager at once, then
 * asks the back end again through LoginViewModel.fetchUser. Each user the view model delivers is
 * saved to PrefManager and then shown. Edit starts OnBoardingActivity for a result, and only a
 * PROFILE_UPDATED answer to that request triggers another fetch. View model failures go to
 * handleFailure unless already handled.
 */
package com.sydevan.me.ui.home.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.torlevex.api.model.onboarding.UserModel;

import app.common.BaseFragment;
import app.common.LoginNavigator;
import app.common.LoginViewModel;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;

/**
 * The signed-in user's profile: name, number and e-mail as the back end has them. Edit opens the
 * profile form of the sign-in (OnBoardingActivity with forEdit), which answers 102 when saved.
 */
public class ProfileFragment extends BaseFragment {

    /** The sign-in's result when the profile was saved. */
    public static final int PROFILE_UPDATED = 102;

    /**
     * The request code that onActivityResult checks, so results of other activities are ignored.
     */
    private static final int EDIT_PROFILE = 2001;

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its
     * LiveData.
     */
    private LoginViewModel viewModel;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvEmail = view.findViewById(R.id.tv_email);
        view.findViewById(R.id.bt_edit).setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), OnBoardingActivity.class);
            intent.putExtra("forEdit", true);
            intent.putExtra("screen", ProfileFragment.class.getSimpleName());
            intent.putExtra("PROFILE_VIA", "OTP");
            // The answer arrives in onActivityResult under EDIT_PROFILE.
            startActivityForResult(intent, EDIT_PROFILE);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()))).get(LoginViewModel.class);
        // The observer is tied to the view's lifecycle, so a user arriving after the view is
        // destroyed is not shown.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), user -> {
            PrefManager.getInstance().saveUser(user);
            showUser(user);
        });
        viewModel.getFailureResponseLiveData().observe(getViewLifecycleOwner(), event -> {
            // LiveData hands its last value to each new observer, so this check keeps an already
            // handled failure from being shown again when the view is recreated.
            if (event != null && !event.isAlreadyHandled()) {
                handleFailure(event.getData());
            }
        });
        // Shows the saved copy first, so the fields are filled while fetchUser runs; showUser
        // skips a null user.
        showUser(PrefManager.getInstance().getUserModel());
        refreshProfile(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different result, for example when the user leaves the form without saving, triggers
        // no fetch.
        if (requestCode == EDIT_PROFILE && resultCode == PROFILE_UPDATED) {
            refreshProfile(true);
        }
    }

    /** Loads the profile from the back end again; without stayOnPage the screen then closes. */
    public void refreshProfile(boolean stayOnPage) {
        // The fetched user comes back through the getUserLiveData observer, not through this call.
        viewModel.fetchUser();
        if (!stayOnPage) {
            onBackPress();
        }
    }

    private void showUser(UserModel user) {
        // tvName is null before onCreateView has run, and the user is null when nothing is saved
        // yet.
        if (user == null || tvName == null) {
            return;
        }
        tvName.setText(user.getName());
        // With code C and number N the field reads "C N"; with no code it shows only N.
        tvPhone.setText(user.getcCode() == null ? user.getPhnNo() : user.getcCode() + " " + user.getPhnNo());
        tvEmail.setText(user.getEmail());
    }
}
