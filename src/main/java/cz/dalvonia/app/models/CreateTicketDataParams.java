/*
 * Builds the JSON request body for ticket creation in one of two shapes, each made by a static
 * factory: a plain list of tickets, or a list tied to a transaction and an itinerary. Jackson
 * serializes the annotated package-private fields directly, and the type string marks which shape
 * was built.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CreateTicketDataParams {
    public final static String TYPE_TICKETS = "tickets";
    public final static String TYPE_CONNECTION = "connection";

    public static class Ticket {
        @JsonProperty
        String ticketID;
        @JsonProperty
        int count;

        public Ticket(String id, int count) {
            this.ticketID = id;
            this.count = count;
        }
    }

    /**
     * Left out of the JSON when null. Bodies built by tickets() never set this field or
     * transactionID, so they carry only type and tickets.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String itineraryID;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String transactionID;
    @JsonProperty
    String type;
    @JsonProperty
    List<Ticket> tickets;

    public static CreateTicketDataParams connection(String transactionID, String itineraryID, List<Ticket> tickets) {
        CreateTicketDataParams createTicketDataParams = new CreateTicketDataParams();
        createTicketDataParams.type = TYPE_CONNECTION;
        createTicketDataParams.itineraryID = itineraryID;
        createTicketDataParams.transactionID = transactionID;
        createTicketDataParams.tickets = tickets;
        return createTicketDataParams;
    }

    public static CreateTicketDataParams tickets(List<Ticket> tickets) {
        CreateTicketDataParams createTicketDataParams = new CreateTicketDataParams();
        createTicketDataParams.type = TYPE_TICKETS;
        createTicketDataParams.tickets = tickets;
        return createTicketDataParams;
    }
}
