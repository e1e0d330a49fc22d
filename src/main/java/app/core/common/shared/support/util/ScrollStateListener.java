/*
 * Calls the host's onAppBarStateChanged each time the list's scroll state becomes idle.
 */
package app.core.common.shared.support.util;

import androidx.recyclerview.widget.RecyclerView;

/** Tells the home screen when its list comes to rest. */
public class ScrollStateListener extends RecyclerView.OnScrollListener {

    private final HomeCallbacks callbacks;

    public ScrollStateListener(HomeCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored, so a fling reports once, when it stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            callbacks.onAppBarStateChanged();
        }
    }
}
