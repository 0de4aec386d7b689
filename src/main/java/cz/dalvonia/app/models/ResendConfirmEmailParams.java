/*
 * Carries the login, parentLogin and password for a request to resend a confirmation email,
 * written to JSON by Jackson; it is not Parcelable. Each setter returns this so the fields can be
 * set in one chain, and a field left null is left out of the JSON.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings({"DefaultFileTemplate", "WeakerAccess"})
public class ResendConfirmEmailParams {

    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String login;
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String parentLogin;
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String password;

    public String getLogin() {
        return login;
    }

    public String getParentLogin() {
        return parentLogin;
    }

    public String getPassword() {
        return password;
    }

    public ResendConfirmEmailParams setLogin(String value) {
        login = value;
        return this;
    }

    public ResendConfirmEmailParams setParentLogin(String value) {
        parentLogin = value;
        return this;
    }

    public ResendConfirmEmailParams setPassword(String password) {
        this.password = password;
        return this;
    }
}
