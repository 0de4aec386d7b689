/*
 * Gathers the parameters for a tariff-profile query: a start date, customer and card-type numbers,
 * auto-payment and family-tariff flags, a log-data flag and the session fields. A caller sets the
 * values through setters, and Gson sends them under the annotated JSON keys. Every field except
 * noWriteToLogData has a setter. The ten values also drive equals, hashCode and toString.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * TariffProfilesRequest
 */

public class TariffProfilesRequest   {
  
  /**
   * Gson has no built-in adapter for this type, so how the date is written depends on the Gson
   * instance that serializes the request.
   */
  @SerializedName(value = "startDate")
  private OffsetDateTime startDate = null;

  /**
   * Integer wrappers: null means not set and is distinct from 0, which would be sent as a real
   * value.
   */
  @SerializedName(value = "customerNo")
  private Integer customerNo = null;

  @SerializedName(value = "cardTypeNo")
  private Integer cardTypeNo = null;

  /**
   * A Boolean wrapper, so null means unset and is distinct from false.
   */
  @SerializedName(value = "isAutoPayment")
  private Boolean isAutoPayment = null;

  @SerializedName(value = "isFamilyTariff")
  private Boolean isFamilyTariff = null;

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
    TariffProfilesRequest _tariffProfilesRequest = (TariffProfilesRequest) o;
    return Objects.equals(this.startDate, _tariffProfilesRequest.startDate)
        && Objects.equals(this.customerNo, _tariffProfilesRequest.customerNo)
        && Objects.equals(this.cardTypeNo, _tariffProfilesRequest.cardTypeNo)
        && Objects.equals(this.isAutoPayment, _tariffProfilesRequest.isAutoPayment)
        && Objects.equals(this.isFamilyTariff, _tariffProfilesRequest.isFamilyTariff)
        && Objects.equals(this.noWriteToLogData, _tariffProfilesRequest.noWriteToLogData)
        && Objects.equals(this.serviceKey, _tariffProfilesRequest.serviceKey)
        && Objects.equals(this.sessionId, _tariffProfilesRequest.sessionId)
        && Objects.equals(this.userIpAddress, _tariffProfilesRequest.userIpAddress)
        && Objects.equals(this.language, _tariffProfilesRequest.language);
  }

  @Override
  public int hashCode() {
    return Objects.hash(startDate, customerNo, cardTypeNo, isAutoPayment, isFamilyTariff, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCartGetTariffProfiles {\n");
    
    sb.append("    startDate: ").append(formatField(startDate)).append("\n");
    sb.append("    customerNo: ").append(formatField(customerNo)).append("\n");
    sb.append("    cardTypeNo: ").append(formatField(cardTypeNo)).append("\n");
    sb.append("    isAutoPayment: ").append(formatField(isAutoPayment)).append("\n");
    sb.append("    isFamilyTariff: ").append(formatField(isFamilyTariff)).append("\n");
    sb.append("    noWriteToLogData: ").append(formatField(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(formatField(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(formatField(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(formatField(userIpAddress)).append("\n");
    sb.append("    language: ").append(formatField(language)).append("\n");
    
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns a null into the text null. Otherwise it indents each line after the first by four
   * spaces.
   */
  private String formatField(Object param) {
    if (param == null)
      return "null";

    return param.toString().replace("\n", "\n    ");
  }


  /**
   * Stores the value with no range check; a null leaves the card type unset.
   */
  public void setCardTypeNo(Integer cardTypeNo) {
    this.cardTypeNo = cardTypeNo;
  }


  public void setCustomerNo(Integer customerNo) {
    this.customerNo = customerNo;
  }


  public void setIsAutoPayment(Boolean isAutoPayment) {
    this.isAutoPayment = isAutoPayment;
  }


  public void setIsFamilyTariff(Boolean isFamilyTariff) {
    this.isFamilyTariff = isFamilyTariff;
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


  /**
   * Keeps the OffsetDateTime with whatever offset the caller gives it. The value is not normalized
   * to any zone here.
   */
  public void setStartDate(OffsetDateTime startDate) {
    this.startDate = startDate;
  }


  public void setUserIpAddress(String userIpAddress) {
    this.userIpAddress = userIpAddress;
  }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public Integer getCardTypeNo() {
        return cardTypeNo;
    }

    public Integer getCustomerNo() {
        return customerNo;
    }

    public Boolean getIsAutoPayment() {
        return isAutoPayment;
    }

    public Boolean getIsFamilyTariff() {
        return isFamilyTariff;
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

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
