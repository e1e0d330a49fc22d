package app.shared;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The day and time of day in a store's time zone, for its time slots ("HH:mm" windows). */
public final class TimeSlotUtils {

    private TimeSlotUtils() {
    }

    private static TimeZone zone(String timeZone) {
        return timeZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZone);
    }

    /** Today's short English day name in the zone ("MON", "TUE"...), as DaySlots keys its days. */
    public static String getCurrentDay(String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.ENGLISH);
        format.setTimeZone(zone(timeZone));
        return format.format(new Date()).toUpperCase(Locale.ENGLISH);
    }

    /** Whether the time of day in the zone lies between from and to ("HH:mm"; to may pass midnight). */
    public static boolean isCurrentTimeBetween(String from, String to, String timeZone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            long start = format.parse(from).getTime();
            long end = format.parse(to).getTime();
            Calendar now = Calendar.getInstance(zone(timeZone));
            long time = (now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60_000L;
            return start <= end ? time >= start && time <= end : time >= start || time <= end;
        } catch (ParseException e) {
            return false;
        }
    }
}
