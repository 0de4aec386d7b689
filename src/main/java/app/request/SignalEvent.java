package app.request;

/**
 * Has no fields; only its type carries meaning.
 */
public class SignalEvent {
    // Carries no data.
}
