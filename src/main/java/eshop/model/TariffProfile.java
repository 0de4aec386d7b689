/*
 * Array element that Gson builds by reflection. It has no setters and no logic tying the time type
 * code to the time value, so reading the pair together is up to the callers.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** An element of a MskWebWs response. */
public class TariffProfile {
    @SerializedName("tariffProfileNo")
    private Integer tariffProfileNo;
    @SerializedName("tariffProfileName")
    private String tariffProfileName;
    @SerializedName("tariffProfileTimeTypeCode")
    private String tariffProfileTimeTypeCode;
    /**
     * Boxed Integer, so a missing value stays null rather than 0.
     */
    @SerializedName("tariffProfileTimeValue")
    private Integer tariffProfileTimeValue;

    public Integer getTariffProfileNo() {
        return tariffProfileNo;
    }

    public String getTariffProfileName() {
        return tariffProfileName;
    }

    public String getTariffProfileTimeTypeCode() {
        return tariffProfileTimeTypeCode;
    }

    public Integer getTariffProfileTimeValue() {
        return tariffProfileTimeValue;
    }
}
