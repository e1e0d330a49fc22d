package app.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torlevex.api.model.base.FailureResponse;

/**
 * Base of the app's fragment screens: a loader over the screen, toasts, the keyboard, the back
 * action and the handling of a failed API call.
 */
public class BaseFragment extends Fragment {

    private Dialog progressDialog;

    public void showProgressDialog() {
        if (getContext() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setContentView(new ProgressBar(requireContext()));
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showShortToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /** Shows the keyboard for the view that has the focus. */
    public void showKeyboard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the loader and passes the failure on to onFailure. */
    public void handleFailure(FailureResponse failureResponse) {
        hideProgressDialog();
        onFailure(failureResponse);
    }

    /** Tells the user what failed; screens override it for failures they handle themselves. */
    public void onFailure(FailureResponse failureResponse) {
        if (failureResponse != null) {
            showShortToast(failureResponse.getMessage());
        }
    }

    public void onBackPress() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        super.onDestroyView();
    }
}
