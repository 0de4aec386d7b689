package app.request;

/**
 * The payment options of the itinerary changed. Has no fields; only its type carries meaning.
 */
public class PaymentOptionsChangedEvent {
}
