/*
 * Maps numeric card-kind codes, such as the byte CardRecord reads, to card kinds by declaration
 * position. It uses an array of all constants cached once at class load.
 */
package app.mapphone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Types of cards
 */
public enum CardKind {
    /**
     * Position is the code: 0 is Empty and 2 is Personalized, so reordering or inserting constants
     * changes how stored codes decode.
     */
    Empty,
    Anonymous,
    Personalized,
    PersonalTransferable,
    NonPersNonTransferable,
    Temporary,
    Corporate;

    @NotNull
    public static final CardKind.CardKindFactory factory = new CardKind.CardKindFactory();

    private static final CardKind[] allValues = CardKind.values();
    @Nullable
    public static final CardKind[] getAllValues() {
        return allValues;
    }

    public static final class CardKindFactory {
        private CardKindFactory() {}

        @Nullable
        public final CardKind fromOrdinal(int ordinal) {
            Intrinsics.checkNotNull(CardKind.getAllValues());
            // Codes outside 0..6, including record bytes 7 to 255, throw rather than return null.
            if (ordinal < 0 || ordinal >= CardKind.getAllValues().length) {
                throw new IllegalArgumentException("unknown card kind for ordinal " + ordinal);
            }
            return CardKind.getAllValues()[ordinal];
        }
    }
}
