package app.base.common.shared.core.util;

import app.common.Logger;

/**
 * The attribution tracker of the app's conversions. The attribution service is not part of the
 * app here, so an event is logged.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackEvent(TrackingEvent event) {
        Logger.logInfo("EventTracker", event.getToken());
    }
}
