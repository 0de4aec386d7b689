/*
 * Maps transaction kinds to fixed integer codes that are not contiguous (1, 3, 7, 15, 27, 41, 42,
 * 70, 71). getCode returns them, and there is no lookup from code to constant.
 */
package app.model;

public enum TransactionType {
    CREDIT(1),
    COUPON_RECHARGE(3),
    NEW_CARD_REQUEST(7),
    NEW_CARD_REQUEST_ANONYMOUS(15),
    CANCEL_NEW_CARD_REQUEST(27),
    DELIVERY_POST_MAIL_NORMAL_TAX(41),
    DELIVERY_POST_MAIL_REGISTERED_TAX(42),
    TARIFF_SURCHARGE(70),
    NEW_CARD_REQUEST_FIRST_GRADER(71);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private TransactionType(int code) {
        this.code = code;
    }
}
