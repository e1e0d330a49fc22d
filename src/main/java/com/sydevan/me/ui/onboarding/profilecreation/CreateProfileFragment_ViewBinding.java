/*
 * Connects CreateProfileFragment's view fields to its inflated layout and sends clicks on back,
 * the top save text and the save button to onViewClicked. ButterKnife.bind in the fragment's
 * onCreateView creates this binding, and onDestroyView calls unbind. Between those two calls every
 * bound field is non-null, and afterwards every one is null.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.kwt.hardeesburger.fastfood.R;

/** Hand-written, in the shape butterknife-compiler generates. */
public class CreateProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected and rejected.
   */
  private CreateProfileFragment target;

  /**
   * The three views with listeners are kept here so unbind can detach them; back has no fragment
   * field.
   */
  private View view_iv_back;

  private View view_tv_save;

  private View view_bt_save;

  @UiThread
  public CreateProfileFragment_ViewBinding(final CreateProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // In onViewClicked, back only calls host.onBackRequested.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_save and bt_save both reach the save branch of onViewClicked, because that method singles
    // out only iv_back.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginView is a plain View, so it needs no cast; onViewCreated only hides it when social
    // sign-in is off.
    target.loginView = Utils.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvFillDetails = Utils.findRequiredViewAsType(source, R.id.tv_fill_details, "field 'tvFillDetails'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tlName = Utils.findRequiredViewAsType(source, R.id.tl_name, "field 'tlName'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tlEmail = Utils.findRequiredViewAsType(source, R.id.tl_email, "field 'tlEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    target.tlMobileNumber = Utils.findRequiredViewAsType(source, R.id.tl_mobile_number, "field 'tlMobileNumber'", TextInputLayout.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvLogMeIn = Utils.findRequiredViewAsType(source, R.id.tv_log_me_in, "field 'tvLogMeIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view_bt_save = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped. Without this,
    // the tap would show another progress dialog and call saveProfile again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once etName is null, onPolicyReturn skips its view-model update, so the text watcher becomes
    // harmless after the view is gone.
    target.tvTitle = null;
    target.tvSave = null;
    target.loginView = null;
    target.tvOr = null;
    target.tvFillDetails = null;
    target.tvDetail = null;
    target.tlName = null;
    target.etName = null;
    target.tlEmail = null;
    target.etEmail = null;
    target.ivFlag = null;
    target.tvCountryCode = null;
    target.ivDropDown = null;
    target.tlMobileNumber = null;
    target.etMobileNumber = null;
    target.cb = null;
    target.tvLogMeIn = null;
    target.btSave = null;

    // Removing the listeners drops each view's reference to the fragment, which each listener
    // captures.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;
  }
}
