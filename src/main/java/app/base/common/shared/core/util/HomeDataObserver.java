package app.base.common.shared.core.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.luckydraw.HardeesLuckyDrawFragment;
import com.torlevex.api.model.onboarding.UserModel;

/** Fills the lucky draw's form from the signed-in user (the home view model's homeDataLiveData). */
public class HomeDataObserver implements Observer<UserModel> {

    private final HardeesLuckyDrawFragment fragment;

    public HomeDataObserver(HardeesLuckyDrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UserModel user) {
        fragment.setUserProfileData(user);
    }
}
