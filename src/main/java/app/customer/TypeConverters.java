/*
 * Converts between the app's enum types and the numeric or character codes used to store them, and
 * between threeten date values and text. Each enum method maps null to null and otherwise hands
 * off to getCode or the type's fromCode lookup, so the result for an unknown code depends on that
 * lookup. The date methods pass values through AppUtils clamping. On failure they log with Log.e
 * under the VirtualCardLibDb class's simple name and rethrow the same exception.
 */
package app.customer;

import android.util.Log;

import com.bravovex.dalvonia.virtualcardlib.db.VirtualCardLibDb;

import app.model.CardType;
import app.model.DocumentType;
import app.model.PaymentMethod;
import app.model.VerificationStatus;
import app.virtualcard.AppUtils;
import app.virtualcard.SecurityLevel;
import app.virtualcard.TicketType;
import app.virtualcard.TimeUnit2;
import app.virtualcard.ZoneSearchType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import kotlin.jvm.internal.Reflection;

public final class TypeConverters {
    /**
     * Holds no state and every method is static, so this instance only gives callers one object to
     * refer to.
     */
    public static final @NotNull TypeConverters INSTANCE = new TypeConverters();

    private TypeConverters() {
    }

    /**
     * Code widths differ by type: Integer for card type, photo type and photo state; Byte for
     * ticket, zone search, payment and security level; Character for time unit. Each to/from pair
     * uses the same wrapper type.
     */
    public static final @Nullable Integer toCardTypeCode(@Nullable CardType cardType) {
        if (cardType != null) {
            return Integer.valueOf(cardType.getCode());
        }
        return null;
    }

    public static final @Nullable CardType fromCardTypeCode(@Nullable Integer num) {
        if (num == null) {
            return null;
        }
        return CardType.Companion.fromCode(num.intValue());
    }

    public static final @Nullable TicketType fromTicketTypeCode(@Nullable Byte b) {
        if (b == null) {
            return null;
        }
        return TicketType.lookup.fromCode(b.byteValue());
    }

    public static final @Nullable Byte toTicketTypeCode(@Nullable TicketType ticketType) {
        if (ticketType != null) {
            return Byte.valueOf(ticketType.getCode());
        }
        return null;
    }

    public static final @Nullable Integer toPhotoTypeCode(@Nullable DocumentType documentType) {
        if (documentType != null) {
            return Integer.valueOf(documentType.getCode());
        }
        return null;
    }

    public static final @Nullable DocumentType fromPhotoTypeCode(@Nullable Integer num) {
        if (num == null) {
            return null;
        }
        return DocumentType.Companion.fromCode(num.intValue());
    }

    public static final @Nullable ZoneSearchType fromZoneSearchTypeCode(@Nullable Byte b) {
        if (b == null) {
            return null;
        }
        return ZoneSearchType.Companion.fromCode(b.byteValue());
    }

    public static final @Nullable Byte toZoneSearchTypeCode(@Nullable ZoneSearchType zoneSearchType) {
        if (zoneSearchType != null) {
            return Byte.valueOf(zoneSearchType.getCode());
        }
        return null;
    }

