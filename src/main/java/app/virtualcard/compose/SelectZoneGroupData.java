/*
 * Holds a named group of NamedCode zones. The getters return the stored fields as they are, and
 * toString prints the zone array element by element through Arrays.toString.
 */
package app.virtualcard.compose;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data for zone groups
 *
 * @property name Group name
 * @property zones Data for zones in group
 */
public final class SelectZoneGroupData {
    @NotNull
    private final String name;
    @NotNull
    private final NamedCode[] zones;

    /**
     * The zones array is stored without copying, and getZones returns that same array, so changes
     * made through either reference show up in this object.
     */
    public SelectZoneGroupData(@NotNull String name, @NotNull NamedCode[] zones) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(zones, "zones");
        this.name = name;
        this.zones = zones;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final NamedCode[] getZones() {
        return zones;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectZoneGroupData)) return false;
        SelectZoneGroupData selectZoneGroupData = (SelectZoneGroupData) other;
        if (!Intrinsics.areEqual(name, selectZoneGroupData.name)) return false;
        // Intrinsics.areEqual uses the arrays' own equals, which for Java arrays compares
        // identity, so two groups with equal content in distinct arrays are not equal.
        if (!Intrinsics.areEqual(zones, selectZoneGroupData.zones)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is content-based through Arrays.hashCode; equal groups share one array, so
        // their hashes always match.
        return name.hashCode() * 31 + Arrays.hashCode(zones);
    }

    @NotNull
    @Override
    public String toString() {
        return "SelectZoneGroupData(name=" + name + ", zones=" + Arrays.toString(zones) + ')';
    }
}
