/*
 * Array element that Gson fills by reflection: a boxed zone number, null when absent, paired with
 * a name.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** An element of a MskWebWs response. */
public class Zone {
    @SerializedName("zoneNo")
    private Integer zoneNo;
    @SerializedName("zoneName")
    private String zoneName;

    public Integer getZoneNo() {
        return zoneNo;
    }

    public String getZoneName() {
        return zoneName;
    }
}
