/*
 * Jackson-bound registration reply with the token from the access_token key and a nested User; its
 * shape is the same as GetTokenResponse.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.User;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterResponse
{
    @JsonProperty(value = "access_token")
    String accessToken;

    @JsonProperty
    User user;

    public String getAccessToken()
    {
        return accessToken;
    }

    public User getUser()
    {
        return user;
    }
}
