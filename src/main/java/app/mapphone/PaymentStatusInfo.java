/*
 * Carries a MapPhone status with a message and a reference. All three fields are public, nullable
 * and mutable, so the constructor only gives them starting values.
 */
package app.mapphone;

import cz.solretra.mapphonelib.api.MapPhoneStatus;

import org.jetbrains.annotations.Nullable;

/**
 * Status with an accompanying message and reference
 */
public final class PaymentStatusInfo {
    @Nullable
    public MapPhoneStatus status;
    @Nullable
    public String message;
    @Nullable
    public String reference;

    public PaymentStatusInfo(@Nullable MapPhoneStatus status, @Nullable String message, @Nullable String reference) {
        super();
        this.status = status;
        this.message = message;
        this.reference = reference;
    }
}
