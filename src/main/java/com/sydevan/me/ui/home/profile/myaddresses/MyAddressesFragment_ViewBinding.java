/*
 * Looks up MyAddressesFragment's views by id and assigns them to its fields. Clicks on iv_back and
 * tv_add_address go to onViewClicked. A missing id makes Utils.findRequiredView throw, and the
 * description string names what needed it. unbind clears the fields and removes the listeners; a
 * second call throws.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwt.hardeesburger.fastfood.R;

/** Binds MyAddressesFragment's views and sends the back and add-address clicks to onViewClicked. */
public class MyAddressesFragment_ViewBinding implements Unbinder {
  private MyAddressesFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view_iv_back;

  private View view_tv_add_address;

  public MyAddressesFragment_ViewBinding(final MyAddressesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // ButterKnife's debouncing listener ignores a repeat click arriving before the first one is
    // handled, so a double tap makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", AppCompatTextView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    view_tv_add_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any second unbind fails the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvAddressList = null;
    target.tvNoAddress = null;
    target.tvCartCount = null;

    // Removes the listeners, so the views no longer call onViewClicked on the fragment once it is
    // unbound.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_add_address.setOnClickListener(null);
    view_tv_add_address = null;
  }
}
