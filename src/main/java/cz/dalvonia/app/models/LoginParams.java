/*
 * Request body for a login, serialized by Jackson: login, password, application and type go into
 * the JSON, while email and parent login are held only in memory for the caller.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginParams {
    /**
     * Left out of the JSON when null, unlike type, which is written even when null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String login;
    /**
     * Defaults to cityGuide and has no setter.
     */
    @JsonProperty
    String application = "cityGuide";
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String password;

    /**
     * Email and parent login are never serialized.
     */
    @JsonIgnore
    String email;
    @JsonIgnore
    String parentLogin;
    @JsonProperty
    String type;

    public LoginParams(String newUserLogin, String newUserPassword) {
        this.login = newUserLogin;
        this.password = newUserPassword;
    }

    public LoginParams() {
    }

    public String getApplication() {
        return application;
    }

    public String getEmail() {
        return email;
    }

    public String getLogin() {
        return login;
    }

    @JsonIgnore
    public String getParentLogin() {
        return parentLogin;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Returns this so it can be chained after construction, unlike the other setters.
     */
    public LoginParams setParentLogin(String parentLogin) {
        this.parentLogin = parentLogin;
        return this;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Omits the password, while every other field appears.
        return "LoginParams{" +
                "type='" + type + '\'' +
                ", login='" + login + '\'' +
                ", parentLogin='" + parentLogin + '\'' +
                ", application='" + application + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
