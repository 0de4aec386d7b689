/*
 * Holds an array of Reservation2 items as passed in; getItems returns that same array reference,
 * which may be null.
 */
package app.mapphone;

import org.jetbrains.annotations.Nullable;

public final class ItemList {
    @Nullable  private Reservation2[] items;

    @Nullable
    public final Reservation2[] getItems() {
        return this.items;
    }

    public ItemList(@Nullable Reservation2[] items) {
        super();
        this.items = items;
    }
}
