package app.core.common.shared.support.util;

import com.torlevex.api.db.entity.home.HomeWidgets;

/** Whether a home widget is of a widget type (ignoring case). */
public final class WidgetTypeChecker {

    private WidgetTypeChecker() {
    }

    public static boolean isType(HomeWidgets widget, String widgetType) {
        return widget != null && widget.data != null && widgetType.equalsIgnoreCase(widget.data.getWidgetType());
    }
}
