package app.request;

/**
 * The payment options of the tickets screen changed. Has no fields; only its type carries meaning.
 */
public class ChangePaymentOptionsEvent {
}
