/*
 * Holds a JSON request body for processing an auto-payment registration: a payment gateway data
 * string plus the service key, session id, user IP address and language. Callers fill it with
 * setters, and Gson writes each field under its @SerializedName key, leaving null ones out by
 * default. equals, hashCode and toString share one list of six fields.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CartAutoPaymentProcessAutoPaymentReg {

  /**
   * Gson matches keys case-sensitively, so the capital GW must stay exactly as written for this
   * value to be read back from JSON.
   */
  @SerializedName("paymentGWData")
  private String paymentGWData = null;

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

  public void setLanguage(String language) {
    this.language = language;
  }

  /**
   * Stores the string as given, with no length or format check. Passing null clears it.
   */
  public void setPaymentGWData(String paymentGWData) {
    this.paymentGWData = paymentGWData;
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
    // The getClass test means a subclass instance never equals one of this class, even with the
    // same six values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartAutoPaymentProcessAutoPaymentReg mskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg =
        (CartAutoPaymentProcessAutoPaymentReg) o;
    return Objects.equals(
            this.paymentGWData, mskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg.paymentGWData)
        && Objects.equals(
            this.noWriteToLogData,
            mskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg.noWriteToLogData)
        && Objects.equals(
            this.serviceKey, mskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg.serviceKey)
        && Objects.equals(
            this.sessionId, mskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg.sessionId)
        && Objects.equals(
            this.userIpAddress, mskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg.userIpAddress)
        && Objects.equals(this.language, mskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg.language);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, which keeps the equals and hashCode contract. Objects
    // with all fields null share one hash.
    return Objects.hash(paymentGWData, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCartAutoPaymentProcessAutoPaymentReg {\n");

    sb.append("    paymentGWData: ").append(formatValue(paymentGWData)).append("\n");
    sb.append("    noWriteToLogData: ").append(formatValue(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(formatValue(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(formatValue(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(formatValue(userIpAddress)).append("\n");
    sb.append("    language: ").append(formatValue(language)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    // A null becomes the four-letter text null. Each line break in a value gains four spaces after
    // it, so nested text stays indented under its label.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getLanguage() {
        return language;
    }

    public String getPaymentGWData() {
        return paymentGWData;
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
