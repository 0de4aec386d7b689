/*
 * Generic envelope for API replies: Jackson fills status, err_code, err_msg and a data payload
 * whose type is the RESPONSE_CLS argument, and drops unknown keys.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BaseResponse<RESPONSE_CLS>
{
    public static final String STATUS_OK = "ok";
    public static final String STATUS_ERROR = "error";

    public static final int UNKNOWN_ERROR = -1;

    /**
     * Initialized to "ok", so a reply without a status key still reads as ok; an explicit JSON
     * null replaces it.
     */
    @JsonProperty(defaultValue = STATUS_OK)
    String status = STATUS_OK;

    /**
     * Boxed, so an explicit JSON null makes getErrCode return null rather than 0.
     */
    @JsonProperty(defaultValue = "0", value = "err_code")
    Integer errCode = 0;

    @JsonProperty("err_msg")
    String errMsg;

    @JsonProperty
    RESPONSE_CLS data;

    public static String getStatusError()
    {
        return STATUS_ERROR;
    }

    public static String getStatusOk()
    {
        return STATUS_OK;
    }

    public RESPONSE_CLS getData()
    {
        return data;
    }

    public Integer getErrCode()
    {
        return errCode;
    }

    public String getErrMsg()
    {
        return errMsg;
    }

    public String getStatus()
    {
        return status;
    }
}
