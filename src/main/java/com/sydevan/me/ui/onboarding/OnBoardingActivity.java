/*
 * Hosts the sign-in, OTP, email verification, profile and static-page screens in the single
 * fl_container, and decides where the user goes once signed in. onCreate reads the caller's extras
 * into fields such as screen, language and profileVia, and later those fields pick the exit route.
 * Fragments call back through the host interfaces, and the activity swaps fragments in response. A
 * signed-in user runs onUserReady, then saveCredential, then handleSaveFailure, then
 * finishWithNavigation. A Play services resolution in between goes through onActivityResult under
 * code 1001 or 1002. OTP screens also start an SMS Retriever receiver, which pushes received codes
 * into the OTP fragment.
 */
package com.sydevan.me.ui.onboarding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.sydevan.me.hardees.ui.onboarding.onboarding.HardeesOnBoardingFragment;
import com.sydevan.me.hardees.ui.onboarding.profilecreation.HardeesCreateProfileFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.home.profile.addnumber.AddNumberFragment;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;
import com.sydevan.me.ui.onboarding.otp.EmailVerificationFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.sydevan.me.util.AppConstants;
import com.solmeno.common.base_response.Result;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.response.AmrStaticPageDataResponse;
import com.solmeno.domain.use_case.login.AmrTermsAndConditionUseCase;
import com.solmeno.presentation.viewModel.AmrTermsAndConditionViewModel;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.kwt.hardeesburger.fastfood.R;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.UserModel;

import app.common.BaseViewModel;
import app.common.FragmentCallbacks;
import app.common.HomeViewModel;
import app.common.HomeRepository;
import app.common.HostActivity;
import app.common.Logger;
import app.common.NetworkListener;
import app.common.LocaleStrings;
import app.common.ServiceLocator;
import app.shared.core.common.base.support.SmsRetrieverReceiver;
import app.common.StaticPageFragment2;
import app.common.StringUtils;
import app.common.ViewModelFactory;

public class OnBoardingActivity extends HostActivity implements StaticPageFragment2.StaticPageHost, ChooseCountryAndLanguageFragment.ChooseCountryHost, OnBoardingFragment.OnBoardingHost, OTPVerificationFragment.OtpHost, CreateProfileFragment.CreateProfileHost, StaticPageFragment.StaticPageListener, EmailVerificationFragment.EmailVerificationHost, NetworkListener, FragmentCallbacks {
    /**
     * Request code for the credential-save resolution. When onActivityResult sees it, whatever the
     * result code, navigation finishes.
     */
    public int requestCode = 1001;
    /**
     * Simple class name of the calling screen, read from the "screen" extra; null when absent. It
     * is compared case-insensitively against HomeActivity, CheckOutFragment and ProfileFragment
     * names to choose the exit.
     */
    public String screen = null;
    public HomeViewModel configViewModel;
    public CredentialsClient credentialsClient;
    public boolean forEdit;
    /**
     * Language passed in "current_language". When it is non-empty, onCreate opens the country and
     * language chooser, and hasPendingUser compares it with the stored locale.
     */
    public String language;

    /**
     * Set by navigateAfterLogin, onOtpSentRequest and onBackPressed. It is read when building the
     * result intent and when deciding whether the profile caller gets PROFILE_UPDATED.
     */
    public boolean hasProfile;

    public boolean onboardingFlag;
    public boolean isPointLogin;
    /**
     * Created lazily by registerSmsReceiver and nulled by unregisterSmsReceiver, so at most one
     * instance is registered at a time.
     */
    public SmsRetrieverReceiver smsReceiver;
    public String profileVia;
    /**
     * Keeps false unless the launching intent actually carries a VERIFY_LATER extra.
     */
    public boolean verifyLater = false;
    public AmrTermsAndConditionViewModel termsViewModel;
    /** The one back-stack listener onBackStackChanged keeps registered. */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::refreshOnBoardingFragment;


    /**
     * Shows the loader and observes the remote page for the given type ("TERMS" or "PRIVACY") with
     * this activity as lifecycle owner. handleStaticPageResult dismisses the loader and routes the
     * page. Each call adds one more observer.
     */
    private void loadTermsPage(String type, String title) {
        showLoader();
        if(termsViewModel != null) {
            termsViewModel.amrTermsAndConditionApi(type).observe(this,data->
                handleStaticPageResult(title,data));

        }
    }

