package app.request;

/**
 * A ticket purchase of an itinerary finished. Has no fields; only its type carries meaning.
 */
public class PurchaseFinishedEvent {
}
