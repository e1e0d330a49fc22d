/*
 * Binds the lucky-draw fragment's view fields and click and touch handlers to views in the given
 * layout, and undoes this on unbind. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws when a required view is missing or has the wrong type, so
 * every listed id must exist in the layout. The views that get listeners are also kept in this
 * object's own fields, because unbind needs them to remove those listeners after the fragment's
 * fields are cleared. Clicks on ivBack, etMobileNumber, btnSubmit and contentTermLayout all go to
 * the same onViewClicked, which receives the clicked view as its argument.
 */
package com.sydevan.me.ui.home.luckydraw;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevan.me.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class HardeesLuckyDrawFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null means the bindings are gone.
   */
  private HardeesLuckyDrawFragment target;

  private View ivBackView;

  private View etMobileNumberView;

  private View btnSubmitView;

  private View contentTermLayoutView;

  public HardeesLuckyDrawFragment_ViewBinding(final HardeesLuckyDrawFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows too soon after one it has already
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", ImageView.class);
    target.tilFullName = Utils.findRequiredViewAsType(source, R.id.til_full_name, "field 'tilFullName'", TextInputLayout.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", TextInputEditText.class);
    target.tilMobileNum = Utils.findRequiredViewAsType(source, R.id.til_mobile_num, "field 'tilMobileNum'", TextInputLayout.class);
    // This view gets both a click handler and a touch handler. The boolean from target.onTouch
    // decides whether the touch is consumed, and a true result keeps the click from firing.
    view = Utils.findRequiredView(source, R.id.et_mobile_number, "field 'etMobileNumber', method 'onViewClicked', and method 'onTouch'");
    target.etMobileNumber = Utils.castView(view, R.id.et_mobile_number, "field 'etMobileNumber'", TextInputEditText.class);
    etMobileNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    target.tilInvoiceId = Utils.findRequiredViewAsType(source, R.id.til_invoice_id, "field 'tilInvoiceId'", TextInputLayout.class);
    target.etInvoiceId = Utils.findRequiredViewAsType(source, R.id.et_invoice_id, "field 'etInvoiceId'", EditText.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentTerms = Utils.findRequiredViewAsType(source, R.id.tv_content_terms, "field 'tvContentTerms'", TextView.class);
    // Only a handler is bound here. The fragment has no field for this layout, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.contentTermLayout, "method 'onViewClicked'");
    contentTermLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardeesLuckyDrawFragment target = this.target;
    // A second unbind fails at once instead of acting on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout being torn down.
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.topBanner = null;
    target.tilFullName = null;
    target.etFullName = null;
    target.tilMobileNum = null;
    target.etMobileNumber = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.tilInvoiceId = null;
    target.etInvoiceId = null;
    target.ivChecked = null;
    target.countryCode = null;
    target.btnSubmit = null;
    target.tvContentTerms = null;

    // The anonymous listeners capture target, so removing them stops the views from holding
    // references back to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etMobileNumberView.setOnClickListener(null);
    etMobileNumberView.setOnTouchListener(null);
    etMobileNumberView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    contentTermLayoutView.setOnClickListener(null);
    contentTermLayoutView = null;
  }
}
