package app.common.shared.core.support.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sydevan.me.R;
import com.sydevan.me.ui.ReviewCartDialog;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.List;

/**
 * The app's dialogs: two-button questions (delete an address, drop or review the cart, location
 * permission and location, confirmations), failure and message alerts, and the country pickers.
 * Every two-button dialog answers through ButtonClickListener.
 */
public final class DialogHelper {

    /** The answer to a two-button dialog. */
    public interface ButtonClickListener {
        void onPositiveBtnClick();

        void onNegativeBtnClick();
    }

    /** The answer to the confirm dialog (the deals screen's spelling). */
    public interface ConfirmListener extends ButtonClickListener {
    }

    /** The answer to the location dialog (positive: deliver to the location found). */
    public interface LocationDialogListener extends ButtonClickListener {
    }

    /** The country picked in a country dialog. */
    public interface CountrySelectionListener {
        void onCountrySelected(CountrySpecificValidation country);
    }

    private DialogHelper() {
    }

    /**
     * Title, message and up to two buttons; an empty negative label leaves that button out. An
     * error dialog carries the alert icon.
     */
    public static Dialog showDialog(Activity activity, ButtonClickListener listener, boolean isError,
                                    String message, String positive, String negative, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> listener.onPositiveBtnClick());
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, (dialog, which) -> listener.onNegativeBtnClick());
        }
        if (isError) {
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        }
        return builder.show();
    }

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    public static void showDeleteAddressDialog(Context context, ButtonClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_delete_address_title)
                .setMessage(R.string.dialog_delete_address_message)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> listener.onPositiveBtnClick())
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> listener.onNegativeBtnClick())
                .show();
    }

    public static void showDropCartDialog(Activity activity, String title, String message, String yes, String no,
                                          boolean cancelable, ButtonClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yes, (dialog, which) -> listener.onPositiveBtnClick())
                .setNegativeButton(no, (dialog, which) -> listener.onNegativeBtnClick())
                .show();
    }

    /** Made, not shown: the caller shows it in its own fragment transaction. */
    public static ReviewCartDialog createReviewCartDialog(Activity activity, ButtonClickListener listener, String title,
                                                          String message, String okCta, String positiveCta) {
        return ReviewCartDialog.newInstance(listener, title, message, okCta, positiveCta);
    }

    public static void showLocationPermissionDialog(Activity activity, ButtonClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_location_permission_title)
                .setMessage(R.string.dialog_location_permission_message)
                .setPositiveButton(R.string.dialog_allow, (dialog, which) -> listener.onPositiveBtnClick())
                .setNegativeButton(R.string.dialog_not_now, (dialog, which) -> listener.onNegativeBtnClick())
                .show();
    }

    /** Asks to deliver to the address found for the current location; negative picks another. */
    public static void showLocationDialog(Activity activity, ButtonClickListener listener, String address) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_location_title)
                .setMessage(address)
                .setPositiveButton(R.string.dialog_use_location, (dialog, which) -> listener.onPositiveBtnClick())
                .setNegativeButton(R.string.dialog_change, (dialog, which) -> listener.onNegativeBtnClick())
                .show();
    }

    /** Shows the back end's message of a failed call. */
    public static void showFailureDialog(FailureResponse failureResponse, Activity activity, ButtonClickListener listener) {
        showDialog(activity, listener, true, failureResponse.getMessage(), activity.getString(R.string.ok), null,
                activity.getString(R.string.dialog_error_title));
    }

    public static Dialog showAutoApplyDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_auto_apply_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showConfirmDialog(Context context, ButtonClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_confirm_title)
                .setMessage(R.string.dialog_confirm_deal_message)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> listener.onPositiveBtnClick())
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> listener.onNegativeBtnClick())
                .show();
    }

    /** Back to the screen the activity started with: its whole back stack is popped. */
    public static void navigateHome(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Lists the countries; "done" hands the checked one to the listener. The callers' five flags
     * say nothing this dialog can read (the home screen passes whether the dialog was shown before
     * where the address screen passes whether the cart holds items), so they don't change it.
     */
    public static void showCountrySelectionDialog(Activity activity, String title, String message, String done,
                                                  List<CountrySpecificValidation> countries, boolean flag1, boolean flag2,
                                                  boolean flag3, boolean flag4, boolean flag5,
                                                  CountrySelectionListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);
        TextView text = new TextView(activity);
        text.setText(message);
        content.addView(text);
        RadioGroup group = new RadioGroup(activity);
        for (int i = 0; i < countries.size(); i++) {
            RadioButton button = new RadioButton(activity);
            button.setId(i + 1);
            button.setText(countries.get(i).getCountry());
            group.addView(button);
        }
        content.addView(group);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(done, (dialog, which) -> {
                    int checked = group.getCheckedRadioButtonId();
                    if (checked > 0) {
                        listener.onCountrySelected(countries.get(checked - 1));
                    }
                })
                .show();
    }

    /**
     * Offers to switch to the country the user is in. The countries and the shown-before flag the
     * home screen passes are not needed to ask.
     */
    public static void showChangeCountryDialog(Activity activity, String title, List<CountrySpecificValidation> countries,
                                               boolean isCountryDialogShown, CountrySpecificValidation validation,
                                               CountrySelectionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getString(R.string.dialog_change_country_message, validation.getCountry()))
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> listener.onCountrySelected(validation))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
