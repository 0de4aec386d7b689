/*
 * Holds the fields of a password-change request, each mapped by Gson to the JSON key named in its
 * annotation and null until set. equals, hashCode and toString all cover the same seven fields, so
 * two requests with equal field values are equal and hash alike.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ChangePasswordRequest {
  /**
   * Fields stay null until a setter or Gson fills them, and Gson by default leaves null fields out
   * of the JSON it writes.
   */
  @SerializedName("password")
  
  private String password = null;

  @SerializedName("oldPassword")
  
  private String oldPassword = null;

  /**
   * Boxed Boolean, so it can be true, false or absent. It has no setter, so only deserialization
   * or reflection changes it from null.
   */
  @SerializedName("noWriteToLogData")
  
  private Boolean noWriteToLogData = null;

  @SerializedName("serviceKey")
  
  private String serviceKey = null;

  @SerializedName("sessionId")
  
  private String sessionId = null;

  @SerializedName("userIpAddress")
  
  private String userIpAddress = null;

  @SerializedName("language")
  
  private String language = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares classes with getClass rather than instanceof, so a subclass instance never equals a
    // ChangePasswordRequest, even with the same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChangePasswordRequest mskWsEshopWsMskWsModelsUsersChangePassword = (ChangePasswordRequest) o;
    return Objects.equals(this.password, mskWsEshopWsMskWsModelsUsersChangePassword.password) &&
        Objects.equals(this.oldPassword, mskWsEshopWsMskWsModelsUsersChangePassword.oldPassword) &&
        Objects.equals(this.noWriteToLogData, mskWsEshopWsMskWsModelsUsersChangePassword.noWriteToLogData) &&
        Objects.equals(this.serviceKey, mskWsEshopWsMskWsModelsUsersChangePassword.serviceKey) &&
        Objects.equals(this.sessionId, mskWsEshopWsMskWsModelsUsersChangePassword.sessionId) &&
        Objects.equals(this.userIpAddress, mskWsEshopWsMskWsModelsUsersChangePassword.userIpAddress) &&
        Objects.equals(this.language, mskWsEshopWsMskWsModelsUsersChangePassword.language);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts nulls, so a request with every field unset still hashes without error.
    return Objects.hash(password, oldPassword, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MskWsEshopWsMskWsModelsUsersChangePassword {\n");
    
    // Each value passes through toIndentedString, so an unset field prints as the word null.
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    oldPassword: ").append(toIndentedString(oldPassword)).append("\n");
    sb.append("    noWriteToLogData: ").append(toIndentedString(noWriteToLogData)).append("\n");
    sb.append("    serviceKey: ").append(toIndentedString(serviceKey)).append("\n");
    sb.append("    sessionId: ").append(toIndentedString(sessionId)).append("\n");
    sb.append("    userIpAddress: ").append(toIndentedString(userIpAddress)).append("\n");
    sb.append("    language: ").append(toIndentedString(language)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Example: a value "a\nb" prints as "a", a newline, four spaces and "b", so later lines line
    // up under the field's own indent.
    return o.toString().replace("\n", "\n    ");
  }

  
  
  /**
   * Setters return nothing, so calls cannot be chained.
   */
  public void setLanguage(String language) {
    this.language = language;
  }

  public void setOldPassword(String oldPassword) {
    this.oldPassword = oldPassword;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setServiceKey(String serviceKey) {
    this.serviceKey = serviceKey;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setUserIpAddress(String userIpAddress) {
    this.userIpAddress = userIpAddress;
  }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getLanguage() {
        return language;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
