/*
 * Collects fields that Jackson serializes to JSON: department id, recipient, message, subject,
 * user identifier, attachments and a list of code/value custom fields. Fields marked NON_EMPTY are
 * left out of the output when null or empty. The others are written even when null under Jackson's
 * default inclusion. Callers fill an instance through the setters and addCustomField before
 * serializing it.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Ticket {

    @JsonProperty
    String departmentid;

    /**
     * Starts as an empty list, so it is omitted from the JSON unless addCustomField is called. The
     * JSON key is the field name, custom_fields.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    List<CustomField> custom_fields = new ArrayList<>();

    @JsonProperty
    String recipient;

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    String subject;

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    String useridentifier;

    @JsonProperty
    String message;

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    String attachments;

    public Ticket() {
    }

    /**
     * Appends to the list in call order. Duplicate codes are kept as separate entries.
     */
    public void addCustomField(CustomField customField) {
        custom_fields.add(customField);
    }

    public Ticket setAttachments(String attachments) {
        this.attachments = attachments;
        return this;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUseridentifier(String useridentifier) {
        this.useridentifier = useridentifier;
    }

    public static class CustomField {

        @JsonProperty
        String code;

        @JsonProperty
        String value;

        /**
         * Both values are written as given. Neither field has NON_EMPTY, so null values appear in
         * the JSON.
         */
        public CustomField(String code, String value) {
            this.code = code;
            this.value = value;
        }
    }
}
