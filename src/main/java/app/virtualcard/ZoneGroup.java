/*
 * Names a group of zones and holds them in an array; toString lists every zone through
 * Arrays.toString.
 */
package app.virtualcard;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ZoneGroup {

    @NotNull
    private final String name;

    @NotNull
    private final Zone[] zones;

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final Zone[] getZones() {
        return this.zones;
    }

    @Override
    @NotNull
    public String toString() {
        String groupName = this.name;
        String zonesText = Arrays.toString(this.zones);
        return "ZoneGroup(name='" + groupName + "', zones=" + zonesText + ")";
    }

    public ZoneGroup(@NotNull String name, @NotNull Zone[] zones) {
        this.name = name;
        this.zones = zones;
    }
}
