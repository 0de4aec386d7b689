package request;

/**
 * A ticket was refunded. Has no fields; only its type carries meaning.
 */
public class TicketsChangedEvent {
}
