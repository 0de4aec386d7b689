/*
 * Sorts passengers into age and student categories and tests youth eligibility. The resolver
 * derives a category from a discount code, a birth date and a student-verified flag, measuring age
 * in whole years up to today's date. isYouthEligible answers from the category itself and, for
 * DEFAULT alone, falls back to computing the age again from a birth date.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PassengerCategory {
    DEFAULT,
    CHILD,
    CHILD_15_16,
    CHILD_17,
    STUDENT,
    ADULT,
    ADULT_BETWEEN_18_26,
    ADULT_OVER_65;

    public final boolean isYouthEligible(@Nullable LocalDate birthDate) {
        // These three categories qualify even when no birth date is given.
        if(this == STUDENT || this == ADULT_BETWEEN_18_26 || this == CHILD_17) return true;
        if (this == DEFAULT) {
            if (birthDate == null) return false;
            // ChronoUnit.YEARS counts only completed years, so a passenger one day before their
            // 27th birthday is still 26 and eligible, while one who has just turned 27 is not.
            int age = (int)ChronoUnit.YEARS.between(birthDate, LocalDate.now());
            return 17 <= age && age < 27;
        }
        return false;
    }

    public static final @NotNull PassengerCategoryResolver lookup = new PassengerCategoryResolver(null);

    public static final class PassengerCategoryResolver {

        // Arguments whose bit is set in mask take their default value.
        public static PassengerCategory resolve$default(PassengerCategoryResolver passengerCategoryResolver, Short s, LocalDate localDate, boolean z, int i, Object obj) {
            // Mask 7 resets all three, so the call reduces to resolve(null, null, false), which
            // returns DEFAULT.
            if ((i & 1) != 0) {
                s = null;
            }
            if ((i & 2) != 0) {
                localDate = null;
            }
            if ((i & 4) != 0) {
                z = false;
            }
            return passengerCategoryResolver.resolve(s, localDate, z);
        }

        @NotNull
        public final PassengerCategory resolve(@Nullable Short discountCode, @Nullable LocalDate birthDate, boolean isStudentVerified) {
            // Code 3 wins over any birth date and over the student flag.
            if (discountCode != null && discountCode == 3)
                return STUDENT;

            if (birthDate != null) {
                int age = (int)ChronoUnit.YEARS.between(birthDate, LocalDate.now());
                // The student flag matters only for ages 17 to 26: verified gives STUDENT,
                // otherwise 18 to 26 gives ADULT_BETWEEN_18_26 and 17 gives CHILD_17. Example: a
                // verified 16-year-old still gets CHILD_15_16, and a 70-year-old gets
                // ADULT_OVER_65.
                return 18 <= age && age < 27 ? isStudentVerified ? STUDENT : ADULT_BETWEEN_18_26 :
                        age == 17 ? isStudentVerified ? STUDENT : CHILD_17 :
                                age >= 0 && age < 15 ? CHILD :
                                        15 <= age && age < 17 ? CHILD_15_16 :
                                                27 <= age && age < 65 ? ADULT :
                                                        ADULT_OVER_65;
            }

            return DEFAULT;
        }

        private PassengerCategoryResolver() {
        }

        public PassengerCategoryResolver(DefaultConstructorMarker marker) {
            this();
        }
    }
}
