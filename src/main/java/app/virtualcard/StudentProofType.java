/*
 * Three ways of proving student status, each carrying a one-byte code from 1 to 3.
 */
package app.virtualcard;

public enum StudentProofType {
    VERIFICATION_BY_STUDENTS_UNIVERSITY((byte) 0x01),
    ISIC_CARD_NUMBER((byte) 0x02),
    PHOTO_OF_NATIONAL_STUDENT_ID_CARD((byte) 0x03);

    private final byte code;

    StudentProofType(byte code) {
        this.code = code;
    }
}
