package app.core.common.shared.base.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.App;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.VALIDATION;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.onboarding.ProfileRequest;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;

import app.common.AmrConfig;
import app.common.ConfigManager;
import app.common.EmailValidator;
import app.common.LoginNavigator;
import app.common.PhoneValidator;

/**
 * The profile form's rules and its save: the name must not be empty, the e-mail must be an
 * address, the number must be a local number; save is on while all three are filled. Each check
 * posts its outcome (null when the value passes); a save with a failing field checks every field
 * again instead of sending. Messages come from the config's texts, or the app's own.
 */
public class ProfileViewModel extends AmrConfig {

    private final LoginNavigator repository;
    private final MutableLiveData<Event<ValidationError>> emailValidation = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> phoneValidation = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> nameValidation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveButtonState = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> focusFields = new MutableLiveData<>();
    private final MediatorLiveData<Event<Result<UserModel>>> profileResult = new MediatorLiveData<>();
    private final MutableLiveData<FailureResponse> requestFailure = new MutableLiveData<>();

    public ProfileViewModel(LoginNavigator repository) {
        super(repository);
        this.repository = repository;
    }

    public LiveData<Event<ValidationError>> getEmailValidation() {
        return emailValidation;
    }

    public LiveData<Event<String>> getPhoneValidation() {
        return phoneValidation;
    }

    public LiveData<Event<String>> getNameValidation() {
        return nameValidation;
    }

    public LiveData<Boolean> getSaveButtonState() {
        return saveButtonState;
    }

    public LiveData<Event<Boolean>> getFocusFields() {
        return focusFields;
    }

    public LiveData<Event<Result<UserModel>>> getProfileResult() {
        return profileResult;
    }

    public LiveData<FailureResponse> getRequestFailure() {
        return requestFailure;
    }

    /** The signed-in user as stored, or null. */
    public UserModel getUserModel() {
        return dataManager.getPrefManager().getUserModel();
    }

    public boolean isLoggedIn() {
        return dataManager.getPrefManager().isLoggedIn();
    }

    /** The form's values: save is on only while all three are filled. */
    public void setUserDetails(String phoneNumber, String email, String name) {
        saveButtonState.setValue(!isEmpty(phoneNumber) && !isEmpty(email) && !isEmpty(name));
    }

    public boolean validateEmail(String email) {
        ValidationError error = new EmailValidator(repository.getEmailRegex()).validate(email);
        emailValidation.setValue(new Event<>(error));
        return error == null;
    }

    public boolean validatePhone(String phoneNumber) {
        ValidationError error = new PhoneValidator(repository.getPhoneRegex(), null).validate(phoneNumber);
        VALIDATION texts = texts();
        String message = error == null ? null : error == ValidationError.EMPTY_DATA
                ? orDefault(texts == null ? null : texts.getEMPTYPHONENO(), R.string.empty_phone_invalid)
                : orDefault(texts == null ? null : texts.getINVALIDPHONENO(), R.string.empty_phone_invalid);
        phoneValidation.setValue(new Event<>(message));
        return error == null;
    }

    public boolean validateName(String name) {
        VALIDATION texts = texts();
        String message = isEmpty(name) ? orDefault(texts == null ? null : texts.getEMPTYNAME(), R.string.empty_name) : null;
        nameValidation.setValue(new Event<>(message));
        return message == null;
    }

    /** Saves the profile when every field passes; otherwise the form checks its fields again. */
    public void saveProfile(String phoneNumber, String email, String name, String countryCode, String profileVia) {
        boolean valid = validateEmail(email) & validatePhone(phoneNumber) & validateName(name);
        if (!valid) {
            saveButtonState.setValue(false);
            focusFields.setValue(new Event<>(true));
            return;
        }
        ProfileRequest request = new ProfileRequest(phoneNumber, email, name, countryCode, profileVia, 0);
        // one new to the loyalty sign-on and the brand has no brand session yet: signed in at the
        // brand first, with the request the sign-on's known members are signed in with
        LiveData<Result<UserModel>> saved = repository.isSessionActive() ? repository.updateProfileResult(request)
                : Transformations.switchMap(repository.verifyAtBrandResult(new VerifyAtBrandRequest(countryCode + phoneNumber, "OTP")),
                        signedIn -> signedIn.isSuccessful() ? repository.updateProfileResult(request) : new MutableLiveData<>(signedIn));
        profileResult.addSource(saved, result -> {
            if (!result.isSuccessful()) {
                requestFailure.setValue(result.getFailureResponse());
                getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
            }
            profileResult.setValue(new Event<>(result));
        });
    }

    private static VALIDATION texts() {
        BaseResponse<ConfigModel> config = ConfigManager.Companion.getInstance().getLocalization();
        return config == null || config.getData() == null || config.getData().getErrorMessages() == null
                ? null : config.getData().getErrorMessages().getVALIDATION();
    }

    private static String orDefault(String text, int fallback) {
        return text != null ? text : App.getAppContext().getString(fallback);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
