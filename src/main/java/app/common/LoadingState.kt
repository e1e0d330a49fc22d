package app.common

/**
 * The codes WebViewFragment reports to FragmentCallbacks.onWebViewStateChanged.
 */
object LoadingState {

    fun pageStarted(): Int = 1

    fun pageFinished(): Int = 2

    fun pageFailed(): Int = 3

    fun pageCancelled(): Int = 4
}
