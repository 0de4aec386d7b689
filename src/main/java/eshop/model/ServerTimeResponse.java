/*
 * Holds a reply carrying a server timestamp, plus a numeric id, a message text, a technical text
 * and a status, all filled by Gson from the annotated keys. Only the timestamp and the id have
 * getters. equals, hashCode and toString use all of the stored values.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * ServerTimeResponse
 */

public class ServerTimeResponse   {
  
  /**
   * An org.threeten.bp OffsetDateTime, which Gson cannot read without an adapter on the Gson
   * instance that parses the reply. The value keeps the offset sent in the JSON.
   */
  @SerializedName(value = "timestamp")
  private OffsetDateTime timestamp = null;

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
    ServerTimeResponse _serverTimeResponse = (ServerTimeResponse) o;
    return Objects.equals(this.timestamp, _serverTimeResponse.timestamp)
        && Objects.equals(this.id, _serverTimeResponse.id)
        && Objects.equals(this.text, _serverTimeResponse.text)
        && Objects.equals(this.technicalText, _serverTimeResponse.technicalText)
        && Objects.equals(this.status, _serverTimeResponse.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(timestamp, id, text, technicalText, null, status);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsGetServerTimeResponse {\n");
    
    sb.append("    timestamp: ").append(formatField(timestamp)).append("\n");
    sb.append("    id: ").append(formatField(id)).append("\n");
    sb.append("    text: ").append(formatField(text)).append("\n");
    sb.append("    technicalText: ").append(formatField(technicalText)).append("\n");
    sb.append("    type: ").append(formatField(null)).append("\n");
    sb.append("    status: ").append(formatField(status)).append("\n");
    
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
   * @return id
   **/
  public Integer getId() {
    return id;
  }

  /**
   * @return timestamp
   **/
  public OffsetDateTime getTimestamp() {
    // May be null if the key was absent. To compare against a local clock by instant, use isBefore
    // or isAfter rather than equals.
    return timestamp;
  }
}
