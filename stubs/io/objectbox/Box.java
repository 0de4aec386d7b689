// Stand-in of ObjectBox's native store for machines without its native library (Arm), used only under the
// Maven profile objectbox-standin (README): it shadows the real class of objectbox-java. Puts through the
// entity's generated Cursor; reads build new objects from the stored values, as the native library does.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /** Id 0 puts a new object and sets its id; another id replaces the object stored under it. */
    public long put(T entity) {
        store.checkOpen();
        Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(), Cursor.newHandle(), store);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    public void removeAll() {
        store.checkOpen();
        store.removeAll(entityInfo.getEntityClass());
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** For Query: the stored objects whose values pass the condition, in id order, each a new object. */
    public List<T> internalFind(Predicate<Map<Integer, Object>> condition) {
        store.checkOpen();
        List<T> found = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> object : store.objects(entityInfo.getEntityClass()).entrySet()) {
            if (condition.test(object.getValue())) {
                found.add(read(object.getKey(), object.getValue()));
            }
        }
        return found;
    }

    /** The entity's no-arg constructor, then the field of each property (by its name) set from the values. */
    private T read(long id, Map<Integer, Object> values) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : values.get(property.id);
                if (value != null) {
                    Field field = entityInfo.getEntityClass().getDeclaredField(property.name);
                    field.setAccessible(true);
                    field.set(entity, as(field.getType(), value));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + entityInfo.getEntityName() + " " + id, e);
        }
    }

    /** Ints and booleans may be collected in long slots: each number takes the field's type. */
    private static Object as(Class<?> type, Object value) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class) {
            return number.intValue();
        } else if (type == long.class) {
            return number.longValue();
        } else if (type == float.class) {
            return number.floatValue();
        } else if (type == boolean.class) {
            return number.longValue() != 0;
        }
        return value;
    }
}
