/*
 * Formats a double for a query value with a dot separator and six fractional digits, so 1.5
 * becomes "1.500000".
 */
package cz.dalvonia.app.models.query_params;

import java.util.Locale;

public class QDouble {
    double value;

    public QDouble(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%f", value);
    }
}
