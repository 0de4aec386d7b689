/*
 * Holds a reply that lists card states, together with a numeric id, a message text, a technical
 * text and a status. Gson fills every field from the annotated JSON keys. The getters hand out the
 * stored values, and equals, hashCode and toString compare, hash and print those same values.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * CardTokensResponse
 */

public class CardTokensResponse   {
  
  /**
   * Null when the key is missing from the JSON, but an empty list when the key holds []. A caller
   * iterating getCards has to handle both cases.
   */
  @SerializedName(value = "cards")
  private List<CardState> cards = null;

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
    CardTokensResponse _cardTokensResponse = (CardTokensResponse) o;
    return Objects.equals(this.cards, _cardTokensResponse.cards)
        && Objects.equals(this.id, _cardTokensResponse.id)
        && Objects.equals(this.text, _cardTokensResponse.text)
        && Objects.equals(this.technicalText, _cardTokensResponse.technicalText)
        && Objects.equals(this.status, _cardTokensResponse.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cards, id, text, technicalText, null, status);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCardGetTokensResult {\n");
    
    sb.append("    cards: ").append(formatField(cards)).append("\n");
    sb.append("    id: ").append(formatField(id)).append("\n");
    sb.append("    text: ").append(formatField(text)).append("\n");
    sb.append("    technicalText: ").append(formatField(technicalText)).append("\n");
    sb.append("    type: ").append(formatField(null)).append("\n");
    sb.append("    status: ").append(formatField(status)).append("\n");
    
    sb.append("}");
    return sb.toString();
  }

  /**
   * A list prints its elements on one line. If an element's own toString spans several lines, each
   * later line is indented by four spaces here.
   */
  private String formatField(Object param) {
    if (param == null)
      return "null";

    return param.toString().replace("\n", "\n    ");
  }

  /**
   * @return cards
   **/
  public List<CardState> getCards() {
    // Returns the stored list itself, so changes made through it alter this response, its equality
    // and its hash.
    return cards;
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
