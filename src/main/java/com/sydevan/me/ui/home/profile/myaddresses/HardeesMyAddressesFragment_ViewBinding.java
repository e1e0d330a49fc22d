/*
 * Binds HardeesMyAddressesFragment's cart bar. The superclass first binds the shared views and
 * their clicks, then cl_cart goes into clCart. unbind clears clCart before the base unbind runs.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sydevan.me.R;

/** Binds HardeesMyAddressesFragment's cart bar beside its parent's views. */
public class HardeesMyAddressesFragment_ViewBinding extends MyAddressesFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second call finds it null and throws.
   */
  private HardeesMyAddressesFragment target;

  public HardeesMyAddressesFragment_ViewBinding(HardeesMyAddressesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.clCart = Utils.findRequiredViewAsType(source, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HardeesMyAddressesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCart = null;

    // Runs last, so the base fields and click listeners are cleared after the cart bar.
    super.unbind();
  }
}
