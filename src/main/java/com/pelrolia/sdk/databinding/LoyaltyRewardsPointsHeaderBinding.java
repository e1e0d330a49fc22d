// View binding of layout/loyalty_rewards_points_header.xml, written in the shape the generator gives.
package com.pelrolia.sdk.databinding;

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
import com.pelrolia.sdk.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the points header layout: its LinearLayout root and five required views. It is built
 * either alone through inflate or by LoyaltyRewardsHomeBinding.bind on the header included in the
 * home layout.
 */
public final class LoyaltyRewardsPointsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKfcClubLogo;

  @NonNull
  public final LinearLayout llRewardsPoints;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private LoyaltyRewardsPointsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivKfcClubLogo, @NonNull LinearLayout llRewardsPoints, @NonNull TextView tvHowItWorks, @NonNull TextView tvRefresh, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivKfcClubLogo = ivKfcClubLogo;
    this.llRewardsPoints = llRewardsPoints;
    this.tvHowItWorks = tvHowItWorks;
    this.tvRefresh = tvRefresh;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unapplied until a container
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so that bind receives the header's root rather than the
    // parent; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.loyalty_rewards_points_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyRewardsPointsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in field order, and id keeps the id of the first one that is missing.
    missingId: {
      id = R.id.iv_kfc_club_logo;
      ImageView ivKfcClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivKfcClubLogo == null) {
        break missingId;
      }

      // Found among the root's descendants, so llRewardsPoints is a LinearLayout inside the root,
      // never the root itself.
      id = R.id.ll_rewards_points;
      LinearLayout llRewardsPoints = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsPoints == null) {
        break missingId;
      }

      id = R.id.tv_how_it_works;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new LoyaltyRewardsPointsHeaderBinding((LinearLayout) rootView, ivKfcClubLogo, llRewardsPoints, tvHowItWorks, tvRefresh, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When this runs inside the home binding's bind, the exception passes through unchanged, so
    // the message names this header's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
