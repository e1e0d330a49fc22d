/*
 * Hosts a WebView built in code that loads the page in the loader stored by newInstance and
 * reports main-frame loading states upward. onCreateView builds the view and its client, and
 * onViewCreated then starts the load. The loading flag is set by the client callbacks and read in
 * onDestroyView, so a view torn down mid-load is stopped and reported as cancelled. Each report
 * goes to the parent fragment if it implements FragmentCallbacks, else to the activity if it does,
 * else nowhere.
 */
package app.common

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.torlevex.webview.model.WebViewLoader

/**
 * Shows one web page (WebViewLoader: its address and the headers sent with it) and tells the
 * screen holding it, or else its activity, when loading starts, finishes, fails or is cancelled.
 */
class WebViewFragment : Fragment() {
    private var webView: WebView? = null
    /**
     * True from a page start until that page finishes or its main frame fails.
     */
    private var loading = false

    companion object {
        private const val ARG_LOADER = "webViewLoader"

        @JvmStatic
        fun newInstance(webViewLoader: WebViewLoader): WebViewFragment {
            val args = Bundle()
            args.putParcelable(ARG_LOADER, webViewLoader)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loading = true
                report(LoadingState.pageStarted())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loading = false
                report(LoadingState.pageFinished())
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only a main-frame error ends the load; a failed image or script inside the page
                // leaves loading unchanged.
                if (request?.isForMainFrame == true) {
                    loading = false
                    report(LoadingState.pageFailed())
                }
            }
        }
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no loader in the arguments nothing is loaded and the view stays blank.
        val loader = requireArguments().getParcelable<WebViewLoader>(ARG_LOADER) ?: return
        // A loader without headers is loaded with an empty map of extra headers.
        webView?.loadUrl(loader.url, loader.headers ?: HashMap())
    }

    override fun onDestroyView() {
        // Checked before webView is cleared so stopLoading can still reach the view.
        if (loading) {
            webView?.stopLoading()
            loading = false
            report(LoadingState.pageCancelled())
        }
        webView = null
        super.onDestroyView()
    }

    private fun report(state: Int) {
        val callbacks = parentFragment as? FragmentCallbacks ?: activity as? FragmentCallbacks
        callbacks?.onWebViewStateChanged(state)
    }
}
