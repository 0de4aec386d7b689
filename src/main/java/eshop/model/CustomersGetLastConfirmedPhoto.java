/*
 * Holds a JSON request body that asks for a customer's last confirmed photo by customer id,
 * together with the service key, session id, user IP address and language. Callers fill it through
 * setters, and Gson writes each field under its @SerializedName key, leaving nulls out by default.
 * equals, hashCode and toString use the same six fields.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CustomersGetLastConfirmedPhoto {

  /**
   * A String rather than a number, so leading zeros or letters in the id pass through unchanged.
   */
  @SerializedName("customerId")
  private String customerId = null;

  @SerializedName("noWriteToLogData")
  private Boolean noWriteToLogData = null;

  @SerializedName("serviceKey")
  private String serviceKey = null;

  @SerializedName("sessionId")
  private String sessionId = null;

  @SerializedName("userIpAddress")
  private String userIpAddress = null;

  @SerializedName("language")
  private String language = null;

  /**
   * Assigns the value as given. A null clears the id, and nothing checks for an empty string.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument, or an instance of another class (subclasses included), gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomersGetLastConfirmedPhoto mskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto =
        (CustomersGetLastConfirmedPhoto) o;
    // Nulls match nulls, so two requests with the same fields set and the rest unset are equal.
    return Objects.equals(
            this.customerId, mskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto.customerId)
        && Objects.equals(
            this.noWriteToLogData,
            mskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto.noWriteToLogData)
        && Objects.equals(
            this.serviceKey, mskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto.serviceKey)
        && Objects.equals(
            this.sessionId, mskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto.sessionId)
        && Objects.equals(
            this.userIpAddress, mskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto.userIpAddress)
        && Objects.equals(this.language, mskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto.language);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, in one order, so equal requests share a hash.
    return Objects.hash(customerId, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCustomersGetLastConfirmedPhoto {\n");

    sb.append("    customerId: ").append(formatValue(customerId)).append("\n");
    sb.append("    noWriteToLogData: ").append(formatValue(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(formatValue(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(formatValue(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(formatValue(userIpAddress)).append("\n");
    sb.append("    language: ").append(formatValue(language)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    // Null prints as null. Other values gain four spaces after each line break.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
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
