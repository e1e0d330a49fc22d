package app.core.common.shared.support.util;

import com.torlevex.api.db.entity.home.HomeWidgets;

/** Counts of a home widget's content. */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    /** The widget's media (0 without content or media). */
    public static int getMediaCount(HomeWidgets widget) {
        return widget.data == null || widget.data.getMedia() == null ? 0 : widget.data.getMedia().size();
    }
}
