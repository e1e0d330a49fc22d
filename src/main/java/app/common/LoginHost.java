package app.common;

/**
 * The host's side of the delete-account screen: the loader over the screen while the deletion runs,
 * and what follows once the account is gone.
 */
public interface LoginHost {

    void showLoading(boolean show);

    void onAccountDeleted();
}
