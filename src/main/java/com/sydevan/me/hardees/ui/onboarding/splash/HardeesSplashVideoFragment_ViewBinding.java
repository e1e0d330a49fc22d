/*
 * Connects the four splash-screen views to the fragment's onViewClicked and disconnects them on
 * unbind. Each view is kept in a field so that unbind can remove its listener, after which the
 * views no longer reach the fragment.
 */
package com.sydevan.me.hardees.ui.onboarding.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment_ViewBinding;
import com.kwt.hardeesburger.fastfood.R;

public class HardeesSplashVideoFragment_ViewBinding extends SplashVideoFragment_ViewBinding {
  public HardeesSplashVideoFragment target;

  public View loginView;

  public View termsView;

  public View skipLoginView;

  public View changeCountryView;

  public HardeesSplashVideoFragment_ViewBinding(final HardeesSplashVideoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the click method when the layout lacks the id,
    // so all four views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tandc, "method 'onViewClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_login, "method 'onViewClicked'");
    skipLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_country, "method 'onViewClicked'");
    changeCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here; listeners are detached and the fields cleared before the
    // parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginView.setOnClickListener(null);
    loginView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    skipLoginView.setOnClickListener(null);
    skipLoginView = null;
    changeCountryView.setOnClickListener(null);
    changeCountryView = null;

    super.unbind();
  }
}
