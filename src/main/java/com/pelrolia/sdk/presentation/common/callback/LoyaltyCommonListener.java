package com.pelrolia.sdk.presentation.common.callback;

/** What a loyalty prompt does when the user takes its action. */
public interface LoyaltyCommonListener {
    void positiveAction();

    /** The prompt was closed without its action. */
    default void negativeAction() {
    }
}
