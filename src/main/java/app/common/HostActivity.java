package app.common;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.kwt.hardeesburger.fastfood.R;

import java.util.Locale;

/**
 * Base of the app's activities that host fragment screens: puts fragments in a container, shows
 * a loader over the screen, hides the keyboard, colours the status bar and applies the app
 * language.
 */
public class HostActivity extends AppCompatActivity {

    private Dialog loader;

    /** Shows the fragment in the container, replacing what is there, without a back-stack entry. */
    public void setFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /** Adds the fragment over what the container shows; back removes it. */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /** Replaces what the container shows with the fragment; back brings the old one again. */
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    public void showLoader() {
        if (loader == null) {
            loader = new Dialog(this);
            loader.setCancelable(false);
            loader.setContentView(new ProgressBar(this));
            if (loader.getWindow() != null) {
                loader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        if (!isFinishing()) {
            loader.show();
        }
    }

    public void dismissLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public void hideProgress() {
        dismissLoader();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Colours the status bar; darkIcons draws its icons dark, for a light colour. */
    public void setStatusBarColor(int color, boolean darkIcons) {
        getWindow().setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Shows this activity's resources in the given language ("en", "ar"), right to left for Arabic. */
    @SuppressWarnings("deprecation")
    public void applyLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        dismissLoader();
        super.onDestroy();
    }

    /** Closes the screen added last (addFragment). */
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /** Shows the container the screens opened over the whole activity go in (fl_full_menu_container). */
    public void showFullMenuContainer() {
        View container = findViewById(R.id.fl_full_menu_container);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
