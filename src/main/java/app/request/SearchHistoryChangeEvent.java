package app.request;

/**
 * A search was saved to the history. Has no fields; only its type carries meaning.
 */
public class SearchHistoryChangeEvent {
}
