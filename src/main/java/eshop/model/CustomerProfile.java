/*
 * Describes a customer profile read from JSON: a number, a name and two flags. There are no
 * setters, so Gson fills it by reflection and callers read it through getters. equals, hashCode
 * and toString all use the same four fields.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CustomerProfile {

  @SerializedName("customerProfileNo")
  private Integer customerProfileNo = null;

  @SerializedName("customerProfileName")
  private String customerProfileName = null;

  /**
   * Boolean wrappers allow a third state, null, when the key is missing or null in the JSON.
   * Unboxing such a getter result into a boolean throws NullPointerException.
   */
  @SerializedName("customerProfileEmployee")
  private Boolean customerProfileEmployee = null;

  @SerializedName("customerProfileDiscount")
  private Boolean customerProfileDiscount = null;

  /**
   * Get customerProfileDiscount
   *
   * @return customerProfileDiscount
   */
  public Boolean getCustomerProfileDiscount() {
    return customerProfileDiscount;
  }

  /**
   * Get customerProfileEmployee
   *
   * @return customerProfileEmployee
   */
  public Boolean getCustomerProfileEmployee() {
    return customerProfileEmployee;
  }

  /**
   * Get customerProfileName
   *
   * @return customerProfileName
   */
  public String getCustomerProfileName() {
    return customerProfileName;
  }

  /**
   * Get customerProfileNo
   *
   * @return customerProfileNo
   */
  public Integer getCustomerProfileNo() {
    return customerProfileNo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass test makes a subclass instance unequal even with the same four values. A null
    // argument gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerProfile mskWsEshopWSMskCmModelsCustomerProfile = (CustomerProfile) o;
    // Nulls on both sides compare equal, so two profiles read from empty JSON objects are equal.
    return Objects.equals(
            this.customerProfileNo, mskWsEshopWSMskCmModelsCustomerProfile.customerProfileNo)
        && Objects.equals(
            this.customerProfileName, mskWsEshopWSMskCmModelsCustomerProfile.customerProfileName)
        && Objects.equals(
            this.customerProfileEmployee, mskWsEshopWSMskCmModelsCustomerProfile.customerProfileEmployee)
        && Objects.equals(
            this.customerProfileDiscount, mskWsEshopWSMskCmModelsCustomerProfile.customerProfileDiscount);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal profiles share a hash.
    return Objects.hash(
        customerProfileNo, customerProfileName, customerProfileEmployee, customerProfileDiscount);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWSMskCmModelsCustomerProfile {\n");

    sb.append("    customerProfileNo: ").append(formatValue(customerProfileNo)).append("\n");
    sb.append("    customerProfileName: ").append(formatValue(customerProfileName)).append("\n");
    sb.append("    customerProfileEmployee: ")
        .append(formatValue(customerProfileEmployee))
        .append("\n");
    sb.append("    customerProfileDiscount: ")
        .append(formatValue(customerProfileDiscount))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }
}
