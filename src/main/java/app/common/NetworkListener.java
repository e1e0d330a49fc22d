package app.common;

/**
 * A screen that reacts when the device goes offline or comes back online.
 */
public interface NetworkListener {

    default void onNetworkStateChanged(boolean isOffline) {
    }
}
