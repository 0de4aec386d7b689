package app.request;

/**
 * A tab of the bottom navigation was tapped. Has no fields; only its type carries meaning.
 */
public class TabSelectedEvent {
}
