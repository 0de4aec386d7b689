/*
 * Pairs each sales channel constant with a fixed integer code from 1 to 4, read through getCode.
 */
package app.model;

public enum SalesChannel {
    ESHOP_DALVONIA(1),
    ESHOP_DPO(2),
    MOBILE_APP_ODISAPKA(3),
    MOBILE_APP_MOJEDPO(4);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private SalesChannel(int code) {
        this.code = code;
    }
}
