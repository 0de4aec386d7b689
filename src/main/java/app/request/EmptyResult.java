package app.request;

/**
 * Has no fields; only its type carries meaning.
 */
public class EmptyResult {
    // Carries no data.
}
