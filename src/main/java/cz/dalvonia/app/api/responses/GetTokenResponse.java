/*
 * Jackson-bound login reply holding the token from the access_token key and a nested User object;
 * either is null when its key is missing.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.User;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetTokenResponse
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
