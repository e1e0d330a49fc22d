// View binding of layout/loyalty_custom_snack_bar.xml, written in the shape the generator gives.
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrolia.sdk.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the snack-bar layout's root LinearLayout and its two text views; instances come only from
 * bind, once both children are found.
 */
public final class LoyaltyCustomSnackBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSnackbarMsg;

  private LoyaltyCustomSnackBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRetry, @NonNull TextView tvSnackbarMsg) {
    this.rootView = rootView;
    this.tvRetry = tvRetry;
    this.tvSnackbarMsg = tvSnackbarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCustomSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes, so the container it is
    // later added to must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCustomSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching instead of the inflater, because inflating with attach set
    // returns the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.loyalty_custom_snack_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCustomSnackBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id last looked up, so a break leaves it naming the first missing view for the
    // message below.
    missingId: {
      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_msg;
      TextView tvSnackbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LoyaltyCustomSnackBarBinding((LinearLayout) rootView, tvRetry, tvSnackbarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
