package app.common;

import android.os.SystemClock;

/**
 * The back end's clock: a server time taken once and carried forward by the device's elapsed
 * time. getCurrentTimeMillis gives 0 until a server time has been synced.
 */
public final class ServerClock {

    private static ServerClock current = new ServerClock(0);

    private final long serverTimeMillis;
    private final long elapsedAtSync;

    private ServerClock(long serverTimeMillis) {
        this.serverTimeMillis = serverTimeMillis;
        this.elapsedAtSync = SystemClock.elapsedRealtime();
    }

    public static ServerClock getInstance() {
        return current;
    }

    /** A clock reading the given server time now; sync makes it the app's clock. */
    public static ServerClock of(long serverTimeMillis) {
        return new ServerClock(serverTimeMillis);
    }

    public void sync() {
        current = this;
    }

    public long getCurrentTimeMillis() {
        return serverTimeMillis <= 0 ? 0 : serverTimeMillis + SystemClock.elapsedRealtime() - elapsedAtSync;
    }
}
