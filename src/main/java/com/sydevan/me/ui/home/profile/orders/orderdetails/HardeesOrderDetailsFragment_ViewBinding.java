/*
 * Binds the views HardeesOrderDetailsFragment adds to the base order-details layout: order id,
 * delivery address, status, delivery instructions, subtype, tag, arrow and the track row. The
 * superclass constructor binds the base views first. The track container's click goes to
 * onViewClicked through a debouncing listener. unbind clears these fields and that listener, then
 * calls the base unbind.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevan.me.R;

/** Binds HardeesOrderDetailsFragment's status, track and serving views and sends the track click to onViewClicked. */
public class HardeesOrderDetailsFragment_ViewBinding extends OrderDetailsFragment_ViewBinding {
  /**
   * A separate reference from the superclass's own target; set to null on unbind to detect a
   * second call.
   */
  private HardeesOrderDetailsFragment target;

  /**
   * Kept so unbind can remove the track click listener.
   */
  private View view_cl_track_container;

  public HardeesOrderDetailsFragment_ViewBinding(final HardeesOrderDetailsFragment target, View source) {
    // Runs first, so the base fields are bound before the subclass's own.
    super(target, source);

    this.target = target;

    View view;
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", AppCompatTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", AppCompatImageView.class);
    target.tvStatusBeingPrepared = Utils.findRequiredViewAsType(source, R.id.tv_status_being_prepared, "field 'tvStatusBeingPrepared'", AppCompatTextView.class);
    target.clDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.cl_delivery_instructions, "field 'clDeliveryInstructions'", ConstraintLayout.class);
    target.tvDeliveryInstruction = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instruction, "field 'tvDeliveryInstruction'", AppCompatTextView.class);
    target.ivSubtypeImage = Utils.findRequiredViewAsType(source, R.id.iv_subtype_image, "field 'ivSubtypeImage'", AppCompatImageView.class);
    target.tvSubtypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_subtype_label, "field 'tvSubtypeLabel'", AppCompatTextView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", AppCompatTextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", AppCompatImageView.class);
    target.tvTrackOrder = Utils.findRequiredViewAsType(source, R.id.tv_track_order, "field 'tvTrackOrder'", AppCompatTextView.class);
    // The view is looked up once and used twice: as the clTrackContainer field and as the click
    // source. That is why its description names both uses.
    view = Utils.findRequiredView(source, R.id.cl_track_container, "field 'clTrackContainer' and method 'onViewClicked'");
    // castView throws if the view with this id is not a ConstraintLayout.
    target.clTrackContainer = Utils.castView(view, R.id.cl_track_container, "field 'clTrackContainer'", ConstraintLayout.class);
    view_cl_track_container = view;
    // The debouncing listener ignores a repeat tap arriving before the first is handled, so the
    // track action fires once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardeesOrderDetailsFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvDeliveryAddress = null;
    target.ivStatus = null;
    target.tvStatusBeingPrepared = null;
    target.clDeliveryInstructions = null;
    target.tvDeliveryInstruction = null;
    target.ivSubtypeImage = null;
    target.tvSubtypeLabel = null;
    target.tvTagName = null;
    target.ivArrowRight = null;
    target.tvTrackOrder = null;
    target.clTrackContainer = null;

    // Removing the listener stops the view from calling onViewClicked on an unbound fragment.
    view_cl_track_container.setOnClickListener(null);
    view_cl_track_container = null;

    // Runs last, so the base views and their listeners are cleared after the subclass's own; the
    // base class does its own double-unbind check.
    super.unbind();
  }
}
