/*
 * Departure listing for a stop: the Stop, its StopTime list from the stoptimes key, and a Trip
 * whose flags the three JsonIgnore helpers pass straight through.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.models.Trip;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopTimesResponse
{
    @JsonProperty
    Stop stop;

    @JsonProperty(value = "stoptimes")
    List<StopTime> stopTimes;

    @JsonProperty
    Trip trip;

    /**
     * Each of these JsonIgnore helpers reads trip directly, so trip must be set before any of them
     * is called.
     */
    @JsonIgnore
    public boolean bikeAllowed()
    {
        return trip.isBikesAllowed();
    }

    @JsonIgnore
    public boolean containsTripOnCall()
    {
        return trip.isTripOnOrder();
    }

    public Stop getStop()
    {
        return stop;
    }

    public List<StopTime> getStopTimes()
    {
        return stopTimes;
    }

    @JsonIgnore
    public boolean reservationAllowed()
    {
        return trip.reservationAllowed();
    }

    public Trip getTrip()
    {
        return trip;
    }
}
