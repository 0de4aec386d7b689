// Stand-in of ObjectBox's native store for machines without its native library (Arm), used only under the
// Maven profile objectbox-standin (README): it shadows the real class of objectbox-java. The store in
// memory: per entity class, the stored objects' property values by object id.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Per entity class: property id -> value of each stored object, by object id (in id order). */
    private final Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> objects = new HashMap<>();
    /** Per entity class: the last id given out; ids are not given twice, removeAll or not. */
    private final Map<Class<?>, Long> lastIds = new HashMap<>();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfoList) {
            entities.put(info.getEntityClass(), info);
            objects.put(info.getEntityClass(), new TreeMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<?> box = boxes.get(entityClass);
        if (box == null) {
            EntityInfo<?> info = entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, (EntityInfo<T>) info);
            boxes.put(entityClass, box);
        }
        return (Box<T>) box;
    }

    public void close() {
        closed = true;
    }

    /** Drops all objects, as deleting the real store's files does; like that, only once closed. */
    public synchronized boolean deleteAllFiles() {
        if (!closed) {
            throw new IllegalStateException("Store must be closed");
        }
        for (TreeMap<Long, Map<Integer, Object>> stored : objects.values()) {
            stored.clear();
        }
        lastIds.clear();
        return true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    /** Stores the values under the id (0: a new id), replacing the object of that id; returns the id. */
    synchronized long put(Class<?> entityClass, long id, Map<Integer, Object> values) {
        long lastId = lastIds.getOrDefault(entityClass, 0L);
        if (id == 0) {
            id = lastId + 1;
        }
        lastIds.put(entityClass, Math.max(lastId, id));
        objects.get(entityClass).put(id, values);
        return id;
    }

    synchronized void removeAll(Class<?> entityClass) {
        objects.get(entityClass).clear();
    }

    /** The stored objects of the class, in id order (the value maps are never changed once stored). */
    synchronized Map<Long, Map<Integer, Object>> objects(Class<?> entityClass) {
        return new TreeMap<>(objects.get(entityClass));
    }
}
