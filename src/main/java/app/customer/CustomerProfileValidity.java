/*
 * Plain mutable holder of a numbered, named validity period with optional start and end times;
 * toString prints all four fields.
 */
package app.customer;

import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

public final class CustomerProfileValidity {
    public short no;
    public @Nullable String name;
    public @Nullable LocalDateTime validFrom;
    public @Nullable LocalDateTime validTo;

    public String toString() {
        return "CustomerProfileValidity(no=" + this.no + ", name=" + this.name + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ")";
    }
}
