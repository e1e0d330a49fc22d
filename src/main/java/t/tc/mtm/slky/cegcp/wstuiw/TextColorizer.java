package t.tc.mtm.slky.cegcp.wstuiw;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Colours a text view's text with a colour resource. */
public final class TextColorizer {

    private TextColorizer() {
    }

    public static void applyColor(int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
