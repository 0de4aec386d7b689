/*
 * Immutable pairing of a select value with its display name, as used for the rows of the select
 * screen. Equality and hashing cover both fields, and value may be null.
 */
package app.virtualcard.compose;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Select data
 *
 * @param name Viewed item name
 * @property value Select item value
 */
public final class SelectData<T> {
    private final T value;
    @NotNull
    private final String name;

    /**
     * Only name is null-checked; a null value is allowed, and two items with null values and the
     * same name are equal.
     */
    public SelectData(T value, @NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.value = value;
        this.name = name;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final T getValue() {
        return value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectData)) return false;
        SelectData selectData = (SelectData) other;
        if (!Intrinsics.areEqual(value, selectData.value)) return false;
        if (!Intrinsics.areEqual(name, selectData.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        final T t = value;
        hashCode = (t == null) ? 0 : t.hashCode();
        // A null value hashes as 0, so value null and name "A" give 0 * 31 + 65 = 65.
        return hashCode * 31 + name.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return ("SelectData(value=" + value + ", name=" + name + ')');
    }
}
