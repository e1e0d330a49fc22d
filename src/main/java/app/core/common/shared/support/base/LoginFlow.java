package app.core.common.shared.support.base;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;

import app.common.LoginNavigator;

/**
 * The sign-in a screen runs on behalf of another flow (the lucky draw signs its guests in through
 * the OTP screen): it takes the verified user, hands it on through its live data, or starts the
 * profile of a user who has none yet.
 */
public interface LoginFlow {

    void setUser(UserModel user);

    LoginNavigator getRepository();

    MutableLiveData<Event<Result<UserModel>>> getUserLiveData();

    void startProfileCreation(String phoneNumber, String email, String name, boolean phoneVerified,
                              boolean forEdit, boolean verifyLater, String profileVia, Boolean userConsent);
}
