/*
 * A read-only view of a reply. Gson fills the private fields by reflection, and any key missing
 * from the JSON leaves its field null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** Response of the MskWebWs service: the fields that its readers read, and the id/text/technicalText/status that every response carries. */
public class AutoPaymentRegResponse {
    @SerializedName("id")
    private Integer id;
    @SerializedName("text")
    private String text;
    @SerializedName("technicalText")
    private String technicalText;
    @SerializedName("status")
    private String status;

    /**
     * Returns Integer, so unboxing it to int when the reply lacked an id throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTechnicalText() {
        return technicalText;
    }

    public String getStatus() {
        return status;
    }
}
