package app.request;

/**
 * Has no fields; only its type carries meaning.
 */
public class UnitEvent {
    // Carries no data.
}
