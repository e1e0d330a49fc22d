/*
 * Binds DealsAndOffersFragment's fields to views in the given source view and wires the explore,
 * apply, clear-code and back buttons to the fragment's onViewClicked. Every lookup is required: a
 * missing id or a view of the wrong type throws during construction, with the field named in the
 * message. The four clickable views are also kept here so unbind can detach their listeners.
 * unbind nulls every bound field on the fragment and may run only once.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwt.hardeesburger.fastfood.R;

/** ButterKnife's binding of DealsAndOffersFragment: its views, and onViewClicked on its four buttons. */
public class DealsAndOffersFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null to mark the binding as released.
   */
  private DealsAndOffersFragment target;
  /**
   * These four clickable views are kept only so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewtvexplore;
  private View viewtvapply;
  private View viewivclearcouponcode;
  private View viewivback;

  public DealsAndOffersFragment_ViewBinding(final DealsAndOffersFragment target, View source) {
    this.target = target;

    View view;
    // The description passed here appears in the exception if the id is missing, naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_explore, "field 'tvExplore' and method 'onViewClicked'");
    target.tvExplore = Utils.castView(view, R.id.tv_explore, "field 'tvExplore'", AppCompatTextView.class);
    viewtvexplore = view;
    // ButterKnife's debouncing listener merges rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share this one handler, and the fragment tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast to the declared type.
    target.ivItemNotFound = Utils.findRequiredViewAsType(source, R.id.iv_item_not_found, "field 'ivItemNotFound'", AppCompatImageView.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", AppCompatEditText.class);
    target.rvDeals = Utils.findRequiredViewAsType(source, R.id.rv_deals, "field 'rvDeals'", RecyclerView.class);
    target.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.tv_error_description, "field 'tvErrorDescription'", AppCompatTextView.class);
    target.clCouponApplyContainer = Utils.findRequiredViewAsType(source, R.id.cl_coupon_apply_container, "field 'clCouponApplyContainer'", ConstraintLayout.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", AppCompatTextView.class);
    target.clErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_error_container, "field 'clErrorContainer'", ConstraintLayout.class);
    target.clCouponCodeInputContainer = Utils.findRequiredViewAsType(source, R.id.cl_coupon_code_input_container, "field 'clCouponCodeInputContainer'", ConstraintLayout.class);
    // The apply button follows the same pattern as explore: it is looked up, cast, kept for unbind
    // and given the shared debounced handler.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", AppCompatTextView.class);
    viewtvapply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponInvalid = Utils.findRequiredViewAsType(source, R.id.tv_coupon_invalid, "field 'tvCouponInvalid'", AppCompatTextView.class);
    // The clear button is bound the same way; it reaches the same onViewClicked as apply and
    // explore.
    view = Utils.findRequiredView(source, R.id.iv_clear_coupon_code, "field 'ivClearCouponCode' and method 'onViewClicked'");
    target.ivClearCouponCode = Utils.castView(view, R.id.iv_clear_coupon_code, "field 'ivClearCouponCode'", AppCompatImageView.class);
    viewivclearcouponcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLine is bound as a plain View, so no cast to a narrower type happens.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The back button's id comes from the SDK's resource class rather than the app's, so the
    // fragment's layout must include that SDK view.
    view = Utils.findRequiredView(source, com.pelrolia.sdk.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.pelrolia.sdk.R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewivback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar id comes from a separate library's resource class, and the title id comes from
    // the SDK's.
    target.toolbar = Utils.findRequiredViewAsType(source, com.solmeno.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.pelrolia.sdk.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.rvHrdRewards = Utils.findRequiredViewAsType(source, R.id.rv_hrd_rewards, "field 'rvHrdRewards'", RecyclerView.class);
    target.tvRewardLabel = Utils.findRequiredViewAsType(source, R.id.tv_reward_label, "field 'tvRewardLabel'", AppCompatTextView.class);
    target.tvOffersLabel = Utils.findRequiredViewAsType(source, R.id.tv_offers_label, "field 'tvOffersLabel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DealsAndOffersFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    // Every field is nulled so the fragment keeps no reference to views after its layout is gone.
    target.tvExplore = null;
    target.ivItemNotFound = null;
    target.etCouponCode = null;
    target.rvDeals = null;
    target.tvErrorDescription = null;
    target.clCouponApplyContainer = null;
    target.tvErrorText = null;
    target.clErrorContainer = null;
    target.clCouponCodeInputContainer = null;
    target.tvApply = null;
    target.tvCouponInvalid = null;
    target.ivClearCouponCode = null;
    target.vLine = null;
    target.ivBack = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.rvHrdRewards = null;
    target.tvRewardLabel = null;
    target.tvOffersLabel = null;

    // Each kept view has its listener removed, so it no longer points back to the fragment through
    // the click handler.
    viewtvexplore.setOnClickListener(null);
    viewtvexplore = null;
    viewtvapply.setOnClickListener(null);
    viewtvapply = null;
    viewivclearcouponcode.setOnClickListener(null);
    viewivclearcouponcode = null;
    viewivback.setOnClickListener(null);
    viewivback = null;
  }
}
