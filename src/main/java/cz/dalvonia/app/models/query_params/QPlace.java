/*
 * Renders a place as its stop id when StringUtils.isNotBlank accepts it, otherwise as "lat,lon"
 * with six decimals, so 50.1 and 14.4 give "50.100000,14.400000".
 */
package cz.dalvonia.app.models.query_params;

import app.util.StringUtils;

import java.util.Locale;

public class QPlace {
    double lat;
    double lon;
    String stopId;

    public QPlace(double lat, double lon, String stopId) {
        this.lat = lat;
        this.stopId = stopId;
        this.lon = lon;
    }

    @Override
    public String toString() {
        return StringUtils.isNotBlank(stopId) ? stopId : String.format(Locale.US, "%f,%f", lat, lon);
    }
}
