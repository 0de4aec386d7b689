/*
 * Holds a JSON request body for a zone lookup: a start date, a card type, customer and tariff
 * profile numbers, a family-tariff flag, and the service key, session, IP address and language
 * fields. Callers fill it with setters, and Gson writes each field under its @SerializedName key,
 * skipping nulls by default. equals, hashCode and toString walk the same ten fields in the same
 * order.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class CartGetZones {

  /**
   * Keeps its zone offset. Two start dates naming the same instant with different offsets are
   * unequal under equals.
   */
  @SerializedName("startDate")
  private OffsetDateTime startDate = null;

  @SerializedName("cardType")
  private Integer cardType = null;

  @SerializedName("customerProfileNo")
  private Integer customerProfileNo = null;

  @SerializedName("tariffProfileNo")
  private Integer tariffProfileNo = null;

  /**
   * A Boolean wrapper, so an unset flag stays null and drops out of Gson's default output instead
   * of being sent as false.
   */
  @SerializedName("isFamilyTariff")
  private Boolean isFamilyTariff = null;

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
   * Setters assign without range checks. Zero, negative or null numbers reach the JSON as given,
   * with nulls omitted by default.
   */
  public void setCardType(Integer cardType) {
    this.cardType = cardType;
  }

  public void setCustomerProfileNo(Integer customerProfileNo) {
    this.customerProfileNo = customerProfileNo;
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

  public void setStartDate(OffsetDateTime startDate) {
    this.startDate = startDate;
  }

  public void setTariffProfileNo(Integer tariffProfileNo) {
    this.tariffProfileNo = tariffProfileNo;
  }

  public void setUserIpAddress(String userIpAddress) {
    this.userIpAddress = userIpAddress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument, or an instance of any other class (subclasses included), gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartGetZones mskWsEshopWsMskWsModelsCartGetZones = (CartGetZones) o;
    // Objects.equals makes null equal to null, so two requests with no start date can still be
    // equal.
    return Objects.equals(this.startDate, mskWsEshopWsMskWsModelsCartGetZones.startDate)
        && Objects.equals(this.cardType, mskWsEshopWsMskWsModelsCartGetZones.cardType)
        && Objects.equals(
            this.customerProfileNo, mskWsEshopWsMskWsModelsCartGetZones.customerProfileNo)
        && Objects.equals(this.tariffProfileNo, mskWsEshopWsMskWsModelsCartGetZones.tariffProfileNo)
        && Objects.equals(this.isFamilyTariff, mskWsEshopWsMskWsModelsCartGetZones.isFamilyTariff)
        && Objects.equals(
            this.noWriteToLogData, mskWsEshopWsMskWsModelsCartGetZones.noWriteToLogData)
        && Objects.equals(this.serviceKey, mskWsEshopWsMskWsModelsCartGetZones.serviceKey)
        && Objects.equals(this.sessionId, mskWsEshopWsMskWsModelsCartGetZones.sessionId)
        && Objects.equals(this.userIpAddress, mskWsEshopWsMskWsModelsCartGetZones.userIpAddress)
        && Objects.equals(this.language, mskWsEshopWsMskWsModelsCartGetZones.language);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal requests hash alike. Mutating a
    // field while the object is a hash key leaves it filed under a stale hash.
    return Objects.hash(
        startDate,
        cardType,
        customerProfileNo,
        tariffProfileNo,
        isFamilyTariff,
        noWriteToLogData,
        serviceKey,
        sessionId,
        userIpAddress,
        language);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    // Fixed header text, independent of the class name.
    sb.append("class MskWsEshopWsMskWsModelsCartGetZones {\n");

    sb.append("    startDate: ").append(formatValue(startDate)).append("\n");
    sb.append("    cardType: ").append(formatValue(cardType)).append("\n");
    sb.append("    customerProfileNo: ").append(formatValue(customerProfileNo)).append("\n");
    sb.append("    tariffProfileNo: ").append(formatValue(tariffProfileNo)).append("\n");
    sb.append("    isFamilyTariff: ").append(formatValue(isFamilyTariff)).append("\n");
    sb.append("    noWriteToLogData: ").append(formatValue(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(formatValue(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(formatValue(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(formatValue(userIpAddress)).append("\n");
    sb.append("    language: ").append(formatValue(language)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    // Null becomes the text null. Other values get four spaces after each line break.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public Integer getCardType() {
        return cardType;
    }

    public Integer getCustomerProfileNo() {
        return customerProfileNo;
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

    public OffsetDateTime getStartDate() {
        return startDate;
    }

    public Integer getTariffProfileNo() {
        return tariffProfileNo;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
