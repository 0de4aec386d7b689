/*
 * Parses JSON date strings for Gson. It tries a local timestamp with milliseconds first, then the
 * same form without milliseconds. If neither matches, it logs the error and returns null.
 */
package app.json;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class DateDeserializer implements JsonDeserializer<Date> {
    @Nullable
    @Override
    public Date deserialize(@NotNull JsonElement element, @NotNull Type type, @NotNull JsonDeserializationContext context) throws JsonParseException {
        Date date;
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(type, "arg1");
        Intrinsics.checkNotNullParameter(context, "arg2");

        String string = element.getAsString();

        // Built on each call, so calls share no SimpleDateFormat state. The pattern has no zone,
        // so text is read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        try {
            // Parsing fails here when the text stops after the seconds, because the pattern still
            // expects a dot and milliseconds; that failure leads to the fallback.
            date = format.parse(string);
        } catch (ParseException e) {

            // Fall back to the format without milliseconds
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            try {
                date = format.parse(string);
            } catch (ParseException ex) {
                date = null;

                String message = ex.getMessage();
                // If the exception carries no message, this throws instead of logging and
                // returning null.
                Intrinsics.checkNotNull(message);
                Log.e("Date parse error:", message);
            }
        }
        // Null goes back to Gson as the field value rather than as an error.
        return date;
    }
}
