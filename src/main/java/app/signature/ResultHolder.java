/*
 * Mutable box for one value, null until set; setValue and set write the same field.
 */
package app.signature;

import org.jetbrains.annotations.Nullable;

public final class ResultHolder<T> {
    @Nullable
    private T value;

    @Nullable
    public final T getValue() {
        return this.value;
    }

    public final void setValue(@Nullable T t) {
        this.value = t;
    }

    public final void set(@Nullable T t) {
        this.value = t;
    }
}
