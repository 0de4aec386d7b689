/*
 * Three optional, publicly mutable details, a label, a description and a number, any of which may
 * be null.
 */
package app.virtualcard;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptionalDetails {

    @Nullable
    public String label ;
    @Nullable
    public String description;
    @Nullable
    public Integer number;

    public OptionalDetails(@Nullable String label, @Nullable String description, @Nullable Integer number) {
        this.label = label;
        this.description = description;
        this.number = number;
    }

    // Arguments whose bit is set in mask take their default value.
    public OptionalDetails(String label, String description, Integer number, int mask, DefaultConstructorMarker marker) {
        // Every default is null, so a set bit simply discards the matching argument.
        this((mask & 1) != 0 ? null : label,
                (mask & 2) != 0 ? null : description,
                (mask & 4) != 0 ? null : number);
    }

    public OptionalDetails() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start as null.
        this((String)null, (String)null, (Integer)null, 7, (DefaultConstructorMarker)null);
    }
}
