/*
 * A non-cancelable two-button alert whose texts come from newInstance and whose clicks go to a
 * DialogHelper.ButtonClickListener. The texts are kept both in fields and in the arguments, and
 * onCreateDialog reads them back from the arguments before building the AlertDialog, so they
 * outlive a recreation of the fragment.
 */
package com.sydevan.me.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common.shared.core.support.util.DialogHelper;

/**
 * Asks the user to review the cart after the address changed its prices: the positive button
 * goes on with the new address, the other ("okay" / "go to home") goes back. Made by
 * DialogHelper.createReviewCartDialog and shown by the caller.
 */
public class ReviewCartDialog extends DialogFragment {

    /**
     * Held only in a field, not in the arguments, so after the system recreates the dialog it is
     * null and either button just closes the dialog.
     */
    private DialogHelper.ButtonClickListener listener;
    private String title;
    private String message;
    private String okCta;
    private String positiveCta;

    public static ReviewCartDialog newInstance(DialogHelper.ButtonClickListener listener, String title, String message,
                                               String okCta, String positiveCta) {
        ReviewCartDialog dialog = new ReviewCartDialog();
        dialog.listener = listener;
        dialog.title = title;
        dialog.message = message;
        dialog.okCta = okCta;
        dialog.positiveCta = positiveCta;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("okCta", okCta);
        args.putString("positiveCta", positiveCta);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and taps outside do not close the dialog, so the user leaves it through one
        // of its two buttons.
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            message = args.getString("message");
            okCta = args.getString("okCta");
            positiveCta = args.getString("positiveCta");
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveCta, (dialog, which) -> {
                    if (listener != null) listener.onPositiveBtnClick();
                })
                .setNegativeButton(okCta, (dialog, which) -> {
                    if (listener != null) listener.onNegativeBtnClick();
                })
                .create();
    }
}
