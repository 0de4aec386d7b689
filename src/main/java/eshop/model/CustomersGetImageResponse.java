/*
 * Receives a JSON reply about a customer image. It carries colour and black-and-white photo
 * strings, a photo state id and name, an image type number and string, a file name, and the id,
 * text, technical text and status fields. Gson fills it by reflection, since there are no setters,
 * and getters expose the id, both photos and the state id. equals compares all eleven fields,
 * hashCode adds one constant null, and toString adds a type line fixed at null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CustomersGetImageResponse {

  /**
   * Photo data stays the raw JSON string; nothing here decodes it.
   */
  @SerializedName("photoColor")
  private String photoColor = null;

  @SerializedName("photoBw")
  private String photoBw = null;

  @SerializedName("photoStateId")
  private Integer photoStateId = null;

  @SerializedName("photoStateName")
  private String photoStateName = null;

  /**
   * This Integer and the String imageType are separate JSON keys, and equals and hashCode check
   * both.
   */
  @SerializedName("customerImageType")
  private Integer customerImageType = null;

  @SerializedName("fileName")
  private String fileName = null;

  @SerializedName("imageType")
  private String imageType = null;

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
   * Get photoBw
   *
   * @return photoBw
   */
  public String getPhotoBw() {
    return photoBw;
  }

  /**
   * Get photoColor
   *
   * @return photoColor
   */
  public String getPhotoColor() {
    return photoColor;
  }

  /**
   * Get photoStateId
   *
   * @return photoStateId
   */
  public Integer getPhotoStateId() {
    return photoStateId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomersGetImageResponse mskWsEshopWsMskWsModelsCustomersGetImageResponse =
        (CustomersGetImageResponse) o;
    // String.equals may scan the whole photo text, so when the photos match, equals takes time in
    // proportion to the photo size.
    return Objects.equals(this.photoColor, mskWsEshopWsMskWsModelsCustomersGetImageResponse.photoColor)
        && Objects.equals(this.photoBw, mskWsEshopWsMskWsModelsCustomersGetImageResponse.photoBw)
        && Objects.equals(
            this.photoStateId, mskWsEshopWsMskWsModelsCustomersGetImageResponse.photoStateId)
        && Objects.equals(
            this.photoStateName, mskWsEshopWsMskWsModelsCustomersGetImageResponse.photoStateName)
        && Objects.equals(
            this.customerImageType, mskWsEshopWsMskWsModelsCustomersGetImageResponse.customerImageType)
        && Objects.equals(this.fileName, mskWsEshopWsMskWsModelsCustomersGetImageResponse.fileName)
        && Objects.equals(this.imageType, mskWsEshopWsMskWsModelsCustomersGetImageResponse.imageType)
        && Objects.equals(this.id, mskWsEshopWsMskWsModelsCustomersGetImageResponse.id)
        && Objects.equals(this.text, mskWsEshopWsMskWsModelsCustomersGetImageResponse.text)
        && Objects.equals(
            this.technicalText, mskWsEshopWsMskWsModelsCustomersGetImageResponse.technicalText)
        && Objects.equals(this.status, mskWsEshopWsMskWsModelsCustomersGetImageResponse.status);
  }

  @Override
  public int hashCode() {
    // The constant null adds zero at its step. It changes the value but not whether equal replies
    // hash alike. String caches its own hash, so repeat calls do not rescan the photos.
    return Objects.hash(
        photoColor,
        photoBw,
        photoStateId,
        photoStateName,
        customerImageType,
        fileName,
        imageType,
        id,
        text,
        technicalText,
        null,
        status);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCustomersGetImageResponse {\n");

    // Prints the complete photo strings, so the output grows with the image size.
    sb.append("    photoColor: ").append(formatValue(photoColor)).append("\n");
    sb.append("    photoBw: ").append(formatValue(photoBw)).append("\n");
    sb.append("    photoStateId: ").append(formatValue(photoStateId)).append("\n");
    sb.append("    photoStateName: ").append(formatValue(photoStateName)).append("\n");
    sb.append("    customerImageType: ").append(formatValue(customerImageType)).append("\n");
    sb.append("    fileName: ").append(formatValue(fileName)).append("\n");
    sb.append("    imageType: ").append(formatValue(imageType)).append("\n");
    sb.append("    id: ").append(formatValue(id)).append("\n");
    sb.append("    text: ").append(formatValue(text)).append("\n");
    sb.append("    technicalText: ").append(formatValue(technicalText)).append("\n");
    // Always prints null, because no field backs this line and formatValue(null) returns the text
    // null.
    sb.append("    type: ").append(formatValue(null)).append("\n");
    sb.append("    status: ").append(formatValue(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
