/*
 * Shows a page whose toolbar carries a title from the arguments and the host name of an account
 * URL taken from HomeViewModel, and loads that URL in a child WebViewFragment. onAttach requires
 * the activity to implement Host, which then receives back navigation and popup item selections.
 * onViewCreated runs the setup in order: read the title, apply the locale and layout direction,
 * build the view model (which reads the URL and adds the web view at most once), then bind the
 * toolbar text and click listeners. Loading-state callbacks show or hide the progress dialog.
 */
package com.sydevan.me.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import app.common.BaseFragment
import app.common.CaseInsensitiveUtils
import app.common.ConfigManager
import app.common.FragmentCallbacks
import app.common.HomeRepository
import app.common.HomeViewModel
import app.common.HostActivity
import app.common.LoadingState
import app.common.NetworkListener
import app.common.ParentCallbacks
import app.common.ServiceLocator
import app.common.StringUtils
import app.common.ViewModelFactory
import app.common.WebViewFragment
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.AppUtils
import com.solmeno.databinding.FragmentStaticPageAmrBinding
import com.pelrolia.sdk.R
import com.torlevex.webview.model.WebViewLoader

/**
 * Fields fill in over the lifecycle: host in onAttach, binding in onCreateView, and title,
 * viewModel and manageAccountUrl in onViewCreated.
 */
class StaticPageFragment2 : BaseFragment(), FragmentCallbacks, NetworkListener {
    /**
     * Set to null in onDestroyView so the view hierarchy is not held after the view is gone, which
     * is why later accesses use safe calls.
     */
    private var binding: FragmentStaticPageAmrBinding? = null
    private var host: Host? = null
    private var viewModel: HomeViewModel? = null
    private var title: String? = null
    private var manageAccountUrl: String? = null

    /**
     * The attaching activity must implement this; navigateBack, used by the back button, comes
     * from ParentCallbacks.
     */
    interface Host : ParentCallbacks {
        fun onItemSelected(message: String)
    }

    fun onBackClicked(view: View?) {
        host?.navigateBack()
    }

    fun onSettingClicked(view: View, clickedView: View) {
        /// setting menu popup
        showPopupMenu(clickedView)
    }

    /**
     * The listener sits on the whole popup view, so a tap anywhere inside it reports a selection
     * to the host and then closes the popup.
     */
    fun onPopupItemClicked(
        popupWindow: PopupWindow,
        view: View?
    ) {
        host?.onItemSelected(message = "")
        popupWindow.dismiss()
    }

    private fun setupViewModelAndObservers() {
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other screens.
        val viewModelFactory = ViewModelFactory(HomeRepository(ServiceLocator.getInstance()))
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        viewModel?.fireScreenViewCustomEvent(
            StaticPageFragment2::class.java.simpleName
        )
        // manageAccountUrl must be set here before loadWebView and the toolbar message in
        // onViewCreated read it.
        manageAccountUrl = viewModel?.manageAmrAccountUrl()
        // After recreation the FragmentManager restores the child web view under this tag, so a
        // new one is added only when none exists; otherwise a second one would stack on top.
        if (childFragmentManager.findFragmentByTag(WebViewFragment::class.java.simpleName) == null) loadWebView()
    }

    /**
     * Only the loading state shows the dialog; loaded, failed and stopped all hide it, and any
     * other value leaves it unchanged.
     */
    override fun onLoadingStateChanged(state: Int) {
        if (state == LoadingState.loaded()) {
            hideProgressDialog()
        } else if (state == LoadingState.failed()) {
            hideProgressDialog()
        } else if (state == LoadingState.stopped()) {
            hideProgressDialog()
        } else if (state == LoadingState.loading()) {
            showProgressDialog()
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {}

    /**
     * A wrong activity fails here at attach time rather than at the first back or popup tap.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify the host activity
        if (context is Host) {
            host = context
        } else {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
    }

    /**
     * The fragment must be non-null or the !! throws. Only the enter and pop-exit animations are
     * set; 0 for exit and pop-enter means none.
     */
    fun showChildFragment(containerId: Int, fragment: WebViewFragment?, tag: String?) {
        val childFragmentManager = childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_animation,
            0,
            0,
            R.anim.exit_animation
        ) // Set enter and pop-exit animations
        transaction.c(containerId, fragment!!, tag)
        transaction.g(null)
        transaction.j()
    }

    companion object Factory {
        /***************Factory method to create instance of this fragment
         * @param title title
         * @return A new instance of fragment StaticPageFragment2. */
        @JvmStatic
        fun newInstance(title: String?): StaticPageFragment2 {
            val fragment = StaticPageFragment2()
            /// pass value to fragment via bundle
            val args = Bundle()
            args.putString("title", title) /// pass key, value into bundle
            // The title is read back under the same key in onViewCreated.
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Needs setupViewModelAndObservers to have run, since it reads viewModel for the headers and
     * manageAccountUrl, which AppUtils turns into the final URL.
     */
    fun loadWebView() {
        val url: String = AppUtils.getAMRUrlAppendOption(manageAccountUrl)
        val headers = viewModel?.buildHeaders() as HashMap<String, String>
        val webViewLoader: WebViewLoader = WebViewLoader(
            url,
            headers,
            false,
            "examplekwt",
            ""
        )
        val webViewFragment: WebViewFragment = WebViewFragment.newInstance(webViewLoader)
        // Tagged with the class name so setupViewModelAndObservers can find the restored child
        // after recreation.
        showChildFragment(
            com.kwt.hardeesburger.fastfood.R.id.webviewContainer,
            webViewFragment,
            WebViewFragment::class.java.simpleName
        )
    }

    /**************setting menu popup**************************/
    private fun showPopupMenu(view: View) {
        val inflater = LayoutInflater.from(requireContext())
        val popupView: View =
            inflater.inflate(com.kwt.hardeesburger.fastfood.R.layout.popup_window_amr, null)

        // The last argument makes the popup focusable, so it takes input and a touch outside it or
        // a back press dismisses it.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.elevation = 10f
        // Anchored under the settings icon and shifted 10 pixels down.
        popupWindow.showAsDropDown(view, 0, 10)


        popupView.setOnClickListener { view ->
            // Handle item click
            onPopupItemClicked(popupWindow, view)
        }
    }
    /**************setting menu popup**************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentStaticPageAmrBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (getArguments() != null && requireArguments().containsKey("title")) {
            title = requireArguments().getString("title")
        }

        (requireActivity() as? HostActivity)?.applyLocale(PrefManager.getInstance().localeString)

        // RTL whenever the saved locale differs from the configured default language: with a
        // default of en, a saved ar gives RTL and a saved en gives LTR.
        binding?.clStaticContainer?.layoutDirection = if(!CaseInsensitiveUtils.equalsIgnoreCase(PrefManager.getInstance().localeString,ConfigManager.getInstance().getDefaultLanguage(),true)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR


        // Must come before the toolbar message below, which shows the host name of the URL set
        // here.
        setupViewModelAndObservers()
        if (!StringUtils.isNullOrEmpty(title)) binding?.tvToolbarTitle?.setText(title)

        binding?.ivBack?.setOnClickListener { onBackClicked(it) }
        binding?.ivSetting?.setOnClickListener { onSettingClicked(view, it) }

        // A null URL is passed on as an empty string.
        binding?.tvToolbarMessage?.setText(AppUtils.getHostName(manageAccountUrl ?: ""))


    }
}
