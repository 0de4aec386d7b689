package app.request;

/**
 * Posted periodically so that views showing times refresh them. Has no fields; only its type carries meaning.
 */
public class AutoUpdateEvent {
}
