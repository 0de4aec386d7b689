/*
 * Renders epoch milliseconds as local date and time in the JVM default zone, swapping the space
 * for a T, e.g. "2020-01-02T03:04:05".
 */
package cz.dalvonia.app.models.query_params;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class QTime {
    SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    long time;

    public QTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return timeFormatter.format(time).replace(" ", "T");
    }
}
