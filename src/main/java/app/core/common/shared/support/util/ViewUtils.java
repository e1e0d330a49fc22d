package app.core.common.shared.support.util;

import android.widget.TextView;

/** Small view helpers of the home screen. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setText(int textId, TextView textView) {
        if (textView != null) {
            textView.setText(textId);
        }
    }
}
