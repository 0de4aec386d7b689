/*
 * Lists passenger and item categories with short codes. The codes are sparse (0 to 5, then 9, 17,
 * 18, 19, 23, 49 to 53, 55 to 59 and 63), so ordinal() never matches them and getCode must be
 * used.
 */
package app.model;

public enum PassengerType {
    NOT_SPECIFIED((short)0),
    ADULT((short)1),
    CHILD_6_15((short)2),
    STUDENT_15_26((short)3),
    RETIRED((short)4),
    RETIRED_HANDICAPPED((short)5),
    EMPLOYEE((short)9),
    ANIMAL((short)17),
    LUGGAGE((short)18),
    STUDENT_6_15((short)19),
    BICYCLE((short)23),
    EMPLOYEE_FAMILY_MEMBER_ADULT_15_PLUS((short)49),
    PERSON_65_PLUS((short)50),
    SENIOR_70_PLUS((short)51),
    SENIOR_80_PLUS((short)52),
    SEVERE_HEALTH_DISABILITY((short)53),
    EMPLOYEE_FAMILY_MEMBER_CHILD_6_15((short)55),
    EMPLOYEE_FAMILY_MEMBER_STUDENT_15_26((short)56),
    EMPLOYEE_RETIRED((short)57),
    EMPLOYEE_ARRIVA((short)58),
    EMPLOYEE_KOVED((short)59),
    PORTABLE((short)63);

    private final short code;

    public final short getCode() {
        return this.code;
    }

    private PassengerType(short code) {
        this.code = code;
    }
}
