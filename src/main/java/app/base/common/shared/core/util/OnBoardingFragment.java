package app.base.common.shared.core.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.sydevan.me.ui.home.luckydraw.HardeesLuckyDrawFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.UserModel;

import app.common.BaseFragment;
import app.common.LoginNavigator;
import app.common.ServiceLocator;
import app.core.common.shared.support.base.LoginFlow;

/**
 * The sign-in the lucky draw opens over the home for a guest it has sent a code to: the OTP screen,
 * with this screen's arguments (the number, the code's id and the draw's form), run on the draw's
 * behalf. A verified user with a profile closes it and the draw posts its form as that user's; a
 * number with no profile yet goes on to the sign-in's profile form.
 */
public class OnBoardingFragment extends BaseFragment implements OTPVerificationFragment.OtpHost, LoginFlow {

    private final MutableLiveData<Event<Result<UserModel>>> userLiveData = new MutableLiveData<>();

    private UserModel user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(R.id.fl_container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userLiveData.observe(getViewLifecycleOwner(), event -> onUserVerified(event.getData()));
        if (savedInstanceState == null) {
            OTPVerificationFragment otp = OTPVerificationFragment.newInstance();
            otp.setArguments(getArguments());
            otp.loginFlow = this;
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, otp).commit();
        }
    }

    /** The number is verified: back to the draw, which posts its form as the signed-in user's. */
    private void onUserVerified(Result<UserModel> result) {
        if (result == null || result.getData() == null) {
            return;
        }
        onBackClicked();
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof HardeesLuckyDrawFragment) {
                ((HardeesLuckyDrawFragment) fragment).postLuckyDrawForm(true);
            }
        }
    }

    // ---- LoginFlow ----

    @Override
    public void setUser(UserModel user) {
        this.user = user;
    }

    @Override
    public LoginNavigator getRepository() {
        return new LoginNavigator(ServiceLocator.getInstance());
    }

    @Override
    public MutableLiveData<Event<Result<UserModel>>> getUserLiveData() {
        return userLiveData;
    }

    @Override
    public void startProfileCreation(String phoneNumber, String email, String name, boolean phoneVerified,
                                     boolean forEdit, boolean verifyLater, String profileVia, Boolean userConsent) {
        openSocialFlow(profileVia);
    }

    // ---- OtpHost ----

    @Override
    public void onBackClicked() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void navigateAfterVerify(boolean isNewUser, String countryName) {
        onBackClicked();
    }

    /** A verified number with no profile: the sign-in's profile form, as the profile screen opens it. */
    @Override
    public void openSocialFlow(String profileVia) {
        onBackClicked();
        startActivity(new Intent(requireContext(), OnBoardingActivity.class)
                .putExtra("forEdit", true)
                .putExtra("PROFILE_VIA", profileVia));
    }

    @Override
    public void navigateAfterLogin(UserModel userModel, boolean termsAccepted) {
        onUserVerified(new Result<>(userModel));
    }

    /** Not asked here: the draw always hands the OTP screen an e-mail, which it sends the code to itself. */
    @Override
    public void openEmailVerification(OTPRequestModel otpRequestModel, String email) {
    }

    /** Not asked here: only a sign-in redirected after login adds a loyalty number, and the draw's is not one. */
    @Override
    public void addLoyaltyNumber(LoyaltyAddNumberRequest number) {
    }
}
