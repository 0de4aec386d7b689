/*
 * Jackson-bound reply carrying one zoneProfileID string, which is null when the key is absent;
 * other keys are ignored.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GetNearestZoneIdResponse
{
    @JsonProperty
    String zoneProfileID;

    public String getZoneProfileID()
    {
        return zoneProfileID;
    }
}
