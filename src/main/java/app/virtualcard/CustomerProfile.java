/*
 * Immutable customer profile: a number, a name and two nullable flags, all fixed at construction.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomerProfile {

    private final int no;

    @NotNull
    private final String name;

    /**
     * employee and discount have no getters; apart from the constructor, only toString reads them.
     */
    @Nullable
    private final Boolean employee;

    @Nullable
    private final Boolean discount;

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getNo() {
        return this.no;
    }

    @Override
    @NotNull
    public String toString() {
        // The name is quoted, and each flag prints as true, false or null.
        return "CustomerProfile(no=" + this.no + ", name='" + this.name + "', employee=" + this.employee + ", discount=" + this.discount + ")";
    }

    public CustomerProfile(int no, @NotNull String name, @Nullable Boolean employee, @Nullable Boolean discount) {
        this.no = no;
        this.name = name;
        this.employee = employee;
        this.discount = discount;
    }
}
