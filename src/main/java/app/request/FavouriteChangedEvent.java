package app.request;

/**
 * A favourite place or stop was saved, renamed or removed. Has no fields; only its type carries meaning.
 */
public class FavouriteChangedEvent {
}
