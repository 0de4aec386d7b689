/*
 * Time helpers measured against the app's server clock or the device clock: seconds until an
 * instant, a countdown text in three formats, and same-day, today and tomorrow checks.
 */
package app.util;

import app.mapphone.MapPhone;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static int secondsUntil(long timeInMillis) {
        // The result is negative once the instant has passed. The millisecond difference is
        // truncated toward zero, so 1999 ms left gives 1.
        return (int)((timeInMillis - MapPhone.getInstance().getServerTime().getTime())/1000);
    }

    public static String formatCountdown(long timeInSeconds, long timeInSeconds2, CountdownFormat format) {
        // Both sides are in seconds since the epoch. The server time is truncated to whole seconds
        // before the subtraction.
        int timeLeft = (int) (timeInSeconds - (int)(MapPhone.getInstance().getServerTime().getTime() / 1000));
        // Minutes round up, so 100 s counts as 2 min, 3600 s as exactly 60, and 3601 s as 61.
        int timeLeftMin = (int) Math.ceil(timeLeft/60f);

        // Under 90 s the text is plain seconds whatever the format. Above 60 rounded minutes it is
        // split into hours and minutes, so 3700 s gives 62 min, shown as 1h 2m in SIMPLE. A time
        // already past falls into the last branch with a zero or negative minute count.
        if(timeLeft >= 0 && timeLeft < 90) {
            return String.format(Locale.US, "%ds", timeLeft);
        } else if(timeLeftMin > 60) {
            int hours = timeLeftMin / 60;
            int minutes = timeLeftMin % 60;

            switch (format) {
                case ONLY_MINUTES:
                    return String.format(Locale.US, "%d", timeLeftMin);
                case SIMPLE:
                    return String.format(Locale.US, "%dh %dm", hours, minutes);
                case COMPLEX:
                    return String.format(Locale.US, "za %dh a %d min", hours, minutes);
            }
        } else {
            switch (format) {
                case ONLY_MINUTES:
                    return String.format(Locale.US, "%d", timeLeftMin);
                case SIMPLE:
                    return String.format(Locale.US, "%dm", timeLeftMin);
                case COMPLEX:
                    return String.format(Locale.US, "za %d min", timeLeftMin);
            }
        }

        return "";
    }


    public static boolean isSameDay(long timeInMillis1, long timeInMillis2) {
        // Day boundaries are taken in UTC, not in the device time zone, so two times on either
        // side of UTC midnight count as different days even if they share a local date.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(timeInMillis1);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(timeInMillis2);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        if(day1 == day2) {
            return true;
        }

        return false;
    }

    public static boolean isToday(long timeInMillis1) {
        return isSameDay(timeInMillis1, System.currentTimeMillis());
    }


    public static boolean isTomorrow(Calendar time) {
        // Uses the device's default time zone, unlike isSameDay, and compares the year too, so a
        // time on 1 January counts as tomorrow when today is 31 December.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        if(time.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR) && time.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)) {
            return true;
        }

        return false;
    }

    public enum CountdownFormat {
        ONLY_MINUTES,
        SIMPLE,
        COMPLEX
    }

}
