/*
 * Connects the fragment's views and click handlers for ButterKnife. The constructor finds each
 * required view, fails if one is missing, and assigns it to the fragment's fields. Taps on
 * add-to-cart, reset and view-cart all go to onViewClicked. unbind undoes all of this and works
 * only once.
 */
package com.sydevan.me.ui.home.menu.menudetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevan.me.ui.MenuBaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.kwt.hardeesburger.fastfood.R;

public class CustomizeItemsFragmentMenu_ViewBinding extends MenuBaseFragment_ViewBinding {
  public CustomizeItemsFragmentMenu target;

  public View addToCartView;

  public View resetView;

  public View viewCartView;

  /**
   * super runs first, so the base class's bindings, including the add-to-cart label used in
   * initViewModel, are in place before these.
   */
  public CustomizeItemsFragmentMenu_ViewBinding(final CustomizeItemsFragmentMenu target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_customization, "field 'tabLayout'", TabLayout.class);
    target.rvMenuDetail = Utils.findRequiredViewAsType(source, R.id.rv_menu_detail, "field 'rvMenuDetail'", RecyclerView.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tv_saved, "field 'tvSaved'", AppCompatTextView.class);
    // This one view is found by an id from a different resource class than the rest.
    target.parent = Utils.findRequiredViewAsType(source, com.pelrolia.sdk.R.id.container, "field 'parent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "method 'onViewClicked'");
    addToCartView = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate cart calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_view_cart, "method 'onViewClicked'");
    viewCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomizeItemsFragmentMenu target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rvMenuDetail = null;
    target.tvSaved = null;
    target.parent = null;

    // Removing the listeners stops the views from keeping a reference to the released fragment.
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    viewCartView.setOnClickListener(null);
    viewCartView = null;

    super.unbind();
  }
}
