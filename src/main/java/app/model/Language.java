/*
 * Lists the two supported languages by ISO code and picks one for the device. detectLanguage reads
 * the current locale through VirtualCardUiKt.getCurrentLocale, compares its language code with
 * fixed codes and maps it onto Czech or English. The static detectLanguage only forwards to the
 * Companion instance, so both entry points give the same answer for the same context.
 */
package app.model;

import android.content.Context;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.virtualcard.VirtualCardUiKt;

public enum Language {
    CZECH("cs"),
    ENGLISH("en");

    @NotNull
    private final String code;

    @NotNull
    public final String getCode() {
        return this.code;
    }

    private Language(String code) {
        this.code = code;
    }

    @NotNull
    public static final Language.Companion Companion = new Language.Companion();

    /** Companion.detectLanguage in the form Kotlin callers use (Language.detectLanguage). */
    @NotNull
    public static Language detectLanguage(@Nullable Context context) {
        return Companion.detectLanguage(context);
    }

    public static final class Companion {

        // German and Polish fall back to English, Slovak to Czech; no locale means Czech.
        @NotNull
        public final Language detectLanguage(@Nullable Context context) {
            // deviceLang stays null when there is no context or no locale, and that case selects
            // Czech below.
            String deviceLang = null;
            if (context != null) {
                Locale locale = VirtualCardUiKt.getCurrentLocale(context);
                if (locale != null) {
                    deviceLang = locale.getLanguage();
                }
            }
            // The codes are taken through Locale.getLanguage so they compare in the same form as
            // the device language.
            String czech = (new Locale("cs")).getLanguage();
            String english = (new Locale("en")).getLanguage();
            String german = (new Locale("de")).getLanguage();
            String polish = (new Locale("pl")).getLanguage();
            String slovak = (new Locale("sk")).getLanguage();
            Language result;
            if (deviceLang == null) {
                result = Language.CZECH;
            } else if (deviceLang.equals(czech)) {
                result = Language.CZECH;
            } else if (deviceLang.equals(english)) {
                result = Language.ENGLISH;
            } else if (deviceLang.equals(german)) {
                result = Language.ENGLISH;
            } else if (deviceLang.equals(polish)) {
                result = Language.ENGLISH;
            } else if (deviceLang.equals(slovak)) {
                result = Language.CZECH;
            } else {
                // Any other language, for example fr, ends in English, so only cs, sk and a
                // missing locale give Czech.
                result = Language.ENGLISH;
            }

            return result;
        }

        private Companion() {
        }
    }
}
