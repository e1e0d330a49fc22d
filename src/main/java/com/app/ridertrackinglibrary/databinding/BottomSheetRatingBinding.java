// View binding of layout/bottom_sheet_rating.xml, written in the shape the generator gives.
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.ridertrackinglibrary.R;
import com.google.android.material.chip.ChipGroup;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the rating sheet's root LinearLayout and its seven required children, and bind refuses to
 * build an instance unless all of them are found.
 */
public final class BottomSheetRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * A Material ChipGroup, so the layout must use that class or a subclass for chip_group_feedback.
   */
  @NonNull
  public final ChipGroup chipGroupFeedback;

  @NonNull
  public final EditText etOtherFeedback;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRatingHeading;

  /**
   * Private, so an instance only comes from bind, and through it from either inflate overload.
   */
  private BottomSheetRatingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel,
      @NonNull Button btnSubmit,
      @NonNull ChipGroup chipGroupFeedback,
      @NonNull EditText etOtherFeedback,
      @NonNull RatingBar ratingBar,
      @NonNull TextView tvHeader,
      @NonNull TextView tvRatingHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.chipGroupFeedback = chipGroupFeedback;
    this.etOtherFeedback = etOtherFeedback;
    this.ratingBar = ratingBar;
    this.tvHeader = tvHeader;
    this.tvRatingHeading = tvRatingHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent here, so its layout_ parameters are dropped until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching later keeps the returned view the layout root,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces seven separate throws: any lookup that finds nothing jumps past
    // the return with id still naming that view, so only one error path follows the block.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chip_group_feedback;
      ChipGroup chipGroupFeedback = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFeedback == null) {
        break missingId;
      }

      id = R.id.et_other_feedback;
      EditText etOtherFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etOtherFeedback == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_rating_heading;
      TextView tvRatingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingHeading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BottomSheetRatingBinding((LinearLayout) rootView, btnCancel, btnSubmit, chipGroupFeedback, etOtherFeedback, ratingBar, tvHeader, tvRatingHeading);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name, for example
    // one ending in ":id/rating_bar" when the rating bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
