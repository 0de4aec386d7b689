/*
 * Request body for a customer record: callers set personal, contact and company fields through the
 * setters, and Gson writes each under the key in its @SerializedName. Nothing here validates the
 * fields or links them to each other. For example, the company fields are sent whatever isCompany
 * holds, so the caller must keep them consistent. As in the other request bodies, serviceKey,
 * sessionId, userIpAddress and language go with every call. A field never set stays null, and
 * under Gson's default settings it is left out of the JSON.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;
import org.threeten.bp.OffsetDateTime;

/** A MskWebWs request body: the fields that app.model sets. */
public class CustomerInput {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Held as a String, so the id passes through in whatever format the caller gives it.
     */
    @SerializedName("customerId")
    private String customerId;
    /**
     * Not built from title and the name parts, so it is sent exactly as set, independent of the
     * name fields.
     */
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("title")
    private String title;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    /**
     * Gson has no built-in adapter for the ThreeTenBP OffsetDateTime, so its JSON form depends on
     * the adapter registered with the Gson instance that writes it. The offset travels along with
     * the date and time.
     */
    @SerializedName("dateOfBirth")
    private OffsetDateTime dateOfBirth;
    @SerializedName("registeredNumberIsic")
    private String registeredNumberIsic;
    /**
     * Boxed Boolean, so null, meaning never set, differs from false; under Gson's defaults a null
     * is omitted rather than written as false. The key is fixed by the annotation, so renaming the
     * field or its getIsCompany accessor does not change what is sent.
     */
    @SerializedName("isCompany")
    private Boolean isCompany;
    /**
     * The company fields are plain strings with no check against isCompany; each is sent whenever
     * it is set.
     */
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("companyIco")
    private String companyIco;
    @SerializedName("companyDic")
    private String companyDic;
    /**
     * firstRowText and secondRowText are two independent strings; nothing here limits their length
     * or joins them.
     */
    @SerializedName("firstRowText")
    private String firstRowText;
    @SerializedName("secondRowText")
    private String secondRowText;
    @SerializedName("userIpAddress")
    private String userIpAddress;
    @SerializedName("language")
    private String language;

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public OffsetDateTime getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(OffsetDateTime dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getRegisteredNumberIsic() {
        return registeredNumberIsic;
    }

    public void setRegisteredNumberIsic(String registeredNumberIsic) {
        this.registeredNumberIsic = registeredNumberIsic;
    }

    public Boolean getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(Boolean isCompany) {
        this.isCompany = isCompany;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyIco() {
        return companyIco;
    }

    public void setCompanyIco(String companyIco) {
        this.companyIco = companyIco;
    }

    public String getCompanyDic() {
        return companyDic;
    }

    public void setCompanyDic(String companyDic) {
        this.companyDic = companyDic;
    }

    public String getFirstRowText() {
        return firstRowText;
    }

    public void setFirstRowText(String firstRowText) {
        this.firstRowText = firstRowText;
    }

    public String getSecondRowText() {
        return secondRowText;
    }

    public void setSecondRowText(String secondRowText) {
        this.secondRowText = secondRowText;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
