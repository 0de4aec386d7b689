package app.request;

/**
 * Posted on the bus by MainActivity's periodic tick; rows and screens showing times refresh them.
 * Has no fields; only its type carries meaning.
 */
public class AutoUpdateEvent {
}
