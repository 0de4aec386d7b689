/*
 * Jackson-bound result of a user lookup: a login type string, three flags about the account and
 * its email confirmations, and agreement text plus two URLs. Booleans missing from the JSON stay
 * false and strings stay null; unknown keys are ignored.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckEshopUserResponse
{
    /**
     * Plain string constants; the type field is stored exactly as received and is never checked
     * against them.
     */
    public final static String TYPE_EMAIL = "email";
    public final static String TYPE_GOOGLE = "google";
    public final static String TYPE_FACEBOOK = "facebook";

    @JsonProperty
    String type;

    @JsonProperty
    boolean userExists;

    @JsonProperty
    boolean emailConfirmed;

    @JsonProperty
    boolean parentEmailConfirmed;

    @JsonProperty
    String agreementText;

    @JsonProperty
    String agreementUrl;

    @JsonProperty
    String gdprUrl;

    public String getAgreementText()
    {
        return agreementText;
    }

    public String getAgreementUrl()
    {
        return agreementUrl;
    }

    public String getGdprUrl()
    {
        return gdprUrl;
    }

    public String getType()
    {
        return type;
    }

    public boolean isEmailConfirmed()
    {
        return emailConfirmed;
    }

    public boolean isParentEmailConfirmed()
    {
        return parentEmailConfirmed;
    }

    public boolean isUserExists()
    {
        return userExists;
    }

    /**
     * Prints every field; the three text fields are wrapped in single quotes while type is printed
     * bare, so a null type shows as null without quotes.
     */
    @Override
    public String toString()
    {
        return "OdisData{" +
                "type=" + type +
                ", userExists=" + userExists +
                ", emailConfirmed=" + emailConfirmed +
                ", parentEmailConfirmed=" + parentEmailConfirmed +
                ", agreementText='" + agreementText + '\'' +
                ", agreementUrl='" + agreementUrl + '\'' +
                ", gdprUrl='" + gdprUrl + '\'' +
                '}';
    }
}
