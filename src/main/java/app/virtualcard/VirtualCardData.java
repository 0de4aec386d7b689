/*
 * Mutable holder with public fields for a virtual card's status, id, name, index and note. The
 * no-argument constructor starts with StatusCode.UNKNOWN and every other field null.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VirtualCardData {
    @NotNull
    public StatusCode status;
    @Nullable
    public String cardId;
    @Nullable
    public String cardName;
    @Nullable
    public Short index;
    @Nullable
    public String note;

    public VirtualCardData(@NotNull StatusCode virtualCardLibStatus, @Nullable String cardId,
            @Nullable String cardName, @Nullable Short index, @Nullable String note) {
        this.status = virtualCardLibStatus;
        this.cardId = cardId;
        this.cardName = cardName;
        this.index = index;
        this.note = note;
    }

    public VirtualCardData() {
        this(StatusCode.UNKNOWN, null, null, null, null);
    }
}
