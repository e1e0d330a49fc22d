package app.core.shared.common.base.util;

/** What a menu screen tells the activity hosting it. */
public interface BaseHost {

    /** The screen's change of the cart is made (the screen is done). */
    void onCartActionCompleted();
}
