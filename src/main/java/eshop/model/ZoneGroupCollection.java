/*
 * Holds a name and a list of Zone objects bound from JSON by Gson, exposes both through getters,
 * and compares, hashes and prints them field by field.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * MskWsEshopCcWsMskWsModelsWsModelsCartModelsZoneGroupCollection
 */
public class ZoneGroupCollection {
    /**
     * A missing key leaves null, distinct from an empty list: equals treats the two as unequal,
     * and toString prints the word null for the missing one.
     */
    @SerializedName("zones")
    private List < Zone > zones = null;

    @SerializedName("name")
    private String name = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZoneGroupCollection zoneGroupCollection = (ZoneGroupCollection) o;
        // List equality is order-sensitive, so the same zones in another order make two
        // collections unequal.
        return Objects.equals(this.zones, zoneGroupCollection.zones) &&
                Objects.equals(this.name, zoneGroupCollection.name);
    }

    @Override
    public String toString() {
        return "class MskWsEshopCcWsMskWsModelsWsModelsCartModelsZoneGroupCollection {\n" +
                "    zones: " + toIndentedString(zones) + "\n" +
                "    name: " + toIndentedString(name) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself; editing it changes this object's equals and hashCode.
     */
    public List < Zone > getZones() {
        return zones;
    }

    @Override
    public int hashCode() {
        return Objects.hash(zones, name);
    }
}
