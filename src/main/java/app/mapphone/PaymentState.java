package app.mapphone;

/**
 * Data model of payment state
 */

public enum PaymentState {
    /**
     * Payment outcome values.
     */
    OK,
    CANCELLED,
    UNCONFIRMED
}
