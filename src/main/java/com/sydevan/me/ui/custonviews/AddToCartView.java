package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The add-to-cart control of the menu. While an add is in progress (isAddInProgress) further taps
 * wait; the cart clears the flag once its change is written.
 */
public class AddToCartView extends FrameLayout {

    public static boolean isAddInProgress;

    public AddToCartView(Context context) {
        super(context);
    }

    public AddToCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The answer of the limited-time-deal limit check. */
    public interface LimitCallback {

        void onSuccess();

        /** The limit that was reached, its message and the placeholder of the limit in the message. */
        void onLimitExceeded(int limit, String message, String placeholder);
    }

    /**
     * The answer to an add that is checked first (a limited-time deal's limits): the add goes on,
     * or the limit reached is told with its message and the placeholder of the limit in it.
     */
    public interface AddToCartCallback extends LimitCallback {

        void onLimitReached(int qty, String message, String replaceMessage);

        @Override
        default void onLimitExceeded(int limit, String message, String placeholder) {
            onLimitReached(limit, message, placeholder);
        }
    }
}
