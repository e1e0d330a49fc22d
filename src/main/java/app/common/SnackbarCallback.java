package app.common;

/** What a retry snackbar does when its retry button is tapped. */
public interface SnackbarCallback {
    void onRetry();
}
