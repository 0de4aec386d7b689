package app.request;

/**
 * Asks the search to swap its from and to places. Has no fields; only its type carries meaning.
 */
public class SwapRequest {
}
