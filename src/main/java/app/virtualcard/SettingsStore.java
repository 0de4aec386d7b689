/*
 * Persists a few settings as strings in one private SharedPreferences file. Each value is stored
 * under its SettingCode name, and the time of its last edit under the same name plus _EDITED.
 * Typed getters and setters wrap values in Setting objects and convert them with
 * Setting.Converter, where null maps to an empty string, before getSetting or saveSetting touch
 * the preferences. Reading a setting that is not yet stored writes its default, so the first read
 * also creates both keys.
 */
package app.virtualcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Objects;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class SettingsStore {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private final SharedPreferences prefs;

    public SettingsStore(@NotNull Context context) {
        prefs = context.getSharedPreferences("VIRTUAL_ODIS_SHARE_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Immutable triple of code, value and edit time. The code travels unchanged through every
     * conversion, and a decoded value may be null.
     */
    public static final class Setting<T> {
        @NotNull
        public static final Converter converter = new Converter();
        @NotNull
        private final SettingCode code;
        private final T value;
        @NotNull
        private final LocalDateTime dateTime;

        public Setting(@NotNull SettingCode code, T value, @NotNull LocalDateTime dateTime) {
            this.code = code;
            this.value = value;
            this.dateTime = dateTime;
        }

        @NotNull
        public final SettingCode getCode() {
            return code;
        }

        @NotNull
        public final LocalDateTime getDateTime() {
            return dateTime;
        }

        public final T getValue() {
            return value;
        }

        public static final class Converter {
            private Converter() {}

            @NotNull
            public final Setting<LocalDateTime> decodeDateTimeSetting(@NotNull Setting<String> setting) {
                return new Setting<>(setting.getCode(), decodeDateTime(setting.getValue()), setting.getDateTime());
            }

            /**
             * Empty text decodes to null. Any other text must be ISO date-time text, or parse
             * throws DateTimeParseException.
             */
            @Nullable
            public final LocalDateTime decodeDateTime(@NotNull String stringDateTime) {
                return TextUtils.isEmpty(stringDateTime) ? null
                        : LocalDateTime.parse(stringDateTime, DateTimeFormatter.ISO_DATE_TIME);
            }

            @Nullable
            public final Long decodeLong(@NotNull String stringLong) {
                // Non-numeric or out-of-range text gives null rather than an exception, so 42
                // gives 42 and 12a gives null.
                return TextUtils.isEmpty(stringLong) ? null : StringsKt.toLongOrNull(stringLong);
            }

            @NotNull
            public final Setting<String> encodeLongSetting(@NotNull Setting<Long> setting) {
                return new Setting<>(setting.getCode(), encodeLong(setting.getValue()), setting.getDateTime());
            }

            @NotNull
            public final Setting<Long> decodeLongSetting(@NotNull Setting<String> setting) {
                return new Setting<>(setting.getCode(), decodeLong(setting.getValue()), setting.getDateTime());
            }

            @NotNull
            public final Setting<String> encodeDateTimeSetting(@NotNull Setting<LocalDateTime> setting) {
                return new Setting<>(setting.getCode(), encodeDateTime(setting.getValue()), setting.getDateTime());
            }

            @NotNull
            public final String encodeLong(@Nullable Long value) {
                return value != null ? value.toString() : "";
            }

            /**
             * Null becomes the empty string, which decodeDateTime turns back into null, so null
             * survives a round trip. The ISO form of a LocalDateTime carries no offset.
             */
            @NotNull
            public final String encodeDateTime(@Nullable LocalDateTime dateTime) {
                return dateTime != null ? dateTime.format(DateTimeFormatter.ISO_DATE_TIME) : "";
            }
        }

        public enum SettingCode {
            SERVER_DATE_TIME,
            SYNC_PERIODICALLY_AFTER_SECONDS,
            SYNC_PERIODICALLY_RUN_COUNT
        }
    }

    @NotNull
    public final Setting<String> getSetting(@NotNull Setting.SettingCode code, @NotNull String defaultValue,
            @NotNull LocalDateTime defaultDate) {
        Setting<String> setting;
        // Presence is checked on the value key only. If the _EDITED key is missing, the supplied
        // defaultDate becomes the edit time.
        if (prefs.contains(code.name())) {
            String storedValue = Objects.requireNonNull(prefs.getString(code.name(), defaultValue));
            String storedDate = Objects.requireNonNull(
                    prefs.getString(code.name() + "_EDITED", Setting.converter.encodeDateTime(defaultDate)));
            // An empty stored edit time decodes to null, and requireNonNull then throws
            // NullPointerException.
            LocalDateTime dateTime = Objects.requireNonNull(Setting.converter.decodeDateTime(storedDate));
            setting = new Setting<>(code, storedValue, dateTime);
        } else {
            // Writing the default here makes later reads return the same edit time, instead of a
            // new one on each call.
            setting = new Setting<>(code, defaultValue, defaultDate);
            saveSetting(setting);
        }
        return setting;
    }

    /**
     * The edit time is always rewritten, but the value key is written only when it differs from
     * the stored value. Saving an unchanged value therefore refreshes just the timestamp.
     */
    public final void saveSetting(@NotNull Setting<String> setting) {
        SharedPreferences.Editor editor = prefs.edit();
        String storedValue = prefs.getString(setting.getCode().name(), null);
        editor.remove(setting.getCode().name() + "_EDITED");
        editor.putString(setting.getCode().name() + "_EDITED", Setting.converter.encodeDateTime(setting.getDateTime()));
        editor.apply();
        if (storedValue != null && storedValue.equals(setting.getValue())) {
            return;
        }
        editor.remove(setting.getCode().name());
        editor.putString(setting.getCode().name(), setting.getValue());
        editor.apply();
    }

    @NotNull
    public final Setting<LocalDateTime> getServerDateTime() {
        // A null default encodes to an empty string, so a server time that was never set reads
        // back with a null value.
        return loadDateTimeSetting(Setting.SettingCode.SERVER_DATE_TIME, null);
    }

    @NotNull
    public final Setting<Long> getSyncPeriodicallyAfterSeconds() {
        // The defaults are 0 for this setting and -1 for the run count below, and they are used
        // only when the key is absent.
        return loadLongSetting(Setting.SettingCode.SYNC_PERIODICALLY_AFTER_SECONDS, 0L);
    }

    @NotNull
    public final Setting<Long> getSyncPeriodicallyRunCount() {
        return loadLongSetting(Setting.SettingCode.SYNC_PERIODICALLY_RUN_COUNT, -1L);
    }

    /**
     * A null argument is stored as an empty string and reads back as null, and setDateTime becomes
     * the stored edit time.
     */
    public final void setServerDateTime(@Nullable LocalDateTime dateTime, @NotNull LocalDateTime setDateTime) {
        Setting<String> setting = Setting.converter.encodeDateTimeSetting(
                new Setting<>(Setting.SettingCode.SERVER_DATE_TIME, dateTime, setDateTime));
        saveSetting(setting);
    }

    public final void setSyncPeriodicallyAfterSeconds(@Nullable Long value, @NotNull LocalDateTime setDateTime) {
        Setting<String> setting = Setting.converter.encodeLongSetting(
                new Setting<>(Setting.SettingCode.SYNC_PERIODICALLY_AFTER_SECONDS, value, setDateTime));
        saveSetting(setting);
    }

    public final void setSyncPeriodicallyRunCount(@Nullable Long value, @NotNull LocalDateTime setDateTime) {
        Setting<String> setting = Setting.converter.encodeLongSetting(
                new Setting<>(Setting.SettingCode.SYNC_PERIODICALLY_RUN_COUNT, value, setDateTime));
        saveSetting(setting);
    }

    /**
     * LocalDateTime.now() serves as the edit time only on a first read; an existing entry keeps
     * its stored time.
     */
    private Setting<LocalDateTime> loadDateTimeSetting(Setting.SettingCode code, LocalDateTime defaultDate) {
        return Setting.converter.decodeDateTimeSetting(
                getSetting(code, Setting.converter.encodeDateTime(defaultDate), LocalDateTime.now()));
    }

    private Setting<Long> loadLongSetting(Setting.SettingCode code, Long defaultValue) {
        return Setting.converter.decodeLongSetting(
                getSetting(code, Setting.converter.encodeLong(defaultValue), LocalDateTime.now()));
    }

    public static final class Companion {
        private Companion() {}
    }
}
