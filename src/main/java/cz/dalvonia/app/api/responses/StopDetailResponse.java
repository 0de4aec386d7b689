/*
 * Jackson-bound wrapper around a single Stop under the stop key, which is null when that key is
 * missing.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.models.Stop;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopDetailResponse
{
    @JsonProperty
    Stop stop;

    public Stop getStop()
    {
        return stop;
    }
}
