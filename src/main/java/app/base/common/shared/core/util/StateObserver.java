package app.base.common.shared.core.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.luckydraw.HardeesLuckyDrawFragment;

/** Tells the lucky draw whether a user is signed in (the home view model's stateLiveData). */
public class StateObserver implements Observer<Boolean> {

    private final HardeesLuckyDrawFragment fragment;

    public StateObserver(HardeesLuckyDrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loggedIn) {
        fragment.isUserLoggedIn(Boolean.TRUE.equals(loggedIn));
    }
}
