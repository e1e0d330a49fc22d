package com.sydevan.me.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kwt.hardeesburger.fastfood.R;

import app.common.BaseFragment;
import app.common.HomeViewModel;
import app.common.HomeRepository;
import app.common.ServiceLocator;
import app.common.ViewModelFactory;

/**
 * A web page of the app (terms, privacy policy...) under a toolbar with its title. The page's
 * scroll goes to the host, which hands it back through onStaticPageScroll: the toolbar gets its
 * shadow once the page is scrolled.
 */
public class StaticPageFragment extends BaseFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    /** Set by the lucky draw: the page is the draw's terms. */
    private static final String ARG_FROM_LUCKY = "fromLucky";

    /** The host's side of the page. */
    public interface StaticPageListener {
        void onStaticPageScroll(int verticalOffset);
    }

    private StaticPageListener listener;
    private View shadow;

    public static StaticPageFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        StaticPageFragment fragment = new StaticPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StaticPageListener) {
            listener = (StaticPageListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_static_page, container, false);
        shadow = view.findViewById(R.id.v_shadow);
        boolean drawTerms = requireArguments().getBoolean(ARG_FROM_LUCKY);
        ((TextView) view.findViewById(R.id.tv_title)).setText(drawTerms ? getString(R.string.terms_condition_lucky) : requireArguments().getString(ARG_TITLE));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBackPress());
        WebView webView = view.findViewById(R.id.wv_page);
        webView.setWebViewClient(new WebViewClient());
        webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (listener != null) {
                listener.onStaticPageScroll(scrollY);
            }
        });
        webView.loadUrl(drawTerms ? drawTermsUrl() : requireArguments().getString(ARG_URL));
        return view;
    }

    /** Shows the toolbar's shadow while the page is scrolled down. */
    public void onStaticPageScroll(int verticalOffset) {
        if (shadow != null) {
            shadow.setVisibility(verticalOffset > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The draw's terms, at the address the home view model builds on the back end's. */
    private String drawTermsUrl() {
        return new ViewModelProvider(requireActivity(), new ViewModelFactory(new HomeRepository(ServiceLocator.getInstance())))
                .get(HomeViewModel.class).getDrawTermsUrl();
    }
}
