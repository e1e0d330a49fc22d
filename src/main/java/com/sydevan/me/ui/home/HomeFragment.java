package com.sydevan.me.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.onboarding.UserModel;

import app.common.BaseFragment;

/**
 * The home screen the sign-in finishes into (hosted under the tag "HomeFragment"): for now the
 * signed-in user's name; the home content (and its menu, which opens the profile) is a later part
 * of the app.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        UserModel user = PrefManager.getInstance().getUserModel();
        ((TextView) view.findViewById(R.id.tv_user)).setText(user == null ? null : user.getName());
        return view;
    }
}
