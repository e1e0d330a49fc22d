package app.core.common.shared.support.util;

/** The user's answer to a question the home screen asks. */
public interface ConfirmListener {
    void onConfirm(boolean confirmed);
}
