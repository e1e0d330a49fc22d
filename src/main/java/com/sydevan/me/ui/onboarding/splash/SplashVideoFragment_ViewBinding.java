/*
 * Binds the splash fragment's video view from its layout and clears it on unbind; no click
 * listeners are set here.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kwt.hardeesburger.fastfood.R;

/** Hand-written, in the shape butterknife-compiler generates. */
public class SplashVideoFragment_ViewBinding implements Unbinder {
  private SplashVideoFragment target;

  @UiThread
  public SplashVideoFragment_ViewBinding(SplashVideoFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no video_view or that view is not a
    // VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashVideoFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
