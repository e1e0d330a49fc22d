package app.shared.common.core.base.util;

import com.torlevex.api.db.entity.home.HomeWidgets;

/** Finds a stored home widget by the element it is for: its widget type ("OTHERS"...). */
public final class HomeWidgetMatcher {

    private HomeWidgetMatcher() {
    }

    public static boolean matches(HomeWidgets widget, String elementId) {
        return widget.getWidgetData() != null && elementId.equalsIgnoreCase(widget.getWidgetData().getWidgetType());
    }
}
