package app.request;

/**
 * The user logged out; offline data is cleared. Has no fields; only its type carries meaning.
 */
public class LogoutEvent {
}
