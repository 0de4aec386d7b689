/*
 * Collects query fields for fetching visual inspection keys: a time window as two OffsetDateTime
 * values, a key type number, a collection id and a customer card id. It also carries the service
 * key, session, IP address and language fields used by the other request bodies. Callers fill it
 * through setters, and Gson writes each field under its @SerializedName key. equals, hashCode and
 * toString span all fourteen fields in one fixed order.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class CartGetVisualInspectionKeys {

  /**
   * OffsetDateTime.equals compares both the local date-time and the offset. So 10:00+01:00 and
   * 09:00Z, which are the same instant, make two requests unequal here.
   */
  @SerializedName("begin")
  private OffsetDateTime begin = null;

  @SerializedName("end")
  private OffsetDateTime end = null;

  /**
   * An Integer wrapper, so null can mean "not given". With Gson's default settings, a null field
   * is left out of the JSON rather than sent as zero.
   */
  @SerializedName("visualInspectionKeyTypeNo")
  private Integer visualInspectionKeyTypeNo = null;

  @SerializedName("collectionId")
  private Integer collectionId = null;

  @SerializedName("customerCardId")
  private String customerCardId = null;

  @SerializedName("user")
  private String user = null;

  @SerializedName("password")
  private String password = null;

  /**
   * These strings are kept apart from begin and end, and nothing here converts between the two.
   * Setting begin therefore leaves beginDateTime null.
   */
  @SerializedName("beginDateTime")
  private String beginDateTime = null;

  @SerializedName("endDateTime")
  private String endDateTime = null;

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
   * Keeps the reference as given. OffsetDateTime is immutable, so the caller cannot change the
   * stored value afterwards.
   */
  public void setBegin(OffsetDateTime begin) {
    this.begin = begin;
  }

  public void setCollectionId(Integer collectionId) {
    this.collectionId = collectionId;
  }

  public void setCustomerCardId(String customerCardId) {
    this.customerCardId = customerCardId;
  }

  public void setEnd(OffsetDateTime end) {
    this.end = end;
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

  public void setVisualInspectionKeyTypeNo(Integer visualInspectionKeyTypeNo) {
    this.visualInspectionKeyTypeNo = visualInspectionKeyTypeNo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument, or an object of another class (subclasses included), gives false before any
    // cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartGetVisualInspectionKeys mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys =
        (CartGetVisualInspectionKeys) o;
    // Stops at the first differing field. Nulls on both sides count as a match.
    return Objects.equals(this.begin, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.begin)
        && Objects.equals(this.end, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.end)
        && Objects.equals(
            this.visualInspectionKeyTypeNo,
            mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.visualInspectionKeyTypeNo)
        && Objects.equals(
            this.collectionId, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.collectionId)
        && Objects.equals(
            this.customerCardId, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.customerCardId)
        && Objects.equals(this.user, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.user)
        && Objects.equals(this.password, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.password)
        && Objects.equals(
            this.beginDateTime, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.beginDateTime)
        && Objects.equals(
            this.endDateTime, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.endDateTime)
        && Objects.equals(
            this.noWriteToLogData, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.noWriteToLogData)
        && Objects.equals(
            this.serviceKey, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.serviceKey)
        && Objects.equals(
            this.sessionId, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.sessionId)
        && Objects.equals(
            this.userIpAddress, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.userIpAddress)
        && Objects.equals(this.language, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeys.language);
  }

  @Override
  public int hashCode() {
    // Argument order matters, because Objects.hash folds the values as 31 times the running result
    // plus the next hash. Hashes 1 and 2 give 31 × (31 + 1) + 2 = 994, while swapped they give 31
    // × (31 + 2) + 1 = 1024.
    return Objects.hash(
        begin,
        end,
        visualInspectionKeyTypeNo,
        collectionId,
        customerCardId,
        user,
        password,
        beginDateTime,
        endDateTime,
        noWriteToLogData,
        serviceKey,
        sessionId,
        userIpAddress,
        language);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    // Fixed header text that does not change if the class is renamed.
    sb.append("class MskWsEshopWsMskWsModelsCartGetVisualInspectionKeys {\n");

    sb.append("    begin: ").append(formatValue(begin)).append("\n");
    sb.append("    end: ").append(formatValue(end)).append("\n");
    sb.append("    visualInspectionKeyTypeNo: ")
        .append(formatValue(visualInspectionKeyTypeNo))
        .append("\n");
    sb.append("    collectionId: ").append(formatValue(collectionId)).append("\n");
    sb.append("    customerCardId: ").append(formatValue(customerCardId)).append("\n");
    sb.append("    user: ").append(formatValue(user)).append("\n");
    sb.append("    password: ").append(formatValue(password)).append("\n");
    sb.append("    beginDateTime: ").append(formatValue(beginDateTime)).append("\n");
    sb.append("    endDateTime: ").append(formatValue(endDateTime)).append("\n");
    sb.append("    noWriteToLogData: ").append(formatValue(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(formatValue(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(formatValue(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(formatValue(userIpAddress)).append("\n");
    sb.append("    language: ").append(formatValue(language)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    // The replace adds four spaces after each line break, so multi-line text stays under its
    // label. A null prints as null.
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public OffsetDateTime getBegin() {
        return begin;
    }

    public Integer getCollectionId() {
        return collectionId;
    }

    public String getCustomerCardId() {
        return customerCardId;
    }

    public OffsetDateTime getEnd() {
        return end;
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

    public Integer getVisualInspectionKeyTypeNo() {
        return visualInspectionKeyTypeNo;
    }
}
