/*
 * Gathers integer error codes as named constants so callers can compare codes by name rather than
 * by raw number.
 */
package cz.dalvonia.app.models;

/**
 * The values are compile-time constants, so they are inlined into callers, and changing one means
 * recompiling those callers.
 */
public class ErrorCodes {
    public final static int ROUTING_CONNECTION_NOT_FOUND = -8000;
    public final static int UNAUTHORIZED = 401;
    public final static int LOG_USER_MISSING = -3001;
    public final static int LOG_PASSWD_INCORECT = -3002;
    public final static int EMAIL_WAITING_CONFIRMATION = -3003;
    public final static int PARENT_EMAIL_WAITING_CONFIRMATION = -3006;
    public final static int REG_USER_EXISTS = -1001;
    public final static int ESHOP_REG_USER_EXISTS = -121;
    public final static int PAYMENT_GATEWAY_USE_LAST_ERROR = -11000;
    public final static int PAYMENT_GATEWAY_USE_LAST_ERROR2 = -11002;
    public final static int PAYMENT_GATEWAY_EMAIL_ERROR = -11001;
    public final static int TICKETS_NOT_FOUND = -8200;
    public static final int TOKEN_VALIDATION_ERROR = -2007;
    public static final int ACCOUNT_TEMPORARY_BLOCKED = -3005;
}
