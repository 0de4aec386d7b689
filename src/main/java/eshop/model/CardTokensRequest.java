/*
 * Collects the parameters for a card-token request: a customer id, a type, a log-data flag and the
 * session fields (service key, session id, user IP address, language). A caller fills it through
 * setters and Gson writes it out under the annotated JSON keys. The type and noWriteToLogData
 * fields have no setter, so they keep their null defaults unless something else assigns them.
 * equals and hashCode both read all seven fields.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * CardTokensRequest
 */
public class CardTokensRequest   {
  
  /**
   * The Java name is customerId but the JSON key is customerID; only the annotation decides what
   * goes on the wire.
   */
  @SerializedName(value = "customerID")
  private String customerId = null;

  @SerializedName(value = "type")
  private String type = null;

  /**
   * A Boolean wrapper with three states: true, false, or null when never set.
   */
  @SerializedName(value = "noWriteToLogData")
  private Boolean noWriteToLogData = null;

  @SerializedName(value = "serviceKey")
  private String serviceKey = null;

  @SerializedName(value = "sessionId")
  private String sessionId = null;

  @SerializedName(value = "userIpAddress")
  private String userIpAddress = null;

  @SerializedName(value = "language")
  private String language = null;
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CardTokensRequest _cardTokensRequest = (CardTokensRequest) o;
    return Objects.equals(this.customerId, _cardTokensRequest.customerId)
        && Objects.equals(this.type, _cardTokensRequest.type)
        && Objects.equals(this.noWriteToLogData, _cardTokensRequest.noWriteToLogData)
        && Objects.equals(this.serviceKey, _cardTokensRequest.serviceKey)
        && Objects.equals(this.sessionId, _cardTokensRequest.sessionId)
        && Objects.equals(this.userIpAddress, _cardTokensRequest.userIpAddress)
        && Objects.equals(this.language, _cardTokensRequest.language);
  }

  @Override
  public int hashCode() {
    return Objects.hash(customerId, type, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCardGetTokens {\n");
    
    sb.append("    customerID: ").append(formatField(customerId)).append("\n");
    sb.append("    type: ").append(formatField(type)).append("\n");
    sb.append("    noWriteToLogData: ").append(formatField(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(formatField(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(formatField(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(formatField(userIpAddress)).append("\n");
    sb.append("    language: ").append(formatField(language)).append("\n");
    
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns a null into the text null. Otherwise it pushes every line after the first four spaces to
   * the right, so a multi-line value lines up under its label.
   */
  private String formatField(Object param) {
    if (param == null)
      return "null";

    return param.toString().replace("\n", "\n    ");
  }

  /**
   * Stores the value as given, with no check for null or blank input.
   */
  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }


  public void setLanguage(String language) {
    this.language = language;
  }


  public void setServiceKey(String serviceKey) {
    this.serviceKey = serviceKey;
  }


  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }


  public void setUserIpAddress(String userIpAddress) {
    this.userIpAddress = userIpAddress;
  }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getCustomerId() {
        return customerId;
    }

    public String getLanguage() {
        return language;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
