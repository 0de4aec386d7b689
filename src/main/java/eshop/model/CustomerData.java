/*
 * Holds one customer's profile as Gson reads it from JSON: names, contact data, company data, two
 * profile slots each with a number, name and validity window, verification flags and three request
 * status codes. Every field starts null and only getters are offered, so values come from
 * deserialization. equals, hashCode and toString each cover all 31 fields in the same order, which
 * keeps equality and hashing consistent.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class CustomerData {
    /**
     * customerId is a String, not a number, so ids compare as exact text and "007" differs from
     * "7".
     */
    @SerializedName("customerId")
    
    private String customerId = null;
    
    /**
     * Date-time fields keep their offset, and OffsetDateTime equality compares both local time and
     * offset. So 10:00+01:00 and 09:00Z name the same instant, yet they make two CustomerData
     * objects unequal.
     */
    @SerializedName("dateCreated")
    
    private OffsetDateTime dateCreated = null;
    
    /**
     * displayName is held apart from the name parts; nothing here builds it from title, first,
     * middle and last name, so each comes only from the JSON.
     */
    @SerializedName("displayName")
    
    private String displayName = null;
    
    @SerializedName("title")
    
    private String title = null;
    
    @SerializedName("firstName")
    
    private String firstName = null;
    
    @SerializedName("middleName")
    
    private String middleName = null;
    
    @SerializedName("lastName")
    
    private String lastName = null;
    
    @SerializedName("mobile")
    
    private String mobile = null;
    
    @SerializedName("email")
    
    private String email = null;
    
    /**
     * An OffsetDateTime rather than a date, so the time and offset it carries also take part in
     * equals.
     */
    @SerializedName("dateOfBirth")
    
    private OffsetDateTime dateOfBirth = null;
    
    @SerializedName("registeredNumberIsic")
    
    private String registeredNumberIsic = null;
    
    /**
     * Boxed Boolean flags have three states: true, false, or null when the JSON omits the key.
     */
    @SerializedName("isCompany")
    
    private Boolean isCompany = null;
    
    @SerializedName("companyName")
    
    private String companyName = null;
    
    /**
     * The company fields are independent of isCompany here; nothing clears them when isCompany is
     * false or null.
     */
    @SerializedName("companyIco")
    
    private String companyIco = null;
    
    @SerializedName("companyDic")
    
    private String companyDic = null;
    
    @SerializedName("firstRowText")
    
    private String firstRowText = null;
    
    @SerializedName("secondRowText")
    
    private String secondRowText = null;
    
    /**
     * First profile slot: a number, a name and a window from customerProfileValidFrom to
     * customerProfileValidTo. Nothing here checks that the start precedes the end or that the
     * current time falls inside.
     */
    @SerializedName("customerProfileNo")
    
    private Integer customerProfileNo = null;
    
    @SerializedName("customerProfileName")
    
    private String customerProfileName = null;
    
    @SerializedName("customerProfileValidFrom")
    
    private OffsetDateTime customerProfileValidFrom = null;
    
    @SerializedName("customerProfileValidTo")
    
    private OffsetDateTime customerProfileValidTo = null;
    
    /**
     * Second slot with the same four parts, read and compared separately from the first.
     */
    @SerializedName("customerProfile2No")
    
    private Integer customerProfile2No = null;
    
    @SerializedName("customerProfile2Name")
    
    private String customerProfile2Name = null;
    
    @SerializedName("customerProfile2ValidFrom")
    
    private OffsetDateTime customerProfile2ValidFrom = null;
    
    @SerializedName("customerProfile2ValidTo")
    
    private OffsetDateTime customerProfile2ValidTo = null;
    
    /**
     * Like isCompany, these three flags may be null when their keys are missing.
     */
    @SerializedName("isConfirmedManagement")
    
    private Boolean isConfirmedManagement = null;
    
    @SerializedName("isIndependent")
    
    private Boolean isIndependent = null;
    
    @SerializedName("isCustomerVerified")
    
    private Boolean isCustomerVerified = null;
    
    /**
     * The three request status codes are boxed Integers that this class never interprets; null
     * means the key was absent.
     */
    @SerializedName("requestStatusPhoto")
    
    private Integer requestStatusPhoto = null;
    
    @SerializedName("requestStatusPersonalData")
    
    private Integer requestStatusPersonalData = null;
    
    @SerializedName("requestStatusStudentDiscount")
    
    private Integer requestStatusStudentDiscount = null;

    
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The getClass check above keeps subclass instances unequal to this class even when every
        // field matches.
        CustomerData mskWsEshopWsMskWsModelsCustomersCustomerData = (CustomerData) o;
        return Objects.equals(this.customerId, mskWsEshopWsMskWsModelsCustomersCustomerData.customerId)
                && Objects.equals(this.dateCreated, mskWsEshopWsMskWsModelsCustomersCustomerData.dateCreated)
                && Objects.equals(this.displayName, mskWsEshopWsMskWsModelsCustomersCustomerData.displayName)
                && Objects.equals(this.title, mskWsEshopWsMskWsModelsCustomersCustomerData.title)
                && Objects.equals(this.firstName, mskWsEshopWsMskWsModelsCustomersCustomerData.firstName)
                && Objects.equals(this.middleName, mskWsEshopWsMskWsModelsCustomersCustomerData.middleName)
                && Objects.equals(this.lastName, mskWsEshopWsMskWsModelsCustomersCustomerData.lastName)
                && Objects.equals(this.mobile, mskWsEshopWsMskWsModelsCustomersCustomerData.mobile)
                && Objects.equals(this.email, mskWsEshopWsMskWsModelsCustomersCustomerData.email)
                && Objects.equals(this.dateOfBirth, mskWsEshopWsMskWsModelsCustomersCustomerData.dateOfBirth)
                && Objects.equals(this.registeredNumberIsic, mskWsEshopWsMskWsModelsCustomersCustomerData.registeredNumberIsic)
                && Objects.equals(this.isCompany, mskWsEshopWsMskWsModelsCustomersCustomerData.isCompany)
                && Objects.equals(this.companyName, mskWsEshopWsMskWsModelsCustomersCustomerData.companyName)
                && Objects.equals(this.companyIco, mskWsEshopWsMskWsModelsCustomersCustomerData.companyIco)
                && Objects.equals(this.companyDic, mskWsEshopWsMskWsModelsCustomersCustomerData.companyDic)
                && Objects.equals(this.firstRowText, mskWsEshopWsMskWsModelsCustomersCustomerData.firstRowText)
                && Objects.equals(this.secondRowText, mskWsEshopWsMskWsModelsCustomersCustomerData.secondRowText)
                && Objects.equals(this.customerProfileNo, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfileNo)
                && Objects.equals(this.customerProfileName, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfileName)
                && Objects.equals(this.customerProfileValidFrom, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfileValidFrom)
                && Objects.equals(this.customerProfileValidTo, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfileValidTo)
                && Objects.equals(this.customerProfile2No, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfile2No)
                && Objects.equals(this.customerProfile2Name, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfile2Name)
                && Objects.equals(this.customerProfile2ValidFrom, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfile2ValidFrom)
                && Objects.equals(this.customerProfile2ValidTo, mskWsEshopWsMskWsModelsCustomersCustomerData.customerProfile2ValidTo)
                && Objects.equals(this.isConfirmedManagement, mskWsEshopWsMskWsModelsCustomersCustomerData.isConfirmedManagement)
                && Objects.equals(this.isIndependent, mskWsEshopWsMskWsModelsCustomersCustomerData.isIndependent)
                && Objects.equals(this.isCustomerVerified, mskWsEshopWsMskWsModelsCustomersCustomerData.isCustomerVerified)
                && Objects.equals(this.requestStatusPhoto, mskWsEshopWsMskWsModelsCustomersCustomerData.requestStatusPhoto)
                && Objects.equals(this.requestStatusPersonalData, mskWsEshopWsMskWsModelsCustomersCustomerData.requestStatusPersonalData)
                && Objects.equals(this.requestStatusStudentDiscount, mskWsEshopWsMskWsModelsCustomersCustomerData.requestStatusStudentDiscount);
    }

    @Override
    public int hashCode() {
        // Must list the same fields as equals; a field added to one and not the other breaks the
        // rule that equal objects hash alike.
        return Objects.hash(customerId, dateCreated, displayName, title, firstName, middleName, lastName, mobile, email, dateOfBirth, registeredNumberIsic, isCompany, companyName, companyIco, companyDic, firstRowText, secondRowText, customerProfileNo, customerProfileName, customerProfileValidFrom, customerProfileValidTo, customerProfile2No, customerProfile2Name, customerProfile2ValidFrom, customerProfile2ValidTo, isConfirmedManagement, isIndependent, isCustomerVerified, requestStatusPhoto, requestStatusPersonalData, requestStatusStudentDiscount);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MskWsEshopWsMskWsModelsCustomersCustomerData {\n");
        
        // Every field passes through toIndentedString, so each unset value prints as null on its
        // own line.
        sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
        sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
        sb.append("    displayName: ").append(toIndentedString(displayName)).append("\n");
        sb.append("    title: ").append(toIndentedString(title)).append("\n");
        sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
        sb.append("    middleName: ").append(toIndentedString(middleName)).append("\n");
        sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
        sb.append("    mobile: ").append(toIndentedString(mobile)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    dateOfBirth: ").append(toIndentedString(dateOfBirth)).append("\n");
        sb.append("    registeredNumberIsic: ").append(toIndentedString(registeredNumberIsic)).append("\n");
        sb.append("    isCompany: ").append(toIndentedString(isCompany)).append("\n");
        sb.append("    companyName: ").append(toIndentedString(companyName)).append("\n");
        sb.append("    companyIco: ").append(toIndentedString(companyIco)).append("\n");
        sb.append("    companyDic: ").append(toIndentedString(companyDic)).append("\n");
        sb.append("    firstRowText: ").append(toIndentedString(firstRowText)).append("\n");
        sb.append("    secondRowText: ").append(toIndentedString(secondRowText)).append("\n");
        sb.append("    customerProfileNo: ").append(toIndentedString(customerProfileNo)).append("\n");
        sb.append("    customerProfileName: ").append(toIndentedString(customerProfileName)).append("\n");
        sb.append("    customerProfileValidFrom: ").append(toIndentedString(customerProfileValidFrom)).append("\n");
        sb.append("    customerProfileValidTo: ").append(toIndentedString(customerProfileValidTo)).append("\n");
        sb.append("    customerProfile2No: ").append(toIndentedString(customerProfile2No)).append("\n");
        sb.append("    customerProfile2Name: ").append(toIndentedString(customerProfile2Name)).append("\n");
        sb.append("    customerProfile2ValidFrom: ").append(toIndentedString(customerProfile2ValidFrom)).append("\n");
        sb.append("    customerProfile2ValidTo: ").append(toIndentedString(customerProfile2ValidTo)).append("\n");
        sb.append("    isConfirmedManagement: ").append(toIndentedString(isConfirmedManagement)).append("\n");
        sb.append("    isIndependent: ").append(toIndentedString(isIndependent)).append("\n");
        sb.append("    isCustomerVerified: ").append(toIndentedString(isCustomerVerified)).append("\n");
        sb.append("    requestStatusPhoto: ").append(toIndentedString(requestStatusPhoto)).append("\n");
        sb.append("    requestStatusPersonalData: ").append(toIndentedString(requestStatusPersonalData)).append("\n");
        sb.append("    requestStatusStudentDiscount: ").append(toIndentedString(requestStatusStudentDiscount)).append("\n");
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
        // Example: "a\nb" becomes "a", a newline, four spaces and "b", keeping nested output under
        // its field.
        return o.toString().replace("\n", "\n    ");
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the boxed value as is. Unboxing a null, as in if (data.getIsCompany()), throws
     * NullPointerException, while Boolean.TRUE.equals(data.getIsCompany()) treats null as false.
     */
    public Boolean getIsCompany() {
        return isCompany;
    }

    /**
     * Same null rule as getIsCompany.
     */
    public Boolean getIsCustomerVerified() {
        return isCustomerVerified;
    }

    public String getCompanyDic() {
        return companyDic;
    }

    public String getCompanyIco() {
        return companyIco;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the id text exactly as deserialized, with no trimming or parsing.
     */
    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerProfile2Name() {
        return customerProfile2Name;
    }

    /**
     * Integer getters can also return null; assigning the result to an int unboxes it and throws
     * when the key was missing.
     */
    public Integer getCustomerProfile2No() {
        return customerProfile2No;
    }

    /**
     * The validity getters return the stored OffsetDateTime, which is immutable, so callers cannot
     * change the profile window through it.
     */
    public OffsetDateTime getCustomerProfile2ValidFrom() {
        return customerProfile2ValidFrom;
    }

    public OffsetDateTime getCustomerProfile2ValidTo() {
        return customerProfile2ValidTo;
    }

    public String getCustomerProfileName() {
        return customerProfileName;
    }

    /**
     * Same null rule as getCustomerProfile2No.
     */
    public Integer getCustomerProfileNo() {
        return customerProfileNo;
    }

    public OffsetDateTime getCustomerProfileValidFrom() {
        return customerProfileValidFrom;
    }

    public OffsetDateTime getCustomerProfileValidTo() {
        return customerProfileValidTo;
    }

    public OffsetDateTime getDateCreated() {
        return dateCreated;
    }

    /**
     * Returns the full OffsetDateTime; callers wanting only the date take it with toLocalDate,
     * which keeps the date at the stored offset.
     */
    public OffsetDateTime getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returned as read; no format is checked here.
     */
    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstRowText() {
        return firstRowText;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    /**
     * Returned as read, with no normalization of the number.
     */
    public String getMobile() {
        return mobile;
    }

    public String getRegisteredNumberIsic() {
        return registeredNumberIsic;
    }

    /**
     * May be null, like the other two request status getters.
     */
    public Integer getRequestStatusPersonalData() {
        return requestStatusPersonalData;
    }

    public Integer getRequestStatusPhoto() {
        return requestStatusPhoto;
    }

    public Integer getRequestStatusStudentDiscount() {
        return requestStatusStudentDiscount;
    }

    public String getSecondRowText() {
        return secondRowText;
    }
}
