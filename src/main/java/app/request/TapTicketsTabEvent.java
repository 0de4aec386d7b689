package app.request;

/**
 * The tickets tab was selected. Has no fields; only its type carries meaning.
 */
public class TapTicketsTabEvent {
}
