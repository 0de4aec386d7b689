/*
 * Holds the JSON body of a forgotten-password request: one email and a customer flag.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ForgotPasswordParams {
    public ForgotPasswordParams(String graduatedEmail) {
        this.email = graduatedEmail;
    }

    @JsonProperty
    String email;
    /**
     * Because customer is a primitive boolean it is never null, so NON_NULL never drops it and the
     * JSON always contains the flag.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty(defaultValue = "true")
    boolean customer = true;
}
