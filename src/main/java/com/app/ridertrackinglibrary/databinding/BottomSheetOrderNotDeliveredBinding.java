// View binding of layout/bottom_sheet_order_not_delivered.xml, written in the shape the generator gives.
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.ridertrackinglibrary.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Built only through bind, which checks every child first, so each public field is non-null
 * whenever an instance exists.
 */
public final class BottomSheetOrderNotDeliveredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCallRider;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as a plain View, so the layout may use any widget kind for this id.
   */
  @NonNull
  public final View viewSpace;

  private BottomSheetOrderNotDeliveredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCallRider,
      @NonNull ImageView btnClose,
      @NonNull TextView btnContact,
      @NonNull TextView statusText,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnCallRider = btnCallRider;
    this.btnClose = btnClose;
    this.btnContact = btnContact;
    this.statusText = statusText;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout parameters against,
    // so the root's own layout_ params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand afterwards, so bind receives the
    // layout's own root rather than the parent; passing attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_order_not_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderNotDeliveredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves the id of the
    // first missing view; for example, a layout without btn_close breaks with id equal to
    // R.id.btn_close, and btn_contact and the later views are never looked up.
    missingId: {
      id = R.id.btn_call_rider;
      TextView btnCallRider = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRider == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new BottomSheetOrderNotDeliveredBinding((LinearLayout) rootView, btnCallRider, btnClose, btnContact, statusText, viewSpace);
    }
    // getResourceName gives the full "package:id/name" form, so the error names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
