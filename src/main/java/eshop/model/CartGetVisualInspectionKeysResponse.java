/*
 * Receives a JSON reply holding a list of VisualInspectionKey records plus an id, message texts
 * and a status. Gson fills it by reflection, since there are no setters, and callers read the key
 * list, id and texts through getters. equals covers every field, hashCode adds a constant null,
 * and toString prints a type line that is always null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class CartGetVisualInspectionKeysResponse {

  /**
   * A missing key or a JSON null leaves this list null rather than empty, so callers of the getter
   * must check for null before iterating.
   */
  @SerializedName("visualInspectionKeys")
  private List<VisualInspectionKey> visualInspectionKeys = null;

  /**
   * With the element type Object, Gson builds generic values: maps for JSON objects, Double for
   * numbers, and String, Boolean or lists for the rest.
   */
  @SerializedName("vis")
  private List<Object> vis = null;

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("text")
  private String text = null;

  @SerializedName("technicalText")
  private String technicalText = null;

  @SerializedName("status")
  private String status = null;

  /**
   * Get id
   *
   * @return id
   */
  public Integer getId() {
    return id;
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

  /**
   * Get visualInspectionKeys
   *
   * @return visualInspectionKeys
   */
  public List<VisualInspectionKey> getVisualInspectionKeys() {
    // Returns the list itself, not a copy, so changes a caller makes show up in this object's
    // equals and hashCode.
    return visualInspectionKeys;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartGetVisualInspectionKeysResponse mskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse =
        (CartGetVisualInspectionKeysResponse) o;
    // List equality runs element by element in order, so it relies on VisualInspectionKey.equals.
    return Objects.equals(
            this.visualInspectionKeys,
            mskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse.visualInspectionKeys)
        && Objects.equals(this.vis, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse.vis)
        && Objects.equals(this.id, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse.id)
        && Objects.equals(this.text, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse.text)
        && Objects.equals(
            this.technicalText,
            mskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse.technicalText)
        && Objects.equals(this.status, mskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(visualInspectionKeys, vis, id, text, technicalText, null, status);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCartGetVisualInspectionKeysResponse {\n");

    sb.append("    visualInspectionKeys: ").append(formatValue(visualInspectionKeys)).append("\n");
    sb.append("    vis: ").append(formatValue(vis)).append("\n");
    sb.append("    id: ").append(formatValue(id)).append("\n");
    sb.append("    text: ").append(formatValue(text)).append("\n");
    sb.append("    technicalText: ").append(formatValue(technicalText)).append("\n");
    sb.append("    type: ").append(formatValue(null)).append("\n");
    sb.append("    status: ").append(formatValue(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