    @Override
    public void onStaticPageScroll(int verticalOffset) {
        // Forwards the scroll only when a StaticPageFragment is registered under its own
        // simple-name tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(StaticPageFragment.class.getSimpleName());
        if (fragment instanceof StaticPageFragment) {
            ((StaticPageFragment) fragment).onStaticPageScroll(verticalOffset);
        }
    }

    /**
     * Runs on back-stack changes and checks whichever fragment is now showing. The sign-in
     * fragment retries its pending SSO info, and the profile form learns that the user came back
     * from a policy page.
     */
    private void refreshOnBoardingFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);

        if (fragment instanceof HardeesOnBoardingFragment) {
            ((HardeesOnBoardingFragment) fragment).retryPendingSsoInfo();

        }
        if (fragment instanceof CreateProfileFragment) {
            ((CreateProfileFragment) fragment).onPolicyReturn();
        }

    }

    /**
     * Despite its name, this is wired as the SMS Retriever start success callback, and it only
     * logs.
     */
    public static void onCredentialSaved(Void result) {
        Logger.logInfo("OnBoardingActivity", "onSuccess: ");

    }

    public static void onCredentialSaveFailed(Exception e) {
        Logger.logInfo("OnBoardingActivity", "onFailure: ");
    }

    /**
     * Order matters. A language change wins over any caller screen. HomeActivity and checkout
     * callers get result 101. The user is marked logged in first, whoever the caller.
     */
    public void finishWithNavigation() {
        // The logged-in flag is written before any branch, so even the language and result exits
        // leave the user marked logged in.
        PrefManager.getInstance().setLoggedIn(true);
        // Example: current_language "ar" with a stored locale of "en" makes hasPendingUser true,
        // so the home activity opens even if screen is HomeActivity.
        if (this.hasPendingUser()) {
            this.openHomeActivity();
        } else if (this.screen != null && this.screen.equalsIgnoreCase(HomeActivity.class.getSimpleName())) {
            this.setResult(101);
            this.finishAfterTransition();
        } else if (this.screen != null && this.screen.equalsIgnoreCase(CheckOutFragment.class.getSimpleName())) {
            this.setResult(101);
            this.finishAfterTransition();
        } else {
            this.finishOnboardingSession();
            this.finishAfterTransition();
        }

    }

    /**
     * Shows the Play services resolution UI. The outcome returns to onActivityResult under
     * requestCode. If the intent cannot be sent, this only logs, so no navigation follows.
     */
    public final void startResolution(ResolvableApiException resolvable, int requestCode) {
        try {
            resolvable.startResolutionForResult(this, requestCode);
        } catch (IntentSender.SendIntentException e) {
            Logger.logError("OnBoardingActivity", "Failed to send resolution.", e);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every ACTION_DOWN while the profile form is showing, the field that currently has
        // focus is validated before the touch moves focus elsewhere.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment instanceof CreateProfileFragment) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                ((CreateProfileFragment) fragment).validateField(this.getCurrentFocus());
            }
        }
        // The event is always passed on, so validation never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackRequested() {
        this.hideKeyboard();
        // Restores the red status bar used by the sign-in screen; the pages stacked over it set
        // white.
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(com.solmeno.R.color.red), false);

        if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishAfterTransition();
        } else {
            // Pops everything down to and including the entry named after OnBoardingFragment, then
            // puts a fresh OnBoardingFragment in the container.
            this.getSupportFragmentManager().popBackStack(OnBoardingFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            this.setFragment(R.id.fl_container, new OnBoardingFragment(), OnBoardingFragment.class.getSimpleName());
        }
    }

    @Override
    public void onFlagChanged(boolean flag) {

    }

    /**
     * NEW_TASK with CLEAR_TASK wipes the current task, so this activity and its caller are gone
     * once home opens. It differs from openHomeActivity only by the update_home_address extra.
     */
    public void openHardeesHome() {
        Intent intent = new Intent(this, HardeesHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_login", true);
        intent.putExtra("update_home_address", true);
        startActivity(intent);
    }

    @Override
    public void navigateToProfile(boolean stayOnPage) {
        // The result is set even when the activity stays open, so it applies whenever it later
        // finishes.
        this.setResult(ProfileFragment.PROFILE_UPDATED);
        if (!stayOnPage) {
            finishAfterTransition();
        }

    }

    @Override
    public void openEmailVerification(OTPRequestModel otpRequestModel, String source) {
        // Backs out of the current screen first, then stacks the email verification screen on what
        // remains.
        onBackPressed();
        this.addFragment(R.id.fl_container, EmailVerificationFragment.newInstance(otpRequestModel, source), EmailVerificationFragment.class.getSimpleName());
    }

    @Override
    public void openSocialFlow(String screen) {
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);
        // The profile form is tagged with OnBoardingFragment's simple name, so lookups by that tag
        // find this fragment.
        this.addFragment(R.id.fl_container, HardeesCreateProfileFragment.newInstance(screen, false, this.screen), OnBoardingFragment.class.getSimpleName());
    }

    @Override
    public void openTermsPage() {
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);

        // Only when the config view model exists and both remote-page flags are on is the page
        // fetched from the remote service. Otherwise the configured terms URL opens directly.
        if (this.configViewModel != null && configViewModel.isSolmeNoEnable() && configViewModel.isSolmeNoUIEnable()){
            loadTermsPage("TERMS", getString(R.string.terms_amp_conditions));
        }else {
            this.addFragment(R.id.fl_container, StaticPageFragment.newInstance(this.getString(R.string.terms_amp_conditions), this.configViewModel.getTermsUrl()), StaticPageFragment.class.getSimpleName());
        }
    }

    @Override
    public void navigateAfterLogin(UserModel userModel, boolean hasProfile) {
        // Stored before branching, because the later exits (returnResultData,
        // finishOnboardingSession) read the field rather than this argument.
        this.hasProfile=hasProfile;
        // one new to the brand (signed in at it through the loyalty sign-on) makes a profile first
        if (userModel != null && userModel.getNewUser()) {
            openSocialFlow("OTP");
            return;
        }
        // A returning user, or a null model, goes on to the credential save or straight navigation
        // in onUserReady.
        this.onUserReady(userModel, false);
    }

    @Override
    public void openPrivacyPolicy() {

        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);
        if (this.configViewModel != null && configViewModel.isSolmeNoEnable() && configViewModel.isSolmeNoUIEnable()){
            loadTermsPage("PRIVACY", getString(R.string.privacy_policy));
        }else  {
            this.addFragment(R.id.fl_container, StaticPageFragment.newInstance(this.getString(R.string.privacy_policy), this.configViewModel.getPrivacyPolicyUrl()), StaticPageFragment.class.getSimpleName());
        }
    }



    @Override
    public void navigateAfterVerify(boolean stayOnPage, String OTP) {
        // If the add-number screen is on the stack, onBackClicked pops it before the profile is
        // refreshed underneath.
        Fragment otpFragment = getSupportFragmentManager().findFragmentByTag(AddNumberFragment.class.getSimpleName());
        if (otpFragment != null) {
            onBackClicked();
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getSimpleName());
        // The profile screen refreshes only if it is present under its tag, and it receives
        // stayOnPage unchanged.
        if (fragment instanceof ProfileFragment) {
            ((ProfileFragment) fragment).refreshProfile(stayOnPage);
        }

    }

    public final void showPartnerBrandsFragment() {
        // Opens the partner-brands page with the fixed code this fragment expects.
        this.addFragment(R.id.fl_container, StaticPageFragment2.newInstance("HRD"), StaticPageFragment2.class.getSimpleName());

    }

    public final void showStaticPage(AmrStaticPageDataResponse url, String pageTitle) {
        // Renders the returned URL in the in-app page; the HTML type and any unknown type come
        // here.
        this.addFragment(R.id.fl_container, StaticPageFragment.newInstance(pageTitle,url.getUrl()), StaticPageFragment.class.getSimpleName());
    }



    @Override
    public void openPrivacyPolicyAsGuest() {
        // Dismisses any loader left up before the guest page is stacked.
        this.dismissLoader();
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);

        this.addFragment(R.id.fl_container, StaticPageFragment.newInstance(this.getString(R.string.privacy_policy), this.configViewModel.getPrivacyPolicyUrl()), StaticPageFragment.class.getSimpleName());
    }

    @Override
    public void openTermsAsGuest() {
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);
        this.dismissLoader();
        this.addFragment(R.id.fl_container, StaticPageFragment.newInstance(this.getString(R.string.terms_amp_conditions), this.configViewModel.getTermsUrl()), StaticPageFragment.class.getSimpleName());
    }

    @Override
    public void proceedToLogin(boolean isPointLogin) {
        // The sign-in fragment is added on top of the current screen rather than replacing it.
        this.addFragment(R.id.fl_container, HardeesOnBoardingFragment.newInstance(this.screen, isPointLogin), HardeesOnBoardingFragment.class.getSimpleName());
    }

    @Override
    public void openOnBoardingFragment() {
        // Unlike proceedToLogin, this replaces the container's fragment, so the previous screen is
        // not kept underneath.
        this.replaceFragment(R.id.fl_container, OnBoardingFragment.newInstance(this.screen, this.isPointLogin), OnBoardingFragment.class.getSimpleName());
    }

    public void openHomeActivity() {
        Intent intent = new Intent(this, HardeesHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_login", true);
        this.startActivity(intent);
    }

    @Override
    public void onBackClicked() {
        // The pop is immediate, so the fragment looked up just below is already the one now
        // revealed.
        this.getSupportFragmentManager().popBackStackImmediate();
        this.hideProgress();
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (currentFragment != null && currentFragment instanceof OnBoardingFragment) {
            // Red status bar again only when back on the sign-in screen.
            this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(com.solmeno.R.color.red), false);
        }
    }

    @Override
    public void onOtpSentRequest(String phoneNumber, boolean isFromCheckout, boolean hasProfile, boolean onboardingFlag, boolean isFromEmail, String otpId, String email, boolean verifyLater, String profileVia, boolean isFromCheckoutQuickLog) {
        this.hasProfile = hasProfile;
        this.onboardingFlag = onboardingFlag;
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_EMAIL", isFromEmail);
        bundle.putString("OTP_ID", otpId);
        bundle.putString("EMAIL", email);
        // An empty number leaves the key out of the bundle entirely. openOtpScreen passes "" to
        // rely on this.
        if (!StringUtils.isEmpty(phoneNumber)) {
            bundle.putString(AppConstants.PHONE_NUMBER, phoneNumber);
        }
        bundle.putString("PROFILE_VIA", profileVia);
        bundle.putBoolean("VERIFY_LATER", verifyLater);
        bundle.putBoolean("IS_FROM_CHECKOUT", isFromCheckout);
        bundle.putBoolean("IS_FROM_CHECKOUT_QUICK_LOGIN", isFromCheckoutQuickLog);
        OTPVerificationFragment fragment = OTPVerificationFragment.newInstance();
        fragment.setArguments(bundle);
        this.addFragment(R.id.fl_container, fragment, OTPVerificationFragment.class.getSimpleName());
        // Started after the OTP screen is added, so a code that arrives finds the fragment that
        // fills it in.
        this.registerSmsReceiver();
    }

    @Override
    public void openOtpScreen(boolean isFromCheckout, boolean hasProfile, boolean onboardingFlag, boolean isFromEmail, String otpId, String email, boolean verifyLater, String profileVia) {
        // Same path as an OTP request, but with no phone number and with the quick-login flag off.
        this.onOtpSentRequest("", isFromCheckout, hasProfile, onboardingFlag, isFromEmail, otpId, email, verifyLater, profileVia, false);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public Credential buildCredential(UserModel userModel) {
        // A GOOGLE medium gives an email-keyed credential of the Google account type. Any other
        // medium is keyed by country code and number; for example "+1" and "5551234" give the id
        // "+1 - 5551234".
        return userModel.getMedium().equalsIgnoreCase("GOOGLE") ? (new Credential.Builder(userModel.getEmail())).setName(userModel.getName()).setAccountType("https://accounts.google.com").build() : (new Credential.Builder(userModel.getCountryCode() + " - " + userModel.getPhnNo())
                .setName(userModel.getName())).build();
    }

    public boolean hasPendingUser() {
        // True only when a language extra was given and differs from the stored locale. An empty
        // or matching value gives false.
        return !StringUtils.isEmpty(this.language) && !this.language.equals(PrefManager.getInstance().getLocaleString());
    }

    @Override
    public void addLoyaltyNumber(LoyaltyAddNumberRequest loyaltyAddNumberRequest) {
        // Forwards the request only if a fragment is registered under HomeFragment's simple-name
        // tag.
        HardeesHomeFragment homeFragment =(HardeesHomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        if(homeFragment!=null) {
            homeFragment.addLoyaltyNumber(loyaltyAddNumberRequest);
        }
    }

    public final void handleStaticPageResult(String title, Result<AmrStaticPageDataResponse> result) {
        // The loader is dismissed first, so it goes away even when the result is null or has no
        // URL. In that case nothing is shown.
        this.dismissLoader();
        if(result!=null&&result.getData()!=null && !StringUtils.isEmpty(result.getData().getUrl())){
            // Type is matched case-insensitively: PDF goes to an external viewer, and HTML or any
            // other type goes to the in-app page.
            if(result.getData().getType().equalsIgnoreCase("HTML")){
                showStaticPage(result.getData(),title);
            } else if (result.getData().getType().equalsIgnoreCase("PDF")) {
                openPdfPage(result.getData());

            }else {
                showStaticPage(result.getData(),title);
            }
        }
    }

    /**
     * Runs on every completion, not only on failure. A successful save has no exception, so it
     * takes the else branch and navigates on. A resolvable failure first shows the save prompt,
     * and the flow continues from onActivityResult with 1001.
     */
    public final void handleSaveFailure(Task<Void> task) {
        if (task.getException() instanceof ResolvableApiException) {
            this.startResolution((ResolvableApiException) task.getException(), requestCode);
        } else {
            // Failures that cannot be resolved are not surfaced; navigation proceeds as if the
            // save worked.
            this.finishWithNavigation();
        }
    }

    public final void handleCredentialRequest(Task<CredentialRequestResponse> task) {
        if (task.isSuccessful()) {
            // The loader is not touched while the activity is already finishing.
            if (!this.isFinishing()) {
                this.dismissLoader();
            }
            CredentialRequestResponse credentialResponse = task.getResult();
            Credential credential = credentialResponse.getCredential();
            this.handleCredential(credential);
        } else if (task.getException() instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException) task.getException();
            // Only RESOLUTION_REQUIRED starts the account picker, under 1002. Other failures leave
            // the screen as it is.
            if (resolvable.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                this.startResolution(resolvable, 1002);
            }
        }
    }


    private void handleCredential(Credential credential) {
        // The credential goes to the sign-in screen only while it is showing. Otherwise the loader
        // is shown and the credential is not used.
        Fragment active = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (active instanceof OnBoardingFragment) {
            ((OnBoardingFragment) active).onCredentialRetrieved(credential);
        } else {
            showLoader();
        }
    }

    private void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        // The returned task only reports whether listening started. Both listeners just log.
        Task task = client.startSmsRetriever();
        task.addOnSuccessListener((OnSuccessListener<Void>) result -> onCredentialSaved(result));
        task.addOnFailureListener(e -> onCredentialSaveFailed(e));

    }

    public final void openPdfPage(AmrStaticPageDataResponse data) {

        try{
            // The PDF URL is handed to whatever app handles ACTION_VIEW. With no such app the
            // exception is swallowed and nothing opens.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
            startActivity(browserIntent);
        }catch (ActivityNotFoundException e){
        }
    }

    @Override
    public void navigateToCheckout() {
        // A null user with the flag set skips the credential save and opens home directly.
        onUserReady(null, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_on_boarding);
        // forceEnableSaveDialog makes credentialsClient offer the save prompt used by
        // saveCredential.
        this.credentialsClient = Credentials.getClient(this, (new CredentialsOptions.Builder()).forceEnableSaveDialog().build());
        if (this.getIntent() != null) {
            this.screen = this.getIntent().getStringExtra("screen");
            this.forEdit = this.getIntent().getBooleanExtra("forEdit", false);
            this.language = this.getIntent().getStringExtra("current_language");
            this.profileVia = this.getIntent().getStringExtra("PROFILE_VIA");
            if (this.getIntent().hasExtra("VERIFY_LATER")) {
                this.verifyLater = this.getIntent().getBooleanExtra("VERIFY_LATER", false);
            }
        }

        // The config view model comes from a ViewModelProvider, so it survives recreation.
        // termsViewModel is built directly and is created anew each onCreate.
        HomeRepository homeViewModel = new HomeRepository(ServiceLocator.getInstance());
        ViewModelFactory factory = new ViewModelFactory(homeViewModel);
        configViewModel = new ViewModelProvider(this, factory).get(HomeViewModel.class);

        termsViewModel = new AmrTermsAndConditionViewModel(new AmrTermsAndConditionUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.INSTANCE.getAMRPelroliaService())));

        // The first screen, from the extras read above: the profile to edit, the country and
        // language to change, or else the sign-in; a guest who asked for the terms gets them on top.
        if (savedInstanceState == null) {
            // On recreation the FragmentManager restores the stack, which is why this only runs
            // without saved state.
            if (this.forEdit) {
                this.setFragment(R.id.fl_container, HardeesCreateProfileFragment.newInstanceForEdit(true, this.profileVia, this.verifyLater, this.screen), CreateProfileFragment.class.getSimpleName());
            } else if (!StringUtils.isEmpty(this.language)) {
                this.setFragment(R.id.fl_container, new ChooseCountryAndLanguageFragment(), ChooseCountryAndLanguageFragment.class.getSimpleName());
            } else {
                this.setFragment(R.id.fl_container, HardeesOnBoardingFragment.newInstance(this.screen, this.isPointLogin), OnBoardingFragment.class.getSimpleName());
            }
            // The terms page is stacked over whichever first screen was chosen above.
            if ("TERMS".equals(this.getIntent().getStringExtra("page"))) {
                this.openTermsAsGuest();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The sign-in fragment gets every result first. The activity then acts on its own request
        // codes.
        if (currentFragment instanceof OnBoardingFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == this.requestCode) {
            this.finishWithNavigation();
        } else if (requestCode == 1002 && data != null && data.hasExtra("com.google.android.gms.credentials.Credential")) {
            this.dismissLoader();
            this.handleCredential(data.getParcelableExtra("com.google.android.gms.credentials.Credential"));
        }

    }

    @Override
    public void onBackPressed() {
        this.hideKeyboard();

        Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (currentFragment instanceof OnBoardingFragment) {
            OnBoardingFragment fragment = (OnBoardingFragment) currentFragment;
            // When the fragment's flow check holds, the caller gets result 101 carrying hasProfile
            // and the onboarding flag.
            if (fragment.shouldShowAmrFlow()) {
                this.hasProfile = fragment.shouldShowAmrFlow();
                this.returnResultData();
                this.finishAfterTransition();
            } else if (this.screen != null && this.screen.equalsIgnoreCase(CheckOutFragment.class.getSimpleName())) {
                // For a checkout caller with nothing stacked, the login counts as cancelled.
                // Otherwise a null name with INCLUSIVE pops the whole back stack.
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    this.setResult(AppConstants.LOGIN_CANCELLED_RESULT);
                    this.finish();
                } else {
                    this.getSupportFragmentManager().popBackStack((String) null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } else if (this.hasPendingUser()) {
                this.openHomeActivity();
            } else {
                this.finishAfterTransition();
            }
        } else if (currentFragment instanceof CreateProfileFragment) {
            // With an empty stack the activity finishes, and onBackRequested still runs
            // afterwards, which also finishes on an empty stack.
            if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                this.finishAfterTransition();
            }

            this.onBackRequested();
        } else {
            super.onBackPressed();
        }

    }

    public void saveCredential(Credential credential) {
        // With no credential or client there is nothing to save, so navigation continues at once.
        if (credential != null && this.credentialsClient != null) {
            this.credentialsClient.save(credential).addOnCompleteListener(task -> this.handleSaveFailure(task));
        } else {
            this.finishWithNavigation();
        }
    }

    public void returnResultData() {
        Intent data = new Intent();
        // Result 101 with extras "data" (hasProfile) and "ONBOARDING" (onboardingFlag); the caller
        // reads these keys.
        data.putExtra("data", this.hasProfile);
        data.putExtra("ONBOARDING", this.onboardingFlag);
        this.setResult(101, data);
    }

    public void requestCredential() {
        // Asks for saved password or Google account credentials. The outcome goes to
        // handleCredentialRequest.
        CredentialRequest request = (new CredentialRequest.Builder()).setPasswordLoginSupported(true).setAccountTypes("https://accounts.google.com").build();
        this.credentialsClient.request(request).addOnCompleteListener(task -> this.handleCredentialRequest(task));
    }

    public void registerSmsReceiver() {
        // The retriever is restarted on every call, but the receiver is registered only once.
        this.startSmsRetriever();
        if (this.smsReceiver == null) {
            this.smsReceiver = new SmsRetrieverReceiver();
            this.smsReceiver.getOtpLiveData().observe(this, this::onOtpReceived);
            IntentFilter intentFilter = new IntentFilter(new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
            // From API 33 the receiver's export flag is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Only senders that hold the SMS Retriever send permission can deliver to this
                // receiver.
                this.registerReceiver(this.smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                this.registerReceiver(this.smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
            }
        }

    }

    public void onOtpReceived(Event<String> data) {
        // Events without data are ignored.
        if (data.getData() == null) {
            return;
        }
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The code is dropped unless the OTP screen is the one currently in the container.
        if (currentFragment instanceof OTPVerificationFragment) {
            ((OTPVerificationFragment) currentFragment).fillOtpDigits(data.peekContent());
        }
    }


    public void unregisterSmsReceiver() {
        // Failures such as the receiver already being unregistered are swallowed. The field is
        // cleared only after a successful unregister, so a later register creates a new receiver.
        try {
            if (this.smsReceiver != null) {
                this.unregisterReceiver(this.smsReceiver);
                this.smsReceiver = null;
            }

        } catch (Exception e) {
        }

    }

    public void finishOnboardingSession() {
        PrefManager.getInstance().setLoggedIn(true);
        // Marks the user logged in while clearing the second logged-in flag.
        PrefManager.getInstance().setAmrUserLoggedIn(false);
        Intent intent = new Intent(this, HardeesHomeActivity.class);
        intent.putExtra("source", 1);
        intent.putExtra("is_login", true);
        // A profile caller that now has a profile gets PROFILE_UPDATED with the intent, and home
        // is not started. Every other caller gets home started.
        if (this.screen != null && this.screen.equalsIgnoreCase(ProfileFragment.class.getSimpleName()) && this.hasProfile) {
            this.setResult(ProfileFragment.PROFILE_UPDATED, intent);
        } else {
            this.startActivity(intent);
        }
        finishAfterTransition();
    }

    public final void onUserReady(UserModel userModel, boolean isNavigateToHardees) {
        // True only for a checkout caller. It tells the data wipe below how to treat existing user
        // data.
        boolean isCheckOutScreen = this.screen != null && this.screen.equalsIgnoreCase(CheckOutFragment.class.getSimpleName());
        BaseViewModel baseViewModel = new BaseViewModel(ServiceLocator.getInstance());
        baseViewModel.deleteUserDataOnLogin(isCheckOutScreen);
        if (userModel == null) {
            if (isNavigateToHardees) {
                openHardeesHome();
            } else {
                this.finishWithNavigation();
            }

        } else {
            // With a user, navigation waits for the credential save to complete, or for its
            // resolution.
            this.saveCredential(this.buildCredential(userModel));
        }

    }

    @Override
    public void openTermsPageWalla() {
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);
        this.dismissLoader();
        // Always takes the remote-page path, whatever the config flags say.
        loadTermsPage("TERMS", getString(R.string.terms_amp_conditions));
    }

    @Override
    public void onBackStackChanged() {
        // Removing first keeps exactly one registration of the same listener, however often this
        // runs.
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void openPrivacyPolicyWalla() {
        this.setStatusBarColor(LocaleStrings.Companion.getInstance(App.getActiveContext()).getColor(R.color.white), false);
        this.dismissLoader();
        loadTermsPage("PRIVACY", getString(R.string.privacy_policy));
    }

    @Override
    public void openPartnerBrands() {
        this.showPartnerBrandsFragment();
    }
}