    public static final @Nullable Byte toPaymentMethodCode(@Nullable PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            return Byte.valueOf(paymentMethod.getCode());
        }
        return null;
    }

    public static final @Nullable PaymentMethod fromPaymentMethodCode(@Nullable Byte b) {
        if (b == null) {
            return null;
        }
        return PaymentMethod.Companion.fromCode(b.byteValue());
    }

    public static final @Nullable Integer toPhotoStateCode(@Nullable VerificationStatus verificationStatus) {
        if (verificationStatus != null) {
            return Integer.valueOf(verificationStatus.getCode());
        }
        return null;
    }

    public static final @Nullable VerificationStatus fromPhotoStateCode(@Nullable Integer num) {
        if (num == null) {
            return null;
        }
        return VerificationStatus.Companion.fromCode(num.intValue());
    }

    public static final @Nullable TimeUnit2 fromTimeUnitCode(@Nullable Character ch) {
        if (ch == null) {
            return null;
        }
        return TimeUnit2.Companion.fromCode(ch.charValue());
    }

    public static final @Nullable Character toTimeUnitCode(@Nullable TimeUnit2 timeUnit2) {
        if (timeUnit2 != null) {
            return Character.valueOf(timeUnit2.getCode());
        }
        return null;
    }

    public static final @Nullable Byte toSecurityLevelCode(@Nullable SecurityLevel securityLevel) {
        if (securityLevel != null) {
            return Byte.valueOf(securityLevel.getCode());
        }
        return null;
    }

    public static final @Nullable SecurityLevel fromSecurityLevelCode(@Nullable Byte b) {
        if (b == null) {
            return null;
        }
        return SecurityLevel.lookup.fromCode(b.byteValue());
    }

    /**
     * The clamped value is formatted, not the input, and only to millisecond precision: 12,345,678
     * ns of fraction prints as .012. A null from clamping gives a null result, and any exception
     * is logged with the original input and rethrown.
     */
    public static final @Nullable String formatLocalDateTime(@Nullable LocalDateTime localDateTime) {
        try {
            LocalDateTime clamped = AppUtils.INSTANCE.clampDateTime(localDateTime);
            if (clamped == null) {
                return null;
            }
            return clamped.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        } catch (Exception ex) {
            Log.e(Reflection.getOrCreateKotlinClass(VirtualCardLibDb.class).getSimpleName(), "convertLocalDateTimeToString(" + localDateTime + ")", ex);
            throw ex;
        }
    }

    /**
     * Same steps as formatLocalDateTime, but through AppUtils.clampDate and a date-only pattern.
     */
    public static final @Nullable String formatLocalDate(@Nullable LocalDate localDate) {
        try {
            LocalDate clamped = AppUtils.INSTANCE.clampDate(localDate);
            if (clamped == null) {
                return null;
            }
            return clamped.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        } catch (Exception ex) {
            Log.e(Reflection.getOrCreateKotlinClass(VirtualCardLibDb.class).getSimpleName(), "convertLocalDateToString(" + localDate + ")", ex);
            throw ex;
        }
    }

    /**
     * A null string returns null before any parsing, so the fallback always receives text.
     * Replacing every 'T' with a space lets ISO text meet the pattern. The bracketed parts are
     * optional literals, so only a midnight time written as 00:00, :00 and .000 may follow the
     * date. A date parsed on this path is returned without clamping.
     */
    public static final @Nullable LocalDate parseLocalDate(@Nullable String str) {
        try {
            return str == null ? null : LocalDate.parse(kotlin.text.StringsKt.replace(str, 'T', ' ', false), DateTimeFormatter.ofPattern("yyyy-MM-dd[ 00:00][:00][.000]"));
        } catch (Exception ex) {
            try {
                // The fallback reparses the unchanged string with the ISO date format and clamps
                // the result. A string carrying a nonzero time fails both attempts, and only this
                // second exception is logged and thrown.
                return AppUtils.INSTANCE.clampDate(LocalDate.parse(str));
            } catch (Exception ex2) {
                Log.e(Reflection.getOrCreateKotlinClass(VirtualCardLibDb.class).getSimpleName(), "convertStringToLocalDate(" + str + ")", ex2);
                throw ex2;
            }
        }
    }

    public static final @Nullable LocalDateTime parseLocalDateTime(@Nullable String str) {
        try {
            // Here the brackets hold real fields, but a LocalDateTime needs an hour and minute, so
            // the HH:mm part must be present in practice; seconds and exactly three fraction
            // digits may follow.
            return str == null ? null : LocalDateTime.parse(kotlin.text.StringsKt.replace(str, 'T', ' ', false), DateTimeFormatter.ofPattern("yyyy-MM-dd [HH:mm][:ss][.SSS]"));
        } catch (Exception ex) {
            try {
                // The fallback uses the ISO format on the unchanged string, which needs the T
                // separator and accepts up to nine fraction digits. Text ending in .123456 fails
                // the three-digit pattern but parses here and is then clamped; the same text with
                // a space separator fails both attempts.
                return AppUtils.INSTANCE.clampDateTime(LocalDateTime.parse(str));
            } catch (Exception ex2) {
                Log.e(Reflection.getOrCreateKotlinClass(VirtualCardLibDb.class).getSimpleName(), "convertStringToLocalDateTime(" + str + ")", ex2);
                throw ex2;
            }
        }
    }
}
