package app.mapphone;

import org.jetbrains.annotations.Nullable;

/**
 * Holder of reservation items; the array may be null.
 */
public final class ItemList {
    @Nullable  private ReservationItem2[] items;

    @Nullable
    public final ReservationItem2[] getItems() {
        return this.items;
    }

    public ItemList(@Nullable ReservationItem2[] items) {
        super();
        this.items = items;
    }
}
