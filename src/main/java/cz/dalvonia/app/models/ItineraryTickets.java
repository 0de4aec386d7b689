/*
 * Holds an itinerary id and its tickets as read from JSON by Jackson, which skips any unknown
 * fields.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItineraryTickets {
    @JsonProperty
    String itineraryID;
    @JsonProperty
    List<TicketInfo> tickets = new ArrayList<>();

    public String getItineraryID() {
        return itineraryID;
    }

    public List<TicketInfo> getTickets() {
        return tickets;
    }
}
