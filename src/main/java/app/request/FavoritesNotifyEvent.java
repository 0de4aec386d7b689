package app.request;

/**
 * A favourite was added from a place row. Has no fields; only its type carries meaning.
 */
public class FavoritesNotifyEvent {
}
