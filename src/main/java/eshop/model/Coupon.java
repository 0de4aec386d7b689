/*
 * Carries a single coupon as a flat set of 39 values read by Gson from the annotated JSON keys.
 * The values cover the coupon, customer, tariff and profile ids and names, validity times, price
 * and VAT, provider details, device number and state. Nothing here writes a field after parsing,
 * and only some fields have getters. equals and hashCode both work over all 39 fields in the same
 * order, and toString prints each one under its JSON key through formatField.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * Coupon
 */

public class Coupon   {
  
  /**
   * The field is couponId but the key is couponID; keys such as tariffID, tokenID and txID follow
   * the same pattern, so the annotation is what matches the JSON.
   */
  @SerializedName(value = "couponID")
  private String couponId = null;

  @SerializedName(value = "customerID")
  private String customerId = null;

  /**
   * Gson has no built-in adapter for this org.threeten.bp type. How the JSON text turns into this
   * value depends on the Gson instance that does the parsing.
   */
  @SerializedName(value = "dateTime")
  private OffsetDateTime dateTime = null;

  @SerializedName(value = "tariffID")
  private String tariffId = null;

  @SerializedName(value = "tariffName")
  private String tariffName = null;

  @SerializedName(value = "tariffIntName")
  private String tariffIntName = null;

  /**
   * An Integer wrapper, so an absent key gives null rather than 0.
   */
  @SerializedName(value = "tp")
  private Integer tp = null;

  @SerializedName(value = "customerProfileID")
  private String customerProfileId = null;

  @SerializedName(value = "customerProfileName")
  private String customerProfileName = null;

  @SerializedName(value = "cp")
  private Integer cp = null;

  @SerializedName(value = "tariffProfileID")
  private String tariffProfileId = null;

  @SerializedName(value = "name")
  private String name = null;

  /**
   * A Boolean wrapper with three states: true, false, or null when the key is absent. Unboxing a
   * null into a boolean throws NullPointerException.
   */
  @SerializedName(value = "cancelled")
  private Boolean cancelled = null;

  @SerializedName(value = "dateTimeFrom")
  private OffsetDateTime dateTimeFrom = null;

  @SerializedName(value = "dateTimeTo")
  private OffsetDateTime dateTimeTo = null;

  @SerializedName(value = "zones")
  private String zones = null;

  /**
   * A binary floating-point value. Sums drift (0.1 + 0.2 gives 0.30000000000000004), and equals
   * below compares these values exactly.
   */
  @SerializedName(value = "price")
  private Double price = null;

  @SerializedName(value = "tokenID")
  private String tokenId = null;

  @SerializedName(value = "sellerID")
  private String sellerId = null;

  @SerializedName(value = "transactionIdentifier")
  private String transactionIdentifier = null;

  @SerializedName(value = "receiptExist")
  private Boolean receiptExist = null;

  @SerializedName(value = "cardType")
  private Integer cardType = null;

  /**
   * Has the same floating-point behaviour as price, including exact comparison in equals.
   */
  @SerializedName(value = "vat")
  private Double vat = null;

  @SerializedName(value = "txID")
  private Integer txId = null;

  @SerializedName(value = "providerCodeMsk")
  private Integer providerCodeMsk = null;

  @SerializedName(value = "providerID")
  private String providerId = null;

  @SerializedName(value = "providerAddress1")
  private String providerAddress1 = null;

  @SerializedName(value = "providerAddress2")
  private String providerAddress2 = null;

  @SerializedName(value = "providerICO")
  private String providerIco = null;

  @SerializedName(value = "providerDIC")
  private String providerDic = null;

  /**
   * A Long rather than an Integer, so device numbers above 2147483647 are read without overflow.
   */
  @SerializedName(value = "deviceNo")
  private Long deviceNo = null;

  @SerializedName(value = "providerName")
  private String providerName = null;

  /**
   * Kept separate from dateTimeTo, so equals and hashCode treat the two values independently.
   */
  @SerializedName(value = "dateTimeToOrigin")
  private OffsetDateTime dateTimeToOrigin = null;

  @SerializedName(value = "isGreenList")
  private Boolean isGreenList = null;

  @SerializedName(value = "markToPrint")
  private Boolean markToPrint = null;

  @SerializedName(value = "tariffProfileTimeTypeCode")
  private String tariffProfileTimeTypeCode = null;

  @SerializedName(value = "tariffProfileTimeValue")
  private Integer tariffProfileTimeValue = null;

  @SerializedName(value = "voCouponStateNo")
  private Integer voCouponStateNo = null;

