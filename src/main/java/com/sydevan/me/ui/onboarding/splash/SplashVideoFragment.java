package com.sydevan.me.ui.onboarding.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kwt.hardeesburger.fastfood.R;

/**
 * Splash screen over the intro video, with the ways into the app. Subclasses bind the entry links
 * and route them in onViewClicked; the host activity is the listener.
 */
public class SplashVideoFragment extends Fragment {

    /** The host's side of the splash links. */
    public interface SplashListener {
        void openLogin();

        void openTermsAndConditions();

        void skipLogin();

        void openCountrySelection();
    }

    protected SplashListener listener;

    public VideoView videoView;

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (SplashListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
    }

    protected void skipLogin() {
        listener.skipLogin();
    }

    protected void openCountrySelection() {
        listener.openCountrySelection();
    }
}
