/*
 * Holds one card row. The constructor takes all 17 values in column order and stores each as
 * given. Only cardId is private and read through getCardId; every other field is public and can be
 * changed in place. The registration state is not stored separately but derived from cardStateId
 * on each call.
 */
package app.customer;

import app.model.CardType;
import app.virtualcard.RegistrationStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

/**
 * A customer's card as stored in the Card table (17 columns). cardId is the row key; the card is
 * matched to the e-shop by eshopCustomerCardId.
 */
public final class Card {
    /**
     * Private with no setter, so the row key cannot change after construction.
     */
    private int cardId;
    public @NotNull String eshopCustomerCardId;
    public @NotNull String eshopCustomerId;
    public @Nullable String clearingCardId;
    public @NotNull CardType cardType;
    public @Nullable String token;
    public @Nullable String logicalNo;
    public @Nullable String uid;
    public @NotNull LocalDateTime created;
    public @Nullable String name;
    public @NotNull LocalDateTime validFrom;
    public @NotNull LocalDateTime validTo;
    public int cardStateId;
    public boolean bound;
    public byte structureStaticDataKeyId;
    /**
     * The constructor stores the array reference it receives, so the caller and this card share
     * one array.
     */
    public @Nullable byte[] structureStaticDataSign;
    public @NotNull LocalDateTime lastSync;

    public Card(int cardId, String eshopCustomerCardId, String eshopCustomerId, String clearingCardId, CardType cardType, String token,
            String logicalNo, String uid, LocalDateTime created, String name, LocalDateTime validFrom, LocalDateTime validTo,
            int cardStateId, boolean bound, byte structureStaticDataKeyId, byte[] structureStaticDataSign, LocalDateTime lastSync) {
        this.cardId = cardId;
        this.eshopCustomerCardId = eshopCustomerCardId;
        this.eshopCustomerId = eshopCustomerId;
        this.clearingCardId = clearingCardId;
        this.cardType = cardType;
        this.token = token;
        this.logicalNo = logicalNo;
        this.uid = uid;
        this.created = created;
        this.name = name;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.cardStateId = cardStateId;
        this.bound = bound;
        this.structureStaticDataKeyId = structureStaticDataKeyId;
        this.structureStaticDataSign = structureStaticDataSign;
        this.lastSync = lastSync;
    }

    public final int getCardId() {
        return this.cardId;
    }

    /** The registration state that cardStateId holds. */
    public final @NotNull RegistrationStatus getRegistrationStatus() {
        // Looked up anew on every call, so changing the public cardStateId changes the result at
        // once.
        return RegistrationStatus.lookup.fromCode(this.cardStateId);
    }
}
