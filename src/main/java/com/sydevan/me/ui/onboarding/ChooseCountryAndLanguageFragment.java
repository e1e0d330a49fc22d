/*
 * The host comes from onAttach and the views from onCreateView. onViewCreated then gets the
 * activity-shared LoginViewModel, builds one radio button per config country, checks the stored
 * language and starts listening for language changes. A country pick goes to the view model and
 * then to the host. A language pick stores it, re-applies the activity locale when the activity is
 * a HostActivity, and rebuilds the country names and texts. Both picks use the view model, so they
 * work only after onViewCreated.
 */
package com.sydevan.me.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.Locale;

import app.common.BaseFragment;
import app.common.ConfigManager;
import app.common.HostActivity;
import app.common.LocaleStrings;
import app.common.LoginNavigator;
import app.common.LoginViewModel;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;

/**
 * Country and language: the countries the config serves, and English or Arabic. A pick is stored
 * at once (the country through the view model, which loads that country's config; the language,
 * which the screen's texts then follow). Continue goes on to the sign-in; the terms and the
 * privacy policy open as a guest's pages.
 */
public class ChooseCountryAndLanguageFragment extends BaseFragment {

    /** The host's side of the country and language screen. */
    public interface ChooseCountryHost {
        /**
         * Called with true after every country pick.
         */
        void onFlagChanged(boolean flag);

        /**
         * The Continue button always passes false.
         */
        void proceedToLogin(boolean isPointLogin);

        void openTermsAsGuest();

        void openPrivacyPolicyAsGuest();
    }

    /**
     * Set in onAttach by casting the context, so an activity without this interface fails as soon
     * as the fragment attaches.
     */
    private ChooseCountryHost host;
    private LoginViewModel viewModel;
    /**
     * Kept so showCountries and showTexts can reach the views again after every language change.
     */
    private View root;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ChooseCountryHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_choose_country_language, container, false);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        // Continue stores nothing itself, because each pick has already been stored when it was
        // made.
        root.findViewById(R.id.bt_continue).setOnClickListener(v -> host.proceedToLogin(false));
        root.findViewById(R.id.tv_terms).setOnClickListener(v -> host.openTermsAsGuest());
        root.findViewById(R.id.tv_privacy).setOnClickListener(v -> host.openPrivacyPolicyAsGuest());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the sign-in and e-mail screens built with the same factory
        // get this same LoginViewModel.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(new LoginNavigator(ServiceLocator.getInstance()))).get(LoginViewModel.class);
        viewModel.fireScreenViewCustomEvent(ChooseCountryAndLanguageFragment.class.getSimpleName());
        showCountries();
        RadioGroup languages = view.findViewById(R.id.rg_language);
        boolean arabic = PrefManager.getInstance().isArabic();
        // Checking before the listener is set keeps the initial check from calling
        // onLanguagePicked and rebuilding the screen.
        languages.check(arabic ? R.id.rb_arabic : R.id.rb_english);
        // Any checked id other than the Arabic button maps to the English code.
        languages.setOnCheckedChangeListener((group, checkedId) -> onLanguagePicked(checkedId == R.id.rb_arabic
                ? ConfigManager.Companion.getInstance().getArabicLanguage() : ConfigManager.Companion.getInstance().getEnglishCode()));
        showTexts();
    }

    /** One choice a country of the config, the selected one checked. */
    private void showCountries() {
        RadioGroup countries = root.findViewById(R.id.rg_country);
        // Without clearing, each rebuild after a language change would append a second set of
        // buttons.
        countries.removeAllViews();
        BaseResponse<ConfigModel> config = PrefManager.getInstance().getConfig();
        // When no config is stored, the group stays empty and no country can be picked.
        if (config == null || config.getData() == null || config.getData().getContrySpecificValidation() == null) {
            return;
        }
        String selected = PrefManager.getInstance().getCountryIdOrDefault();
        boolean arabic = PrefManager.getInstance().isArabic();
        for (CountrySpecificValidation validation : config.getData().getContrySpecificValidation()) {
            RadioButton button = new RadioButton(requireContext());
            // A fresh id lets RadioGroup.check pick out this dynamically made button. The tag
            // keeps the country id on the button.
            button.setId(View.generateViewId());
            button.setTag(validation.getCountry());
            button.setTextColor(requireContext().getColor(R.color.signin_text));
            // English names come from the locale's country name: for example, a short name "KW"
            // gives "Kuwait".
            button.setText(arabic ? validation.getCountryAr()
                    : new Locale("", validation.getShortCountryName()).getDisplayCountry(Locale.ENGLISH));
            countries.addView(button);
            // The match ignores case, so the stored id checks the button even when the casing
            // differs.
            if (validation.getCountry().equalsIgnoreCase(selected)) {
                countries.check(button.getId());
            }
            // A click listener, not the group's change listener, so the check above does not count
            // as a pick.
            button.setOnClickListener(v -> onCountryPicked(validation));
        }
    }

    private void onCountryPicked(CountrySpecificValidation validation) {
        viewModel.applyCountryValidation(validation, true);
        host.onFlagChanged(true);
    }

    private void onLanguagePicked(String language) {
        viewModel.onLanguageChanged(language);
        // The locale is only re-applied when the activity is a HostActivity; otherwise the
        // language is still stored.
        if (getActivity() instanceof HostActivity) {
            ((HostActivity) getActivity()).applyLocale(language);
        }
        // The country names depend on the language, so the buttons are rebuilt and the stored
        // country is checked again.
        showCountries();
        showTexts();
    }

    /** The screen's texts in the app language. */
    private void showTexts() {
        LocaleStrings strings = LocaleStrings.Companion.getInstance(requireContext());
        ((TextView) root.findViewById(R.id.tv_title)).setText(strings.getString(R.string.choose_country_title));
        ((TextView) root.findViewById(R.id.tv_language)).setText(strings.getString(R.string.choose_language));
        ((Button) root.findViewById(R.id.bt_continue)).setText(strings.getString(R.string.continue_text));
        ((TextView) root.findViewById(R.id.tv_terms)).setText(strings.getString(R.string.terms_amp_conditions));
        ((TextView) root.findViewById(R.id.tv_privacy)).setText(strings.getString(R.string.privacy_policy));
        // Arabic flips the whole screen to right-to-left, and any other language sets it to
        // left-to-right.
        root.setLayoutDirection(PrefManager.getInstance().isArabic() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
