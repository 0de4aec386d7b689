/*
 * Jackson-bound pairing of one Route with its list of Stop models; both stay null when their keys
 * are missing, and unknown keys are skipped.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Route;
import cz.dalvonia.app.models.Stop;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PatternResponse
{
    @JsonProperty
    Route route;

    @JsonProperty
    List<Stop> stops;

    public Route getRoute()
    {
        return route;
    }

    public List<Stop> getStops()
    {
        return stops;
    }
}
