package app.request;

/**
 * Asks the home screen to load again (after being offline). Has no fields; only its type carries meaning.
 */
public class ReloadEvent {
}
