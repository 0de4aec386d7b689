/*
 * Reads and writes ThreeTenBP OffsetDateTime values in JSON for Gson as timestamps with no zone or
 * offset. Deserialize parses the text with the shared formatter, treats it as Europe/Prague
 * wall-clock time, and converts it to the offset in force at that moment. Serialize writes only
 * the local date and time with the same formatter, so the value's own offset is not written. Parse
 * or conversion failures are logged and turn into null.
 */
package app.json;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.temporal.ChronoField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class OffsetDateTimeAdapter implements JsonDeserializer<OffsetDateTime>, JsonSerializer<OffsetDateTime> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    private static final String TAG = OffsetDateTimeAdapter.class.getName();
    /**
     * The fraction has zero to nine digits after a dot, mapped onto milliseconds. So ".5" parses
     * as 500 ms, ".123456" keeps 123 ms, and a whole second prints with no dot.
     */
    private static final DateTimeFormatter formatter = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .appendFraction(ChronoField.MILLI_OF_SECOND, 0, 9, true)
            .toFormatter();

    @Override
    @Nullable
    public OffsetDateTime deserialize(@NotNull JsonElement element, @NotNull Type type, @NotNull JsonDeserializationContext context) throws JsonParseException {
        String string;
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(type, "arg1");
        Intrinsics.checkNotNullParameter(context, "arg2");
        string = element.getAsString();
        Log.d(TAG, "deserialize " + string);

        try {
            LocalDateTime localDateTime = LocalDateTime.parse(string, formatter);
            // The local time is interpreted in the Prague time zone
            ZoneId defaultZone = ZoneId.of("Europe/Prague");
            return localDateTime.atZone(defaultZone).toOffsetDateTime();
        } catch (Exception e) {
            // Catches any exception from parsing or zone lookup and returns null, so the rest of
            // the Gson read continues.
            Log.e("Date parser error:", e.getMessage(), e);

            return null;
        }
    }

    @Override
    @NotNull
    public JsonElement serialize(@Nullable OffsetDateTime offsetDateTime, @Nullable Type type, @Nullable JsonSerializationContext context) {
        // Prints the local fields as they stand, without converting to Prague time, so a value at
        // +05:00 keeps its own clock time in the output.
        return new JsonPrimitive(offsetDateTime != null ? offsetDateTime.format(formatter) : null);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
