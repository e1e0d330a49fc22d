package app.shared.core.common.base.util;

import android.animation.TimeInterpolator;

/** Eases out: fast at the start of a pulse step, slowing to a stop at its end. */
public class PulseInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(input * Math.PI / 2);
    }
}
