package app.request;

/**
 * Asks the activity to go back one screen. Has no fields; only its type carries meaning.
 */
public class ClearRouteEvent {
}
