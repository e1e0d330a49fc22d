/*
 * Shows a page that loads the partner brand URL into a child WebViewFragment under a toolbar, with
 * a popup that opens the same URL in an external browser. The hosting context must implement
 * StaticPageHost, which receives back clicks. onViewCreated reads the title argument, applies the
 * saved locale and layout direction, then sets up the HomeViewModel and reads the URL that the
 * toolbar subtitle, web view and browser intent all use. Loading states reported to
 * onWebViewStateChanged show or hide the progress dialog.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.AppUtils
import com.solmeno.common.preference.SolmeNoPrefManager
import com.solmeno.databinding.FragmentStaticPageAmrBinding
import com.kwt.hardeesburger.fastfood.R
import com.pelrolia.sdk.R as LoyaltyR
import com.torlevex.webview.model.WebViewLoader

class StaticPageFragment2 : BaseFragment(), FragmentCallbacks, NetworkListener {
    private var host: StaticPageHost? = null
    private var viewModel: HomeViewModel? = null
    private var title: String? = null
    /**
     * Null until setupViewModelAndObservers reads it from SolmeNoPrefManager.
     */
    private var partnerBrandUrl: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through a safe
     * call.
     */
    private var binding: FragmentStaticPageAmrBinding? = null
    companion object{
        @JvmStatic
        fun newInstance(title: String?): StaticPageFragment2 {
            // The title is stored under the key "title", which onViewCreated reads back.
            val args = Bundle()
            args.putString("title",title)
            val fragment = StaticPageFragment2()
            fragment.arguments = args
            return fragment
        }
    }


    interface StaticPageHost {
        fun onBackClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context throws here, so host is set once attachment succeeds.
        if (context is StaticPageHost) {
            host = context
        } else {
            throw RuntimeException("$context must implement IStaticPartnerBrandsPagesHost")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStaticPageAmrBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /*
* Fetching title arg from arguments bundle*/
        if (getArguments() != null && requireArguments().containsKey("title")) {
            title = requireArguments().getString("title")
        }
        (requireActivity() as? HostActivity)?.applyLocale(PrefManager.getInstance().getLocaleString())
        // A locale equal to the English code, ignoring case, gives left-to-right; every other
        // locale gives right-to-left.
        binding?.clStaticContainer?.setLayoutDirection(
            if (!PrefManager.getInstance().getLocaleString().equals(
                    ConfigManager.getInstance().getEnglishCode(), true
                )
            ) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        )
        // This must run before the subtitle is set below, because it is what fills
        // partnerBrandUrl.
        setupViewModelAndObservers()
        if (!StringUtils.isEmpty(title)) {
            binding?.tvToolbarTitle?.setText(title)
        }
        // When no URL was stored, an empty string is passed to getHostName.
        binding?.tvToolbarMessage?.setText(AppUtils.getHostName(partnerBrandUrl?:""))
        binding?.ivBack?.setOnClickListener{
            host?.onBackClicked()

        }
        binding?.ivSetting?.setOnClickListener{
            showPopupMenu(it)
        }
    }


    private fun showPopupMenu(anchorView: View) {
        val inflater = LayoutInflater.from(requireContext())
        val popupView = inflater.inflate(R.layout.popup_window_amr, null)

        // The last argument makes the popup focusable, so it takes input until it is dismissed.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.elevation = 10f
        // Anchored 10 px below the view passed in, which is the settings icon.
        popupWindow.showAsDropDown(anchorView, 0, 10)

        // The whole popup view is one click target: it opens the browser and then closes the
        // popup.
        popupView.setOnClickListener {
            openLinkInBrowser()
            popupWindow.dismiss()
        }

    }

    private fun setupViewModelAndObservers() {

        // Initialize view model and fire screen view event
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                HomeRepository(ServiceLocator.getInstance())
            )
        ).get(HomeViewModel::class.java)
        viewModel?.fireScreenViewCustomEvent(StaticPageFragment2::class.java.getSimpleName())
        partnerBrandUrl= SolmeNoPrefManager.getPartnerBrandUrl()
        // A WebViewFragment under this tag may already exist, for example one restored by the
        // child fragment manager, so a new one is added only when none is found.
        if (childFragmentManager.findFragmentByTag(WebViewFragment::class.java.simpleName) == null) loadWebView()

    }

    private fun loadWebView() {
        val webViewLoader = WebViewLoader(
            AppUtils.buildLoyaltyUrl(partnerBrandUrl),
            viewModel?.buildHeaders() as HashMap<String, String>, false, "hardeeskwt",""
        )

        replaceChildFragment(
            R.id.webviewContainer,
            WebViewFragment.newInstance(webViewLoader),
            WebViewFragment::class.java.simpleName
        )
    }

    /**
     * Replaces whatever is in the container with the given fragment, using the enter animation on
     * add and the exit animation on pop; the other two slots are 0, so they have no animation. The
     * transaction goes on the back stack, so a back press can pop it.
     */
    fun replaceChildFragment(id: Int, fragment: WebViewFragment, tag: String?) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            LoyaltyR.anim.enter_animation,
            0,
            0,
            LoyaltyR.anim.exit_animation
        )
        transaction.replace(id, fragment, tag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Finished, failed and cancelled all hide the progress dialog, started shows it, and any other
     * code changes nothing.
     */
    override fun onWebViewStateChanged(requestCode: Int) {
        val currentState = LoadingState
        if (requestCode == currentState.pageFinished()) {
            hideProgressDialog()
        } else if (requestCode == currentState.pageFailed()) {
            hideProgressDialog()
        } else if (requestCode == currentState.pageCancelled()) {
            hideProgressDialog()
        } else if (requestCode == currentState.pageStarted()) {
            showProgressDialog()
        }
    }

    /**
     * Any exception, such as having no app that can handle the view intent, ends in a short toast
     * instead of a crash.
     */
    fun openLinkInBrowser() {
        try {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(partnerBrandUrl))
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(browserIntent)
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.no_browser_found_to_open_the_link),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onNetworkStateChanged(isOffline: Boolean) {
    }

}
