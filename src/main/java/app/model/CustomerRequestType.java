/*
 * Pairs each customer request kind with a fixed integer code, read through getCode.
 */
package app.model;

public enum CustomerRequestType {
    CUSTOM(0),
    DELETE_CUSTOMER_REQUEST(1);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private CustomerRequestType(int code) {
        this.code = code;
    }
}
