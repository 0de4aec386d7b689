/*
 * Converts byte arrays to and from Base64 text inside JSON for Gson. A null on either side maps to
 * an empty value rather than a JSON or Java null.
 */
package app.json;

import android.util.Base64;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class ByteArrayAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
    @Override
    @NotNull
    public byte[] deserialize(@Nullable JsonElement element, @NotNull Type typeOfT, @Nullable JsonDeserializationContext context) {
        byte[] decode;
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        if (element != null) {
            decode = Base64.decode(element.getAsString(), 0);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(json.asString, Base64.DEFAULT)");
        } else {
            // A missing element yields an empty array, so callers get a non-null result.
            decode = new byte[0];
        }
        return decode;
    }

    @Override
    @NotNull
    public JsonElement serialize(@Nullable byte[] bArr, @Nullable Type type, @Nullable JsonSerializationContext context) {
        String str;
        if (bArr != null) {
            // Flag 0 is Base64.DEFAULT, which wraps lines at 76 characters and ends with a
            // newline; for example, the bytes 1, 2, 3 become "AQID" plus a newline.
            str = Base64.encodeToString(bArr, 0);
        } else {
            // The empty string decodes back to an empty array, so a null array is read back as
            // empty.
            str = "";
        }
        return new JsonPrimitive(str);
    }
}
