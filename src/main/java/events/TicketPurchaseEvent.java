package events;

/**
 * A ticket purchase was sent to the ticket server. Has no fields; only its type carries meaning.
 */
public class TicketPurchaseEvent {
}
