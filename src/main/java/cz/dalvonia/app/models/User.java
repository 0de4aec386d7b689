/*
 * Holds a user's profile both as a local ObjectBox entity and as JSON. The long id is the local
 * database key and is kept out of JSON, while the JsonInclude rules drop null or empty optional
 * fields from the output. UserCursor and User_ read and write the package-private fields directly,
 * so those fields must keep their names and types.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {

  /**
   * Assigned by the store on the first put and written back by UserCursor; zero means the object
   * has not been stored yet.
   */
  @Id
  @JsonIgnore
  long id;

  /**
   * As a primitive int, birth is never null, so NON_NULL never drops it and 0 is written when it
   * is unset.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty int birth;
  @JsonProperty String email;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty String gender;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty String mobile;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty String profession;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty String transportID;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty String isicNumber;

  /**
   * NON_EMPTY omits the key when userID is null or an empty string, not only when it is null.
   */
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  @JsonProperty String userID;

  /**
   * Has no JsonProperty, unlike its neighbours, but is still one of the columns UserCursor stores.
   */
  int recID;

  @JsonProperty boolean sendInvoice;

  /**
   * Written to JSON when non-empty but absent from the properties in User_, so UserCursor.put
   * never saves it locally.
   */
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  @JsonProperty String password;

  public int getBirth() {
    return birth;
  }

  public String getEmail() {
    return email;
  }

  public String getGender() {
    return gender;
  }

  public String getIsicNumber() {
    return isicNumber;
  }

  public String getMobile() {
    return mobile;
  }

  public String getPassword() {
    return password;
  }

  public String getProfession() {
    return profession;
  }

  public int getRecID() {
    return recID;
  }

  public String getTransportID() {
    return transportID;
  }

  public String getUserID() {
    return userID;
  }

  public boolean isSendInvoice() {
    return sendInvoice;
  }

  public void setBirth(int birth) {
    this.birth = birth;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  /**
   * Returns this so calls can be chained, as setSendInvoice also does; the other setters return
   * nothing.
   */
  public User setIsicNumber(String isicNumber) {
    this.isicNumber = isicNumber;
    return this;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public void setRecID(int recID) {
    this.recID = recID;
  }

  public User setSendInvoice(boolean sendInvoice) {
    this.sendInvoice = sendInvoice;
    return this;
  }

  public void setTransportID(String transportID) {
    this.transportID = transportID;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("User{");
    sb.append("id=").append(id);
    sb.append(", birth=").append(birth);
    sb.append(", email='").append(email).append('\'');
    sb.append(", gender='").append(gender).append('\'');
    sb.append(", mobile='").append(mobile).append('\'');
    sb.append(", profession='").append(profession).append('\'');
    sb.append(", transportID='").append(transportID).append('\'');
    sb.append(", userID='").append(userID).append('\'');
    sb.append(", recID=").append(recID);
    sb.append(", sendInvoice=").append(sendInvoice);
    // Prints only whether a password is set, never its value.
    sb.append(", password=").append(password == null ? "null" : "'****'");
    sb.append('}');
    return sb.toString();
  }

}
