// View binding of layout/fragment_static_page_amr.xml, written in the shape the generator gives.
package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solmeno.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of fragment_static_page_amr, each looked up once by id, so callers read fields
 * instead of calling findViewById.
 */
public final class FragmentStaticPageAmrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object as rootView, not one of its children.
   */
  @NonNull
  public final ConstraintLayout clStaticContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final TextView tvToolbarMessage;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Private: instances come only from bind, which first checks that every required child exists.
   */
  private FragmentStaticPageAmrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStaticContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSetting, @NonNull TextView tvToolbarMessage,
      @NonNull TextView tvToolbarTitle, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.clStaticContainer = clStaticContainer;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.tvToolbarMessage = tvToolbarMessage;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticPageAmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentStaticPageAmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent; passing parent still lets the root's layout params resolve.
    View root = inflater.inflate(R.layout.fragment_static_page_amr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticPageAmrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a missing child breaks out with id still holding that child's id, which the
    // code after the block turns into the error message.
    missingId: {
      // The root is cast directly; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clStaticContainer = (ConstraintLayout) rootView;

      // Children are checked in this order, so when several are missing the error names the first,
      // ivBack before ivSetting and so on.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvToolbarMessage;
      TextView tvToolbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarMessage == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webviewContainer;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new FragmentStaticPageAmrBinding((ConstraintLayout) rootView, clStaticContainer,
          ivBack, ivSetting, tvToolbarMessage, tvToolbarTitle, webviewContainer);
    }
    // Turns the numeric id into its resource name, in package:id/name form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops one of these views fails here at bind time, not later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
