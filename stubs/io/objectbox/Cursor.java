// Stand-in of ObjectBox's native store for machines without its native library (Arm), used only under the
// Maven profile objectbox-standin (README): it shadows the real class of objectbox-java. The generated
// cursors' put hands the values over in collect calls (property id and value, id 0 for a value left out);
// the completing call stores them in the in-memory BoxStore.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;
    /** The open cursors by handle: the static collect calls name theirs by its handle. */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    /** The values collected so far for the object being put: property id -> value. */
    private final Map<Integer, Object> collected = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public void close() {
        OPEN.remove(cursor);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2,
            int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> target = begin(cursor, flags);
        target.collect(idStr1, valueStr1);
        target.collect(idStr2, valueStr2);
        target.collect(idStr3, valueStr3);
        target.collect(idStr4, valueStr4);
        return target.complete(keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> target = begin(cursor, flags);
        target.collect(idStr1, valueStr1);
        target.collect(idStr2, valueStr2);
        target.collect(idStr3, valueStr3);
        target.collect(idBA1, valueBA1);
        target.collect(idLong1, valueLong1);
        target.collect(idLong2, valueLong2);
        target.collect(idLong3, valueLong3);
        target.collect(idInt1, valueInt1);
        target.collect(idInt2, valueInt2);
        target.collect(idInt3, valueInt3);
        target.collect(idFloat1, valueFloat1);
        target.collect(idDouble1, valueDouble1);
        return target.complete(keyIfComplete, flags);
    }

    private static Cursor<?> begin(long cursor, int flags) {
        Cursor<?> target = OPEN.get(cursor);
        if (target == null) {
            throw new IllegalStateException("Cursor " + cursor + " is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            target.collected.clear();
        }
        return target;
    }

    private void collect(int propertyId, Object value) {
        if (propertyId != 0) {
            collected.put(propertyId, value);
        }
    }

    /** On the completing call: stores the object (a new one for key 0) and returns its id; else 0. */
    private long complete(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        long id = boxStoreForEntities.put(entityInfo.getEntityClass(), key, new HashMap<>(collected));
        collected.clear();
        return id;
    }
}
