package app.request;

/**
 * Tickets were synced with the ticket server. Has no fields; only its type carries meaning.
 */
public class TicketSyncEvent {
}
