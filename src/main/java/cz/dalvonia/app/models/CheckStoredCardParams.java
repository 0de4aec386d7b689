/*
 * Request body holding only the user id, which Jackson serializes through the annotated field.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
* Parametry kontroly uloyeny karty
*/
public class CheckStoredCardParams {

    @JsonProperty
    String userId;

    public CheckStoredCardParams(String userId) {
        this.userId = userId;
    }
}
