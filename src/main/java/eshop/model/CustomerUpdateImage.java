/*
 * Request body that callers fill through setters and Gson writes as JSON under the annotated keys.
 * Next to the customer id and the session fields, it carries two picture strings, an image-type
 * number and a file name. The class neither encodes the pictures nor checks that at least one is
 * set. Fields left unset stay null, and with Gson's defaults they are dropped from the JSON.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class CustomerUpdateImage {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("customerId")
    private String customerId;
    /**
     * Both pictures are Strings, so the caller must turn image bytes into text before setting
     * them. photoColor and photoBw are independent, and either may be left null.
     */
    @SerializedName("photoColor")
    private String photoColor;
    @SerializedName("photoBw")
    private String photoBw;
    /**
     * Boxed Integer, so an unset type stays null instead of being sent as 0.
     */
    @SerializedName("customerImageType")
    private Integer customerImageType;
    @SerializedName("fileName")
    private String fileName;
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

    public String getPhotoColor() {
        return photoColor;
    }

    public void setPhotoColor(String photoColor) {
        this.photoColor = photoColor;
    }

    public String getPhotoBw() {
        return photoBw;
    }

    public void setPhotoBw(String photoBw) {
        this.photoBw = photoBw;
    }

    public Integer getCustomerImageType() {
        return customerImageType;
    }

    public void setCustomerImageType(Integer customerImageType) {
        this.customerImageType = customerImageType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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
