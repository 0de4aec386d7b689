/*
 * Builds the JSON body of a helpdesk request through chained setters, each of which returns the
 * same object. Nested types hold custom fields and file attachments. NON_EMPTY drops subject,
 * userId and the two lists when they are null or empty, but message is always written, even as
 * null.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class HelpdeskTicket {
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    String subject;
    @JsonProperty
    String message;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    String userId;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    List<CustomField> customFields = new ArrayList<>();
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty
    List<Attachment> attachments = new ArrayList<>();

    /**
     * Appends to the current list, so after setAttachments(null) this call throws
     * NullPointerException.
     */
    public HelpdeskTicket addAttachment(Attachment attachment) {
        attachments.add(attachment);
        return this;
    }

    public HelpdeskTicket addCustomField(CustomField customField) {
        customFields.add(customField);
        return this;
    }

    /**
     * Stores the given list itself instead of copying it, so later addAttachment calls write into
     * the caller's list.
     */
    public HelpdeskTicket setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        return this;
    }

    public HelpdeskTicket setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
        return this;
    }

    public HelpdeskTicket setMessage(String message) {
        this.message = message;
        return this;
    }

    public HelpdeskTicket setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public HelpdeskTicket setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Pairs a code with a value; both fields are written even when null.
     */
    public static class CustomField {
        @JsonProperty
        String code;
        @JsonProperty
        String value;

        public CustomField(String code, String value) {
            this.code = code;
            this.value = value;
        }
    }

    /**
     * contentType starts as image/jpeg, so other file types need setContentType. contentLength is
     * not derived from data and must be set by the caller.
     */
    public static class Attachment {
        @JsonProperty
        String fileName;
        @JsonProperty
        String data;
        @JsonProperty
        String contentType = "image/jpeg";
        @JsonProperty
        long contentLength;


        public Attachment setContentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public Attachment setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Attachment setData(String data) {
            this.data = data;
            return this;
        }

        public Attachment setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
    }
}
