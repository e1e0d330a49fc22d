/*
 * Logs an analytics event each time the home list reports that a widget was shown, with the
 * widget's type as the event's value.
 */
package app.core.common.shared.support.util;

import com.sydevan.me.ui.home.HomeAdapterBinder;
import com.torlevex.api.db.entity.home.HomeWidgets;

import app.base.common.shared.core.util.AnalyticsHelper;

/** Logs each home widget the list shows, by its type. */
public class DefaultWidgetCallback implements HomeAdapterBinder.WidgetCallback {

    @Override
    public void onWidgetShown(HomeWidgets widget) {
        // A widget without data logs nothing, since its type is read from data.
        if (widget.data != null) {
            AnalyticsHelper.logEvent("OnHome", widget.data.getWidgetType(), "WidgetView");
        }
    }
}
