package app.core.common.shared.support.util;

/** An attribution event: the token the marketing tool knows the event by. */
public class AnalyticsEvent {

    public final String token;

    public AnalyticsEvent(String token) {
        this.token = token;
    }
}
