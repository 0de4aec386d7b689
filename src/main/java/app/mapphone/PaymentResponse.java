/*
 * Holds a payment result and its MapPhone status as public fields; both are nullable and set
 * directly by callers.
 */
package app.mapphone;

import cz.solretra.mapphonelib.api.MapPhoneStatus;
import cz.solretra.mapphonelib.ws.model.PaymentResultInfo;

import org.jetbrains.annotations.Nullable;

public final class PaymentResponse {
    @Nullable
    public PaymentResultInfo result;
    @Nullable
    public MapPhoneStatus status;
}
