/*
 * Jackson-bound lists of Stop and Poi models; InitResponse nests one under its findAll key, and a
 * missing list stays null.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Poi;
import cz.dalvonia.app.models.Stop;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopsResponse
{
    @JsonProperty
    List<Stop> stops;

    @JsonProperty
    List<Poi> pois;

    public List<Poi> getPois()
    {
        return pois;
    }

    public List<Stop> getStops()
    {
        return stops;
    }
}
