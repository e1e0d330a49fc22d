package app.common;

/**
 * What a screen hears from the web view it holds (WebViewFragment): loading started, finished,
 * failed or cancelled, as the LoadingState codes.
 */
public interface FragmentCallbacks {

    default void onWebViewStateChanged(int requestCode) {
    }
}
