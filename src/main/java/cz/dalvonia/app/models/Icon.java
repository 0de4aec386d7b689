/*
 * Resolves an icon address from JSON, using iconUrl and falling back to url when iconUrl is null.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Icon {
    @JsonProperty
    String iconUrl;
    @JsonProperty
    String url;

    public String getIconUrl() {
        return iconUrl == null ? url : iconUrl;
    }

    /**
     * Removes the fixed API base prefix. It throws NullPointerException when both addresses are
     * null.
     */
    public String getUrlWithoutBaseUrl(){
        return getIconUrl().replace("https://mobile.transit.example/api/", "");
    }

}
