/*
 * Connects an OTP verification fragment's fields to the views of an inflated layout and sends
 * clicks on four of those views to the fragment's onViewClicked. The constructor looks up each
 * view by id, casts it to the field's type and attaches a click listener where needed, keeping the
 * clicked views in its own fields. unbind reverses both steps and may run only once after
 * construction.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwt.hardeesburger.fastfood.R;

/** Hand-written, in the shape butterknife-compiler generates. */
public class OTPVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private OTPVerificationFragment target;

  /**
   * These four view fields hold the views that carry a listener referencing the fragment, so
   * unbind can detach them; iv_back has no fragment field, so this class holds its only reference.
   */
  private View view_bt_verify;

  private View view_iv_back;

  private View view_tv_email_otp;

  private View view_tv_resend;

  @UiThread
  public OTPVerificationFragment_ViewBinding(final OTPVerificationFragment target, View source) {
    this.target = target;

    View view;
    target.lucky_draw_details_layout = Utils.findRequiredViewAsType(source, R.id.lucky_draw_details_layout, "field 'lucky_draw_details_layout'", ConstraintLayout.class);
    // The view is fetched untyped first so the same instance can be cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onViewClicked'");
    target.btVerify = Utils.castView(view, R.id.bt_verify, "field 'btVerify'", AppCompatButton.class);
    view_bt_verify = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks, so two quick taps on verify reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, so onViewClicked has to tell them apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", AppCompatEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", AppCompatEditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", AppCompatEditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", AppCompatEditText.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", AppCompatTextView.class);
    view_tv_resend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_otp, "field 'tvOtpEmail' and method 'onViewClicked'");
    target.tvOtpEmail = Utils.castView(view, R.id.tv_email_otp, "field 'tvOtpEmail'", AppCompatTextView.class);
    view_tv_email_otp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'tvEmail'", TextView.class);
    target.tvInvoiceId = Utils.findRequiredViewAsType(source, R.id.tv_invoice_value, "field 'tvInvoiceId'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name_value, "field 'tvFullName'", TextView.class);
    // The back arrow's id comes from the SDK's R class rather than the app's, and it is bound only
    // for its click.
    view = Utils.findRequiredView(source, com.pelrolia.sdk.R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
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
    OTPVerificationFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to it.
    target.lucky_draw_details_layout = null;
    target.btVerify = null;
    target.tvDetail = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.tvTimer = null;
    target.tvResend = null;
    target.tvOtpEmail = null;
    target.tvPhoneNumber = null;
    target.tvEmail = null;
    target.tvInvoiceId = null;
    target.tvFullName = null;

    // Removing the listeners also removes the views' references to the fragment, which each
    // anonymous listener captures.
    view_bt_verify.setOnClickListener(null);
    view_bt_verify = null;
    view_tv_resend.setOnClickListener(null);
    view_tv_resend = null;
    view_tv_email_otp.setOnClickListener(null);
    view_tv_email_otp = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
