package app.core.common.shared.support.util;

import app.base.common.shared.core.util.AnalyticsHelper;

/** Records attribution events; they go to the app's analytics under the event's token. */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void track(AnalyticsEvent event) {
        AnalyticsHelper.logEvent("Attribution", event.token, "Track");
    }
}
