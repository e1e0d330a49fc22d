package app.common;

/**
 * What every screen hands its host activity: the screen's own back button was pressed.
 */
public interface ParentCallbacks {

    void onBackClicked();

    /** The screen now shown, for the host's analytics. */
    default void setCurrentScreen(String screen) {
    }
}
