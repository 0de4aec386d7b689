/*
 * Receives a JSON reply that Gson fills by reflection, since the class has no setters. The
 * redirect URL and the two message texts are exposed through getters. equals compares five fields,
 * while hashCode and toString also include a fixed null entry.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CartAutoPaymentInitAutoPaymentRegResponse {

  @SerializedName("gatewayRedirectUrl")
  private String gatewayRedirectUrl = null;

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("text")
  private String text = null;

  @SerializedName("technicalText")
  private String technicalText = null;

  @SerializedName("status")
  private String status = null;

  /**
   * Get gatewayRedirectUrl
   *
   * @return gatewayRedirectUrl
   */
  public String getGatewayRedirectUrl() {
    return gatewayRedirectUrl;
  }

  /**
   * Get technicalText
   *
   * @return technicalText
   */
  public String getTechnicalText() {
    return technicalText;
  }

  /**
   * Get text
   *
   * @return text
   */
  public String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartAutoPaymentInitAutoPaymentRegResponse mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentRegResponse =
        (CartAutoPaymentInitAutoPaymentRegResponse) o;
    // Objects.equals matches two nulls, so a reply with every key missing equals a fresh instance.
    // Subclass instances have already failed the getClass check.
    return Objects.equals(
            this.gatewayRedirectUrl,
            mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentRegResponse.gatewayRedirectUrl)
        && Objects.equals(
            this.id, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentRegResponse.id)
        && Objects.equals(
            this.text, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentRegResponse.text)
        && Objects.equals(
            this.technicalText,
            mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentRegResponse.technicalText)
        && Objects.equals(
            this.status, mskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentRegResponse.status);
  }

  @Override
  public int hashCode() {
    // The null literal is a constant slot that depends on no field, so objects that equals calls
    // equal still get equal hashes.
    return Objects.hash(gatewayRedirectUrl, id, text, technicalText, null, status);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCartAutoPaymentInitAutoPaymentRegResponse {\n");

    sb.append("    gatewayRedirectUrl: ").append(formatValue(gatewayRedirectUrl)).append("\n");
    sb.append("    id: ").append(formatValue(id)).append("\n");
    sb.append("    text: ").append(formatValue(text)).append("\n");
    sb.append("    technicalText: ").append(formatValue(technicalText)).append("\n");
    // Always prints null here, because formatValue(null) returns the text null and no field backs
    // this line.
    sb.append("    type: ").append(formatValue(null)).append("\n");
    sb.append("    status: ").append(formatValue(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
