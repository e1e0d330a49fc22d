package app.common;

import java.util.Locale;

/** A distance in metres as text: whole metres below a kilometre, else kilometres to one decimal. */
public final class DistanceFormatter {

    private DistanceFormatter() {
    }

    /** The labels are formats with one %s, e.g. "%s km" and "%s m". */
    public static String formatDistance(long meters, String kmLabel, String meterLabel) {
        if (meters < 1000) {
            return String.format(Locale.ENGLISH, meterLabel, String.valueOf(meters));
        }
        return String.format(Locale.ENGLISH, kmLabel, String.format(Locale.ENGLISH, "%.1f", meters / 1000.0));
    }
}
