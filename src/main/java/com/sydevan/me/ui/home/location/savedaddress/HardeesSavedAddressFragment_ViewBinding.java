/*
 * Extends the saved-address binding so a HardeesSavedAddressFragment gets every view and click its
 * parent binds, plus the current-location text view. The constructor runs the parent's binding
 * first, and unbind clears this class's own field before handing the rest back to the parent.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.sydevan.me.R;

/** Binds HardeesSavedAddressFragment's "use my current location" view beside its parent's views. */
public class HardeesSavedAddressFragment_ViewBinding extends SavedAddressFragment_ViewBinding {
  private HardeesSavedAddressFragment target;

  public HardeesSavedAddressFragment_ViewBinding(HardeesSavedAddressFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the layout lacks this id or the view is not an
    // AppCompatTextView, so the fragment's layout must contain it.
    target.tvUseMyCurrentLocation = Utils.findRequiredViewAsType(source, R.id.btn_use_my_current_location, "field 'tvUseMyCurrentLocation'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HardeesSavedAddressFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseMyCurrentLocation = null;

    super.unbind();
  }
}
