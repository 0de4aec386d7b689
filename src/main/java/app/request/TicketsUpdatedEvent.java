package app.request;

/**
 * A payment finished and tickets were synced. Has no fields; only its type carries meaning.
 */
public class TicketsUpdatedEvent {
}
