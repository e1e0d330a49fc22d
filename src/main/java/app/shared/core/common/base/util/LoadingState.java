package app.shared.core.common.base.util;

/** Whether the service hub is loading the user's profile. */
public class LoadingState {

    private final boolean loading;

    public LoadingState(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
