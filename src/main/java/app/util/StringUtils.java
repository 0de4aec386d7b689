/*
 * Static string helpers for display and validation: hex encoding, capitalising, the
 * character-class tests used by PasswordValidation, distance, decimal and time-unit formatting,
 * colour parsing and zero padding. The distance, kilometre and padding formatters use Locale.US,
 * so their digits and separators do not follow the device locale. formatDecimal uses the default
 * locale's decimal separator instead.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import cz.dalvonia.app.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class StringUtils {

    /**
     * Built with the default locale's symbols when the class loads. It rounds to at most one
     * fractional digit and drops a trailing zero by itself, so 2.0 formats as 2 and 2.46 as 2.5.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#.#");

    private final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF turns a signed byte into 0 to 255, so -1 becomes 255 and encodes
            // as FF, with the high nibble written first.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String capitalize(String str) {
        if (str != null) {
            int strLen;
            if ((strLen = str.length()) != 0) {
                int firstCodepoint = str.codePointAt(0);
                int newCodePoint = Character.toTitleCase(firstCodepoint);
                // The input is returned unchanged when the first code point has no distinct title
                // case, such as a digit or a letter that is already capital.
                if (firstCodepoint == newCodePoint) {

                    return str;
                }

                int[] newCodePoints = new int[strLen]; // cannotBe longer than the char array
                int outOffset = 0;
                newCodePoints[outOffset++] = newCodePoint;
                // Copies the remaining code points unchanged, stepping by charCount so that
                // surrogate pairs stay whole.
                for (int inOffset = Character.charCount(firstCodepoint);
                     inOffset < strLen; ) {
                    int codepoint = str.codePointAt(inOffset);
                    newCodePoints[outOffset++] = codepoint;
                    inOffset += Character.charCount(codepoint);
                }
                return new String(newCodePoints, 0, outOffset);
            }
        }
        return str;
    }

    /**
     * Each UTF-16 char is tested on its own, so a letter encoded as a surrogate pair is not
     * recognised.
     */
    public static boolean hasLowercase(String string) {

        for (int i = 0; i < string.length(); i++) {
            if (Character.isLowerCase(string.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasDigit(String string) {

        for (int i = 0; i < string.length(); i++) {
            if (Character.isDigit(string.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasUppercase(String string) {
        for (int i = 0; i < string.length(); i++) {
            if (Character.isUpperCase(string.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static String formatDistanceShort(float meters){
        return formatDistance(meters,false);
    }

    /**
     * long2 only adds a space between the number and the unit. Float.MAX_VALUE gives an empty
     * string. Above 9999 m the value is rounded to whole kilometres, above 999 m one decimal is
     * kept, and otherwise it is whole metres. So 12345 gives 12 km, 1500 gives 1.5 km, 1000 gives
     * 1 km, 999.6 gives 1 km and 999 gives 999 m.
     */
    public static String formatDistance(float meters,boolean long2) {
        if(long2) {
            if(meters == Float.MAX_VALUE) {
                return "";
            } else if(meters > 9999) {
                return String.format(Locale.US, "%d km", Math.round(meters / 1000));
            } else if(meters > 999) {
                return String.format(Locale.US, "%s km", formatKilometers(meters / 1000));
            } else {
                return String.format(Locale.US, "%d m", Math.round(meters));
            }
        } else {
            if(meters == Float.MAX_VALUE) {
                return "";
            } else if(meters > 9999) {
                return String.format(Locale.US, "%dkm", Math.round(meters / 1000));
            } else if(meters > 999) {
                return String.format(Locale.US, "%skm", formatKilometers(meters / 1000));
            } else {
                return String.format(Locale.US, "%dm", Math.round(meters));
            }
        }
    }

    public static String formatKilometers(float kilometers) {
        String s = String.format(Locale.US, "%.1f", kilometers);
        // With one fractional digit the only possible ".0" is at the end, so 3.0 becomes 3 and
        // 10.0 becomes 10.
        if(s.endsWith(".0")) {
            s = s.replace(".0", "");
        }

        return s;
    }

    /**
     * Maps a one-letter unit to its label. Minutes and seconds are fixed text, hours come from a
     * resource, and days come from a plural resource chosen by amount, which the other units
     * ignore. Any other unit is returned as it is.
     */
    public static String formatTimeUnit(Context context, String unit, int amount) {
        switch (unit) {
            case "m":
                return "min";
            case "s":
                return "s";
            case "h":
                return context.getResources().getString(R.string.ticket_time_h).toLowerCase();
            case "d":
                return context.getResources().getQuantityString(R.plurals.ticket_time_d, amount);
            default:
                return unit;
        }
    }

    /**
     * Gives at most one decimal place with the default locale's separator, for example 2.46
     * becomes 2.5 on a US locale.
     */
    public static String formatDecimal(float number) {
        String s = decimalFormat.format(number);
        if(s.endsWith(".0")) {
            s = s.replace(".0", "");
        }
        char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        s = s.replace('.', decimalSeparator);
        return s;
    }

    public static int parseColor(@NotNull String colorString) {
        // Only the first # is removed. Six or fewer hex digits get full alpha added, so "#FF0000"
        // gives 0xFFFF0000, while eight digits keep their own alpha. Parsing as a long and then
        // casting to int lets values above 0x7FFFFFFF wrap to the negative ints that Android
        // colours use. Unparsable input leaves the value at opaque black.
        colorString = colorString.replaceFirst("#","");
        int colorParsed = 0xff000000;
        try {
            colorParsed = (int) Long.parseLong(colorString, 16);
            if(colorString.length() <= 6) { // additional check for RGB strings
                colorParsed |= 0xff000000;
            }
        }catch (NumberFormatException ex) {
            Log.e("StringUtils", "", ex);
        }

        return colorParsed;
    }

    public static String padNumber(String number) {
        if(number == null) {
            return "";
        }

        try {
            // A numeric string is zero-padded to four digits, so "42" becomes "0042" and "-5"
            // becomes "-005". Longer numbers stay as they are, and non-numeric input is returned
            // unchanged.
            int numberInt = Integer.parseInt(number);
            return String.format(Locale.US, "%04d", numberInt);
        }catch(NumberFormatException ex) {

        }
        return number;
    }

    public static boolean isBlank(String string) {
        // Null, empty and exactly one space count as blank. Any other whitespace string does not.
        return (string == null || string.isEmpty() || string.equals(" "));
    }

    public static boolean isNotBlank(String string) {
        // Unlike isBlank, a single space counts as not blank here.
        return (string != null && !string.isEmpty());
    }
}
