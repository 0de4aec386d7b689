/*
 * Wraps a list of Route models; the list starts empty, and the field carries no JsonProperty
 * annotation.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import cz.dalvonia.app.models.Route;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RouteSuggestResponse
{
    List<Route> routes = new ArrayList<>();

    public RouteSuggestResponse(){}

    public List<Route> getRoutes()
    {
        return routes;
    }
}
