/*
 * Connects HardeesHomeFragment's inflated layout to the fragment's view fields and its two click
 * handlers. The constructor looks up each required id under the given root, stores typed views
 * into the fragment, and attaches debounced listeners that call back into it. Views that carry a
 * listener are also kept in this object's own fields, because unbind must reach them again to
 * detach those listeners. The constructor must run on a fully inflated layout before the fragment
 * reads its fields. After unbind, every view field set here is null on the fragment, so unbind
 * must come last.
 */
package com.sydevan.me.hardees.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.sydevan.me.R;

/**
 * Binds HardeesHomeFragment's views (fields of @BindView) and sends the clicks of its @OnClick ids
 * to onViewsClicked; the root view's clicks go to onViewClicked. unbind() undoes both, once.
 */
public class HardeesHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; its null state is the only record that unbinding
   * already happened.
   */
  private HardeesHomeFragment target;

  /**
   * Each of these View fields keeps a view that got a click listener. Only unbind reads them, to
   * detach that listener; the fragment's own fields are nulled separately and cannot be used for
   * this.
   */
  private View ivMenuView;

  private View llPriceFloatingView;

  private View fbCartView;

  private View btnChangeLocationView;

  private View ivPromoCloseView;

  private View clScanQrView;

  private View tvCountryNameView;

  private View ivFlagView;

  private View btnRetryView;

  private View btnChangeCountryView;

  private View rlSelectLocationView;

  private View rlSearchView;

  /**
   * Named after a raw numeric id rather than an R constant. It is handled like the other listener
   * views.
   */
  private View view2131362089View;

  private View ivSearchView;

  /**
   * The root view passed to the constructor, kept because a listener is set on it as well.
   */
  private View sourceView;

  /**
   * Every lookup is "required", so a layout missing any of these ids makes the constructor throw.
   * The quoted string names the field or method in that error message. The listeners capture the
   * final parameter target, not this.target, so clearing the field alone would not release the
   * fragment.
   */
  public HardeesHomeFragment_ViewBinding(final HardeesHomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a listener.
    View view;
    // Fields with no click handling need only a single lookup that also casts to the declared
    // type.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.ivBlackWhiteArrow = Utils.findRequiredViewAsType(source, R.id.iv_black_white_arrow, "field 'ivBlackWhiteArrow'", AppCompatImageView.class);
    // Looked up untyped first, because the same View must be both cast into the fragment's field
    // and kept here for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.btn_change_location, "field 'btnChangeLocation' and method 'onViewsClicked'");
    target.btnChangeLocation = Utils.castView(view, R.id.btn_change_location, "field 'btnChangeLocation'", AppCompatButton.class);
    btnChangeLocationView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still within
    // its debounce window. Every listener here passes the clicked view p0, which is how one
    // onViewsClicked method can serve all these ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.llChangeButton = Utils.findRequiredViewAsType(source, R.id.ll_change_button, "field 'llChangeButton'", LinearLayout.class);
    target.tvChangeText = Utils.findRequiredViewAsType(source, R.id.tv_change_text, "field 'tvChangeText'", AppCompatTextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAdress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewsClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.rlNoInternetError = Utils.findRequiredViewAsType(source, R.id.rl_no_internet_error, "field 'rlNoInternetError'", RelativeLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", AppCompatTextView.class);
    target.frameDeliveryType = Utils.findRequiredViewAsType(source, R.id.frame_delivery_type, "field 'frameDeliveryType'", FrameLayout.class);
    target.tvDeliverTo = Utils.findRequiredViewAsType(source, R.id.tv_deliver_to, "field 'tvDeliverTo'", AppCompatTextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewsClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", AppCompatButton.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_floating, "field 'llPriceFloating' and method 'onViewsClicked'");
    target.llPriceFloating = Utils.castView(view, R.id.ll_price_floating, "field 'llPriceFloating'", LinearLayout.class);
    llPriceFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    // Same lookup, cast, keep and listen sequence as the change-location button above, applied to
    // the floating cart button.
    view = Utils.findRequiredView(source, R.id.fb_cart, "field 'fbCart' and method 'onViewsClicked'");
    target.fbCart = Utils.castView(view, R.id.fb_cart, "field 'fbCart'", FloatingActionButton.class);
    fbCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_scan_qr, "field 'clScanQR' and method 'onViewsClicked'");
    target.clScanQR = Utils.castView(view, R.id.cl_scan_qr, "field 'clScanQR'", ConstraintLayout.class);
    clScanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.lottieStar = Utils.findRequiredViewAsType(source, R.id.lottie_star, "field 'lottieStar'", LottieAnimationView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpBackground = Utils.findRequiredViewAsType(source, R.id.vp_background, "field 'vpBackground'", ViewPager2.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", AppCompatTextView.class);
    target.clPromo = Utils.findRequiredViewAsType(source, R.id.cl_promo, "field 'clPromo'", ConstraintLayout.class);
    target.ivPromoBanner = Utils.findRequiredViewAsType(source, R.id.iv_promo_banner, "field 'ivPromoBanner'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_promo_close, "field 'ivPromoClose' and method 'onViewsClicked'");
    target.ivPromoClose = Utils.castView(view, R.id.iv_promo_close, "field 'ivPromoClose'", AppCompatImageView.class);
    ivPromoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.tbDeliveryType = Utils.findRequiredViewAsType(source, R.id.tb_delivery_type, "field 'tbDeliveryType'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_location, "field 'rlSelectLocation' and method 'onViewsClicked'");
    target.rlSelectLocation = Utils.castView(view, R.id.rl_select_location, "field 'rlSelectLocation'", RelativeLayout.class);
    rlSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    // From here on the ids only get a listener and have no fragment field, so there is nothing to
    // cast. onViewsClicked can tell them apart only through the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_country_name, "method 'onViewsClicked'");
    tvCountryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag, "method 'onViewsClicked'");
    ivFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_country, "method 'onViewsClicked'");
    btnChangeCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewsClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    // A literal id is used here; it still has to exist in the inflated layout or this lookup
    // throws like the others.
    view = Utils.findRequiredView(source, 2131362089, "method 'onViewsClicked'");
    view2131362089View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewsClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    // The root gets its own listener that calls onViewClicked with no argument, unlike the child
    // views. Setting a click listener also makes the root clickable, so a touch that no child
    // handles stops at it.
    sourceView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Callable once. A second call throws, and any call after a partial failure would meet
   * already-nulled listener fields.
   */
  @Override
  public void unbind() {
    // Copied to a local before the check, because the field is cleared right after and the local
    // is still needed to null the fragment's views.
    HardeesHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call hits the exception above instead of
    // touching views again.
    this.target = null;

    // Nulls each view field the constructor assigned, one line per field in the same set, so the
    // fragment holds no views once it is unbound.
    target.rvHome = null;
    target.ivBlackWhiteArrow = null;
    target.btnChangeLocation = null;
    target.llChangeButton = null;
    target.tvChangeText = null;
    target.tvAdress = null;
    target.ivMenu = null;
    target.rlNoInternetError = null;
    target.rlToolbar = null;
    target.tvTag = null;
    target.frameDeliveryType = null;
    target.tvDeliverTo = null;
    target.ivLocation = null;
    target.btnRetry = null;
    target.llPriceFloating = null;
    target.fbCart = null;
    target.tvPrice = null;
    target.tvItem = null;
    target.clScanQR = null;
    target.appbar = null;
    target.collapsingToolbar = null;
    target.lottieStar = null;
    target.tabLayout = null;
    target.vpBackground = null;
    target.tvCartCount = null;
    target.clPromo = null;
    target.ivPromoBanner = null;
    target.ivPromoClose = null;
    target.tbDeliveryType = null;
    target.rlSelectLocation = null;

    // Each listener must be removed explicitly because it holds the fragment through the captured
    // target. The order of these pairs does not matter, but every pair detaches the listener
    // before dropping the reference, since setOnClickListener needs the view still in hand.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    llPriceFloatingView.setOnClickListener(null);
    llPriceFloatingView = null;
    fbCartView.setOnClickListener(null);
    fbCartView = null;
    btnChangeLocationView.setOnClickListener(null);
    btnChangeLocationView = null;
    ivPromoCloseView.setOnClickListener(null);
    ivPromoCloseView = null;
    clScanQrView.setOnClickListener(null);
    clScanQrView = null;
    tvCountryNameView.setOnClickListener(null);
    tvCountryNameView = null;
    ivFlagView.setOnClickListener(null);
    ivFlagView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnChangeCountryView.setOnClickListener(null);
    btnChangeCountryView = null;
    rlSelectLocationView.setOnClickListener(null);
    rlSelectLocationView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    // The view behind the literal id is released just like the named ones.
    view2131362089View.setOnClickListener(null);
    view2131362089View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    // The root's listener is removed last; it too references the fragment through its captured
    // target.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
