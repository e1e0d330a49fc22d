package app.base.common.shared.core.util;

/** An event for the attribution tracker, named by its token. */
public class TrackingEvent {

    private final String token;

    public TrackingEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
