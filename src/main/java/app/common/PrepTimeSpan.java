/*
 * Draws its text as a badge: a ReplacementSpan whose width and drawing both use the badge's own
 * text size, not the line's. The constructor converts every dp and sp size to pixels once, with
 * the app's display metrics. getSize reserves the start margin, the text width and both paddings.
 * draw fills the background at a fixed height around the line's vertical centre, then centres the
 * text inside it. The Paint is shared with the rest of the line, so each method puts its size and
 * colour back afterwards.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.sydevan.me.App;

/**
 * Shows its text as a badge: the text in its own colour and size over a background drawable,
 * padded and raised or lowered against the line. Sizes are in dp (the text size in sp).
 */
public class PrepTimeSpan extends ReplacementSpan {

    private final Drawable background;
    private final int textColor;
    private final float textSize;
    private final float horizontalPadding;
    private final float height;
    private final float marginStart;
    private final float baselineShift;

    public PrepTimeSpan(Drawable background, int textColor, float textSizeSp, float horizontalPaddingDp,
                        float heightDp, float marginStartDp, float baselineShiftDp) {
        this.background = background;
        this.textColor = textColor;
        // The conversion happens once here, so a later change of density or font scale is not
        // picked up; at density 2, a padding of 8 dp becomes 16 px.
        this.textSize = px(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        this.horizontalPadding = px(TypedValue.COMPLEX_UNIT_DIP, horizontalPaddingDp);
        this.height = px(TypedValue.COMPLEX_UNIT_DIP, heightDp);
        this.marginStart = px(TypedValue.COMPLEX_UNIT_DIP, marginStartDp);
        this.baselineShift = px(TypedValue.COMPLEX_UNIT_DIP, baselineShiftDp);
    }

    private static float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, App.getAppContext().getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line keeps its own height even when the badge is taller.
        // Example: margin 4, text 40 and padding 8 give 4 + 40 + 16 = 60 px.
        return Math.round(marginStart + textWidth(paint, text, start, end) + 2 * horizontalPadding);
    }

    private float textWidth(Paint paint, CharSequence text, int start, int end) {
        // The text is measured at the badge size, then the shared paint's size is restored.
        float oldSize = paint.getTextSize();
        paint.setTextSize(textSize);
        float width = paint.measureText(text, start, end);
        paint.setTextSize(oldSize);
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float width = textWidth(paint, text, start, end) + 2 * horizontalPadding;
        // The badge's centre is the middle of the line plus the shift; a positive shift moves it
        // down, since canvas y grows downward.
        float centre = (top + bottom) / 2f + baselineShift;
        int left = Math.round(x + marginStart);
        if (background != null) {
            background.setBounds(left, Math.round(centre - height / 2), Math.round(left + width),
                    Math.round(centre + height / 2));
            background.draw(canvas);
        }
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, start, end, left + horizontalPadding,
                centre - (metrics.ascent + metrics.descent) / 2, paint);
        // Restores the colour and size so the text after the span draws as before.
        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
    }
}
