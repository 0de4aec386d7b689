/*
 * Writes a StaticMap into the store. put reads each field, pairs it with the property id cached
 * from StaticMap_, sends everything to the base cursor in a single call and then stores the
 * returned id on the entity. Factory lets the store create a cursor bound to a transaction.
 */
package cz.dalvonia.app.models.persistent;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/**
 * Converts StaticMap properties into arguments for {@link #put}.
 */
public final class StaticMapCursor extends Cursor<StaticMap> {
    /**
     * Passing StaticMap_.__INSTANCE ties the cursor to this entity's property list and id getter.
     */
    public StaticMapCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StaticMap_.__INSTANCE, boxStore);
    }

    private static final StaticMap_.StaticMapIdGetter ID_GETTER = StaticMap_.__ID_GETTER;

    /**
     * Property ids are read from StaticMap_ once, when the class loads, and reused on every put.
     */
    private static final int __ID_recID = StaticMap_.recID.id;
    private static final int __ID_url = StaticMap_.url.id;
    private static final int __ID_title = StaticMap_.title.id;
    private static final int __ID_pubDate = StaticMap_.pubDate.id;

    @Override
    public final long getId(StaticMap entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StaticMap entity) {
        String recID = entity.recID;
        // A null string is paired with property id 0 so it is skipped; pubDate is a primitive and
        // is always written, as 0 if it was never set.
        int __id2 = recID != null ? __ID_recID : 0;
        String url = entity.url;
        int __id3 = url != null ? __ID_url : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        // One call carries everything, so it is both the first and the completing one.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, recID, __id3, url, __id4, title, 0, null,
                __ID_pubDate, entity.pubDate, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object replace its record rather than
        // add another.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<StaticMap> {
        @Override
        public Cursor<StaticMap> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new StaticMapCursor(tx, cursor, boxStore);
        }
    }
}
