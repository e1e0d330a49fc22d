package app.core.common.shared.support.util;

import com.google.android.material.appbar.AppBarLayout;

/** Tells the home screen each time its app bar moves. */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private final HomeCallbacks callbacks;

    public AppBarOffsetListener(HomeCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        callbacks.onAppBarStateChanged();
    }
}
