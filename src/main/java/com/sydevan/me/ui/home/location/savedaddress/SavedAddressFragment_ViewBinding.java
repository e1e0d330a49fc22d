/*
 * Looks up each required view of the saved-address screen in the source view and stores it in the
 * fragment's fields. The back button, the current-location text and the add-address label each get
 * a debounced click listener that calls the fragment's single onViewClicked with the tapped view,
 * so that method must tell them apart by the view itself. Those three views are also kept here so
 * unbind can detach their listeners; unbind nulls the fragment's fields, then the listeners, and
 * may run only once.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwt.hardeesburger.fastfood.R;

/** Binds SavedAddressFragment's views and sends the back, add-address and current-location clicks to onViewClicked. */
public class SavedAddressFragment_ViewBinding implements Unbinder {
  private SavedAddressFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view_iv_back;

  private View view_tv_add_address_label;

  private View view_tv_current_loc;

  public SavedAddressFragment_ViewBinding(final SavedAddressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view really is the declared type before it is stored.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view_iv_back = view;
    // A debouncing listener ignores clicks that follow too closely on an earlier one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type_label, "field 'tvDeliveryTypeLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_loc, "field 'tvCurrentLoc' and method 'onViewClicked'");
    target.tvCurrentLoc = Utils.castView(view, R.id.tv_current_loc, "field 'tvCurrentLoc'", TextView.class);
    view_tv_current_loc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecentAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_recent_address_label, "field 'tvRecentAddressLabel'", AppCompatTextView.class);
    target.rvRecentAddress = Utils.findRequiredViewAsType(source, R.id.rv_recent_address, "field 'rvRecentAddress'", RecyclerView.class);
    target.tvSavedAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_saved_address_label, "field 'tvSavedAddressLabel'", AppCompatTextView.class);
    target.rvSavedAddress = Utils.findRequiredViewAsType(source, R.id.rv_saved_address, "field 'rvSavedAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_label, "field 'tvAddAddressLabel' and method 'onViewClicked'");
    target.tvAddAddressLabel = Utils.castView(view, R.id.tv_add_address_label, "field 'tvAddAddressLabel'", AppCompatTextView.class);
    view_tv_add_address_label = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clSavedAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_saved_address_container, "field 'clSavedAddressContainer'", ConstraintLayout.class);
    target.rbDineIn = Utils.findRequiredViewAsType(source, R.id.rb_dine_in, "field 'rbDineIn'", RadioButton.class);
    target.rbPickup = Utils.findRequiredViewAsType(source, R.id.rb_pickup, "field 'rbPickup'", RadioButton.class);
    target.rbDelivery = Utils.findRequiredViewAsType(source, R.id.rb_delivery, "field 'rbDelivery'", RadioButton.class);
    target.rgDelType = Utils.findRequiredViewAsType(source, R.id.rg_del_type, "field 'rgDelType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SavedAddressFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails at once instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDeliveryTypeLabel = null;
    target.tvCurrentLoc = null;
    target.tvRecentAddressLabel = null;
    target.rvRecentAddress = null;
    target.tvSavedAddressLabel = null;
    target.rvSavedAddress = null;
    target.tvAddAddressLabel = null;
    target.toolbar = null;
    target.clSavedAddressContainer = null;
    target.rbDineIn = null;
    target.rbPickup = null;
    target.rbDelivery = null;
    target.rgDelType = null;

    // Each anonymous listener holds the fragment, so removing them lets views that outlive this
    // binding stop reaching the fragment.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_current_loc.setOnClickListener(null);
    view_tv_current_loc = null;
    view_tv_add_address_label.setOnClickListener(null);
    view_tv_add_address_label = null;
  }
}
