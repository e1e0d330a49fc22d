package com.sydevan.me.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kwt.hardeesburger.fastfood.R;

import app.common.BaseFragment;
import app.common.StringUtils;

/**
 * Base of the menu's product screens: the layout the screen names (bound with ButterKnife), its
 * header with the product's name (argument "title") that collapses when a tab scrolls the list, and
 * the add-to-cart bar with its label and the price shown. The screen's loader goes once a price is
 * shown.
 */
public abstract class MenuBaseFragment extends BaseFragment {

    @BindView(R.id.tv_add_to_cart)
    public AppCompatTextView tvAddToCart;
    @BindView(R.id.tv_price)
    public AppCompatTextView tvPrice;
    @BindView(R.id.tv_product_title)
    public AppCompatTextView tvTitle;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("title"));
        }
    }

    /** The price on the add-to-cart bar. */
    public void showPrice(float price) {
        tvPrice.setText(StringUtils.formatPrice(price));
        hideProgressDialog();
    }

    /** Collapses the header, so that a tab's section scrolls to the top of the screen. */
    public void prepareTabScroll() {
        appBar.setExpanded(false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
