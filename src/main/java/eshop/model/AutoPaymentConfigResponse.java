/*
 * Holds a reply describing an auto-payment agreement: its text, its id and the first payment day,
 * plus a numeric id, a message text, a technical text and a status. Gson fills the private fields
 * from the JSON keys named in the SerializedName annotations. No method here writes a field
 * afterwards, so the getters return exactly what was parsed. equals, hashCode and toString read
 * the same stored values, and toString passes each one through formatField.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * AutoPaymentConfigResponse
 */

public class AutoPaymentConfigResponse   {
  
  /**
   * The JSON key comes from the annotation, not the field name, so renaming the field leaves the
   * wire format unchanged. A key missing from the JSON leaves this null default in place.
   */
  @SerializedName(value = "agreementText")
  private String agreementText = null;

  @SerializedName(value = "agreementId")
  private String agreementId = null;

  /**
   * An Integer wrapper, so an absent day reads as null rather than 0, and unboxing it into an int
   * throws NullPointerException.
   */
  @SerializedName(value = "firstPaymentDay")
  private Integer firstPaymentDay = null;

  @SerializedName(value = "id")
  private Integer id = null;

  @SerializedName(value = "text")
  private String text = null;

  @SerializedName(value = "technicalText")
  private String technicalText = null;

  @SerializedName(value = "status")
  private String status = null;
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AutoPaymentConfigResponse _autoPaymentConfigResponse = (AutoPaymentConfigResponse) o;
    return Objects.equals(this.agreementText, _autoPaymentConfigResponse.agreementText)
        && Objects.equals(this.agreementId, _autoPaymentConfigResponse.agreementId)
        && Objects.equals(this.firstPaymentDay, _autoPaymentConfigResponse.firstPaymentDay)
        && Objects.equals(this.id, _autoPaymentConfigResponse.id)
        && Objects.equals(this.text, _autoPaymentConfigResponse.text)
        && Objects.equals(this.technicalText, _autoPaymentConfigResponse.technicalText)
        && Objects.equals(this.status, _autoPaymentConfigResponse.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(agreementText, agreementId, firstPaymentDay, id, text, technicalText, null, status);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCartAutoPaymentGetAutoPaymentConfigResponse {\n");
    
    sb.append("    agreementText: ").append(formatField(agreementText)).append("\n");
    sb.append("    agreementId: ").append(formatField(agreementId)).append("\n");
    sb.append("    firstPaymentDay: ").append(formatField(firstPaymentDay)).append("\n");
    sb.append("    id: ").append(formatField(id)).append("\n");
    sb.append("    text: ").append(formatField(text)).append("\n");
    sb.append("    technicalText: ").append(formatField(technicalText)).append("\n");
    sb.append("    type: ").append(formatField(null)).append("\n");
    sb.append("    status: ").append(formatField(status)).append("\n");
    
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns a null into the text null. Otherwise it indents every line after the first by four
   * spaces, so "a\nb" becomes "a\n    b" and a multi-line value stays under its label.
   */
  private String formatField(Object param) {
    if (param == null)
      return "null";

    return param.toString().replace("\n", "\n    ");
  }

  /**
   * @return agreementId
   **/
  public String getAgreementId() {
    return agreementId;
  }

  /**
   * @return agreementText
   **/
  public String getAgreementText() {
    return agreementText;
  }

  /**
   * @return firstPaymentDay
   **/
  public Integer getFirstPaymentDay() {
    return firstPaymentDay;
  }

  /**
   * @return id
   **/
  public Integer getId() {
    return id;
  }

  /**
   * @return technicalText
   **/
  public String getTechnicalText() {
    return technicalText;
  }

  /**
   * @return text
   **/
  public String getText() {
    return text;
  }
}
