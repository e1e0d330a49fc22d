/*
 * Connects MenuBaseFragment's four public view fields to the inflated layout and clears them
 * again: the constructor looks each view up by id in the source view, and unbind nulls them so the
 * fragment holds no views once its view is gone.
 */
package com.sydevan.me.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kwt.hardeesburger.fastfood.R;

/** Binds MenuBaseFragment's views; the screens' bindings extend it. */
public class MenuBaseFragment_ViewBinding implements Unbinder {
  private MenuBaseFragment target;

  public MenuBaseFragment_ViewBinding(MenuBaseFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // and the error names the field.
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvTitle'", AppCompatTextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MenuBaseFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddToCart = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.appBar = null;
  }
}
