// View binding of layout/loyalty_rewards_home.xml, written in the shape the generator gives.
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrolia.sdk.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the rewards home layout: its CoordinatorLayout root and nineteen public fields, one of
 * them the nested points-header binding. Instances come only from bind, which either finds every
 * view or throws.
 */
public final class LoyaltyRewardsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The same object as rootView, because bind assigns the root itself here rather than a looked-up
   * descendant.
   */
  @NonNull
  public final CoordinatorLayout clContainer;

  /**
   * A nested binding rather than a View; reach the header's views through its own fields and its
   * root through getRoot.
   */
  @NonNull
  public final LoyaltyRewardsPointsHeaderBinding clLoyaltyRewardsMemberView;

  @NonNull
  public final LinearLayout conAmrWidget;

  @NonNull
  public final ImageView ivKfcLogo;

  @NonNull
  public final ImageView ivPelroliaBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsScrollview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPelroliaHome;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmrText;

  @NonNull
  public final TextView tvCallSupport;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvLoyaltyTerms;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSolmeNoTitle;

  @NonNull
  public final TextView tvTbPoints;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private LoyaltyRewardsHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout clContainer, @NonNull LoyaltyRewardsPointsHeaderBinding clLoyaltyRewardsMemberView, @NonNull LinearLayout conAmrWidget, @NonNull ImageView ivKfcLogo, @NonNull ImageView ivPelroliaBack, @NonNull LinearLayout llContainer, @NonNull NestedScrollView nsScrollview, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPelroliaHome, @NonNull Toolbar toolbar, @NonNull TextView tvAmrText, @NonNull TextView tvCallSupport, @NonNull TextView tvKnowMore, @NonNull TextView tvLoyaltyTerms, @NonNull TextView tvPoints, @NonNull TextView tvSolmeNoTitle, @NonNull TextView tvTbPoints, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clContainer = clContainer;
    this.clLoyaltyRewardsMemberView = clLoyaltyRewardsMemberView;
    this.conAmrWidget = conAmrWidget;
    this.ivKfcLogo = ivKfcLogo;
    this.ivPelroliaBack = ivPelroliaBack;
    this.llContainer = llContainer;
    this.nsScrollview = nsScrollview;
    this.progressBar = progressBar;
    this.rvPelroliaHome = rvPelroliaHome;
    this.toolbar = toolbar;
    this.tvAmrText = tvAmrText;
    this.tvCallSupport = tvCallSupport;
    this.tvKnowMore = tvKnowMore;
    this.tvLoyaltyTerms = tvLoyaltyTerms;
    this.tvPoints = tvPoints;
    this.tvSolmeNoTitle = tvSolmeNoTitle;
    this.tvTbPoints = tvTbPoints;
    this.tvTransfer = tvTransfer;
  }

  /**
   * Returns the CoordinatorLayout that inflate produced or bind received; it is attached only if
   * attachToParent was true or the caller adds it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyRewardsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until some
    // container gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyRewardsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: attaching through it would return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.loyalty_rewards_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyRewardsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first view not found breaks out with id still holding its
    // id, and the views after it are not checked.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // fails here with ClassCastException instead of the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's descendants, never the root
      // itself, so the root is taken directly. The cast fails if the layout's root is not a
      // CoordinatorLayout.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = R.id.cl_loyalty_rewards_member_view;
      // Found as a plain View because it is handed whole to the header binding below.
      View clLoyaltyRewardsMemberView = ViewBindings.findChildViewById(rootView, id);
      if (clLoyaltyRewardsMemberView == null) {
        break missingId;
      }
      // The header's bind checks the header's own views; if one is missing, its
      // NullPointerException names the header's id and leaves this method, skipping all later
      // lookups.
      LoyaltyRewardsPointsHeaderBinding binding_clLoyaltyRewardsMemberView = LoyaltyRewardsPointsHeaderBinding.bind(clLoyaltyRewardsMemberView);

      id = R.id.con_amr_widget;
      LinearLayout conAmrWidget = ViewBindings.findChildViewById(rootView, id);
      if (conAmrWidget == null) {
        break missingId;
      }

      id = R.id.iv_kfc_logo;
      ImageView ivKfcLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivKfcLogo == null) {
        break missingId;
      }

      id = R.id.iv_pelrolia_back;
      ImageView ivPelroliaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPelroliaBack == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ns_scrollview;
      NestedScrollView nsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nsScrollview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_pelrolia_home;
      RecyclerView rvPelroliaHome = ViewBindings.findChildViewById(rootView, id);
      if (rvPelroliaHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This field is the AppCompat Toolbar; a platform android.widget.Toolbar under this id would
      // fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amr_text;
      TextView tvAmrText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmrText == null) {
        break missingId;
      }

      id = R.id.tv_call_support;
      TextView tvCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSupport == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_terms;
      TextView tvLoyaltyTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyTerms == null) {
        break missingId;
      }

      id = R.id.tv_points;
      // Lookups search all of the home's descendants, the header included, so an id that also
      // appears inside the header resolves to whichever copy comes first in child order.
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_solme_no_title;
      TextView tvSolmeNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolmeNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_tb_points;
      TextView tvTbPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTbPoints == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clContainer, both cast to
      // CoordinatorLayout.
      return new LoyaltyRewardsHomeBinding((CoordinatorLayout) rootView, appbarLayout, clContainer, binding_clLoyaltyRewardsMemberView, conAmrWidget, ivKfcLogo, ivPelroliaBack, llContainer, nsScrollview, progressBar, rvPelroliaHome, toolbar, tvAmrText, tvCallSupport, tvKnowMore, tvLoyaltyTerms, tvPoints, tvSolmeNoTitle, tvTbPoints, tvTransfer);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind see this NullPointerException for any layout lacking a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
