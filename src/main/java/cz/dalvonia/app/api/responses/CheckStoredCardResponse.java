/*
 * Jackson-bound reply with a stored flag and a panmas string; stored stays false and panmas null
 * when their keys are absent.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckStoredCardResponse
{
    @JsonProperty
    boolean stored;

    @JsonProperty
    String panmas;

    public String getPanmas()
    {
        return panmas;
    }

    public boolean isStored()
    {
        return stored;
    }

    /**
     * Quotes panmas but prints stored bare.
     */
    @Override
    public String toString()
    {
        return "CheckStoredCardResponse{" +
                "stored=" + stored +
                ", panmas='" + panmas + '\'' +
                '}';
    }
}
