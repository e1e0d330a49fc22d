/*
 * Attaches the tick image view to the fragment after the parent binding has bound the shared form
 * views, and detaches it again on unbind.
 */
package com.sydevan.me.hardees.ui.onboarding.profilecreation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment_ViewBinding;
import com.kwt.hardeesburger.fastfood.R;

public class HardeesCreateProfileFragment_ViewBinding extends CreateProfileFragment_ViewBinding {
  public HardeesCreateProfileFragment target;

  public HardeesCreateProfileFragment_ViewBinding(HardeesCreateProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming the field if the layout has no iv_green_tick.
    target.ivGreenTick = Utils.findRequiredViewAsType(source, R.id.iv_green_tick, "field 'ivGreenTick'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HardeesCreateProfileFragment target = this.target;
    // A second unbind fails here, before anything is cleared twice; the tick is released before
    // the parent's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGreenTick = null;

    super.unbind();
  }
}
