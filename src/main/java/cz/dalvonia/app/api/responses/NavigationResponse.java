/*
 * Route-planning result: a list of Itinerary models plus optional SearchParams, either parsed by
 * Jackson or built around a single itinerary.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.SearchParams;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NavigationResponse
{
    /**
     * Left out of serialized JSON when null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    SearchParams searchParams;

    @JsonProperty
    List<Itinerary> itineraries;

    /**
     * Wraps the one itinerary in a new mutable list; searchParams stays null.
     */
    public NavigationResponse(Itinerary itinerary)
    {
        itineraries = new ArrayList<>();
        itineraries.add(itinerary);
    }

    /**
     * Used by Jackson; itineraries stays null until the JSON sets it.
     */
    public NavigationResponse(){}

    public List<Itinerary> getItineraries()
    {
        return itineraries;
    }

    public SearchParams getSearchParams()
    {
        return searchParams;
    }
}
