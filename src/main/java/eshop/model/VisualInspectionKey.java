/*
 * Represents one key record read from JSON: an id, a secret as a byte array, a validity window of
 * two OffsetDateTime values, a collection id and a diversification flag. Gson fills it by
 * reflection, as there are no setters. equals and hashCode treat the secret by content, so two
 * records with the same bytes in separate arrays compare equal and hash alike.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class VisualInspectionKey {

  @SerializedName("visualInspectionKeyID")
  private Integer visualInspectionKeyID = null;

  /**
   * With no custom adapter, Gson reads a byte[] from a JSON array of numbers, one per byte.
   */
  @SerializedName("visualInspectionKeySecret")
  private byte[] visualInspectionKeySecret = null;

  /**
   * The window is two separate values, and nothing here checks that the start lies before the end.
   */
  @SerializedName("visualInspectionKeyValidFrom")
  private OffsetDateTime visualInspectionKeyValidFrom = null;

  @SerializedName("visualInspectionKeyValidTo")
  private OffsetDateTime visualInspectionKeyValidTo = null;

  @SerializedName("visualInspectionKeyCollectionID")
  private Integer visualInspectionKeyCollectionID = null;

  @SerializedName("visualInspectionKeyForDiversification")
  private Boolean visualInspectionKeyForDiversification = null;

  /**
   * Get visualInspectionKeyCollectionId
   *
   * @return visualInspectionKeyCollectionId
   */
  public Integer getVisualInspectionKeyCollectionId() {
    // The getter name ends in Id while the field and JSON key end in ID. Getter names do not
    // affect Gson.
    return visualInspectionKeyCollectionID;
  }

  /**
   * Get visualInspectionKeyId
   *
   * @return visualInspectionKeyId
   */
  public Integer getVisualInspectionKeyId() {
    return visualInspectionKeyID;
  }

  /**
   * Get visualInspectionKeySecret
   *
   * @return visualInspectionKeySecret
   */
  public byte[] getVisualInspectionKeySecret() {
    // Returns the internal array itself, so a caller writing into it changes this record's
    // equality and hash.
    return visualInspectionKeySecret;
  }

  /**
   * Get visualInspectionKeyValidFrom
   *
   * @return visualInspectionKeyValidFrom
   */
  public OffsetDateTime getVisualInspectionKeyValidFrom() {
    return visualInspectionKeyValidFrom;
  }

  /**
   * Get visualInspectionKeyValidTo
   *
   * @return visualInspectionKeyValidTo
   */
  public OffsetDateTime getVisualInspectionKeyValidTo() {
    return visualInspectionKeyValidTo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VisualInspectionKey mskWsEshopModelsVisualInspectionKey = (VisualInspectionKey) o;
    // Arrays.equals compares length and contents, whereas Objects.equals on arrays would compare
    // references only.
    return Objects.equals(
            this.visualInspectionKeyID, mskWsEshopModelsVisualInspectionKey.visualInspectionKeyID)
        && Arrays.equals(
            this.visualInspectionKeySecret,
            mskWsEshopModelsVisualInspectionKey.visualInspectionKeySecret)
        && Objects.equals(
            this.visualInspectionKeyValidFrom,
            mskWsEshopModelsVisualInspectionKey.visualInspectionKeyValidFrom)
        && Objects.equals(
            this.visualInspectionKeyValidTo,
            mskWsEshopModelsVisualInspectionKey.visualInspectionKeyValidTo)
        && Objects.equals(
            this.visualInspectionKeyCollectionID,
            mskWsEshopModelsVisualInspectionKey.visualInspectionKeyCollectionID)
        && Objects.equals(
            this.visualInspectionKeyForDiversification,
            mskWsEshopModelsVisualInspectionKey.visualInspectionKeyForDiversification);
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode matches Arrays.equals. A null array gives 0, an empty one gives 1, and the
    // bytes 1 and 2 give 31 × (31 + 1) + 2 = 994.
    return Objects.hash(
        visualInspectionKeyID,
        Arrays.hashCode(visualInspectionKeySecret),
        visualInspectionKeyValidFrom,
        visualInspectionKeyValidTo,
        visualInspectionKeyCollectionID,
        visualInspectionKeyForDiversification);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopModelsVisualInspectionKey {\n");

    sb.append("    visualInspectionKeyID: ").append(formatValue(visualInspectionKeyID)).append("\n");
    // An array's own toString gives its type and identity hash, not its bytes, so two equal
    // records can print different text here.
    sb.append("    visualInspectionKeySecret: ")
        .append(formatValue(visualInspectionKeySecret))
        .append("\n");
    sb.append("    visualInspectionKeyValidFrom: ")
        .append(formatValue(visualInspectionKeyValidFrom))
        .append("\n");
    sb.append("    visualInspectionKeyValidTo: ")
        .append(formatValue(visualInspectionKeyValidTo))
        .append("\n");
    sb.append("    visualInspectionKeyCollectionID: ")
        .append(formatValue(visualInspectionKeyCollectionID))
        .append("\n");
    sb.append("    visualInspectionKeyForDiversification: ")
        .append(formatValue(visualInspectionKeyForDiversification))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
