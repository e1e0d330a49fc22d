package app.core.common.shared.support.util;

/** What the home screen's app bar and list listeners tell the home screen. */
public interface HomeCallbacks {
    /** The app bar moved or the list came to rest. */
    void onAppBarStateChanged();
}
