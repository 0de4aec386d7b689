package app.request;

/**
 * Asks the tickets screen to show the user's tickets. Has no fields; only its type carries meaning.
 */
public class SwitchToMyTicketsEvent {
}
