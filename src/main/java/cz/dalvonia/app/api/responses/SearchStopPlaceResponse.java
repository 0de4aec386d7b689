/*
 * Jackson-bound search result with separate lists of Place and Stop models; a list whose key is
 * absent stays null rather than empty.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchStopPlaceResponse
{
    @JsonProperty
    List<Place> places;

    @JsonProperty
    List<Stop> stops;

    public List<Place> getPlaces()
    {
        return places;
    }

    public List<Stop> getStops()
    {
        return stops;
    }
}