  @SerializedName(value = "voCouponState")
  private String voCouponState = null;
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Coupon _coupon = (Coupon) o;
    return Objects.equals(this.couponId, _coupon.couponId)
        && Objects.equals(this.customerId, _coupon.customerId)
        && Objects.equals(this.dateTime, _coupon.dateTime)
        && Objects.equals(this.tariffId, _coupon.tariffId)
        && Objects.equals(this.tariffName, _coupon.tariffName)
        && Objects.equals(this.tariffIntName, _coupon.tariffIntName)
        && Objects.equals(this.tp, _coupon.tp)
        && Objects.equals(this.customerProfileId, _coupon.customerProfileId)
        && Objects.equals(this.customerProfileName, _coupon.customerProfileName)
        && Objects.equals(this.cp, _coupon.cp)
        && Objects.equals(this.tariffProfileId, _coupon.tariffProfileId)
        && Objects.equals(this.name, _coupon.name)
        && Objects.equals(this.cancelled, _coupon.cancelled)
        && Objects.equals(this.dateTimeFrom, _coupon.dateTimeFrom)
        && Objects.equals(this.dateTimeTo, _coupon.dateTimeTo)
        && Objects.equals(this.zones, _coupon.zones)
        && Objects.equals(this.price, _coupon.price)
        && Objects.equals(this.tokenId, _coupon.tokenId)
        && Objects.equals(this.sellerId, _coupon.sellerId)
        && Objects.equals(this.transactionIdentifier, _coupon.transactionIdentifier)
        && Objects.equals(this.receiptExist, _coupon.receiptExist)
        && Objects.equals(this.cardType, _coupon.cardType)
        && Objects.equals(this.vat, _coupon.vat)
        && Objects.equals(this.txId, _coupon.txId)
        && Objects.equals(this.providerCodeMsk, _coupon.providerCodeMsk)
        && Objects.equals(this.providerId, _coupon.providerId)
        && Objects.equals(this.providerAddress1, _coupon.providerAddress1)
        && Objects.equals(this.providerAddress2, _coupon.providerAddress2)
        && Objects.equals(this.providerIco, _coupon.providerIco)
        && Objects.equals(this.providerDic, _coupon.providerDic)
        && Objects.equals(this.deviceNo, _coupon.deviceNo)
        && Objects.equals(this.providerName, _coupon.providerName)
        && Objects.equals(this.dateTimeToOrigin, _coupon.dateTimeToOrigin)
        && Objects.equals(this.isGreenList, _coupon.isGreenList)
        && Objects.equals(this.markToPrint, _coupon.markToPrint)
        && Objects.equals(this.tariffProfileTimeTypeCode, _coupon.tariffProfileTimeTypeCode)
        && Objects.equals(this.tariffProfileTimeValue, _coupon.tariffProfileTimeValue)
        && Objects.equals(this.voCouponStateNo, _coupon.voCouponStateNo)
        && Objects.equals(this.voCouponState, _coupon.voCouponState);
  }

  @Override
  public int hashCode() {
    // Hashes all 39 fields in the same order as equals. The hashCode of each field type agrees
    // with its equals, so equal coupons give equal hashes.
    return Objects.hash(couponId, customerId, dateTime, tariffId, tariffName, tariffIntName, tp, customerProfileId, customerProfileName, cp, tariffProfileId, name, cancelled, dateTimeFrom, dateTimeTo, zones, price, tokenId, sellerId, transactionIdentifier, receiptExist, cardType, vat, txId, providerCodeMsk, providerId, providerAddress1, providerAddress2, providerIco, providerDic, deviceNo, providerName, dateTimeToOrigin, isGreenList, markToPrint, tariffProfileTimeTypeCode, tariffProfileTimeValue, voCouponStateNo, voCouponState);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWebSharedClassCoupon {\n");
    
    sb.append("    couponID: ").append(formatField(couponId)).append("\n");
    sb.append("    customerID: ").append(formatField(customerId)).append("\n");
    sb.append("    dateTime: ").append(formatField(dateTime)).append("\n");
    sb.append("    tariffID: ").append(formatField(tariffId)).append("\n");
    sb.append("    tariffName: ").append(formatField(tariffName)).append("\n");
    sb.append("    tariffIntName: ").append(formatField(tariffIntName)).append("\n");
    sb.append("    tp: ").append(formatField(tp)).append("\n");
    sb.append("    customerProfileID: ").append(formatField(customerProfileId)).append("\n");
    sb.append("    customerProfileName: ").append(formatField(customerProfileName)).append("\n");
    sb.append("    cp: ").append(formatField(cp)).append("\n");
    sb.append("    tariffProfileID: ").append(formatField(tariffProfileId)).append("\n");
    sb.append("    name: ").append(formatField(name)).append("\n");
    sb.append("    cancelled: ").append(formatField(cancelled)).append("\n");
    sb.append("    dateTimeFrom: ").append(formatField(dateTimeFrom)).append("\n");
    sb.append("    dateTimeTo: ").append(formatField(dateTimeTo)).append("\n");
    sb.append("    zones: ").append(formatField(zones)).append("\n");
    sb.append("    price: ").append(formatField(price)).append("\n");
    sb.append("    tokenID: ").append(formatField(tokenId)).append("\n");
    sb.append("    sellerID: ").append(formatField(sellerId)).append("\n");
    sb.append("    transactionIdentifier: ").append(formatField(transactionIdentifier)).append("\n");
    sb.append("    receiptExist: ").append(formatField(receiptExist)).append("\n");
    sb.append("    cardType: ").append(formatField(cardType)).append("\n");
    sb.append("    vat: ").append(formatField(vat)).append("\n");
    sb.append("    txID: ").append(formatField(txId)).append("\n");
    sb.append("    providerCodeMsk: ").append(formatField(providerCodeMsk)).append("\n");
    sb.append("    providerID: ").append(formatField(providerId)).append("\n");
    sb.append("    providerAddress1: ").append(formatField(providerAddress1)).append("\n");
    sb.append("    providerAddress2: ").append(formatField(providerAddress2)).append("\n");
    sb.append("    providerICO: ").append(formatField(providerIco)).append("\n");
    sb.append("    providerDIC: ").append(formatField(providerDic)).append("\n");
    sb.append("    deviceNo: ").append(formatField(deviceNo)).append("\n");
    sb.append("    providerName: ").append(formatField(providerName)).append("\n");
    sb.append("    dateTimeToOrigin: ").append(formatField(dateTimeToOrigin)).append("\n");
    sb.append("    isGreenList: ").append(formatField(isGreenList)).append("\n");
    sb.append("    markToPrint: ").append(formatField(markToPrint)).append("\n");
    sb.append("    tariffProfileTimeTypeCode: ").append(formatField(tariffProfileTimeTypeCode)).append("\n");
    sb.append("    tariffProfileTimeValue: ").append(formatField(tariffProfileTimeValue)).append("\n");
    sb.append("    voCouponStateNo: ").append(formatField(voCouponStateNo)).append("\n");
    sb.append("    voCouponState: ").append(formatField(voCouponState)).append("\n");
    
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns a null into the text null. Otherwise it indents continuation lines by four spaces so
   * they stay under their label.
   */
  private String formatField(Object param) {
    if (param == null)
      return "null";

    return param.toString().replace("\n", "\n    ");
  }

  /**
   * @return cp
   **/
  public Integer getCp() {
    return cp;
  }

  /**
   * @return customerProfileName
   **/
  public String getCustomerProfileName() {
    return customerProfileName;
  }

  /**
   * @return dateTime
   **/
  public OffsetDateTime getDateTime() {
    // Returned with the offset the JSON carried. To compare two of these by instant, use isBefore
    // or isAfter; equals also compares the offset.
    return dateTime;
  }

  /**
   * @return dateTimeFrom
   **/
  public OffsetDateTime getDateTimeFrom() {
    // Together with getDateTimeTo, this gives the coupon's validity bounds. Either bound can be
    // null if the key was absent.
    return dateTimeFrom;
  }

  /**
   * @return dateTimeTo
   **/
  public OffsetDateTime getDateTimeTo() {
    return dateTimeTo;
  }

  /**
   * Jméno tarifu.
   * @return tariffName
   **/
  public String getTariffName() {
    return tariffName;
  }

  /**
   * @return tariffProfileTimeTypeCode
   **/
  public String getTariffProfileTimeTypeCode() {
    // The code and getTariffProfileTimeValue come from two separate JSON keys; nothing in this
    // class checks that they are consistent.
    return tariffProfileTimeTypeCode;
  }

  /**
   * @return tariffProfileTimeValue
   **/
  public Integer getTariffProfileTimeValue() {
    // An Integer, so it is null when absent, and unboxing it into an int throws
    // NullPointerException.
    return tariffProfileTimeValue;
  }

  /**
   * @return tp
   **/
  public Integer getTp() {
    return tp;
  }

  /**
   * @return transactionIdentifier
   **/
  public String getTransactionIdentifier() {
    return transactionIdentifier;
  }

  /**
   * @return zones
   **/
  public String getZones() {
    return zones;
  }

  /** The coupon's own id, its price and VAT rate: what the ticket sync stores. */
  public String getCouponId() {
    return couponId;
  }

  public Double getPrice() {
    // May be null if the key was absent. Unboxing into a double then throws NullPointerException.
    return price;
  }

  public Double getVat() {
    return vat;
  }
}
