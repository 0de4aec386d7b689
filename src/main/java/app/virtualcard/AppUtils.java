/*
 * Stateless helpers reached through one shared instance. They build a display name for the device,
 * capitalize a first letter, turn a GUID string into 16 bytes, encode a bitmap as PNG, and format
 * dates with fixed patterns. They also attach the Europe/Prague offset to local times and clamp
 * dates into the range held in the static bounds. Every field is an immutable constant, so no
 * method depends on another being called first.
 */
package app.virtualcard;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.zone.ZoneRules;

public final class AppUtils {
    @NotNull
    public static final AppUtils INSTANCE = new AppUtils();
    /** The same instance under the name that the Kotlin callers use (AppUtils.instance). */
    @NotNull
    public static final AppUtils instance = INSTANCE;
    /**
     * These time bounds combine with minDate and maxDate into minDateTime and maxDateTime. The
     * upper bound has zero nanoseconds, so 23:59:59.5 on the last day sorts above it and is
     * clamped down.
     */
    @NotNull
    private static final LocalTime minTime = LocalTime.of(0, 0, 0);
    @NotNull
    private static final LocalTime maxTime = LocalTime.of(23, 59, 59);
    @NotNull
    private static final LocalDate minDate = LocalDate.of(1753, 1, 1);
    @NotNull
    private static final LocalDate maxDate = LocalDate.of(9999, 12, 31);
    @NotNull
    private static final LocalDateTime minDateTime = LocalDateTime.of(minDate, minTime);
    @NotNull
    private static final LocalDateTime maxDateTime = LocalDateTime.of(maxDate, maxTime);

    private AppUtils() {}

    @NotNull
    public static final LocalDateTime getMinDateTime() {
        return minDateTime;
    }

    @NotNull
    public final String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is prefixed only when the model does not already start with it, and the
        // check is case-sensitive. Manufacturer Maker with model Maker Z1 gives Maker Z1, and with
        // model Z1 also gives Maker Z1.
        return model.startsWith(manufacturer) ? capitalize(model) : capitalize(manufacturer) + " " + model;
    }

    @NotNull
    public final String capitalize(@Nullable String value) {
        String str = value;
        if (str != null && str.length() > 0) {
            char first = str.charAt(0);
            if (!Character.isUpperCase(first)) {
                str = Character.toUpperCase(first) + str.substring(1);
            }
        } else {
            str = "";
        }
        return str;
    }

    @Nullable
    public final byte[] guidToBytes(@NotNull String guid) {
        // Guid je string, např. {e69c526b-c3ef-4527-ae5a-42577aaba68a}.
        StringBuilder guidHexString = new StringBuilder();
        // Gathering every run of hex digits drops the braces and hyphens, which leaves 32 digits
        // for the example above. Hex letters anywhere else in the input are gathered too.
        Pattern p = Pattern.compile("[0-9a-fA-F]+"); // Hex číslice budu hledat hackově.
        Matcher m = p.matcher(guid);
        while (m.find()) {
            guidHexString.append(m.group());
        }

        if (guidHexString.length() != 32)
            return null;

        try {
            byte[] guidByteArray = ByteString.decodeHex(guidHexString.toString()).toByteArray();
            if (guidByteArray.length == 16) {
                // Nutné obrátit pořadí bytů v prvních třech skupinách (prvních 8 bytů).
                byte[] backup = new byte[8];
                // The copy is needed because the swaps overwrite the array in place. The first
                // 4-byte group and the next two 2-byte groups are each reversed, and the last 8
                // bytes stay as written. For example, 00112233-4455-6677-8899-aabbccddeeff becomes
                // 33 22 11 00 55 44 77 66 88 99 aa bb cc dd ee ff.
                System.arraycopy(guidByteArray, 0, backup, 0, 8);

                // Prehodim prvni int32
                guidByteArray[3] = backup[0];
                guidByteArray[2] = backup[1];
                guidByteArray[1] = backup[2];
                guidByteArray[0] = backup[3];

                // Prehodim druhy short
                guidByteArray[5] = backup[4];
                guidByteArray[4] = backup[5];

                // Prehodim treti short
                guidByteArray[7] = backup[6];
                guidByteArray[6] = backup[7];

                return guidByteArray;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @NotNull
    public final byte[] toPngBytes(@NotNull Bitmap image) {
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            // PNG is lossless, so the quality value 100 has no effect. The IOException that
            // closing the stream declares is rethrown as an unchecked exception.
            image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public final String formatDateTime(@NotNull LocalDateTime value) {
        return value.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"));
    }

    public final String formatDate(@NotNull LocalDate value) {
        return value.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    @Nullable
    public final OffsetDateTime toStartOfDayOffsetDateTime(@Nullable LocalDate date) {
        return toOffsetDateTime(date != null ? date.atStartOfDay() : null);
    }

    @Nullable
    public final OffsetDateTime toOffsetDateTime(@Nullable LocalDateTime time) {
        if (time != null) {
            // The offset comes from the Prague rules at this local time. For a time inside a
            // daylight-saving gap or overlap, ZoneRules returns the offset in force before the
            // transition, and the local time itself is kept unchanged.
            ZoneId zoneId = ZoneId.of("Europe/Prague");
            ZoneRules timeZone = zoneId.getRules();
            ZoneOffset offset = timeZone.getOffset(time); // ve správný čas (v Praze)
            return OffsetDateTime.of(time, offset);
        } else {
            return null;
        }
    }

    @Nullable
    public final LocalDateTime clampDateTime(@Nullable LocalDateTime time) {
        if (time != null) {
            // Null passes through. A value outside the bounds is replaced by the nearer bound, so
            // a year-1700 value returns minDateTime, and anything in range is returned as is.
            if (time.compareTo(minDateTime) < 0) {
                return minDateTime;
            }
            if (time.compareTo(maxDateTime) > 0) {
                return maxDateTime;
            }
        }
        return time;
    }

    @Nullable
    public final LocalDate clampDate(@Nullable LocalDate date) {
        if (date != null) {
            if (date.compareTo(minDate) < 0) {
                return minDate;
            }
            if (date.compareTo(maxDate) > 0) {
                return maxDate;
            }
        }
        return date;
    }

    @NotNull
    public final String toHexString(@NotNull byte[] bytes) {
        // Each byte becomes two lowercase hex digits with no separator, and a negative byte prints
        // as its unsigned value, so bytes 10 and -1 give 0aff. The limit -1 means the output is
        // never truncated, so the ellipsis is never added.
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", value -> String.format("%02x", value));
    }
}
