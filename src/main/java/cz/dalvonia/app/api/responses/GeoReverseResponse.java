/*
 * Reverse-geocoding result built from one comma-separated display_name string, plus lat and lon
 * wrapped into a GeoPosition.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.GeoPosition;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GeoReverseResponse
{
    @JsonProperty
    Double lon;

    @JsonProperty
    Double lat;

    @JsonProperty("display_name")
    String displayName;

    /**
     * Drops the first segment and its comma: "Main St, Brno, CZ" gives " Brno, CZ" with its
     * leading space; displayName must be set.
     */
    public String getDescription()
    {
        return displayName.replaceFirst(getName() + ",","");
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public GeoPosition getGeoPosition()
    {
        return new GeoPosition(lat, lon);
    }

    public String getName()
    {
        return displayName.split(",")[0];
    }
}
