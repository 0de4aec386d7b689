package app.request;

/**
 * The report button was tapped; the screen is captured. Has no fields; only its type carries meaning.
 */
public class ReportEvent {
}
