/*
 * Gives each save mode a fixed integer code from 1 to 3, read through getCode, with no reverse
 * lookup.
 */
package app.model;

public enum SaveMode {
    SAVE_ONLY(1),
    SAVE_AND_APPLY_DISCOUNT(2),
    SAVE_AND_APPLY_DISCOUNT_VERIFICATION_BY_STUDENTS_UNIVERSITY(3);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private SaveMode(int code) {
        this.code = code;
    }
}
