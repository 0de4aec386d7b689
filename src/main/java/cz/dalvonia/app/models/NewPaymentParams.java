/*
 * Request body for a new payment, written to JSON by Jackson straight from its annotated fields,
 * since there are no getters. Each ticket line carries a price, a quantity and an item id.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class NewPaymentParams {
    @JsonProperty
    String userId;
    @JsonProperty
    boolean saveCard;
    @JsonProperty
    boolean usePreviousCard;
    @JsonProperty
    List<Ticket> tickets = new ArrayList<>();
    @JsonProperty
    String email;
    @JsonProperty
    String token;
    /**
     * Sent under the key call_id rather than callId.
     */
    @JsonProperty("call_id")
    String callId;

    public static class Ticket {
        @JsonProperty
        float price;
        @JsonProperty
        int quantity;
        @JsonProperty
        String itemID;

        public Ticket(float aPrice, int aQuantity, String anItemID) {
            this.price = aPrice;
            this.quantity = aQuantity;
            this.itemID = anItemID;
        }
    }

    /**
     * Arguments come in a different order from the fields, with callId and token first. The passed
     * list replaces the empty default, so a null argument yields a null tickets field.
     */
    public NewPaymentParams(String callId, String token, String userId, String email, boolean saveCard, boolean usePreviousCard, List<Ticket> tickets) {
        this.userId = userId;
        this.saveCard = saveCard;
        this.usePreviousCard = usePreviousCard;
        this.tickets = tickets;
        this.email = email;
        this.token = token;
        this.callId = callId;
    }
}
