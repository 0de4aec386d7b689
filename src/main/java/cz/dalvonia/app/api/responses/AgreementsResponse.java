/*
 * Jackson-bound holder for two URL strings read from a JSON reply; unknown keys are skipped, and a
 * missing key leaves its getter returning null.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AgreementsResponse
{
    @JsonProperty
    String agreementUrl;

    @JsonProperty
    String gdprUrl;

    public String getAgreementUrl()
    {
        return agreementUrl;
    }

    public String getGdprUrl()
    {
        return gdprUrl;
    }
}
