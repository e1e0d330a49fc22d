/*
 * Puts the order details screen's seven views into the fragment's fields by looking each one up by
 * id in the given root view. Construct it once for each created view, and call unbind once when
 * that view goes. A second unbind throws.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kwt.hardeesburger.fastfood.R;

/** Binds OrderDetailsFragment's views. */
public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings are still live.
   */
  private OrderDetailsFragment target;

  public OrderDetailsFragment_ViewBinding(OrderDetailsFragment target, View source) {
    this.target = target;

    // The description string names the field in ButterKnife's failure when the id is missing or
    // the view has another type.
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tv_total_items, "field 'tvTotalItems'", AppCompatTextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    target.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", AppCompatImageView.class);
    target.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", AppCompatTextView.class);
    target.llOrderPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_price_container, "field 'llOrderPriceContainer'", LinearLayout.class);
    target.llOrderItems = Utils.findRequiredViewAsType(source, R.id.ll_order_items, "field 'llOrderItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields makes a second unbind stop at the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree.
    target.tvOrderDate = null;
    target.tvTotalItems = null;
    target.ivMore = null;
    target.ivTagImage = null;
    target.tvCompleteAddress = null;
    target.llOrderPriceContainer = null;
    target.llOrderItems = null;
  }
}
