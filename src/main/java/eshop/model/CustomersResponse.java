/*
 * Holds a reply that lists customer records, along with a numeric id, a message text, a technical
 * text and a status. Gson fills each field from the annotated keys, and the getters return the
 * stored values unchanged. equals, hashCode and toString all read those same values.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * CustomersResponse
 */

public class CustomersResponse   {
  
  /**
   * Null when the JSON has no customers key, but empty when the key holds an empty array. Code
   * that reads the list has to allow for both.
   */
  @SerializedName(value = "customers")
  private List<CustomerData> customers = null;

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
    CustomersResponse _customersResponse = (CustomersResponse) o;
    return Objects.equals(this.customers, _customersResponse.customers)
        && Objects.equals(this.id, _customersResponse.id)
        && Objects.equals(this.text, _customersResponse.text)
        && Objects.equals(this.technicalText, _customersResponse.technicalText)
        && Objects.equals(this.status, _customersResponse.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(customers, id, text, technicalText, null, status);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsCustomersGetCustomersResponse {\n");
    
    sb.append("    customers: ").append(formatField(customers)).append("\n");
    sb.append("    id: ").append(formatField(id)).append("\n");
    sb.append("    text: ").append(formatField(text)).append("\n");
    sb.append("    technicalText: ").append(formatField(technicalText)).append("\n");
    sb.append("    type: ").append(formatField(null)).append("\n");
    sb.append("    status: ").append(formatField(status)).append("\n");
    
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns a null into the text null. Otherwise it indents continuation lines by four spaces so
   * that each customer's multi-line output stays nested under customers.
   */
  private String formatField(Object param) {
    if (param == null)
      return "null";

    return param.toString().replace("\n", "\n    ");
  }

  /**
   * @return customers
   **/
  public List<CustomerData> getCustomers() {
    // Returns the stored list itself rather than a copy, so changes made through it alter this
    // response.
    return customers;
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
