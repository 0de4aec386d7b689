/*
 * Provides one process-wide instance, created eagerly when the class loads and returned by
 * getInstance.
 */
package app.db;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FieldCache {

    private static final FieldCache instance = new FieldCache();
    private final Map<Class<?>, Map<String, Field>> fieldCache = new HashMap<>();

    public static FieldCache getInstance() {
        return instance;
    }


}
