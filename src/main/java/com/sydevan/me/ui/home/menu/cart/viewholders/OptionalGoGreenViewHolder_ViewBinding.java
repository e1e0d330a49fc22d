/*
 * Fills the holder's annotated view fields from the item view by id and expected type, and clears
 * them again on unbind. Utils.findRequiredViewAsType fails when a view is missing or of the wrong
 * class, and its message names the field. Each field here must match an @BindView field in the
 * holder, or the holder is left with null views.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.kwt.hardeesburger.fastfood.R;

public class OptionalGoGreenViewHolder_ViewBinding implements Unbinder {
  public OptionalGoGreenViewHolder target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor, so every field below is set before the
   * holder wires its adapter and listeners.
   */
  public OptionalGoGreenViewHolder_ViewBinding(OptionalGoGreenViewHolder target, View source) {
    this.target = target;

    target.flGoGreen = Utils.findRequiredViewAsType(source, R.id.fl_go_green, "field 'flGoGreen'", FlexboxLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_optional_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_optional_description, "field 'tvDescription'", AppCompatTextView.class);
    target.ivLottie = Utils.findRequiredViewAsType(source, R.id.iv_optional_lottie, "field 'ivLottie'", LottieAnimationView.class);
    target.clGoGreenContainer = Utils.findRequiredViewAsType(source, R.id.cl_go_green_container, "field 'clGoGreenContainer'", ConstraintLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'recyclerView'", RecyclerView.class);
    target.leftNavigationIcon = Utils.findRequiredViewAsType(source, R.id.left_navigation, "field 'leftNavigationIcon'", ImageView.class);
    target.rightNavigationIcon = Utils.findRequiredViewAsType(source, R.id.right_navigation, "field 'rightNavigationIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OptionalGoGreenViewHolder target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeat call fail before touching the fields.
    this.target = null;

    target.flGoGreen = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivLottie = null;
    target.clGoGreenContainer = null;
    target.tvCount = null;
    target.ivDownArrow = null;
    target.recyclerView = null;
    target.leftNavigationIcon = null;
    target.rightNavigationIcon = null;
  }
}
