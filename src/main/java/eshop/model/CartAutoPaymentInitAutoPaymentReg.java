/*
 * Holds the fields of a JSON request body for starting an auto-payment registration. Callers fill
 * it through setters, and Gson writes each field under the key given by its @SerializedName. Every
 * field starts null, and by default Gson leaves null fields out of the JSON it writes. equals,
 * hashCode and toString walk the same ten fields, so objects with matching values compare equal,
 * hash alike and print alike. The getters return what the setters stored.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CartAutoPaymentInitAutoPaymentReg {

  /**
   * The JSON key is orderID, with a capital ID, while the field is orderId. Gson matches keys by
   * the annotation value and is case-sensitive, so renaming the field leaves the wire key
   * unchanged, but editing the annotation changes it.
   */
  @SerializedName("orderID")
  private String orderId = null;

  @SerializedName("eshopRedirectUrl")
  private String eshopRedirectUrl = null;

  @SerializedName("responseMethod")
  private String responseMethod = null;

  /**
   * A Boolean wrapper rather than boolean, so null can stand for "not given" instead of defaulting
   * to false.
   */
  @SerializedName("userAgrees")
  private Boolean userAgrees = null;

  @SerializedName("autoPaymentAgreementId")
  private String autoPaymentAgreementId = null;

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
   * Setters only assign. Nothing is checked or copied, and passing null puts a field back to its
   * starting state.
   */
  public void setAutoPaymentAgreementId(String autoPaymentAgreementId) {
    this.autoPaymentAgreementId = autoPaymentAgreementId;
  }

  public void setEshopRedirectUrl(String eshopRedirectUrl) {
    this.eshopRedirectUrl = eshopRedirectUrl;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setResponseMethod(String responseMethod) {
    this.responseMethod = responseMethod;
  }

  public void setServiceKey(String serviceKey) {
    this.serviceKey = serviceKey;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setUserAgrees(Boolean userAgrees) {
    this.userAgrees = userAgrees;
  }

  public void setUserIpAddress(String userIpAddress) {
    this.userIpAddress = userIpAddress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals one of
    // this class, which keeps equals symmetric. A null argument gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartAutoPaymentInitAutoPaymentReg mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg =
        (CartAutoPaymentInitAutoPaymentReg) o;
    // Objects.equals treats two nulls as equal, so two fresh objects with no field set compare
    // equal.
    return Objects.equals(this.orderId, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.orderId)
        && Objects.equals(this.eshopRedirectUrl, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.eshopRedirectUrl)
        && Objects.equals(this.responseMethod, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.responseMethod)
        && Objects.equals(this.userAgrees, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.userAgrees)
        && Objects.equals(
            this.autoPaymentAgreementId, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.autoPaymentAgreementId)
        && Objects.equals(
            this.noWriteToLogData, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.noWriteToLogData)
        && Objects.equals(this.serviceKey, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.serviceKey)
        && Objects.equals(this.sessionId, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.sessionId)
        && Objects.equals(this.userIpAddress, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.userIpAddress)
        && Objects.equals(this.language, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg.language);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
    // Changing a field while the object is a HashMap key or sits in a HashSet leaves it filed
    // under its old hash.
    return Objects.hash(
        orderId,
        eshopRedirectUrl,
        responseMethod,
        userAgrees,
        autoPaymentAgreementId,
        noWriteToLogData,
        serviceKey,
        sessionId,
        userIpAddress,
        language);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    // The header is fixed text, not taken from getClass, so it does not follow a rename of this
    // class.
    sb.append("class MskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentReg {\n");

    // Labels follow the JSON keys, so this line reads orderID for the field orderId.
    sb.append("    orderID: ").append(formatValue(orderId)).append("\n");
    sb.append("    eshopRedirectUrl: ").append(formatValue(eshopRedirectUrl)).append("\n");
    sb.append("    responseMethod: ").append(formatValue(responseMethod)).append("\n");
    sb.append("    userAgrees: ").append(formatValue(userAgrees)).append("\n");
    sb.append("    autoPaymentAgreementId: ")
        .append(formatValue(autoPaymentAgreementId))
        .append("\n");
    sb.append("    noWriteToLogData: ").append(formatValue(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(formatValue(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(formatValue(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(formatValue(userIpAddress)).append("\n");
    sb.append("    language: ").append(formatValue(language)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the text null for null. Otherwise it indents every line after the first by four
   * spaces: a value that prints as the two lines x and y becomes x, a line break, four spaces and
   * y, which keeps nested output under its label.
   */
  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getAutoPaymentAgreementId() {
        return autoPaymentAgreementId;
    }

    public String getEshopRedirectUrl() {
        return eshopRedirectUrl;
    }

    public String getLanguage() {
        return language;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResponseMethod() {
        return responseMethod;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Boolean getUserAgrees() {
        return userAgrees;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
