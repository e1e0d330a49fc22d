package app.common;

/**
 * String helpers shared by the app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when the text is null or has no characters.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
