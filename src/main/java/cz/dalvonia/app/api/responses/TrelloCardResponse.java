/*
 * Jackson response model that keeps only a card's id from the server JSON and ignores every other
 * property.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class TrelloCardResponse {
    @JsonProperty
    String id;

    public String getId() {
        return id;
    }
}
